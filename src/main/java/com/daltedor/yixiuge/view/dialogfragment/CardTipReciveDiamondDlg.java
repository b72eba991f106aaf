/*
 * Reuses the exchange_success_item layout. The constructor fixes animations, centre gravity and
 * cancelable, and BaseDialogFragmentNew applies the animations and gravity to the window in
 * onStart. onCreateView then fills the text from message.
 */
package com.daltedor.yixiuge.view.dialogfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.fragment.BaseDialogFragmentNew;

/**
 * Message dialog with one confirm button: shows the text given to setMessage, and the button
 * closes it.
 */
@SuppressLint("ValidFragment")
public class CardTipReciveDiamondDlg extends BaseDialogFragmentNew {

    /**
     * Null until setMessage is called; a TextView shows null as empty text.
     */
    private String message;

    /**
     * Only stores settings; nothing is inflated until onCreateView.
     */
    public CardTipReciveDiamondDlg() {
        settWindowAnimations(R.style.mydialognew80);
        setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    /**
     * Must be called before the dialog is shown; the text is set when the view is built.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base call stores the inflater and container that setContentView inflates with, so it
        // must come first.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.exchange_success_item);
        View mContentView = getContentView();
        initView(mContentView);
        return mContentView;
    }

    private void initView(View mContentView) {
        TextView tv_exchange_content = (TextView) mContentView.findViewById(R.id.tv_exchange_content);
        Button bt_exchange_sure = (Button) mContentView.findViewById(R.id.bt_exchange_sure);
        tv_exchange_content.setText(message);
        bt_exchange_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
