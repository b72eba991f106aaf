/*
 * Lets the user request a withdrawal. It shows an amount passed in through the intent, checks the
 * typed amount and payee name, and sends them to UserInfoPresenter. onCreate reads the extra,
 * injects the presenter and registers this activity as its GetTixianView, then sets listeners and
 * fills the label. Replies arrive through setBirthDayTime, which shows a toast, and
 * alterBirthSuccess, which clears both inputs and shows a dialog with the message.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TixianRecordBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.dialogfragment.CardTipReciveDiamondDlg;
import com.daltedor.yixiuge.view.modledata.GetTixianView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现
 */

public class TixianActivity extends BaseActivity implements View.OnClickListener, GetTixianView {
    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Bind(R.id.ll_message)
    LinearLayout ll_message;

    @Bind(R.id.search_input)
    EditText search_input;

    @Bind(R.id.search_input_name)
    EditText search_input_name;

    @Bind(R.id.btn_login)
    Button btn_login;

    @Bind(R.id.texted)
    TextView texted;

    @Inject
    UserInfoPresenter mPresenter;

    /**
     * The double extra "id", or 0 when absent; it is only displayed.
     */
    private double data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        data = getIntent().getDoubleExtra("id", 0);
        // Injection comes before setListeners, so the presenter exists before any click can reach
        // getTixian.
        initializeInjector();
        setListeners();
        setupTopBar();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
    }

    @Override
    protected void setupViews() {

    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        mPresenter.setGetTixianView(this);
    }

    @Override
    protected void initData() {
        // Concatenating a double gives, for example, "12.5元" for 12.5 and "100.0元" for 100.
        texted.setText(data + "元");
    }

    @Override
    protected void setListeners() {
        btn_login.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_message:
                startActivity(new Intent(this, TiXianRecordActivity.class));
                break;
            case R.id.btn_login:
                // Both fields are checked after trimming, so input made only of spaces counts as
                // empty. The amount is checked first, so when both are empty only its toast shows.
                if (TextUtils.isEmpty(search_input.getText().toString().trim())) {
                    showToast("提现金额不能为空!");
                } else if (TextUtils.isEmpty(search_input_name.getText().toString().trim())) {
                    showToast("收款方姓名不能为空!");
                } else {
                    if (!TextUtils.isEmpty(search_input.getText().toString()) &&
                            !TextUtils.isEmpty(search_input_name.getText().toString())) {
                        float sourceF;
                        try {
                            // For example, "12.5" becomes 12.5f. Text that is not a number, such
                            // as "12,5", shows the format toast and sends nothing.
                            sourceF = Float.valueOf(search_input.getText().toString());
                        } catch (NumberFormatException e) {
                            showToast("提现金额格式不正确!");
                            return;
                        }
                        // The name goes to the presenter as typed, without trimming.
                        mPresenter.getTixian(sourceF, search_input_name.getText().toString());
                    }
                }
                break;
            case R.id.ll_setting:
                finish();
                break;
        }
    }

    @Override
    public void setBirthDayTime(String time) {
        showToast(time);
    }

    @Override
    public void alterBirthSuccess(String message) {
        // Both inputs are emptied, so a further tap of the button stops at the empty-amount check.
        search_input_name.setText("");
        search_input.setText("");
        CardTipReciveDiamondDlg chatDialog = new CardTipReciveDiamondDlg();
        chatDialog.setMessage(message);
        chatDialog.showDialog(this);
    }

    @Override
    public void getCrachRecorderListData(List<TixianRecordBean> tixianRecordBeanList) {

    }
}
