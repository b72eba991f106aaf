/*
 * Lets a user add a new receiver address or edit an existing one. onCreate binds views, injects
 * the presenter and, in edit mode, fills the form from the intent's "edit" bundle. A tap on
 * settings_logout checks the fields and the login, then hands the values to the presenter as a new
 * or edited address. The presenter answers through success or error, and success closes the
 * screen. Edit mode means editAddress equals "editAddress", which the title, the save path and
 * success all check.
 */
package com.daltedor.yixiuge.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ReceiverAddressBean;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.view.modledata.ReceiverAddressView;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

public class AddNewReceiverAddress extends BaseActivity implements ReceiverAddressView,View.OnClickListener{

    @Inject
    ReceiverAddressPresenter receiverAddressPresenter;//注入的类
    @Bind(R.id.address_tv_title)
    TextView address_tv_title;//标题
    @Bind(R.id.status_view)
    StatusView status_view;//状态栏
    @Bind(R.id.tv_user_name_succ)
    TextView tv_user_name_succ;
    @Bind(R.id.edit_user_name)
    EditText edit_user_name;
    @Bind(R.id.tv_user_phone_succ)
    TextView tv_user_phone_succ;
    @Bind(R.id.edit_user_phone)
    EditText edit_user_phone;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.tv_user_adress_succ)
    TextView tv_user_adress_succ;
    @Bind(R.id.tv_user_adress_detail_succ)
    TextView tv_user_adress_detail_succ;
    @Bind(R.id.edit_user_adress)
    EditText edit_user_adress;
    @Bind(R.id.tv_user_email_succ)
    TextView tv_user_email_succ;
    @Bind(R.id.edit_user_email)
    EditText edit_user_email;
    @Bind(R.id.edit_user_wechat)
    EditText edit_user_wechat;
    @Bind(R.id.settings_logout)
    Button settings_logout;
    @Bind(R.id.set_default_address_switch)
    Switch set_default_address_switch;
    @Bind(R.id.relv_adress)
    RelativeLayout relv_adress;
    @Bind(R.id.bt_save)
    Button bt_save;
    /**
     * Last picker result, written only in onSelected; the save path reads the district text from
     * tv_user_adress_succ rather than from these fields.
     */
    private String province, city, district, code;
    /**
     * Holds the intent's "editAddress" extra: the value "editAddress" selects edit mode, while
     * null or any other value selects add mode.
     */
    private String editAddress;
    /**
     * Id of the edited address, read from the bundle only in edit mode; in add mode it stays 0 and
     * is never sent.
     */
    private long addressId;
    /**
     * Default-address flag, copied from the switch just before the presenter call.
     */
    private boolean state;
    /**
     * The intent's "edit" bundle; it may be null in add mode and is read only in edit mode.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_receiver_address);
        // Binding must come before setupViews and setListeners, because both use the bound fields.
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("edit");
        editAddress = getIntent().getStringExtra("editAddress");
        // Injection must run before setupViews, which calls
        // receiverAddressPresenter.setAddressView; without it that field is still null there.
        initializeInjector();
        setupTopBar();
        setupViews();
        setListeners();
        initData();

    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);

    }

    @Override
    protected void setupViews() {
        // Registers this activity as the presenter's view, so the presenter's results reach
        // success and error.
        receiverAddressPresenter.setAddressView(this);

        // The null check guards the equals call. In edit mode the caller must also supply the
        // "edit" bundle, because bundle is read below without a null check.
        if (editAddress != null && editAddress.equals("editAddress")) {
            address_tv_title.setText("修改地址");
            String user_name = bundle.getString("name");
            String user_phone = bundle.getString("phone");
            String user_wechat = bundle.getString("wechat");
            String user_district = bundle.getString("district");
            String user_detail_address = bundle.getString("detail_address");
            // Bundle getters return false and 0 for missing keys, so a bundle without "def" or
            // "addressId" gives an unchecked switch and an id of 0.
            boolean def = bundle.getBoolean("def");
            addressId = bundle.getLong("addressId");

            edit_user_name.setText(user_name);
            edit_user_phone.setText(user_phone);
            edit_user_wechat.setText(user_wechat);
            // The district goes into the same TextView the picker fills, and the save path
            // validates that TextView.
            tv_user_adress_succ.setText(user_district);
            edit_user_adress.setText(user_detail_address);
            if (def) {
                set_default_address_switch.setChecked(true);
            } else {
                set_default_address_switch.setChecked(false);
            }

        } else {
            address_tv_title.setText("收货地址");
        }
    }

    @Override
    protected void initData() {

    }


    private void initializeInjector() {
        DaggerReceiverAddressComponent.builder().
                applicationComponent(super.getApplicationComponent())
                .activityModule(super.getActivityModule())
                .build().
                inject(this);

    }

    @Override
    protected void setListeners() {
        relv_adress.setOnClickListener(this);
        settings_logout.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        bt_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                // Clears the edit marker before the screen closes.
                editAddress = "";
                finish();
                break;
            case R.id.relv_adress:
                // Takes focus from the text inputs before the picker dialog opens.
                clearFocus();
                // The picker opens preset to 江苏省 常州市 新北区, and only the province wheel wraps
                // around.
                CityPicker cityPicker = new CityPicker.Builder(this)
                        .textSize(18)
                        .confirTextColor("#000000")
                        .cancelTextColor("#000000")
                        .province("江苏省")
                        .city("常州市")
                        .district("新北区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();

                cityPicker.show();

                //监听方法，获取选择结果
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    // citySelected must hold at least four values: province, city, district and
                    // code. Choosing the preset values puts "江苏省 常州市 新北区" into
                    // tv_user_adress_succ, which is the text the save path checks.
                    @Override
                    public void onSelected(String... citySelected) {
                        //省份
                        province = citySelected[0];
                        //城市
                        city = citySelected[1];
                        //区县
                        district = citySelected[2];

                        //邮编
                        code = citySelected[3];
                        tv_user_adress_succ.setText(province + " " + city + " " + district);
                        // The fourth value goes into tv_user_email_succ and the email input is
                        // hidden, so after a pick that row shows the code instead of an editable
                        // field.
                        tv_user_email_succ.setText(code);
                        edit_user_email.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.settings_logout:
                // All five values are trimmed, so input made only of spaces counts as empty below.
                String user_name = edit_user_name.getText().toString().trim();
                String user_phone = edit_user_phone.getText().toString().trim();
                String user_district = tv_user_adress_succ.getText().toString().trim();
                String user_detail_address = edit_user_adress.getText().toString().trim();
                String user_wechat = edit_user_wechat.getText().toString().trim();
                // Checks run in the order name, phone, WeChat, district, detail. The first empty
                // value shows its toast, and break leaves the switch without saving.
                if (TextUtils.isEmpty(user_name)) {
                    showToast("收货人不能为空!");
                    break;
                }
                if (TextUtils.isEmpty(user_phone)) {
                    showToast("手机号码不能为空!");
                    break;
                }
                if (TextUtils.isEmpty(user_wechat)) {
                    showToast("微信号不能为空!");
                    break;
                }
                if (TextUtils.isEmpty(user_district)) {
                    showToast("收货地址不能为空!");
                    break;
                }
                if (TextUtils.isEmpty(user_detail_address)) {
                    showToast("详细地址地址不能为空");
                    break;
                }
                // When checkUserLogin returns false, only the toast below is shown and nothing is
                // sent to the presenter.
                if (checkUserLogin()) {
                    if (set_default_address_switch.isChecked()) {
                        state = true;
                    } else {
                        state = false;
                    }
                    // Edit mode passes addressId as well; add mode passes the same six values
                    // without an id.
                    if (editAddress != null && editAddress.equals("editAddress")) {
                        receiverAddressPresenter.editAddress(user_name, user_phone, user_wechat, user_district, user_detail_address, state, addressId);
                    } else {
                        receiverAddressPresenter.saveReceiverAddress(user_name, user_phone, user_wechat, user_district, user_detail_address, state);
                    }

                } else {
                    showToast("您还未登录,请先登录!");
                }
                break;
        }
    }

    /**
     * The dialog, list and new-id callbacks do nothing on this screen.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hidDialog() {
    }

    @Override
    public void success() {
        // The toast wording follows the mode, and finish then closes the screen in both cases.
        if (editAddress != null && editAddress.equals("editAddress")) {
            showToast("修改成功");
        } else {
            showToast("保存成功");
        }
        finish();
    }

    @Override
    public void error() {
        // Failed adds and failed edits show the same message, and the screen stays open so the
        // user can retry.
        showToast("保存失败");
    }

    @Override
    public void getReceiverAddressList(List<ReceiverAddressBean> ReceiveraddressModel) {

    }

    @Override
    public void addNewReceiverAddress(String addressId) {

    }

    /* 返回时重置编辑标记 */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        editAddress = "";
    }

    /**
     * Removes focus from the name, phone, detail-address and email inputs; focus on the WeChat
     * input is left as it is.
     */
    private void clearFocus() {
        edit_user_name.clearFocus();
        edit_user_phone.clearFocus();
        edit_user_adress.clearFocus();
        edit_user_email.clearFocus();

        edit_user_name.clearFocus();
        edit_user_phone.clearFocus();
        edit_user_adress.clearFocus();
        edit_user_email.clearFocus();
    }
}
