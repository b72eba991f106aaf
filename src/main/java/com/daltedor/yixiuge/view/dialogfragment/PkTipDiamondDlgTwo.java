/*
 * Shows dialog_comment_pk_two centered, with a cancel area and a confirm area. Each area calls its
 * SendCardInterface method, then closes the dialog. The callback has to be in place before the
 * first tap, since neither handler checks it.
 */
package com.daltedor.yixiuge.view.dialogfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.fragment.BaseDialogFragmentNew;

@SuppressLint("ValidFragment")
public class PkTipDiamondDlgTwo extends BaseDialogFragmentNew {
    public SendCardInterface sendCardInterface;

    /**
     * Animation, gravity and cancelable settings go to the base class at construction, before
     * onCreateView runs.
     */
    public PkTipDiamondDlgTwo() {
        settWindowAnimations(R.style.mydialognew80);
        setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base implementation runs before the layout is set; the content view is then fetched
        // so initView attaches handlers to the view this method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.dialog_comment_pk_two);
        View mContentView = getContentView();
        initView(mContentView);
        return mContentView;
    }

    @Override
    public void onResume() {
        // Delegates only; nothing is reloaded on resume.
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
        RelativeLayout relv_cancel = (RelativeLayout) mContentView.findViewById(R.id.relv_cancel);
        RelativeLayout relv_yes = (RelativeLayout) mContentView.findViewById(R.id.relv_yes);
        relv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callback first, dismiss second; dismissing with back reaches neither method.
                sendCardInterface.sendCardClickNo();
                dismiss();
            }
        });
        relv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
