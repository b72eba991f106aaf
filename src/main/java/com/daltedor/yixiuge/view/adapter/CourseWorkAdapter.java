/*
 * Feeds a ListView with student production rows for a homework detail screen, each showing the
 * author, text, first picture and praise and comment counts. Rows are inflated once and wrapped in
 * a HomeWorkDetailStudentViewHolder kept as the row's tag. setStudentViewData fills them, both
 * from getView and from updateView, which refreshes one visible row in place. A tap on the avatar
 * opens a profile screen directly, while praise, comment, share and delete taps go to the
 * IWorkDetailInterface given at construction, together with the row position.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.component.FolderTextView;

import java.util.ArrayList;
import java.util.List;

public class CourseWorkAdapter extends BaseAdapter {


    private final int TYPE_TEACHWORK = 0;
    private final int TYPE_STUDENTPRODUCTION = 1;
    private LayoutInflater mInflater;
    private Context mContext;
    private IWorkDetailInterface mWorkDetailInterface;
    /**
     * Starts as an empty bean so updateView can bump its counter before setData has ever run;
     * setData only replaces it with a non-null bean.
     */
    HomeWorkBean homeWorkDetailBean = new HomeWorkBean();

    /**
     * After a setProductionList call without load-more, this holds the caller's own list object,
     * so later load-more appends go into that same list.
     */
    List<HomeWorkDetailProduction> mList = new ArrayList<>();

    public CourseWorkAdapter(Context context, IWorkDetailInterface iPraiseInterface)
    {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mWorkDetailInterface = iPraiseInterface;
    }

    /**
     * pos selects the int overload of remove, so it must be between 0 and size minus one or the
     * removal throws. The list is redrawn afterwards.
     */
    public void deleteRe(int pos){
        mList.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {return mList == null?0:mList.size(); }

    @Override
    public HomeWorkDetailProduction getItem(int position) {
        return mList == null?null:mList.get(position);
    }

    /**
     * Refreshes a row already on screen without a full notify, reusing the holder that getView
     * stored as the row's tag, so convertView must be a row this adapter created. A null view is
     * ignored, and only position 0 adds one to the held bean's worksNumber before the row is
     * rebound.
     */
    public void updateView(View convertView, int position) {
        if (convertView == null) {
            return;
        }
        if(position != -1 && position == 0) {
            homeWorkDetailBean.worksNumber++;
        }

        CourseWorkAdapter.HomeWorkDetailStudentViewHolder studentViewHolder = (CourseWorkAdapter.HomeWorkDetailStudentViewHolder)convertView.getTag();
        setStudentViewData(studentViewHolder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_STUDENTPRODUCTION;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * A new row is inflated and tagged only when the ListView offers no recycled one; otherwise
     * the holder is read back from the tag. In both cases the row is fully rebound for this
     * position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final HomeWorkDetailStudentViewHolder studentViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.course_work_production_list_item, null);
            studentViewHolder = new HomeWorkDetailStudentViewHolder(convertView);
            convertView.setTag(studentViewHolder);
        } else {
            studentViewHolder = (HomeWorkDetailStudentViewHolder) convertView.getTag();
        }
        setStudentViewData(studentViewHolder, position);
        return convertView;
    }

    /**
     * Sets every part of the row from mList at position, including hiding parts an earlier item
     * may have shown, because a recycled row keeps whatever state the last item left.
     * bean.pictures must be non-null, since its size is read directly.
     */
    private void setStudentViewData(HomeWorkDetailStudentViewHolder studentViewHolder, final int position){

        final HomeWorkDetailProduction bean = mList.get(position);

        if (!TextUtils.isEmpty(bean.avatar)) {
            studentViewHolder.newsUserIcon.setImageURI(Uri.parse(bean.avatar));
        } else {
            // Clears the image explicitly so a recycled row does not keep the previous author's
            // avatar.
            studentViewHolder.newsUserIcon.setImageURI((Uri) null);
        }
        studentViewHolder.ll_work_tips.setVisibility(View.GONE);
        studentViewHolder.view_divder.setVisibility(View.GONE);
        studentViewHolder.tv_user_nick.setText(bean.nickName);
        studentViewHolder.tv_news_content.setText(bean.content);
        studentViewHolder.tv_news_content.setVisibility(TextUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
        studentViewHolder.tv_news_publish_time.setText(bean.showTime);
        if (bean.hasPraised) {
            studentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);
        } else {
            studentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_default_icon);
        }
        if(bean.teacher) {
            studentViewHolder.tv_pro_user_isteacher.setVisibility(View.VISIBLE);
        }else {
            studentViewHolder.tv_pro_user_isteacher.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the numeric count into text, e.g. praiseNumber
        // 12 becomes "12". The share count view is never set here.
        studentViewHolder.tv_praise_num.setText( ""+ bean.praiseNumber);
        studentViewHolder.tv_comment_num.setText(""+ bean.commentNumber);
        studentViewHolder.nine_praise_gridview.setVisibility(bean.pictures.size() != 0 ? View.VISIBLE : View.GONE);

        //  阿里oss图片
        if (bean.pictures.size() != 0) {
            // Only the first picture is shown. The appended query asks the image service to fit
            // the picture within 500 by 500 and add a watermark before Glide loads it.
            Glide.with(mContext).load(bean.pictures.get(0) + "?x-oss-process=image/resize,m_lfit,h_500,w_500/watermark,image_ZGFzaHVpeWluXzAzLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzMw,g_center").into(studentViewHolder.nine_praise_gridview);
        }

        // Listeners are set anew on each bind so they capture this row's bean and position, not
        // those of an item the view showed earlier.
        studentViewHolder.newsUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("userId",bean.userId);
                mContext.startActivity(intent);
            }
        });
        studentViewHolder.ll_praiseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item that is already praised never reaches the callback and shows a short
                // toast instead, so the receiver only sees first-time praises.
                if(!bean.hasPraised){
                    mWorkDetailInterface.onPraiseIconClicked(bean.id, position);
                }else{
                    Toast.makeText(mContext,"您已点过赞",Toast.LENGTH_SHORT).show();
                }
            }
        });
        studentViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWorkDetailInterface.onShareIconClicked(bean.id, position);
            }
        });
        studentViewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 0 where the production id goes, so the receiver has only the list
                // position to identify the item.
                mWorkDetailInterface.onCommentIconClicked(0, position);
            }
        });
        studentViewHolder.tv_news_publish_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete tap is forwarded with the item's id and position; the adapter removes
                // nothing itself until deleteRe is called.
                mWorkDetailInterface.onDeleteProductionClicked(bean.id, position);
            }
        });
    }


    /**
     * Holds the views of one row. ButterKnife fills the annotated fields from the matching ids
     * through the generated binder class when the constructor runs.
     */
    class HomeWorkDetailStudentViewHolder{

        @Bind(R.id.tv_work_tips)
        TextView tv_work_tips;

        @Bind(R.id.ll_work_tips)
        LinearLayout ll_work_tips;

        @Bind(R.id.newsUserIcon)
        SimpleDraweeView newsUserIcon;

        @Bind(R.id.tv_user_nick)
        TextView tv_user_nick;

        @Bind(R.id.tv_news_content)
        FolderTextView tv_news_content;

        @Bind(R.id.tv_news_publish_time)
        TextView tv_news_publish_time;

        @Bind(R.id.tv_news_publish_delete)
        TextView tv_news_publish_delete;

        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;

        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;

        @Bind(R.id.tv_comment_num)
        TextView tv_comment_num;

        @Bind(R.id.tv_share_num)
        TextView tv_share_num;

        @Bind(R.id.nine_praise_gridview)
        ImageView nine_praise_gridview;

        @Bind(R.id.view_divder)
        View view_divder;

        @Bind(R.id.ll_praiseBtn)
        LinearLayout ll_praiseBtn;

        @Bind(R.id.ll_comment)
        LinearLayout ll_comment;

        @Bind(R.id.ll_share)
        LinearLayout ll_share;

        @Bind(R.id.tv_pro_user_isteacher)
        TextView tv_pro_user_isteacher;

        public HomeWorkDetailStudentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that owns the list; each method receives the row position as it
     * was when the row was last bound.
     */
    public interface IWorkDetailInterface {
        /**
         * 点赞回调
         * @param productionId
         */
        public void onPraiseIconClicked(long productionId, int listPosition);


        /**
         * 评论回调
         * @param productionId
         */
        public void onCommentIconClicked(long productionId, int listPosition);


        /**
         * 删除作品的回调
         * @param productionId
         */
        public void onDeleteProductionClicked(long productionId, int listPosition);

        /**
         * 分享回调
         * @param productionId
         */
        public void onShareIconClicked(long productionId, int listPosition);
    }


    /**
     * A null bean is ignored and the previous one kept; a non-null bean is stored and the list is
     * redrawn.
     */
    public void setData(HomeWorkBean homeWorkBean){
        if(homeWorkBean != null){
            homeWorkDetailBean = homeWorkBean;
            notifyDataSetChanged();
        }

    }

    /**
     * A null or empty list changes nothing, so a refresh that returns no items leaves the old rows
     * on screen. With isLoadMore the items are appended, e.g. a first page of 10 followed by a
     * load-more of 10 gives 20 rows; otherwise the adapter switches to the passed list.
     */
    public void setProductionList(List<HomeWorkDetailProduction> list, boolean isLoadMore)
    {
        if(list != null && list.size()> 0) {

            if(isLoadMore){
                this.mList.addAll(list);
            }else{
                this.mList = list;
            }
            notifyDataSetChanged();
        }
    }
}
