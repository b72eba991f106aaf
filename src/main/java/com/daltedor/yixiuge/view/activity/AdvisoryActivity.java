/*
 * Shows a window that the user closes with the zixun_close image. The window initializes MobSDK
 * when it is created, and it offers a login check that sends the user to LoginActivity.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.mob.MobSDK;

public class AdvisoryActivity extends Activity implements View.OnClickListener{



    @Bind(R.id.zixun_close)
    ImageView pop_close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixun_window);
        // MobSDK is initialized with this activity before the views are bound.
        MobSDK.init(this);
        ButterKnife.bind(this);
        setupViews();
        setListener();
    }

    private void setListener() {
        pop_close.setOnClickListener(this);
    }

    public void setupViews() { }

    @Override
    public void onClick(View v) {
        // Only the close image has this listener, so this is the only case, and it ends the
        // activity.
        switch (v.getId()) {
            case R.id.zixun_close:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }



    public boolean checkUserLogin() {

        // A stored userId of 0 means no user is logged in; any other value passes with no side
        // effect.
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
            return true;
        }else{
            // If the check fails, the login screen is started and false is returned, so callers
            // only need to stop their own action.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        return false;
    }
}
