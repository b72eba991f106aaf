/*
 * Collects feedback text and sends it. A TextWatcher keeps the trimmed text in content and shows
 * its length, and a submit tap passes content to the injected ReceiverAddressPresenter's
 * submitAdvice when it is not empty. The activity registers as the presenter's
 * ReceiverAddressView, but only success and error react, each with a toast; success also
 * overwrites the input.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ReceiverAddressBean;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.modledata.ReceiverAddressView;

import java.util.List;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity implements ReceiverAddressView {

    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.et_feedback)
    EditText editText;
    @Inject
    ReceiverAddressPresenter receiverAddressPresenter;
    /**
     * Set only by the text watcher, so it stays null until the user types; TextUtils.isEmpty
     * treats that null as empty.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);
        // Also registers the view with the presenter, so it must run before any click can reach
        // submitAdvice.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
    }

    private void initializeInjector() {
        DaggerReceiverAddressComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        receiverAddressPresenter.setAddressView(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        titleText.setText("意见反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // textWatcher is a field initialised when the activity is constructed, so it already
        // exists here.
        editText.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onClick(View view) {
        // A tap that ClickUtil judges too soon after the previous one is ignored, on top of the
        // binder's debouncing.
        if (ClickUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // Whitespace-only input is trimmed to empty by the watcher and is refused here.
                if (!TextUtils.isEmpty(content)) {
                    receiverAddressPresenter.submitAdvice(content);

                } else {
                    showToast("您还没有输入!");
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
    @Override
    public void showDialog() {

    }

    @Override
    public void hidDialog() {

    }

    @Override
    public void success() {
        showToast("授理成功");
        editText.setText(" ");
    }

    @Override
    public void error() {
        showToast("授理失败");
    }

    @Override
    public void getReceiverAddressList(List<ReceiverAddressBean> addressBeanList) {

    }

    @Override
    public void addNewReceiverAddress(String addressId) {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing "  hi " stores "hi" and shows 2/500; the 500 is only displayed and
            // is not enforced here.
            content = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                tvNum.setText(content.length() + "/500");
            } else {
                tvNum.setText("0/500");
            }
        }
    };

}
