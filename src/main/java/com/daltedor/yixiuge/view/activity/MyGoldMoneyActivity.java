/*
 * Shows the user's gold-coin balance, a profile header and a list of daily tasks, and lets the
 * user check in or jump to other screens. onCreate binds views, then setupTopBar injects the
 * ReceiverAddressPresenter and registers this activity as its GoldMoneyView. initData then shows a
 * loading dialog and requests the daily list. The presenter answers through getGoldMoneyDailyList,
 * which records the balance and calls setupViews to fill the header and list. A static field
 * exposes the live instance to other code.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.GoldMoneyBean;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.MyGoldMoneyAdapter;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.GoldMoneyView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyGoldMoneyActivity extends BaseActivity implements GoldMoneyView, View.OnClickListener,MyGoldMoneyAdapter.OnItemLongClickListener {

    @Bind(R.id.status_view)
    StatusView status_view;
    @Bind(R.id.gold_user_icon)
    SimpleDraweeView gold_user_icon;
    @Bind(R.id.tv_user_names_gold)
    TextView tv_user_names_gold;
    @Bind(R.id.tv_user_type_gold)
    TextView tv_user_type_gold;
    @Bind(R.id.img_vip)
    ImageView img_vip;
    @Bind(R.id.tv_set_gold_money)
    TextView tv_gold_money;
    @Bind(R.id.recycleview_gold_money_list)
    RecyclerView recycleview_gold_money_list;
    @Bind(R.id.linear_to_account)
    LinearLayout linear_to_account;
    @Bind(R.id.linear_to_shop)
    LinearLayout linear_to_shop;
    @Bind(R.id.image_gold_money_finish)
    LinearLayout image_gold_money_finish;
    @Bind(R.id.top_relative)
    RelativeLayout top_relative;
    public static MyGoldMoneyActivity myGoldMoneyActivity;
    private MyGoldMoneyAdapter myGoldMoneyAdapter;
    @Inject
    ReceiverAddressPresenter goldMoneyPresenter;
    private List<GoldMoneyBean> goldMoneyBeanList;
    private int golds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold_money);
        ButterKnife.bind(this);
        // Each new instance overwrites this static reference; onDestroy clears it if it still points here.
        myGoldMoneyActivity=this;
        // setupTopBar must run before initData, because that is where the presenter is injected
        // and receives this view.
        setupTopBar();
        setListeners();
        initData();

    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the reference; clearing it only on a match
        // keeps that newer one reachable.
        if (myGoldMoneyActivity == this) {
            myGoldMoneyActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setupViews() {
        // This runs on every non-null list delivery, so the header is refilled and a new adapter
        // is built each time.
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        tv_gold_money.setText("" + golds);
        top_relative.setVisibility(View.VISIBLE);
        gold_user_icon.setImageURI(yiXiuUser.avatar);
        tv_user_names_gold.setText(yiXiuUser.nickName);
        // Type 1 gets the teacher label; any other type hides the label instead.
        if (yiXiuUser.type == 1) {
            tv_user_type_gold.setText("老师");
        } else {
            tv_user_type_gold.setVisibility(View.GONE);
        }

        //数据渲染
        myGoldMoneyAdapter = new MyGoldMoneyAdapter(this, goldMoneyBeanList);
        myGoldMoneyAdapter.setOnItemLongClickListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycleview_gold_money_list.setLayoutManager(manager);
        recycleview_gold_money_list.setAdapter(myGoldMoneyAdapter);
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
        DaggerReceiverAddressComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        goldMoneyPresenter.setGoldMoneyView(this);

    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        // The result arrives in getGoldMoneyDailyList, not as a return value.
        goldMoneyPresenter.getGoldMoneyDailyList();
    }

    @Override
    protected void setListeners() {
        linear_to_account.setOnClickListener(this);
        linear_to_shop.setOnClickListener(this);
        image_gold_money_finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in setListeners reach this switch; any other id falls
        // through to default and does nothing.
        switch (v.getId()) {
            case R.id.linear_to_account:
                Intent intent = new Intent(this, DetailAccountActivity.class);
                // Sends the current balance, taken from the first list item at load time and
                // kept in step with the +5 bumps made in success().
                intent.putExtra("golds", golds);
                startActivity(intent);
                break;
            case R.id.linear_to_shop:
                QuickOpenActUtil.openNextRigthtToLeftPage(this, ShopManagerActivity.class);
                break;
            case R.id.image_gold_money_finish:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hidDialog() {
        hiddenLoadingDialog();
    }

    /**
     * Adds 5 to the displayed text and to golds. For example, "12" becomes "17".
     * parseInt throws NumberFormatException if the text is not an integer.
     */
    @Override
    public void success(String message) {
        //钻石加5
        String gold=tv_gold_money.getText().toString().trim();
        // trim lets padded text such as " 12 " still parse.
        int goldMoney=Integer.parseInt(gold)+5;
        golds=goldMoney;
        tv_gold_money.setText(""+goldMoney);
        showToast(message);

    }

    @Override
    public void error(String Message) {
        showToast(Message);
    }

    @Override
    public void getGoldMoneyDailyList(List<GoldMoneyBean> goldMoneyBeanList) {
        // A null list returns before setupViews, so the header and list stay unfilled. An empty
        // list keeps the previous golds (0 on first load) and still sets up the screen. Otherwise,
        // the first item's golds, for example 30, becomes the balance shown.
        if (goldMoneyBeanList != null) {
            this.goldMoneyBeanList = goldMoneyBeanList;
            if (!goldMoneyBeanList.isEmpty()) {
                golds = goldMoneyBeanList.get(0).golds;
            }

        } else {
            return;
        }
        setupViews();
    }

    @Override
    public void onLongItemClick(int position) {

    }

    @Override
    public void onTypeClick(Button bt_sign,Button bt_done,int type) {
        // Type 0 is check-in: the sign button is swapped for a done button, and the presenter is
        // asked for coins with argument 0. Types 1 and 2 close this screen and post "toHome" or
        // "toCourse" on the default EventBus for subscribers elsewhere. Any other type is ignored.
        if(type==0){//签到
            bt_sign.setVisibility(View.GONE);
            bt_done.setVisibility(View.VISIBLE);
            bt_done.setText("已完成");
            goldMoneyPresenter.getGolds(0);


        }else if(type==1){
            finish();
            EventBus.getDefault().post(new Message("toHome"));

        }else if(type==2){
            finish();
            EventBus.getDefault().post(new Message("toCourse"));

        }
    }
}
