package com.daltedor.yixiuge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

/**
 * Shown once after a new user has registered: a short message and a confirm button that closes
 * it.
 */
public class RegisterSuccessDialog extends Dialog {

    public RegisterSuccessDialog(Context context) {
        super(context, R.style.mydialognew);
        setContentView(R.layout.exchange_success_item);
        TextView tv_exchange_content = (TextView) findViewById(R.id.tv_exchange_content);
        Button bt_exchange_sure = (Button) findViewById(R.id.bt_exchange_sure);
        tv_exchange_content.setText("注册成功");
        bt_exchange_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
