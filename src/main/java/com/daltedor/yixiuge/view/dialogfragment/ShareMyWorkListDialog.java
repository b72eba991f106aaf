/*
 * A centered dialog built from activity_give_ticket_share, whose only wired control is a confirm
 * button. Pressing it calls sendCardClickYes on the callback and closes the dialog. No path in
 * this class calls sendCardClickNo. The callback must be set before the button can be pressed.
 */
package com.daltedor.yixiuge.view.dialogfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.fragment.BaseDialogFragmentNew;

@SuppressLint("ValidFragment")
public class ShareMyWorkListDialog extends BaseDialogFragmentNew {

    public SendCardInterface sendCardInterface;

    /**
     * Animation, centered gravity and cancelability are handed to the base class at construction.
     */
    public ShareMyWorkListDialog() {
        settWindowAnimations(R.style.mydialognew80);
        setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base call runs before the layout is set, and the fetched content view is wired and
        // then returned.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.activity_give_ticket_share);
        View mContentView = getContentView();
        initView(mContentView);
        return mContentView;
    }


    @Override
    public void onResume() {
        // Adds nothing beyond the base class.
        super.onResume();
    }

    public void setSendCardInterface(SendCardInterface sendCardInterface) {
        this.sendCardInterface = sendCardInterface;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(View mContentView) {
        RecyclerView recycleGiveTicketShare = (RecyclerView) mContentView.findViewById(R.id.recycle_give_ticket_share);
        Button bt_sure_share = (Button) mContentView.findViewById(R.id.bt_sure_share);
        bt_sure_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports confirmation, then dismisses; closing with back reports nothing.
                sendCardInterface.sendCardClickYes();
                dismiss();
            }
        });



    }


    public interface SendCardInterface {
        public void sendCardClickNo();

        public void sendCardClickYes();
    }

}
