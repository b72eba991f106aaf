/*
 * Shows the user's receiving addresses in a list. When the activity is opened with the extra
 * "exchange" equal to "exchange", the user can pick one address and send its id back to the
 * caller. onCreate binds views, registers on EventBus, reads the extra and injects the presenter,
 * then hands the activity to the presenter as its view before the first load. The presenter
 * answers through getReceiverAddressList, success and error. The picked id arrives separately as
 * an EventBus Message with code "addressClick" and is returned with result code 1213 when the
 * confirm view is clicked.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ReceiverAddressBean;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.adapter.MyReceiverAddressAdapter;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.ReceiverAddressView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址列表
 */

public class MyReceiverAddress extends BaseActivity implements ReceiverAddressView, View.OnClickListener , MyReceiverAddressAdapter.OnItemLongClickListener{

    @Bind(R.id.status_view)
    StatusView status_view;
    @Bind(R.id.image_finish)
    LinearLayout image_finish;
    @Bind(R.id.recycleview_address_list)
    RecyclerView recycleview_address_list;
    @Bind(R.id.iv_add_address)
    ImageView iv_add_address;
    @Bind(R.id.address_ok)
    LinearLayout address_ok;
    @Inject
    ReceiverAddressPresenter receiverAddressPresenter;
    /**
     * The list most recently delivered by the presenter. The adapter shows it, and onLongItemClick
     * changes the isSelect flags of its beans directly.
     */
    private List<ReceiverAddressBean> addressBeanList;
    private MyReceiverAddressAdapter addressAdapter;
    /**
     * Id from the last "addressClick" message. It stays 0 until such a message arrives, so
     * confirming before that returns 0.
     */
    private long addressId;
    private String exchange="";
    /**
     * Index into addressBeanList of the row last long-pressed in pick mode, or -1 when there is
     * none.
     */
    private int lastPostion=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receiver_address);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Null when the caller passed no extra, which is why every later test checks for null
        // before calling equals.
        exchange = getIntent().getStringExtra("exchange");
        // Injection has to come before setupViews, which is the first place
        // receiverAddressPresenter is used.
        initializeInjector();
        setupViews();
        setupTopBar();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
       // Only in pick mode does the confirm view become visible and get a click listener.
       // Otherwise it keeps the visibility set in the layout.
       if (exchange!=null&&exchange.equals("exchange")){
           address_ok.setVisibility(View.VISIBLE);
           address_ok.setOnClickListener(this);
       }
    }

    @Override
    protected void setupViews() {
        receiverAddressPresenter.setAddressView(this);
    }

    @Override
    protected void initData() {
        receiverAddressPresenter.getReceiverAddress();
    }

    private void initializeInjector() {
        DaggerReceiverAddressComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }


    @Override
    protected void setListeners() {
        iv_add_address.setOnClickListener(this);
        image_finish.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so an address added in AddNewReceiverAddress shows up on
        // return. The first resume after onCreate repeats the load already started by initData.
        receiverAddressPresenter.getReceiverAddress();
        if (addressAdapter!=null){
            addressAdapter.notifyDataSetChanged();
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
        ToastUtils.showToast(this, "删除成功!");
        // After a delete the list is requested again. The redrawn rows arrive when
        // getReceiverAddressList delivers the new list.
        receiverAddressPresenter.getReceiverAddress();
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void error() {
        ToastUtils.showToast(this,"删除失败!");
    }

    @Override
    public void getReceiverAddressList(List<ReceiverAddressBean> addressBeanList) {
        // A null list hides the RecyclerView instead of showing an empty one.
        if (addressBeanList!=null){
            recycleview_address_list.setVisibility(View.VISIBLE);
            this.addressBeanList = addressBeanList;
            // A new adapter is built for every delivered list. isSelect flags live in the beans,
            // and lastPostion is reset because it indexed the previous list.
            lastPostion=-1;
            addressAdapter = new MyReceiverAddressAdapter(this, addressBeanList,exchange);
            addressAdapter.setOnItemLongClickListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycleview_address_list.setLayoutManager(manager);
            recycleview_address_list.setAdapter(addressAdapter);
        }else {
            recycleview_address_list.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so addressClick is no longer delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addNewReceiverAddress(String s) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_finish:
                finish();
                exchange="";
                break;
            case R.id.iv_add_address:
                startActivity(new Intent(this,AddNewReceiverAddress.class));
                break;
            case R.id.address_ok:
                Intent intent = new Intent();
                intent.putExtra("addressId",addressId);
                // The caller reads result code 1213, and the id travels in the long extra
                // "addressId".
                setResult(1213,intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exchange="";
    }

    @Override
    public void onLongItemClick(int position) {
        if (exchange!=null&&exchange.equals("exchange")){
            // The selection moves only when a previous row exists and differs from this one. For
            // example, with lastPostion 2 and position 5, row 2 is cleared and row 5 is set. On
            // the first long-press only lastPostion is recorded.
            if (lastPostion!=-1&&(lastPostion!=position)){
                addressBeanList.get(lastPostion).isSelect=false;
                addressBeanList.get(position).isSelect=true;
            }
            lastPostion=position;
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void editItemClick(long addressId) {

    }

    @Override
    public void deleteItemClick(long addressId) {
        // The outcome comes back through success or error.
        receiverAddressPresenter.deleteAddress(addressId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressClick(Message msg){
        // Messages with any other code are ignored.
        if (msg.getCode().equals("addressClick")){
            addressId = msg.getId();
        }
    }

}
