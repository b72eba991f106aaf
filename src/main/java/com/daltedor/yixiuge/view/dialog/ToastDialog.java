/*
 * Builds a padded TextView holding the message in code and makes it the whole dialog content; its
 * click listener dismisses the dialog.
 */
package com.daltedor.yixiuge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

/**
 * A toast-like dialog: one line of text; a tap on it closes it.
 */
public class ToastDialog extends Dialog {

    public ToastDialog(Context context, String message) {
        super(context, R.style.mydialognew);
        // 16 dp converted to pixels for the current density; e.g. at density 2.0 this gives 32 px
        // on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(context.getResources().getColor(R.color.common_text_white));
        textView.setBackgroundColor(context.getResources().getColor(R.color.image_view_title));
        textView.setPadding(padding, padding, padding, padding);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(textView);
    }
}
