/*
 * Shows a user's receiver addresses in a RecyclerView. When it is built with exchange equal to
 * "exchange", the user can also pick a row as the chosen address. Each bind reads the row's
 * ReceiverAddressBean to set the text, the default badge, and whether the edit/delete bar or the
 * selected mark shows. Edit opens AddNewReceiverAddress with the address fields in a bundle.
 * Delete and row taps go to the registered OnItemLongClickListener, which must be set before any
 * tap. A tap also posts an "addressClick" Message with the address id on the EventBus. The isClick
 * flag is shared by all rows.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ReceiverAddressBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.AddNewReceiverAddress;
import com.daltedor.yixiuge.view.message.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyReceiverAddressAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<ReceiverAddressBean> addressBeanList;

    public OnItemLongClickListener onItemLongClickListener;
    /**
     * Only the exact value "exchange" turns on picking mode; null or any other value means plain
     * management mode.
     */
    private String exchange;

    /**
     * Becomes true after the first row tap in exchange mode and is never set back, so row 0 is
     * drawn differently from then on.
     */
    private boolean isClick = false;
    public MyReceiverAddressAdapter(Context context, List<ReceiverAddressBean> addressBeanList, String exchange) {
        this.addressBeanList = addressBeanList;
        this.context = context;
        this.exchange = exchange;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyReceiverAddressViewHolder(LayoutInflater.from(context).inflate(R.layout.my_receiver_address_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        holder.getView(R.id.view_divier);
        TextView tv_default_address = holder.getView(R.id.tv_default_address);
        final TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_edit = holder.getView(R.id.tv_edit);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_address = holder.getView(R.id.tv_address);
        final ImageView selectOkAddress = holder.getView(R.id.select_ok_address);
        LinearLayout address_mamager = holder.getView(R.id.address_mamager);

        final LinearLayout select_address = holder.getView(R.id.select_address);

        // The caller's list is read directly, so any change to its size must be followed by a
        // notify call.
        final ReceiverAddressBean receiverAddressBean = addressBeanList.get(position);

        final long  id = receiverAddressBean.id;

        boolean def =
                receiverAddressBean.def;
        // The default row leaves the bar's current visibility unchanged here; only non-default
        // rows choose the bar's visibility by mode.
        if (def) {
            // 默认收货地址显示默认标识
            tv_default_address.setVisibility(View.VISIBLE);
        }else{
            tv_default_address.setVisibility(View.INVISIBLE);
            if (exchange!= null && exchange.equals("exchange")) {
                address_mamager.setVisibility(View.GONE);
            }else {
                address_mamager.setVisibility(View.VISIBLE);
                select_address.setVisibility(View.GONE);
            }
        }

        tv_name.setText(receiverAddressBean.name);
        tv_address.setText(receiverAddressBean.address);
        tv_phone.setText(receiverAddressBean.phone);

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle goes under the "edit" extra, the "editAddress" extra marks this
                // launch as an edit, and addressId tells the screen which entry it is changing.
                Intent intent = new Intent(context,AddNewReceiverAddress.class);
                Bundle bundle = new Bundle();
                bundle.putString("name",receiverAddressBean.name);
                bundle.putString("phone",receiverAddressBean.phone);
                bundle.putString("wechat",receiverAddressBean.wechat);
                String district = receiverAddressBean.district;
                bundle.putString("district",district);
                String detail_address = receiverAddressBean.detail_address;
                bundle.putString("detail_address",detail_address);
                bundle.putBoolean("def",receiverAddressBean.def);
                bundle.putLong("addressId", (long) id);
                intent.putExtra("edit",bundle);
                intent.putExtra("editAddress","editAddress");
                context.startActivity(intent);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the address id captured at bind time, not the row position.
                onItemLongClickListener.deleteItemClick(id);
            }
        });

        // 兑换模式下，点击条目即选中该地址
        if (exchange!= null && exchange.equals("exchange")) {
            // In exchange mode the whole row is the tap target. A tap marks the bean selected,
            // posts its id on the EventBus, shows the mark at once, and then gives the bound
            // position to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiverAddressBean.isSelect = true;
                    // isClick is read only when row 0 is rebound.
                    isClick = true;
                    EventBus.getDefault().post(new Message("addressClick",id));
                    select_address.setVisibility(View.VISIBLE);
                    onItemLongClickListener.onLongItemClick(position);
                }
            });
        }

        // 根据选中状态显示选择标识
        if (receiverAddressBean.isSelect) {
            select_address.setVisibility(View.VISIBLE);

            // Row 0 in exchange mode shows its mark only after some tap has happened, even when
            // its bean is selected.
            if (position == 0&&( exchange!= null && exchange.equals("exchange"))) {
                if (isClick) {
                    select_address.setVisibility(View.VISIBLE);
                } else {

                    select_address.setVisibility(View.GONE);
                }
            }

        }else{
            // 兑换模式下未点击过时，默认选中第一条
            if (position == 0&&( exchange!= null && exchange.equals("exchange"))) {
                // After a tap, row 0 hides its mark on every rebind and is not selected again.
                if (isClick) {
                    address_mamager.setVisibility(View.GONE);
                    select_address.setVisibility(View.GONE);
                } else {
                    // Before any tap, row 0 counts as the chosen address and posts its id as if it
                    // were clicked. This happens on every bind of row 0, so scrolling it off and
                    // back posts the same id again.
                    EventBus.getDefault().post(new Message("addressClick",id));
                    select_address.setVisibility(View.VISIBLE);
                    address_mamager.setVisibility(View.GONE);
                }
            } else {
                select_address.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, so the caller's later adds and removes count
        // once the adapter is notified.
        return addressBeanList.size();
    }

    class MyReceiverAddressViewHolder extends BaseViewHolder{
        public MyReceiverAddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for row actions. In this adapter the delete button calls deleteItemClick with the
     * id, and a row tap in exchange mode calls onLongItemClick with the position.
     */
    public interface OnItemLongClickListener {
        // 编辑
        void editItemClick(long id);
        // 删除一个条目
        void deleteItemClick(long id);
        // 选择一个条目
        void onLongItemClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
