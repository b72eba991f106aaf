/*
 * Dialog fragment built from a CommonSocketMsg and a video id passed through its arguments.
 * onCreate makes it cancelable, applies a dialog style and injects it from
 * BattleLeagueFragComponent. Messages appear as short CustomToast toasts.
 */
package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Toast;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.socketBean.CommonSocketMsg;
import com.daltedor.yixiuge.internal.components.BattleLeagueFragComponent;
import com.daltedor.yixiuge.utils.CustomToast;

public class ChangeTeamDialogFragment extends  CommonBattleDialog implements View.OnClickListener {

     /**
      * Stores the message under "bean" and the id under "videoId" in the arguments.
      */
     public static ChangeTeamDialogFragment newInstance(CommonSocketMsg msg,String videoId){
         ChangeTeamDialogFragment nwecdf = new ChangeTeamDialogFragment();

         Bundle bundle = new Bundle();
         bundle.putSerializable( "bean", msg );
         bundle.putString( "videoId", videoId );
         nwecdf.setArguments( bundle );

         return nwecdf;
     }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_networkerror_conformdialogfragment);
        getComponent( BattleLeagueFragComponent.class ).inject( this );
    }

    private void initDialogView() {

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(getActivity(),message, Toast.LENGTH_SHORT);
    }
}
