/*
 * Collects a recipient's name, phone, WeChat id and address for an order, then forwards them with
 * the order data to the order-detail screen. onCreate inflates the layout, binds the views, keeps
 * the incoming order and payment-map extras, then wires three click targets to onClick. Picking a
 * region in the city picker fills province, city, district and code, which onClick reads when the
 * submit button is pressed. Only a valid form moves forward; the top bar row just closes the
 * screen.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.UserOrderInforBean;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.yanzhenjie.statusview.StatusView;

public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.status_view)
    StatusView status_view;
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
    @Bind(R.id.relv_adress)
    RelativeLayout relv_adress;

    private String province;
    private String city;
    private String district;
    /**
     * Fourth value delivered by the city picker; it is shown in the email row and sent as
     * userEmail, so the typed email text is never read.
     */
    private String code;
    private long id;
    private String order;
    /**
     * Raw aliPayMap extra from the launching intent, passed unchanged into the bean.
     */
    private String boad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // Binding must follow setContentView so the views exist, and must come before
        // setListeners, which dereferences the bound fields.
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id", 0);
        // Missing extras leave order and boad null and id at 0; nothing here checks them.
        order = getIntent().getStringExtra("order");
        boad = getIntent().getStringExtra("aliPayMap");
        setupTopBar();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        relv_adress.setOnClickListener(this);
        settings_logout.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ll_setting:
                this.finish();
                break;
            case R.id.settings_logout:
              // Submission needs a non-empty name, a phone of exactly 11 characters, a non-empty
              // WeChat id and detail address, and a region chosen in the picker. province stays
              // null until then, and TextUtils.isEmpty treats null as empty. For example, a
              // 10-digit phone fails and shows the toast. Email and the picker's code are not
              // checked.
              if(!TextUtils.isEmpty(edit_user_name.getText().toString())
                      && !TextUtils.isEmpty(edit_user_phone.getText().toString())
                      && edit_user_phone.getText().toString().length() == 11
                        && !TextUtils.isEmpty(edit_user_wechat.getText().toString())
                        && !TextUtils.isEmpty(province)
                        && !TextUtils.isEmpty(edit_user_adress.getText().toString())){
                  UserOrderInforBean userOrderInforBean = new UserOrderInforBean();
                  userOrderInforBean.userName = edit_user_name.getText().toString();
                  userOrderInforBean.userPhone = edit_user_phone.getText().toString();
                  userOrderInforBean.userWeChat = edit_user_wechat.getText().toString();
                  userOrderInforBean.userAdress = province + " " + city + " " + district;
                  userOrderInforBean.userEmail = code;
                  userOrderInforBean.userDetailAdress = edit_user_adress.getText().toString();
                  userOrderInforBean.aliPayMap = boad;
                  userOrderInforBean.order = order;
                  Intent intent = new Intent(this, OrderDetailActivity.class);
                  intent.putExtra("userOrderInforBean", userOrderInforBean);
                  startActivity(intent);
                  overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                  // Finishing after starting the next screen takes this form off the back stack,
                  // so pressing back from the order detail skips it.
                  this.finish();
              } else {
                  showToast("请完善信息");
              }
              break;
            case R.id.relv_adress:
                clearFocus();
                //城市选择器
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
                // The listener is attached after show but before any user choice, so a selection
                // still reaches it. Each tap on the row builds a new picker with the same
                // defaults.
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // Indexes 0 to 3 expect at least four values: province, city, district and
                        // code. Fewer would throw ArrayIndexOutOfBoundsException.
                        province = citySelected[0];
                        city = citySelected[1];
                        district = citySelected[2];
                        code = citySelected[3];
                        tv_user_adress_succ.setText(province + " " + city + " " + district);
                        tv_user_email_succ.setText(code);
                        // Once a region is chosen, the email input is hidden and its text view
                        // shows the code instead.
                        edit_user_email.setVisibility(View.GONE);
                    }
                });

                break;
        }
    }

    /**
     * Drops focus from the name, phone, detail-address and email fields before the picker opens.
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
