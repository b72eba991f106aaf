/*
 * Profile editing screen: it draws the cached user into the rows, sends tapped rows to sub-screens
 * or pickers, and relays avatar, region and introduction changes to UserInfoPresenter. Nickname,
 * gender and birthday go to screens started without a result, while the avatar and region come
 * back through onActivityResult and end in the presenter's success callback, which refreshes the
 * cache and the rows. A picked image is first copied into the cache directory and that copy is
 * uploaded.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.UserInfoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 编辑个人资料：头像、昵称、性别、生日、地区、简介
 */
public class UserInfoActivity extends BaseActivity implements UserInfoView, View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the image picker's result from the area
     * screen's.
     */
    private static final int PICK_PHOTO = 1;
    private static final int REQUEST_AREA = 2;

    @Inject
    UserInfoPresenter mPresenter;

    TextView titleText;
    SimpleDraweeView headImg;
    TextView nickNameText;
    TextView genderText;
    TextView birthdayText;
    TextView areaText;
    EditText introduceEdit;

    /**
     * Shared formatter for the birthday row; the stored value is passed to format as a number,
     * which DateFormat reads as epoch milliseconds in the device's default time zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);
        titleText = (TextView) findViewById(R.id.tv_title);
        headImg = (SimpleDraweeView) findViewById(R.id.iv_user_head);
        nickNameText = (TextView) findViewById(R.id.tv_nick_name);
        genderText = (TextView) findViewById(R.id.tv_gender);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        areaText = (TextView) findViewById(R.id.tv_area);
        introduceEdit = (EditText) findViewById(R.id.et_introduce);
        // Must come before setListeners, which calls mPresenter.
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
        titleText.setText("个人资料");
    }

    @Override
    protected void setupViews() {
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null) {
            // Set only here, not in showUserInfo, so text being typed is not replaced each time
            // onResume redraws the rows.
            introduceEdit.setText(user.introduce);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // The presenter needs this view before any click can reach it.
        mPresenter.setUserInfoView(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_head).setOnClickListener(this);
        findViewById(R.id.rl_nick_name).setOnClickListener(this);
        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_birthday).setOnClickListener(this);
        findViewById(R.id.rl_area).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The edit screens save the changed user themselves, so the rows are redrawn from the
        // cached user every time this screen comes back.
        showUserInfo(AppApplication.getInstance().getUserInfo());
    }

    private void showUserInfo(YiXiuUser user) {
        // With no cached user the rows keep whatever they showed.
        if (user == null) {
            return;
        }
        // An empty avatar keeps the current image instead of clearing it.
        if (!TextUtils.isEmpty(user.avatar)) {
            headImg.setImageURI(user.avatar);
        }
        nickNameText.setText(user.nickName);
        // The same codes as AlterGenderActivity: 1 is boy, 2 is girl.
        if (user.sex == 1) {
            genderText.setText("男");
        } else if (user.sex == 2) {
            genderText.setText("女");
        } else {
            // Any other code, such as 0, blanks the row.
            genderText.setText("");
        }
        // 0 means no birthday: a value of 0 shows an empty row rather than the epoch date.
        if (user.birthday != 0) {
            birthdayText.setText(simpleDateFormat.format(user.birthday));
        } else {
            birthdayText.setText("");
        }
        // Every profile update sends the city as the region, so the city is what this row shows.
        areaText.setText(user.city);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_head:
                // The picker is obtained through getInstance, so its options are set again on
                // every open: camera shown, no crop, one image.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setSelectLimit(1);
                // The pick comes back in onActivityResult under PICK_PHOTO.
                startActivityForResult(new Intent(this, ImageGridActivity.class), PICK_PHOTO);
                break;
            case R.id.rl_nick_name:
                startActivity(new Intent(this, AlterNickNameActivity.class));
                break;
            case R.id.rl_gender:
                startActivity(new Intent(this, AlterGenderActivity.class));
                break;
            case R.id.rl_birthday:
                startActivity(new Intent(this, BirthDayActivity.class));
                break;
            case R.id.rl_area:
                // AreaActivity returns the chosen city under "city".
                startActivityForResult(new Intent(this, AreaActivity.class), REQUEST_AREA);
                break;
            case R.id.tv_save:
                // The introduction is sent only on this tap, exactly as typed, empty text
                // included.
                mPresenter.updateUserIntro(introduceEdit.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without data, such as a cancelled pick, returns here whatever the result
        // code.
        if (data == null) {
            return;
        }
        if (requestCode == PICK_PHOTO) {
            ArrayList<ImageItem> imgs = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first item is used; the picker limit is one.
            if (imgs != null && imgs.size() > 0) {
                // The presenter deletes the uploaded file afterwards, so a copy is uploaded and the
                // picked picture stays where it was.
                String path = copyToCache(imgs.get(0).path);
                // A null path means the copy failed, so nothing is uploaded and no dialog is
                // shown.
                if (path != null) {
                    // Closed again through hideLoadingDialog when the presenter calls it.
                    showLoadingDialog("图片上传中...");
                    mPresenter.upLoadHeadIcon(path);
                }
            }
        } else if (requestCode == REQUEST_AREA) {
            String city = data.getStringExtra("city");
            // An empty or missing city is ignored.
            if (!TextUtils.isEmpty(city)) {
                mPresenter.updateUserRegion(city);
            }
        }
    }

    private String copyToCache(String path) {
        // Every pick is written to the same file, temp/img/headIcon.jpg under the cache directory,
        // overwriting the previous copy.
        File dir = new File(getCacheDir(), "temp/img");
        // The return value is ignored; if the folder cannot be made, opening the output throws and
        // null is returned.
        dir.mkdirs();
        File out = new File(dir, "headIcon.jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = new FileInputStream(path);
            os = new FileOutputStream(out);
            // Copies in 8 KB chunks until read reports -1 at end of file.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // Closing inside the try lets a failure while closing the output return null; on
            // success the closeQuietly calls in finally then act on closed file streams, where
            // close does nothing.
            os.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
        return out.getAbsolutePath();
    }

    /**
     * Null is skipped and a failing close is ignored, so the cleanup in finally never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Called from the upload callback with the stored picture's URL; the URL is then saved as the
     * user's avatar.
     */
    @Override
    public void updateUserHeadIcon(String iconPath) {
        mPresenter.updateUserHeadIcon(iconPath);
    }

    /**
     * Reached after an avatar or a region change.
     */
    @Override
    public void alterHeadIconSuccess(YiXiuUser yiXiuUser) {
        // Refreshing the cache first keeps later onResume redraws from showing the old values.
        AppApplication.getInstance().refreshUserInfo(yiXiuUser);
        showUserInfo(yiXiuUser);
        showToast("修改成功");
    }

    @Override
    public void hideLoadingDialog() {
        hiddenLoadingDialog();
    }

    /**
     * Runs on every exit through finish, the back row and, by default, the system back key, so the
     * message is posted even when nothing changed.
     */
    @Override
    public void finish() {
        // UserCenterFragment reloads the profile on its next resume after this message.
        EventBus.getDefault().post(new Message("userInfoEdit"));
        super.finish();
    }
}
