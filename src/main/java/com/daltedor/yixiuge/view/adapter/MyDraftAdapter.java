/*
 * Lists drafts in a RecyclerView, each row showing a poster, the draft's name and its course name,
 * plus a delete button. Taps on the row and on delete are passed on by position to the
 * OnItemLongClickListener set through setOnItemLongClickListener, which must be set before the
 * user taps a row. The adapter only reads myDraftBeanList, so removing a draft and refreshing the
 * rows is left to the listener's owner.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MyDraftBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class MyDraftAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<MyDraftBean> myDraftBeanList;
    private Context context;
    private int newHightnew;
    private int imageViewWidth;
    public OnItemLongClickListener onItemLongClickListener;


    public MyDraftAdapter(Context context, List<MyDraftBean> list) {
        this.context = context;
        this.myDraftBeanList=list;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.fragmet_prepaint_aditemed, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        RelativeLayout aa = (RelativeLayout) holder.getView(R.id.aa);
            // This block is made visible on every bind, so a recycled view shows it whatever state
            // it carried before.
            aa.setVisibility(View.VISIBLE);
            SimpleDraweeView img_turtorial_content = (SimpleDraweeView) holder.getView(R.id.img_pictures);
            img_turtorial_content.setImageURI(myDraftBeanList.get(position).poster);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            tv_title.setText(myDraftBeanList.get(position).name);
            TextView tv_right_content = (TextView) holder.getView(R.id.tv_right_content);
          tv_right_content.setText(myDraftBeanList.get(position).courseName);
            TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
            
            // The position is captured at bind time and stays correct only while the list changes
            // together with a notify call that rebinds the rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still takes effect.
                    onItemLongClickListener.onItemClick(position);

                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLongClickListener.onItemDelete(position);

                }
            });



      
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return myDraftBeanList == null ? 0: myDraftBeanList.size();
    }




    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }




    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
    /**
     * Receives the row tap and the delete tap, each with the position bound to that row.
     */
    public interface OnItemLongClickListener {
        void onItemClick(int position);
        void onItemDelete(int position);
    }


}
