/*
 * Feeds an AdapterView that shows one production with its comments below it. Row 0 shows the
 * production from mData, and each later row shows one comment from commentBeanList. getCount is
 * therefore the comment count plus one, and comment row p reads entry p - 1. getView reuses a
 * recycled view by reading the holder kept in its tag, then passes the holder to setFirstItemData
 * or setCommentItemData. Row actions either go to the optional IProductionDetail callback or start
 * PersonalHomePageActivity or PraiseListActivity. Callers load data with setData, setCommentList
 * and setCommentData, and remove a comment with deleteItem.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.MessureGridView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductionDetailAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Both data fields start as empty objects, so before setData the list shows just the header
     * row (getCount is 1).
     */
    private HomeWorkDetailProduction mData = new HomeWorkDetailProduction();
    private List<PostCommentBean> commentBeanList = new ArrayList<>();
    /**
     * May be null. Every call on it in this class checks for null first, so taps just do nothing
     * without a callback.
     */
    IProductionDetail iDynamicDetail;
    /**
     * The two type values must stay within 0 to getViewTypeCount() - 1, as the adapter contract
     * requires, because the view recycler indexes its pools by them.
     */
    private final int TYPE_NEWS_DETAIL = 0;
    private final int TYPE_COMMENT = 1;

    public ProductionDetailAdapter(Context context, IProductionDetail iDynamicDetail) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.iDynamicDetail = iDynamicDetail;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_NEWS_DETAIL : TYPE_COMMENT;
    }

    /**
     * Takes an index into commentBeanList, not a row number: index 0 removes the comment shown in
     * row 1. It also lowers mData.commentNumber by one so the header's count and empty text
     * follow. An out-of-range index throws from List.remove before the count changes.
     */
    public void deleteItem(int position) {
        commentBeanList.remove(position);
        mData.commentNumber = mData.commentNumber - 1;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // The extra one is the header row. With three comments this returns 4: rows 1 to 3 map to
        // list indexes 0 to 2.
        return commentBeanList.size() + 1;
    }

    @Override
    public PostCommentBean getItem(int position) {
        return commentBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProductionDetailFirstViewHolder firstViewHolder = null;
        CommentViewHolder commentViewHolder = null;
        int layoutType = getItemViewType(position);
        if (view == null) {
            switch (layoutType) {
                case TYPE_COMMENT:
                    view = mLayoutInflater.inflate(R.layout.product_detail_common_item_layout, null);
                    commentViewHolder = new CommentViewHolder(view);
                    view.setTag(commentViewHolder);
                    break;
                case TYPE_NEWS_DETAIL:
                    view = mLayoutInflater.inflate(R.layout.product_detail_first_item_layout, null);
                    firstViewHolder = new ProductionDetailFirstViewHolder(view);
                    view.setTag(firstViewHolder);
                    break;
            }
        } else {
            switch (layoutType) {
                case TYPE_COMMENT:
                    commentViewHolder = (CommentViewHolder) view.getTag();
                    break;
                case TYPE_NEWS_DETAIL:
                    firstViewHolder = (ProductionDetailFirstViewHolder) view.getTag();
                    break;
            }
        }
        switch (layoutType) {
            case TYPE_COMMENT:
                setCommentItemData(commentViewHolder, position);
                break;
            case TYPE_NEWS_DETAIL:
                setFirstItemData(firstViewHolder, position);
                break;
        }
        return view;
    }

    /**
     * 评论
     */
    private void setCommentItemData(final CommentViewHolder commentViewHolder, final int position) {
        // Row 1 maps to comment 0, and so on.
        final int index = position - 1;
        //判断是否有头像
        if (!TextUtils.isEmpty(commentBeanList.get(index).avatar)) {
            commentViewHolder.productUserIcon.setImageURI(Uri.parse(commentBeanList.get(index).avatar));
        }
        //评论类型提示显示
        int teacherTip = mData.teacherCommentList.size();
        if (teacherTip > 0 && index == 0) {
            commentViewHolder.ll_comment_tips.setVisibility(View.VISIBLE);
            commentViewHolder.tv_comment_tips.setText("老师评论");
        } else if (index == mData.teacherCommentList.size()) {
            commentViewHolder.ll_comment_tips.setVisibility(View.VISIBLE);
            commentViewHolder.tv_comment_tips.setText("最新评论");
        } else {
            commentViewHolder.ll_comment_tips.setVisibility(View.GONE);
        }
        //判断是否是自己的评论
        commentViewHolder.tv_pro_comment_delete.setVisibility(View.GONE);
        // Shows delete only on comments whose userId equals the signed-in user's. getUserInfo()
        // must return non-null here.
        if (commentBeanList.get(index).userId == AppApplication.getInstance().getUserInfo().userId) {
            commentViewHolder.tv_pro_comment_delete.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.tv_pro_comment_delete.setVisibility(View.GONE);
        }
        //点赞数大于0才显示点赞数
        if (commentBeanList.get(index).praiseNumber > 0) {
            commentViewHolder.tv_praise_num.setText("" + commentBeanList.get(index).praiseNumber);
        } else {
            commentViewHolder.tv_praise_num.setText("");
        }
        // Reset on every bind because a recycled row may still show the praised icon set by an
        // earlier tap.
        commentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_default_icon);
        //删除监听
        commentViewHolder.tv_pro_comment_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    // Passes the list index, which is the form deleteItem expects.
                    iDynamicDetail.onDeleteProductionComment(commentBeanList.get(index).id, index);
                }
            }
        });
        //跳转个人信息界面监听
        commentViewHolder.productUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("userId", commentBeanList.get(index).userId);
                mContext.startActivity(intent);
            }
        });

        //点赞监听
        commentViewHolder.iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // praisedCommentIds holds every praised comment id and is shared by all rows. A
                // second tap on a praised comment shows the toast. The toast also shows when there
                // is no callback.
                if (iDynamicDetail != null && praisedCommentIds.add((long) commentBeanList.get(index).id)) {
                    // Records the list index of the latest praised comment. It stays -1 until the
                    // first praise.
                    lastPostion = index;
                    iDynamicDetail.onPraiseProComment(commentBeanList.get(index).id, index);
                    commentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);
                    // Updates only the visible row. The bean's praiseNumber is unchanged, so a
                    // later rebind shows the stored count.
                    commentViewHolder.tv_praise_num.setText("" + (commentBeanList.get(index).praiseNumber + 1));
                } else {
                    Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentViewHolder.tv_pro_user_nick.setText(commentBeanList.get(index).nickname);
        commentViewHolder.tv_pro_publish_time.setText(commentBeanList.get(index).showTime);
        //类型1为语音评论
        if (commentBeanList.get(index).type == 1) {
            commentViewHolder.tv_comment_text.setVisibility(View.GONE);
            commentViewHolder.audio_item.setVisibility(View.VISIBLE);
            commentViewHolder.audio_item.setAudioDate(commentBeanList.get(index).content,
                    commentBeanList.get(index).duration);
        } else {
            commentViewHolder.tv_comment_text.setVisibility(View.VISIBLE);
            commentViewHolder.audio_item.setVisibility(View.GONE);
            //回复他人的评论
            if (!TextUtils.isEmpty(commentBeanList.get(index).replyNickname)) {
                // The separator " 回复 " is four characters long, a space, two characters and a
                // space. The second span below starts nickname.length() + 4 from that, so the
                // offset must change whenever the separator does.
                String text = commentBeanList.get(index).nickname + " 回复 " + commentBeanList.get(index).replyNickname + ": " + commentBeanList.get(index).content;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
                // Colours [0, n) and [n + 4, n + r + 4), where n and r are the two nickname
                // lengths. For nickname "Al" and reply "Bo", the text is "Al 回复 Bo: hi" and the
                // spans are 0–2 and 6–8, the second covering "Bo".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3ac9af")), 0, commentBeanList.get(index).nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3ac9af")), commentBeanList.get(index).nickname.length() + 4, commentBeanList.get(index).nickname.length() + commentBeanList.get(index).replyNickname.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentViewHolder.tv_comment_text.setText(spannableString);
            } else {
                // A comment that replies to no one shows its content alone, with no name prefix or
                // colour.
                commentViewHolder.tv_comment_text.setText(commentBeanList.get(index).content);
            }
        }
    }

    /**
     * The index of the latest comment praised from this adapter, or -1 before any.
     */
    int lastPostion = -1;
    /**
     * Holds comment ids widened to long. Set.add returning false on a duplicate is what blocks a
     * second praise. Neither setData nor setCommentList clears it.
     */
    private final Set<Long> praisedCommentIds = new HashSet<>();
    boolean isPraise = false;

    private void setFirstItemData(final ProductionDetailFirstViewHolder firstViewHolder, final int position) {
        if (!TextUtils.isEmpty(mData.avatar)) {
            firstViewHolder.productUserIcon.setImageURI(Uri.parse(mData.avatar));
        }
        firstViewHolder.tv_pro_user_nick.setText(mData.nickName);
        // An empty label rather than "0" when there are no comments.
        if (mData.commentNumber > 0) {
            firstViewHolder.tv_comment_num.setText("" + mData.commentNumber);
        } else {
            firstViewHolder.tv_comment_num.setText("");
        }
        if (mData.praiseNumber > 0) {
            firstViewHolder.tv_praise_num.setText("" + mData.praiseNumber);
        }
        if (mData.teacher) {
            firstViewHolder.tv_pro_user_isteacher.setVisibility(View.GONE);
        } else {
            firstViewHolder.tv_pro_user_isteacher.setVisibility(View.GONE);
        }
        //处理图片
        if (mData.pictures.size() > 0) {
            firstViewHolder.userProductImg.setVisibility(mData.pictures.size() == 0 ? View.GONE : View.VISIBLE);
            Glide.with(mContext).load(mData.pictures.get(0) + "?x-oss-process=image/resize,m_lfit,h_500,w_500/watermark,image_ZGFzaHVpeWluXzAzLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzMw,g_center").into(firstViewHolder.userProductImg);
        }
        if (mData.hasPraised) {
            firstViewHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);
        } else {
            firstViewHolder.iv_praise_num.setImageResource(R.drawable.praise_default_icon);
        }

        firstViewHolder.tv_pro_publish_time.setText(mData.showTime);
        if (mData.content != null) {
            firstViewHolder.tv_product_content.setVisibility(View.VISIBLE);
            firstViewHolder.tv_product_content.setText(mData.content);
        }
        //给gridView适配点赞人的信息
        firstViewHolder.newsFragPrasieImgAdapter.setData(mData.praiseList);
        if (mData.praiseNumber > 0) {
            firstViewHolder.tv_detail_praise.setText("点赞 " + mData.praiseNumber);
        } else {
            firstViewHolder.tv_detail_praise.setText("点赞 ");
        }
        // comment_count is formatted with commentNumber as its argument, so the string resource
        // needs a matching placeholder.
        firstViewHolder.tv_pro_comment_num.setText(mContext.getString(R.string.comment_count, mData.commentNumber));
        // After deleteItem brings the count down to 0, the next refresh shows the empty text.
        if (mData.commentNumber <= 0) {
            firstViewHolder.tv_empty.setVisibility(View.VISIBLE);
        } else {
            firstViewHolder.tv_empty.setVisibility(View.GONE);
        }
        firstViewHolder.gl_news_praise_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                // position comes from the grid, whose data is mData.praiseList, so it indexes that
                // same list.
                intent.putExtra("userId", mData.praiseList.get(position).userId);
                mContext.startActivity(intent);
            }
        });
        //点赞头像右边的箭头跳转列表监听
        firstViewHolder.ll_custom_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow and the praise label both open the praise list with the same id and
                // the "production" type.
                Intent intent = new Intent(mContext, PraiseListActivity.class);
                intent.putExtra("id", mData.id);
                intent.putExtra("type", "production");
                mContext.startActivity(intent);
            }
        });
        //点赞文字跳转点赞列表监听
        firstViewHolder.tv_detail_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PraiseListActivity.class);
                intent.putExtra("id", mData.id);
                intent.putExtra("type", "production");
                mContext.startActivity(intent);
            }
        });
        //删除按钮监听
        firstViewHolder.tv_news_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    // Deletes the whole production by mData.id. The comment delete above passes a
                    // comment id and index instead.
                    iDynamicDetail.onDeleteProduction(mData.id);
                }
            }
        });
        //点赞图标监听
        firstViewHolder.iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    iDynamicDetail.onPraiseProduction(mData.id);
                }
            }
        });
        //分享图标监听
        firstViewHolder.iv_share_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    // The second argument is 0 for this production row.
                    iDynamicDetail.onShareIconClicked(mData.id, 0);
                }
            }
        });
        //评论图标监听
        firstViewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    // Also passes type 0, the same value the share action uses.
                    iDynamicDetail.onCommentIconClicked(mData.id, 0);
                }
            }
        });
    }

    /**
     * Keeps the caller's list object itself, so a later load-more addAll in setCommentList also
     * grows the caller's list.
     */
    public void setData(HomeWorkDetailProduction data, List<PostCommentBean> list) {
        mData = data;
        commentBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifyDataSetChanged, so rows change only on the next refresh from
     * elsewhere.
     */
    public void setCommentData(List<PostCommentBean> data) {
        commentBeanList = data;
    }

    /**
     * Returns the live object. Changes made to it, such as praise counts, appear after the next
     * refresh.
     */
    public HomeWorkDetailProduction getData() {
        return mData;
    }

    /**
     * A null or empty list is ignored entirely, so a refresh that returns nothing keeps the old
     * comments. Load-more appends in place, while a refresh replaces the reference.
     */
    public void setCommentList(boolean isLoadMore, List<PostCommentBean> list) {
        if (list != null && list.size() > 0) {
            if (isLoadMore) {
                commentBeanList.addAll(list);
            } else {
                commentBeanList = list;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * An inner class so it can use the adapter's mLayoutInflater and mContext. Its constructor
     * must bind first, because setAdapter needs gl_news_praise_grid filled by ButterKnife.bind.
     */
    class ProductionDetailFirstViewHolder {

        @Bind(R.id.productUserIcon)
        SimpleDraweeView productUserIcon;
        @Bind(R.id.tv_pro_user_nick)
        TextView tv_pro_user_nick;
        @Bind(R.id.tv_pro_publish_time)
        TextView tv_pro_publish_time;
        @Bind(R.id.userProductImg)
        ImageView userProductImg;
        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;
        @Bind(R.id.ll_comment)
        LinearLayout ll_comment;
        @Bind(R.id.tv_comment_num)
        TextView tv_comment_num;
        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;
        @Bind(R.id.iv_share_num)
        ImageView iv_share_num;
        @Bind(R.id.gl_news_praise_grid)
        MessureGridView gl_news_praise_grid;
        @Bind(R.id.custom_arrow_image)
        ImageView custom_arrow_image;
        @Bind(R.id.ll_custom_arrow)
        LinearLayout ll_custom_arrow;
        @Bind(R.id.tv_pro_user_isteacher)
        TextView tv_pro_user_isteacher;
        @Bind(R.id.tv_detail_praise)
        TextView tv_detail_praise;
        @Bind(R.id.tv_news_delete)
        TextView tv_news_delete;
        @Bind(R.id.tv_product_content)
        TextView tv_product_content;
        @Bind(R.id.tv_pro_comment_num)
        TextView tv_pro_comment_num;
        @Bind(R.id.tv_empty)
        TextView tv_empty;
        NewsFragPrasieImgAdapter newsFragPrasieImgAdapter;

        public ProductionDetailFirstViewHolder(View view) {
            ButterKnife.bind(this, view);
            newsFragPrasieImgAdapter = new NewsFragPrasieImgAdapter(mLayoutInflater, mContext);
            gl_news_praise_grid.setAdapter(newsFragPrasieImgAdapter);
        }
    }

    /**
     * Holds one comment row's views. They are filled by ButterKnife.bind in the constructor and
     * rebound with data by setCommentItemData on every getView.
     */
    class CommentViewHolder {

        @Bind(R.id.tv_comment_tips)
        TextView tv_comment_tips;
        @Bind(R.id.ll_comment_tips)
        LinearLayout ll_comment_tips;
        @Bind(R.id.productUserIcon)
        SimpleDraweeView productUserIcon;
        @Bind(R.id.tv_pro_user_nick)
        TextView tv_pro_user_nick;
        @Bind(R.id.tv_pro_publish_time)
        TextView tv_pro_publish_time;
        @Bind(R.id.tv_comment_text)
        TextView tv_comment_text;
        @Bind(R.id.tv_pro_user_isteacher)
        TextView tv_pro_user_isteacher;
        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;
        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;
        @Bind(R.id.tv_pro_comment_deltet)
        TextView tv_pro_comment_delete;
        @Bind(R.id.audio_item)
        AudioPlayItem audio_item;

        public CommentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks from taps. Where a position is passed, it is the index into commentBeanList, not
     * the row. The type values sent from the header row are 0.
     */
    public interface IProductionDetail {
        //预览图片
        void onImageGridClicked(ArrayList<String> imageList);

        //点赞作品
        void onPraiseProduction(long homeworkId);

        //点赞作品评论
        void onPraiseProComment(long commentId, int position);

        //删除此条评论
        void onDeleteProductionComment(long commentId, int position);

        //删除这条作品
        void onDeleteProduction(long productId);

        //评论图标监听
        void onCommentIconClicked(long id, int type);

        //分享图标监听
        void onShareIconClicked(long id, int type);
    }
}
