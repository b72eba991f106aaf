/*
 * Feeds a list view that shows one post followed by its comments: row 0 is the post itself, built
 * from a NewsFragBean, and each later row is one PostCommentBean. getView inflates or reuses a row
 * for its view type, keeps the holder in the view's tag and hands it to setFirstItemData or
 * setCommentItemData. The bean and the comment list are set from outside through setData,
 * setCommentData or setCommentList, and only setCommentList triggers a redraw itself. Taps on the
 * post row are forwarded to an IDynamicDetail callback, or they open the profile and praise-list
 * screens.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.component.NineGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 说说详情
 */

public class NewsDetailAdapter extends BaseAdapter {
    /**
     * Receives taps on the post row and may be null; in that case most handlers do nothing.
     */
    IDynamicDetail iDynamicDetail;
    private Context mContext;
    /**
     * Starts as an empty bean so the post row can render before setData is called;
     * setFirstItemData calls pictures.isEmpty(), so the bean's pictures list must not be null.
     */
    private NewsFragBean mData = new NewsFragBean();
    private List<PostCommentBean> commentBeanList = new ArrayList<PostCommentBean>();
    private LayoutInflater mLayoutInflater;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NewsDetailAdapter(Context mContext, IDynamicDetail iDynamicDetail) {
        super();
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.iDynamicDetail = iDynamicDetail;
    }

    /**
     * Row 0 uses TYPE_NEWS_DETAIL and all other rows use TYPE_COMMENT; the values must stay within
     * 0 to getViewTypeCount() - 1 for the list's view recycling to work.
     */
    private final int TYPE_NEWS_DETAIL = 0;
    private final int TYPE_COMMENT = 1;

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_NEWS_DETAIL : TYPE_COMMENT;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, so the list only passes getView a convertView that was inflated
        // for the same type, which is what makes the tag casts in getView hold.
        return 2;
    }

    @Override
    public int getCount() {
        // One extra row holds the post; with no comments the count is 1 and only the post row
        // shows.
        return commentBeanList.size() + 1;
    }

    @Override
    public PostCommentBean getItem(int i) {
        return commentBeanList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Marks the post as praised and adds one to its count, so 4 becomes 5. Nothing is redrawn
     * here, so the caller must call notifyDataSetChanged before the icon and counts change on
     * screen.
     */
    public void updatePraise() {
        mData.hasPraised = true;
        mData.praiseNumber = mData.praiseNumber + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        NewsDetailFirstViewHolder newsDetailFirstViewHolder = null;
        CommentViewHolder commentViewHolder = null;

        int layoutType = getItemViewType(position);
        // A fresh row is inflated without a parent and its holder is stored as the tag; a recycled
        // row already carries the holder for its type.
        if (convertView == null) {
            switch (layoutType) {
                case TYPE_NEWS_DETAIL:
                    convertView = mLayoutInflater.inflate(R.layout.dynamic_detail_first_item_layout, null);
                    newsDetailFirstViewHolder = new NewsDetailFirstViewHolder(convertView);
                    convertView.setTag(newsDetailFirstViewHolder);
                    break;
                case TYPE_COMMENT:
                    convertView = mLayoutInflater.inflate(R.layout.dynamic_detail_common_item_layout, null);

                    commentViewHolder = new CommentViewHolder(convertView);
                    convertView.setTag(commentViewHolder);
                    break;
            }
        } else {
            switch (layoutType) {
                case TYPE_NEWS_DETAIL:
                    newsDetailFirstViewHolder = (NewsDetailFirstViewHolder) convertView.getTag();
                    break;
                case TYPE_COMMENT:
                    commentViewHolder = (CommentViewHolder) convertView.getTag();
                    break;
            }
        }


        // Fills whichever holder matches the type; the other holder stays null.
        switch (layoutType) {
            case TYPE_NEWS_DETAIL:
                setFirstItemData(newsDetailFirstViewHolder, position);

                break;
            case TYPE_COMMENT:
                setCommentItemData(commentViewHolder, position);

                break;
        }


        return convertView;
    }

    /**
     * index must be at most commentBeanList.size(), or the list lookups throw
     * IndexOutOfBoundsException.
     */
    private void setCommentItemData(CommentViewHolder commentViewHolder, final int index) {
        // the first row is the dynamic itself, comments start at row 1
        final int position = index - 1;
        // An empty avatar clears the image, so a recycled row does not keep the previous
        // comment's picture.
        if (!TextUtils.isEmpty(commentBeanList.get(position).avatar)) {
            commentViewHolder.productUserIcon.setImageURI(Uri.parse(commentBeanList.get(position).avatar));
        } else {
            commentViewHolder.productUserIcon.setImageURI((Uri) null);
        }


        commentViewHolder.tv_pro_user_nick.setText(commentBeanList.get(position).nickname);
        commentViewHolder.tv_pro_publish_time.setText(commentBeanList.get(position).showTime);

        // A reply is shown as "nick 回复 replyNick: content" with both names coloured #3ac9af;
        // without a reply nickname, only the content is shown.
        if (!TextUtils.isEmpty(commentBeanList.get(position).replyNickname)) {
            String content = commentBeanList.get(position).nickname + " 回复 " + commentBeanList.get(position).replyNickname + ": " + commentBeanList.get(position).content;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            int initPosition = 0;
            ForegroundColorSpan userIdSpan = new ForegroundColorSpan(Color.parseColor("#3ac9af"));
            spannableString.setSpan(userIdSpan, initPosition, initPosition + commentBeanList.get(position).nickname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The reply name starts after the nickname plus the four characters " 回复 ". For
            // nickname "Ann" and replyNickname "Bo", the spans cover 0..3 and 7..9.
            initPosition = commentBeanList.get(position).nickname.length() + 4;
            ForegroundColorSpan replyUserIdSpan = new ForegroundColorSpan(Color.parseColor("#3ac9af"));
            spannableString.setSpan(replyUserIdSpan, initPosition, initPosition + commentBeanList.get(position).replyNickname.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentViewHolder.tv_comment_text.setText(spannableString);
        } else {
            commentViewHolder.tv_comment_text.setText(commentBeanList.get(position).content);
        }

        // The listener is replaced on every bind and captures this row's comment index, so a tap
        // opens PersonalHomePageActivity for that index; it reads commentBeanList at tap time.
        commentViewHolder.productUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("userId", commentBeanList.get(position).userId);
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * Binds the post bean mData into the single post row and installs every click listener again.
     * The listeners read the mData field when tapped, so after setData they act on the new bean.
     */
    private void setFirstItemData(NewsDetailFirstViewHolder newsDetailFirstViewHolder, final int position) {

        // An empty avatar leaves whatever image the view already holds.
        if (!TextUtils.isEmpty(mData.avatar)) {
            newsDetailFirstViewHolder.productUserIcon.setImageURI(Uri.parse(mData.avatar));
        }
        newsDetailFirstViewHolder.tv_pro_user_nick.setText(mData.nickName);

        // Counts of zero or less leave the text views unchanged, so the layout's own text shows;
        // commentNumber 0 writes nothing, while 3 writes "3".
        if (mData.commentNumber > 0) {
            newsDetailFirstViewHolder.tv_comment_num.setText(mData.commentNumber + "");
        }
        if (mData.praiseNumber > 0) {
            newsDetailFirstViewHolder.tv_praise_num.setText(mData.praiseNumber + "");
        }
        // The nine-grid gets the picture URLs only when the list is non-empty and its first URL is
        // non-empty; otherwise the grid keeps its previous visibility and URLs.
        if (!mData.pictures.isEmpty() && !TextUtils.isEmpty(mData.pictures.get(0))) {
            newsDetailFirstViewHolder.userProductImg.setVisibility(mData.pictures.size() == 0 ? View.GONE : View.VISIBLE);
            newsDetailFirstViewHolder.userProductImg.setIsShowAll(false);
            newsDetailFirstViewHolder.userProductImg.setUrlList(mData.pictures);
        }

        if (mData.hasPraised) {
            newsDetailFirstViewHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);
        } else {
            newsDetailFirstViewHolder.iv_praise_num.setImageResource(R.drawable.praise_default_icon);
        }

        if (mData.hasConcerned) {
            newsDetailFirstViewHolder.img_follow.setImageResource(R.drawable.follow_yes);
        } else {
            newsDetailFirstViewHolder.img_follow.setImageResource(R.drawable.follow_fans_add);
        }
        newsDetailFirstViewHolder.tv_pro_publish_time.setText(mData.showTime);
        newsDetailFirstViewHolder.tv_product_content.setText(mData.content);
        newsDetailFirstViewHolder.newsFragPrasieImgAdapter.setData(mData.praiseList);
        // The praise label includes the count, so praiseNumber 5 gives "点赞 5"; the comment header
        // uses the comment_count string formatted with commentNumber.
        newsDetailFirstViewHolder.tv_detail_praise.setText("点赞 " + mData.praiseNumber);
        newsDetailFirstViewHolder.tv_pro_comment_num.setText(mContext.getString(R.string.comment_count, mData.commentNumber));

        // The delete link is shown only when the post's userId equals the logged-in user's id from
        // AppApplication.
        if (mData.userId == AppApplication.getInstance().getUserInfo().userId) {
            newsDetailFirstViewHolder.tv_news_delete.setVisibility(View.VISIBLE);
        } else {
            newsDetailFirstViewHolder.tv_news_delete.setVisibility(View.GONE);
        }


        // Tapping a praise avatar opens that user's profile; i is the grid position and is used as
        // an index into mData.praiseList, the same list the grid adapter was given.
        newsDetailFirstViewHolder.gl_news_praise_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("userId", mData.praiseList.get(i).userId);
                mContext.startActivity(intent);
            }
        });

        // Both the arrow and the praise label open PraiseListActivity with the post id and the
        // type "dynamic".
        newsDetailFirstViewHolder.ll_custom_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PraiseListActivity.class);
                intent.putExtra("id", mData.id);
                intent.putExtra("type", "dynamic");
                mContext.startActivity(intent);
            }
        });

        newsDetailFirstViewHolder.tv_detail_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PraiseListActivity.class);
                intent.putExtra("id", mData.id);
                intent.putExtra("type", "dynamic");
                mContext.startActivity(intent);
            }
        });

        // Comment taps pass 0 as replyUserId and the praise icon below passes -1 as position;
        // share passes the row position, which is always 0 for this row.
        newsDetailFirstViewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    iDynamicDetail.onCommentIconClicked(mData.id, 0);
                }
            }
        });

        newsDetailFirstViewHolder.tv_news_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    iDynamicDetail.onDeleteDynamic(mData.id);
                }
            }
        });

        newsDetailFirstViewHolder.iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    iDynamicDetail.onCommentPraiseIconClicked(mData.id, -1);
                }
            }
        });

        newsDetailFirstViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDynamicDetail != null) {
                    iDynamicDetail.onShareIconClicked(mData.id, position);
                }
            }
        });


        // Passes !hasConcerned as isFollow, so it is true when hasConcerned is false; this handler
        // needs iDynamicDetail to be non-null.
        newsDetailFirstViewHolder.img_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iDynamicDetail.onFollowIconClicked(!mData.hasConcerned, mData.id);
            }
        });


    }

    /**
     * Replaces the post bean without redrawing; call notifyDataSetChanged afterwards.
     */
    public void setData(NewsFragBean mData) {
        this.mData = mData;
    }

    /**
     * Keeps the given list itself rather than a copy, so later load-more appends from
     * setCommentList go into the caller's list; no redraw happens here.
     */
    public void setCommentData(List<PostCommentBean> list) {
        this.commentBeanList = list;
    }

    public NewsFragBean getData() {
        return mData;
    }

    class NewsDetailFirstViewHolder {
        @Bind(R.id.productUserIcon)
        SimpleDraweeView productUserIcon;
        @Bind(R.id.tv_pro_user_nick)
        TextView tv_pro_user_nick;
        @Bind(R.id.tv_pro_publish_time)
        TextView tv_pro_publish_time;
        @Bind(R.id.userProductImg)
        NineGridView userProductImg;
        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;
        @Bind(R.id.tv_comment_num)
        TextView tv_comment_num;
        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;
        @Bind(R.id.img_follow)
        ImageView img_follow;
        @Bind(R.id.ll_share)
        LinearLayout ll_share;
        @Bind(R.id.ll_comment)
        LinearLayout ll_comment;
        @Bind(R.id.gl_news_praise_grid)
        MessureGridView gl_news_praise_grid;
        @Bind(R.id.ll_custom_arrow)
        LinearLayout ll_custom_arrow;
        @Bind(R.id.tv_detail_praise)
        TextView tv_detail_praise;
        @Bind(R.id.tv_news_delete)
        TextView tv_news_delete;
        @Bind(R.id.tv_product_content)
        TextView tv_product_content;
        @Bind(R.id.tv_pro_comment_num)
        TextView tv_pro_comment_num;

        NewsFragPrasieImgAdapter newsFragPrasieImgAdapter;

        /**
         * Creates one praise-avatar adapter per inflated post row and attaches it to the grid
         * once; later binds only swap its data through setData.
         */
        public NewsDetailFirstViewHolder(View view) {
            ButterKnife.bind(this, view);
            newsFragPrasieImgAdapter = new NewsFragPrasieImgAdapter(mLayoutInflater, mContext);
            gl_news_praise_grid.setAdapter(newsFragPrasieImgAdapter);

        }
    }

    /**
     * Holder for a comment row, inflated from dynamic_detail_common_item_layout.
     */
    class CommentViewHolder {
        @Bind(R.id.productUserIcon)
        SimpleDraweeView productUserIcon;
        @Bind(R.id.tv_pro_user_nick)
        TextView tv_pro_user_nick;
        @Bind(R.id.tv_pro_publish_time)
        TextView tv_pro_publish_time;
        @Bind(R.id.tv_comment_text)
        TextView tv_comment_text;

        public CommentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callbacks the host supplies for actions on the post row; the ids passed to them are
     * mData.id.
     */
    public interface IDynamicDetail {
        void onFollowIconClicked(boolean isFollow, long dynamicId);

        void onCommentIconClicked(long dynamicId, int replyUserId);

        void onShareIconClicked(long dynamicId, int position);

        void onImageGridClicked(ArrayList<String> urlList);

        void onDeleteDynamic(long dynamicId);

        void onCommentPraiseIconClicked(long dynamicId, int position);
    }

    /**
     * Null or empty lists are ignored, so this cannot clear the comments. With isLoadMore the new
     * comments are appended to the current list, otherwise the new list replaces it, and either
     * way the list is redrawn.
     */
    public void setCommentList(boolean isLoadMore, List<PostCommentBean> commentBeanList) {
        if (commentBeanList != null && commentBeanList.size() > 0) {
            if (isLoadMore) {
                this.commentBeanList.addAll(commentBeanList);
            } else {
                this.commentBeanList = commentBeanList;
            }
            notifyDataSetChanged();
        }
    }
}
