/*
 * Shows the dialog_inavtation_item layout as a standalone screen with no further setup or
 * behaviour.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.daltedor.yixiuge.R;

public class PriseDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_inavtation_item);
    }
}
