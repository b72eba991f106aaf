/*
 * Inflates home_active_dialog and wires three views. The close icon and the picture share one
 * listener that only dismisses, while the go text first calls goActivity and then dismisses.
 * Animations, centre gravity and cancelable are fixed in the constructor and applied to the window
 * by BaseDialogFragmentNew in onStart.
 */
package com.daltedor.yixiuge.view.dialogfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.fragment.BaseDialogFragmentNew;

/**
 * Home-page activity pop-up. The go button reports to toActivityInterface and closes the dialog;
 * the close icon and the picture only close it.
 */
@SuppressLint("ValidFragment")
public class HomeActiveDiamondDlg extends BaseDialogFragmentNew {

    /**
     * Must be set before the go button is tapped; its handler calls it directly.
     */
    public ToActivityInterface toActivityInterface;

    /**
     * Only stores settings; nothing is inflated until onCreateView.
     */
    public HomeActiveDiamondDlg() {
        settWindowAnimations(R.style.mydialognew80);
        setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    /**
     * Has the same effect as assigning the public field directly.
     */
    public void setToActivityInterface(ToActivityInterface toActivityInterface) {
        this.toActivityInterface = toActivityInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must run before setContentView, which inflates with the inflater and container this base
        // call stores.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.home_active_dialog);
        View mContentView = getContentView();
        initView(mContentView);
        return mContentView;
    }

    private void initView(View mContentView) {
        ImageView img_close_icon = (ImageView) mContentView.findViewById(R.id.img_close_icon);
        ImageView img_back = (ImageView) mContentView.findViewById(R.id.img_back);
        TextView tv_go = (TextView) mContentView.findViewById(R.id.tv_go);
        // One listener instance serves both the close icon and the picture.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        img_close_icon.setOnClickListener(close);
        img_back.setOnClickListener(close);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the fragment is still showing.
                toActivityInterface.goActivity();
                dismiss();
            }
        });
    }

    public interface ToActivityInterface {
        void goActivity();
    }
}
