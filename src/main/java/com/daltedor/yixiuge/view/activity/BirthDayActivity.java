/*
 * Lets the user pick a birthday and sends it to UserInfoPresenter as text. onCreate binds the
 * views, injects mPresenter through a UserInfoComponent, then sets up the bar, the picker and the
 * listeners. Injection must come before setListeners, which registers this screen as the
 * presenter's birthday view. The label birthdayText holds the picked date and is what Save
 * submits. On success the presenter calls alterBirthSuccess, which refreshes the app-wide user and
 * closes the screen.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.modledata.BirthDayView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * 修改生日：日期以 yyyy-MM-dd 交给 UserInfoPresenter.updateUserBirthDay
 */
public class BirthDayActivity extends BaseActivity implements BirthDayView, View.OnClickListener {

    @Inject
    UserInfoPresenter mPresenter;

    TextView titleText;
    TextView birthdayText;
    DatePicker datePicker;

    /**
     * One formatter serves both the initial label and each picker change, so both paths give the
     * same pattern, e.g. 1990-03-05.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birth_day_activity);
        titleText = (TextView) findViewById(R.id.tv_title);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        // Must run before setListeners, which calls mPresenter; until then mPresenter is null.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText("生日");
    }

    @Override
    protected void setupViews() {
        // The picker starts on the stored birthday, or on today when none is stored.
        Calendar calendar = Calendar.getInstance();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        // user.birthday is treated as epoch milliseconds, and 0 counts as not stored.
        if (user != null && user.birthday != 0) {
            calendar.setTimeInMillis(user.birthday);
        }
        setBirthDayTime(simpleDateFormat.format(calendar.getTime()));
        // Calendar.MONTH is zero-based, as DatePicker.init and onDateChanged also are, so March is
        // passed as 2 in both directions.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        // Fields not set here keep the current time of day, which the yyyy-MM-dd
                        // pattern drops.
                        picked.set(year, monthOfYear, dayOfMonth);
                        setBirthDayTime(simpleDateFormat.format(picked.getTime()));
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        mPresenter.setBirthDayView(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtil.isFastDoubleClick flags are dropped for both Back and Save.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                // Submits the label text, not the picker state; the two match because each picker
                // change rewrites the label.
                mPresenter.updateUserBirthDay(birthdayText.getText().toString());
                break;
        }
    }

    @Override
    public void setBirthDayTime(String time) {
        birthdayText.setText(time);
    }

    @Override
    public void alterBirthSuccess(YiXiuUser user) {
        // Updates the app-wide user, so code reading getUserInfo, such as setupViews here, sees
        // the new birthday.
        AppApplication.getInstance().refreshUserInfo(user);
        showToast("修改成功");
        finish();
    }
}
