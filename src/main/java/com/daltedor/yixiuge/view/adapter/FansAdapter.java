/*
 * Backs a ListView of users for either the follow list or the fans list, picked by the type passed
 * in and compared with FansActivity.TYPE_FOLLOW and TYPE_FANS. getView reuses rows through a
 * FansViewHolder kept as the row's tag, and both getView and updateView fill a row through
 * setViewData. The follow buttons report to IDoFollowListener with the position, whether the
 * action adds a follow, and the user id. Tapping the avatar opens that user's home page.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends BaseAdapter {
    private Context mContext;
    private List<FansBean> mListData = new ArrayList<>();
    private LayoutInflater mInflater;
    int type;
    public IDoFollowListener iDoFollowListener;
    public FansAdapter(Context context,int type,IDoFollowListener iDoFollowListener){
        this.mContext = context;
        this.type = type;
        this.iDoFollowListener = iDoFollowListener;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * pos must be a valid index. notifyDataSetChanged rebinds the rows, so the positions captured
     * by their click listeners match the shifted list again.
     */
    public void deleteItem(int pos){
        mListData.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored in both modes, so an empty refresh leaves the old rows in
     * place. On a refresh the caller's list becomes the held list itself, so later appends and
     * deleteItem change that list too.
     */
    public void setData(boolean isLoadMore,List<FansBean> list){
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                mListData.addAll(list);
            } else {
                mListData = list;
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public FansBean getItem(int i) {
        return mListData == null ? null : mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes when rows before it are removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FansAdapter.FansViewHolder viewHolder = null;
        if (view == null) {
            // With a null parent, the layout attributes on the row's root are not applied against
            // the ListView.
            view = mInflater.inflate(R.layout.fans_list_item_layout, null);
            viewHolder = new FansAdapter.FansViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (FansAdapter.FansViewHolder)view.getTag();
        }

        setViewData(viewHolder,position);
        return view;
    }

    /**
     * Rebinds one visible row without a full notifyDataSetChanged. view must be a row made by
     * getView, whose tag holds its FansViewHolder, and pos is the data index shown in it.
     */
    public void updateView(View view, int pos) {
        if (view == null) return;
        FansAdapter.FansViewHolder viewHolder = (FansAdapter.FansViewHolder) view.getTag();
        setViewData(viewHolder,pos);
    }


    /**
     * The holder is reused across rows, so each branch sets the buttons' visibility and click
     * listeners again; otherwise they would keep the previous row's state.
     */
    private void setViewData(FansAdapter.FansViewHolder fansViewHolder, final int position){
        if (type == FansActivity.TYPE_FOLLOW){
            fansViewHolder.tv_follow.setVisibility(View.GONE);
            fansViewHolder.tv_follow_each.setVisibility(View.VISIBLE);

            // In the follow list, myFans picks 相互关注 with a click that sends isAdd false, or 已关注
            // with its listener removed so a recycled row drops an old click.
            if (mListData.get(position).myFans){
                fansViewHolder.tv_follow_each.setText("相互关注");
                fansViewHolder.tv_follow_each.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null!=iDoFollowListener){
                            iDoFollowListener.doFollowClick(position,false,mListData.get(position).userId);
                        }
                    }
                });
            }else {
                fansViewHolder.tv_follow_each.setText("已关注");
                fansViewHolder.tv_follow_each.setOnClickListener(null);
            }

        }else if (type == FansActivity.TYPE_FANS){
            // In the fans list, hasConcerned picks between the mutual button, which sends isAdd
            // false, and the follow button, which sends isAdd true.
            if (mListData.get(position).hasConcerned){
                fansViewHolder.tv_follow.setVisibility(View.GONE);
                fansViewHolder.tv_follow_each.setText("相互关注");
                fansViewHolder.tv_follow_each.setVisibility(View.VISIBLE);
                fansViewHolder.tv_follow_each.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null!=iDoFollowListener){
                            iDoFollowListener.doFollowClick(position,false,mListData.get(position).userId);
                        }
                    }
                });
            }else {
                fansViewHolder.tv_follow_each.setVisibility(View.GONE);
                fansViewHolder.tv_follow.setVisibility(View.VISIBLE);
                fansViewHolder.tv_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null!=iDoFollowListener){
                            iDoFollowListener.doFollowClick(position,true,mListData.get(position).userId);
                        }
                    }
                });
            }
        }
        // Each bind gets a new listener bound to this position, so the home page opened is for the
        // user in this row.
        fansViewHolder.fansHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("userId",mListData.get(position).userId);
                mContext.startActivity(intent);
            }
        });

        fansViewHolder.tv_fans_nick.setText(mListData.get(position).nickName);
        // avatar goes through YIXIUImageUtil.getLoadImgUrl before it is parsed into a Uri.
        fansViewHolder.fansHeadIcon.setImageURI(Uri.parse(YIXIUImageUtil.getLoadImgUrl(mListData.get(position).avatar)));
        fansViewHolder.tv_area.setText(mListData.get(position).content);
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder, before setViewData uses them.
     */
    class FansViewHolder {

        @Bind(R.id.fans_head_icon)
        SimpleDraweeView fansHeadIcon;
        @Bind(R.id.tv_fans_nick)
        TextView tv_fans_nick;
        @Bind(R.id.tv_area)
        TextView tv_area;
        @Bind(R.id.tv_follow)
        TextView tv_follow;
        @Bind(R.id.tv_follow_each)
        TextView tv_follow_each;

        public FansViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface IDoFollowListener{

        /**
         * position is the row index, isAdd is true for the follow button and false for the mutual
         * button, and userId is the row's user.
         */
        void doFollowClick(int position,boolean isAdd,long userId);
    }
}
