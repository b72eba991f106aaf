/*
 * Fills a scrolling feed in which each row is either an ad or a post, and the first post row also
 * carries a banner and a new-message bar. Every row comes from one layout. getView keeps a
 * NewsFragHolder in each row's tag and passes it to setViewData, which reads the bean at that
 * position from mListData, sets the visibility and content of each part, and reattaches click
 * listeners that capture that bean and position. Clicks either start activities directly or go to
 * the IGridViewListener given by the host. Static helpers size the nested praise grid and comment
 * list from their children, and scrollState, set from outside, decides whether a single picture is
 * fetched while binding.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.HomeBannerBean;
import com.daltedor.yixiuge.bean.Mybean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.utils.OnMultiClickListener;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.NotifyMessageActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityThree;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.component.NineGridView;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;
import com.daltedor.yixiuge.view.component.bannerview.NetworkImageHolderView;
import com.daltedor.yixiuge.view.component.bannerview.holder.CBViewHolderCreator;
import com.daltedor.yixiuge.view.component.bannerview.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 广播列表adapter
 */
public class NewsFragAdapter extends BaseAdapter {

    private final int TYPE_FIRST = 0;
    private final int TYPE_SECOND = 1;

    /**
     * setData may replace this with the caller's own list object, so later changes to that list by
     * either side show up here. getData hands the list out the same way.
     */
    List<NewsFragBean> mListData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private IGridViewListener gridViewListener;

    /**
     * While true, single-picture rows show a placeholder instead of starting an image load;
     * setViewData reads it on every bind.
     */
    boolean scrollState = false;
    private boolean isFirstClickParise;

    private int clickPosition = -1;
    private boolean click = false;
    private int lastAdPostion = 6;
    private long id;


    /**
     * The audio item in a comment row that last started playing. It is kept so its animation can
     * be stopped when another comment's audio is tapped.
     */
    AudioPlayItem mAudioItem;
    private boolean isLoadMore;

    /**
     * Callbacks for actions the adapter leaves to its host. Most of them pass the post id and the
     * row position captured when the row was bound.
     */
    public interface IGridViewListener {
        void onPraiseIconClicked(long item, int position);

        void onShareIconClicked(long item, int position);

        void onFollowIconClicked(long item, int position);

        void onCommentIconClicked(long item, int position);

        void onImageGridClicked(List<String> item);

        void onCommentReplayClicked(long id, long commentId, int position, String otherReplayUserNick);

        //删除广播
        void onDeleteDynamicClicked(long feedId, int position);
    }

    /**
     * The inflater is built from this context and shared by every holder for its nested adapters.
     */
    public NewsFragAdapter(Context context, IGridViewListener gridViewListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.gridViewListener = gridViewListener;
    }

    /**
     * A null or empty list is ignored: nothing is replaced or appended and no refresh happens, so
     * a reload that returns nothing keeps the old rows. Otherwise load-more appends, so 20 rows
     * plus 10 gives 30, and a plain load swaps in the given list.
     */
    public void setData(boolean isLoadMore, List<NewsFragBean> list) {
        this.isLoadMore = isLoadMore;
        if (null != list && list.size() > 0) {
            if (isLoadMore) {
                mListData.addAll(list);
            } else {
                mListData = list;
            }
            notifyDataSetChanged();
        }

    }


    public List<NewsFragBean> getData() {

        return mListData;
    }

    /**
     * position must index an existing item, or List.remove throws. After the refresh, rows are
     * rebound, so the positions captured by their listeners shift down.
     */
    public void deleteItem(int position) {
        mListData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mListData starts as an empty list and setData only assigns a non-null one, so the null
        // branch is a guard only.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public NewsFragBean getItem(int position) {
        return mListData == null ? null : mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when rows before it are inserted or
        // deleted.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        NewsFragHolder newsFragHolder;
        if (view == null) {
            // Passing no parent means the root's layout attributes are not resolved against a
            // parent at inflation.
            view = mInflater.inflate(R.layout.circle_frag_common_item, null);// 加载布局
            newsFragHolder = new NewsFragHolder(view);
            view.setTag(newsFragHolder);
        } else {
            newsFragHolder = (NewsFragHolder) view.getTag();
        }
        setViewData(newsFragHolder, position);
        return view;
    }

    /**
     * Marks the post at position as praised and rebinds the given row at once, then refreshes the
     * whole list. The view must be a row made by getView so its tag is a NewsFragHolder; a null
     * view returns before the bean is touched.
     */
    public void updateView(View view, int position) {
        if (view == null) {
            return;
        }
        NewsFragHolder newsFragHolder = (NewsFragHolder) view.getTag();
        mListData.get(position).hasPraised = true;
        setViewData(newsFragHolder, position);
        notifyDataSetChanged();
    }

    public void loadImage(int mFirstVisibleItem, int mVisibleItemCount) {

    }

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    class NewsFragHolder {

        NewsFragImgAdapter newsFragImgAdapter;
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
        @Bind(R.id.img_follow)
        ImageView img_follow;
        @Bind(R.id.news_pic)
        ImageView news_pic;
        @Bind(R.id.tv_news_pk)
        TextView tv_news_pk;
        @Bind(R.id.homeBanner)
        ConvenientBanner homeBanner;
        @Bind(R.id.audio_item)
        AudioPlayItem audio_item;
        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;
        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;
        @Bind(R.id.tv_pro_user_isteacher)
        TextView tv_pro_user_isteacher;
        @Bind(R.id.relv_all_type)
        RelativeLayout relv_all_type;
        @Bind(R.id.relv_message_layout)
        RelativeLayout relv_message_layout;
        @Bind(R.id.img_notify_title)
        SimpleDraweeView img_notify_title;
        @Bind(R.id.tv_notify_content)
        TextView tv_notify_content;
        @Bind(R.id.tv_news_praise)
        TextView tv_news_praise;
        @Bind(R.id.tv_comment_num)
        TextView tv_comment_num;
        @Bind(R.id.tv_share_num)
        TextView tv_share_num;
        @Bind(R.id.nine_praise_gridview)
        NineGridView nine_praise_gridview;

        @Bind(R.id.gl_news_praise_grid)
        MessureGridView gl_news_praise_grid;
        @Bind(R.id.view_praise_comment_line)
        View view_praise_comment_line;
        @Bind(R.id.lv_comment_list)
        ListView lv_comment_list;
        @Bind(R.id.ll_praiseBtn)
        LinearLayout ll_praiseBtn;
        @Bind(R.id.ll_comment)
        LinearLayout ll_comment;
        @Bind(R.id.ll_share)
        LinearLayout ll_share;
        @Bind(R.id.ll_praise)
        RelativeLayout ll_praise;
        @Bind(R.id.ll_comment_praise)
        LinearLayout ll_comment_praise;
        @Bind(R.id.ap_linear)
        LinearLayout ad_linear;
        @Bind(R.id.ad_image)
        ImageView ad_image;
        @Bind(R.id.linear_first)
        LinearLayout linear_first;

        NewsFragPrasieImgAdapter newsFragPrasieImgAdapter;
        NewsFragCommentAdapter commentAdapter;

        public NewsFragHolder(View itemView) {
            // Binding must come first: until it runs, every view field is null and the setAdapter
            // calls below would meet null.
            ButterKnife.bind(this, itemView);
            newsFragImgAdapter = new NewsFragImgAdapter(mInflater, mContext);
            newsFragPrasieImgAdapter = new NewsFragPrasieImgAdapter(mInflater, mContext);
            commentAdapter = new NewsFragCommentAdapter(mContext);
            // The praise grid and comment list get their adapters only here; later binds just feed
            // them new data through setData.
            gl_news_praise_grid.setAdapter(newsFragPrasieImgAdapter);
            lv_comment_list.setAdapter(commentAdapter);
        }
    }

    /**
     * Public so that updateView can rebind a single row. Ad rows and post rows take separate
     * branches, and only post rows get the listeners set at the end.
     */
    public void setViewData(final NewsFragHolder newsFragHolder, final int position) {
        final NewsFragBean bean = mListData.get(position);

        // Hidden up front because views are recycled: a row that once showed row 0's message bar
        // would otherwise keep it.
        newsFragHolder.relv_all_type.setVisibility(View.GONE);
        int r = (int) (10 * Math.random());
        // A non-null adBannerLoadMore marks an ad row. Only the ad container and its image show,
        // and the post views and listeners from any earlier bind stay as they were behind the
        // hidden container.
        if (bean.adBannerLoadMore != null) {
            newsFragHolder.ad_linear.setVisibility(View.VISIBLE);
            newsFragHolder.linear_first.setVisibility(View.GONE);
            lastAdPostion = position;
            Glide.with(mContext).load(bean.adBannerLoadMore).into(newsFragHolder.ad_image);
            newsFragHolder.ad_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickOpenActUtil.openNexCardPage(mContext, SaleBookActivityTwo.class, bean.adIdLoadMore);
                }
            });
        } else {
            newsFragHolder.ad_linear.setVisibility(View.GONE);
            newsFragHolder.linear_first.setVisibility(View.VISIBLE);
            // Only the first row hosts the banner, and showBannel may hide it again when the
            // banner list is empty.
            if (position == 0) {
                newsFragHolder.homeBanner.setVisibility(View.VISIBLE);
                showBannel(bean.homeBannerBeanList, 10, newsFragHolder.homeBanner);

            } else {
                newsFragHolder.homeBanner.setVisibility(View.GONE);
            }
            if (bean.tag != null) {
                newsFragHolder.tv_news_pk.setText(bean.tag);
                newsFragHolder.tv_news_pk.setVisibility(View.VISIBLE);
            } else {
                newsFragHolder.tv_news_pk.setVisibility(View.GONE);
            }
            if (bean.messageNumber != 0) {
                // The message bar needs both a nonzero messageNumber and row 0; with messageNumber
                // 3 it reads "3条新消息".
                if (position == 0) {
                    newsFragHolder.relv_all_type.setVisibility(View.VISIBLE);
                    newsFragHolder.img_notify_title.setImageURI(bean.messageAvatar);
                    newsFragHolder.tv_notify_content.setText(bean.messageNumber + "条新消息");
                } else {
                    newsFragHolder.relv_all_type.setVisibility(View.GONE);
                }
            } else {
                newsFragHolder.relv_all_type.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.avatar)){
                // The avatar URL gets an image-processing query whose resize options ask for a 100
                // by 100 bound. An empty avatar clears the image instead, so a reused row does not
                // keep the previous user's picture.
                newsFragHolder.newsUserIcon.setImageURI(Uri.parse(bean.avatar +"?x-oss-process=image/resize,m_lfit,h_100,w_100"));
            } else {
                newsFragHolder.newsUserIcon.setImageURI((Uri) null);
            }
            newsFragHolder.tv_user_nick.setText(bean.nickName);
            newsFragHolder.tv_news_content.setText(bean.content);
            newsFragHolder.tv_news_content.setVisibility(TextUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
            newsFragHolder.tv_news_publish_time.setText(bean.showTime);

            if (bean.audio == null) {
                newsFragHolder.audio_item.setVisibility(View.GONE);
            } else {
                newsFragHolder.audio_item.setVisibility(View.VISIBLE);
                newsFragHolder.audio_item.setAudioDate(bean.audio, bean.duration);
            }

            if (bean.hasPraised) {
                newsFragHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);
            } else {
                newsFragHolder.iv_praise_num.setImageResource(R.drawable.praise_default_icon);
            }
            // The small counter hides at zero, while tv_news_praise below always shows the number,
            // including "点赞 0".
            if (bean.praiseNumber > 0) {
                newsFragHolder.tv_praise_num.setVisibility(View.VISIBLE);
                newsFragHolder.tv_praise_num.setText(bean.praiseNumber + "");
            } else {
                newsFragHolder.tv_praise_num.setVisibility(View.GONE);
            }

            newsFragHolder.tv_news_praise.setText("点赞 " + bean.praiseNumber);
            if (bean.commentNumber > 0) {
                newsFragHolder.tv_comment_num.setVisibility(View.VISIBLE);
                newsFragHolder.tv_comment_num.setText(bean.commentNumber + "");
            } else {
                newsFragHolder.tv_comment_num.setVisibility(View.GONE);
            }

            newsFragHolder.newsFragImgAdapter.setData(bean.pictures);
            // The delete label shows when the post's author is the current user or the current
            // user's type is 1. For example, with author 5 and viewer 7, a viewer of type 1 sees
            // it and a viewer of type 0 does not.
            if (bean.userId != AppApplication.getInstance().getUserInfo().userId && AppApplication.getInstance().getUserInfo().type != 1) {
                newsFragHolder.tv_news_publish_delete.setVisibility(View.GONE);
            } else {
                newsFragHolder.tv_news_publish_delete.setVisibility(View.VISIBLE);
            }

            if (bean.teacher) {
                newsFragHolder.tv_pro_user_isteacher.setVisibility(View.VISIBLE);
            } else {
                newsFragHolder.tv_pro_user_isteacher.setVisibility(View.GONE);
            }
            newsFragHolder.newsFragPrasieImgAdapter.setData(bean.praiseList);
            // With 6 columns only every sixth child is measured, one per grid row. For 8 praise
            // avatars, children 0 and 6 are measured, so the grid is two rows tall.
            setGridHeightBasedOnChildren(newsFragHolder.gl_news_praise_grid, 6);
            newsFragHolder.commentAdapter.setData(bean.commentList, bean.commentNumber, bean.id);
            // A step of 1 measures every comment item, so the list is as tall as all its items
            // together.
            setListHeightBasedOnChildren(newsFragHolder.lv_comment_list, 1);

            // The praise and comment block hides only when both counts are zero. Otherwise
            // commentList must be non-null, since its size decides whether the comment list shows.
            // The separator shows only when comments are listed and praises exist.
            if (bean.commentNumber == 0 && bean.praiseNumber == 0) {
                newsFragHolder.ll_comment_praise.setVisibility(View.GONE);
            } else {
                newsFragHolder.ll_comment_praise.setVisibility(View.VISIBLE);
                newsFragHolder.lv_comment_list.setVisibility(bean.commentList.size() == 0 ? View.GONE : View.VISIBLE);
                newsFragHolder.ll_praise.setVisibility(bean.praiseNumber == 0 ? View.GONE : View.VISIBLE);
                if (bean.commentList.size() == 0 || bean.praiseNumber == 0) {
                    newsFragHolder.view_praise_comment_line.setVisibility(View.GONE);
                } else {
                    newsFragHolder.view_praise_comment_line.setVisibility(View.VISIBLE);
                }
            }


            // With more than one picture the nine-cell grid is used, with none neither picture
            // view shows. The single-picture branch calls get(0), so pictures must be non-null.
            if (bean.pictures.size() > 1) {
                newsFragHolder.news_pic.setVisibility(View.GONE);
                newsFragHolder.nine_praise_gridview.setVisibility(View.VISIBLE);
                newsFragHolder.nine_praise_gridview.setIsShowAll(false);
                newsFragHolder.nine_praise_gridview.setUrlList(bean.pictures);
            } else if (bean.pictures.isEmpty()) {
                newsFragHolder.news_pic.setVisibility(View.GONE);
                newsFragHolder.nine_praise_gridview.setVisibility(View.GONE);
            } else {
                newsFragHolder.news_pic.setVisibility(View.VISIBLE);
                newsFragHolder.nine_praise_gridview.setVisibility(View.GONE);
                // When not scrolling, the first picture is loaded with a resize and watermark
                // query and full disk caching, and the keyed tag is set to "1".
                if (!scrollState) {
                    newsFragHolder.news_pic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.pictures.get(0)
                            + "?x-oss-process=image/resize,m_lfit,h_500,w_500/watermark,image_ZGFzaHVpeWluXzAzLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzMw,g_center")
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(newsFragHolder.news_pic);
                    newsFragHolder.news_pic.setTag(R.id.patting_item_tag, "1");
                } else {
                    // While scrolling no request is made. The placeholder is shown unless the
                    // view's plain tag is "1", and the processed URL is stored under the keyed
                    // tag.
                    if (newsFragHolder.news_pic.getTag() == null || !newsFragHolder.news_pic.getTag().equals("1")) {
                        newsFragHolder.news_pic.setImageResource(R.drawable.zhanwei_npic);
                        newsFragHolder.news_pic.setTag(R.id.patting_item_tag,bean.pictures.get(0)
                                +"?x-oss-process=image/resize,m_lfit,h_500,w_500/watermark,image_ZGFzaHVpeWluXzAzLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzMw,g_center");
                    }
                }
            }
            //消息通知
            newsFragHolder.relv_all_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NotifyMessageActivity.class);
                    mContext.startActivity(intent);
                }
            });

            newsFragHolder.audio_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newsFragHolder.audio_item.startPlay();
                }
            });

            //加入主题
            newsFragHolder.tv_news_pk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored userId of 0 means no signed-in user, so the tap opens login instead
                    // of the theme page; the banner clicks use the same test.
                    long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
                    if (userId != 0) {
                        QuickOpenActUtil.openNexCardPage(mContext, PkDescriptionActivityFour.class, bean.tagId);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            //点赞列表
            newsFragHolder.gl_news_praise_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Any cell opens the full praise list for the post, passing its id with type
                // "dynamic"; which avatar was tapped is not used.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, PraiseListActivity.class);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("type", "dynamic");
                    mContext.startActivity(intent);
                }
            });
            //头像跳转
            newsFragHolder.newsUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*查看个人详细*/
                    Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                    intent.putExtra("userId", bean.userId);
                    mContext.startActivity(intent);
                }
            });
            //点赞
            newsFragHolder.ll_praiseBtn.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // An already-praised post only gets a toast. Otherwise the host is told, using
                    // the id read from mListData at the captured position, which is this bean
                    // unless the list has changed since binding.
                    if (!bean.hasPraised) {
                        gridViewListener.onPraiseIconClicked(mListData.get(position).id, position);
                    } else {
                        Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //分享
            newsFragHolder.ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridViewListener.onShareIconClicked(bean.id, position);
                }
            });

            //评论
            newsFragHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridViewListener.onCommentIconClicked(bean.id, position);
                }
            });
            // positionComment indexes commentList, so that list must line up with the items the
            // comment adapter shows.
            newsFragHolder.lv_comment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positionComment, long id) {
                    // Type 0 comments start a reply to the comment's author, passing its userId
                    // and nickname; any other type is treated as playable audio.
                    if (bean.commentList.get(positionComment).type == 0) {
                        gridViewListener.onCommentReplayClicked(bean.id, bean.commentList.get(positionComment).userId, position, bean.commentList.get(positionComment).nickname);
                    } else {
                        // The previous item's animation is stopped first so that only one comment
                        // row animates at a time. The clicked comment row is expected to contain
                        // an audio_item view.
                        if (mAudioItem != null) {
                            mAudioItem.stopAnim();
                            mAudioItem = null;
                        }
                        mAudioItem = (AudioPlayItem) view.findViewById(R.id.audio_item);
                        mAudioItem.startPlay();
                    }
                }
            });
            newsFragHolder.tv_news_publish_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridViewListener.onDeleteDynamicClicked(bean.id, position);//删除广播
                }
            });
            //点击关注
            newsFragHolder.img_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridViewListener.onFollowIconClicked(bean.id, position);//关注
                }
            });
        }


    }


    /**
     * 按子项重新计算GridView的高度
     *
     * @param listView 需要重新计算高度的GridView
     */
    public static void setGridHeightBasedOnChildren(GridView listView, int col) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and the grid keeps its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Steps by col so that one child per grid row is measured; 13 items with col 6 measure
        // children 0, 6 and 12. Each row is taken to be as tall as its first child.
        for (int i = 0, len = listAdapter.getCount(); i < len; i += col) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each child reports its
            // natural size, free of the grid's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // The grid must already have layout params, which it has once inflated inside its parent.
        // An empty adapter sets the height to 0.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    /**
     * 按子项重新计算ListView的高度
     *
     * @param listView 需要重新计算高度的listView
     */
    public static void setListHeightBasedOnChildren(ListView listView, int col) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Works like the grid version. With col 1 every item is measured; a larger col would skip
        // items.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i += col) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // An empty adapter gives a height of 0, which collapses the list.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    /**
     * 展示banner.
     */
    private void showBannel(final List<HomeBannerBean> homeBannerBeanList, long yid, ConvenientBanner convenientBanner) {
        // Each banner's image URL is copied into a Mybean for the page holders. The id field ends
        // up holding the last banner's id.
        ArrayList<Mybean> mybeanArrayList = new ArrayList<>();
        // homeBannerBeanList must be non-null; an empty list hides the banner instead of setting
        // pages. Because this runs on every bind of row 0, the pages, indicator, click listener
        // and the 9000 auto-turn value passed to startTurning are all set again each time.
        if (homeBannerBeanList.size() > 0) {
            for (int i = 0; i < homeBannerBeanList.size(); i++) {
                HomeBannerBean homeBannerBean = homeBannerBeanList.get(i);
                String banner = homeBannerBean.banner;
                id = homeBannerBean.id;
                Mybean mybean = new Mybean();
                mybean.setVideourl(banner);
                mybeanArrayList.add(mybean);
            }

            // The creator builds one NetworkImageHolderView for each page.
            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, mybeanArrayList);
            //设置两个指示器
            convenientBanner.setPageIndicator(new int[]{R.drawable.banner_normal_circle, R.drawable.banner_selected_circle})
                    //设置指示器位置（左、中、右）
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)

                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position indexes homeBannerBeanList, which lines up with the pages
                            // because both lists were built in the same order.
                            HomeBannerBean homeBannerBean = homeBannerBeanList.get(position);
                            long jump_id = homeBannerBean.id;
                            // Type 1 opens ActiveRuleActivity with the id as an "id" extra, type 2
                            // opens PkDescriptionActivityThree and type 3 opens
                            // SaleBookActivityTwo. Each needs a signed-in user, and any other type
                            // ignores the tap.
                            if (homeBannerBean.type == 1) {
                                long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
                                if (userId != 0) {
                                    Intent intent = new Intent(mContext, ActiveRuleActivity.class);
                                    intent.putExtra("id", jump_id);
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            } else if (homeBannerBean.type == 2) {
                                long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
                                if (userId != 0) {
                                    QuickOpenActUtil.openNexCardPage(mContext, PkDescriptionActivityThree.class, jump_id);
                                } else {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            } else if (homeBannerBean.type == 3) {
                                long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
                                if (userId != 0) {
                                    QuickOpenActUtil.openNexCardPage(mContext, SaleBookActivityTwo.class, jump_id);
                                } else {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }

                        }
                    });

            //开始自动翻页
            convenientBanner.startTurning(9000);
        } else {
            convenientBanner.setVisibility(View.GONE);
        }

    }
}
