/*
 * Loads a paged list of posts through the injected presenter and shows them with NewsFragAdapter.
 * After praise, comment and delete results arrive through the NewsFragView callbacks, it updates
 * single rows in place instead of reloading. onCreate picks the injection component from the
 * userId argument, and onCreateView binds the views, starts the first load, registers with
 * EventBus and wires up the list, refresh header, banner and buttons. To publish, each image
 * picked in the picker is scaled, saved to the cache directory and uploaded, and the URLs passed
 * to updateUserHeadIcon are collected until every picked image has one; then they go to the
 * publish screen. The static presenter, userId and URL list are shared with the nested broadcast
 * receiver, which reloads the first page.
 */
package com.daltedor.yixiuge.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.bean.Mybean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.NewsFragRefreshBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.internal.components.UserDynamicListComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.DynamicTimeFormat;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.ImagesDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.NotifyMessageActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PubDynamicActivity;
import com.daltedor.yixiuge.view.activity.PubDynamicActivityTwo;
import com.daltedor.yixiuge.view.activity.SearchActivity;
import com.daltedor.yixiuge.view.adapter.NewsFragAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;
import com.daltedor.yixiuge.view.component.bannerview.NetworkImageHolderView;
import com.daltedor.yixiuge.view.component.bannerview.holder.CBViewHolderCreator;
import com.daltedor.yixiuge.view.component.bannerview.listener.OnItemClickListener;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.dialog.CommentDialog;
import com.daltedor.yixiuge.view.modledata.NewsFragView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PaintingFragmentHot extends BaseFragment implements NewsFragView, AutoLoadListView.IonLoadMore, SwipeRefreshLayout.OnRefreshListener, IShareView
        , AdapterView.OnItemClickListener, NewsFragAdapter.IGridViewListener, CommentDialog.CommentViewCallBack {
    ACache aCache = null;//ACache
    private boolean isFirst = true;
    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;
    /**
     * Width-to-height ratio of the banner; initBanner divides the screen width by this value to
     * get the banner height.
     */
    final float WID_HEI = 1.8f;
    private Context mContext;
    private int ErCode = 2016;//二维码扫描编码
    @Bind(R.id.root)
    View layout;
    @Bind(R.id.news_frag_swipe)
    SmartRefreshLayout mSwipeRefresh;
    @Bind(R.id.imgBtn_publish)
    ImageView imgBtn_publish;
    @Bind(R.id.homeBanner)
    ConvenientBanner homeBanner;
    @Bind(R.id.newsFragListView)
    ListView mAutoLoadListView;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.relv_message_layout)
    RelativeLayout relv_message_layout;
    @Bind(R.id.img_notify_title)
    SimpleDraweeView img_notify_title;
    @Bind(R.id.tv_notify_content)
    TextView tv_notify_content;
    @Bind(R.id.img_publish)
    ImageView img_publish;
    private ClassicsHeader mClassicsHeader;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Created in initFragView. The callbacks below pass ListView and adapter positions straight to
     * getItem, so a position always indexes this adapter's data.
     */
    NewsFragAdapter mAdapter = null;
    private Handler handler = new Handler();//延迟
    private static boolean isFirstEnter = true;
    /**
     * Static so that the static receiver PublishSuccessFromStudyCard can reach it. It is shared by
     * every instance and set to null in onDestroy.
     */
    @Inject
    static NewsFragPresenter mPresenter;
    private int mFirstVisibleItem;    //可视第一条
    private int mVisibleItemCount;    //可视item的数量
    /**
     * Set by the share menu in showShare before share data is requested. onShareEntitySuccess
     * reads it later: 1 picks the first share call, and any other value picks the second.
     */
    int shareType;
    /**
     * Row of the post whose delete dialog was opened last. deleteSuccess removes this row, so the
     * field must still point at it when the delete result arrives.
     */
    int position;
    ShareDataPresenter mSharePresenter;
    BottomPopWindow popWindow;
    private CommentDialog commentDialog = null;
    /**
     * Read from the arguments in onCreate. It is static so the receiver can reach it, which means
     * all instances share one value: the fragment created most recently wins, and a fragment
     * without arguments keeps the old value. 0 selects the home list, and any value above 0
     * selects one user's list.
     */
    static long userId = 0; //用户Id
    /**
     * sendComment reads these two fields as the target post and the reply user, rather than taking
     * them as parameters.
     */
    long dynamicId;
    String replyNickname;
    long replyUserId = 0;
    /**
     * Items returned by the picker in onActivityResult. Its size is the number of upload URLs that
     * updateUserHeadIcon waits for.
     */
    private ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    /**
     * URLs gathered by updateUserHeadIcon. It is created fresh in onCreateView, cleared once the
     * publish screen opens and by the receiver, and set to null in onDestroyView, which is why the
     * receiver checks it for null.
     */
    private static ArrayList<String> imageSelectListFirst = null;
    /**
     * Counts the images handled in onActivityResult; it is reset to 0 when the publish screen
     * opens.
     */
    private int number = 0;
    private String banner;
    /**
     * Request code for the image grid; onActivityResult handles picked items only when the request
     * code matches this value.
     */
    private static final int PICK_PHOTO = 5; //从相册选择

    /**
     * The arguments are read in onCreate. A "userId" long above 0 selects the single-user list
     * component instead of the home one.
     */
    public static PaintingFragmentHot newInstance(Bundle args) {

        PaintingFragmentHot paintingFragment = new PaintingFragmentHot();
        paintingFragment.setArguments(args);
        return paintingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getLong returns 0 when the key is absent, which leads to the home component below.
            userId = args.getLong("userId");
        }
        // The chosen component injects the static mPresenter. This has to happen before
        // onCreateView, which calls the presenter right away.
        if (userId > 0) {
            getComponent(UserDynamicListComponent.class).inject(this);
        } else {
            getComponent(HomeFragComponent.class).inject(this);
        }
        mContext = getActivity();
        //为了将数据缓存赋值
        aCache = ACache.get(mContext);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View targetView = inflater.inflate(R.layout.news_frag_layout, null);
        // Binding comes first because every later step in this method uses the bound fields.
        ButterKnife.bind(this, targetView);
        MobSDK.init(mContext);
        //清空回传数据
        imageSelectListFirst = new ArrayList<>();
        //处理页面逻辑
        //加载页面数据
        requestData(false);
        // Registered here and unregistered in onDestroyView, so the two @Subscribe methods receive
        // events only while the view exists.
        EventBus.getDefault().register(this);

        initFragView();

        showIn();

        //处理banner
        initBanner();
        return targetView;
    }

    private void initBanner() {
        int width = AppApplication.getInstance().getScreenSize().screenWidth;
        // For example, a screen 1080 pixels wide gives 1080 / 1.8 = 600, cast to int for the
        // height below.
        float height = width / WID_HEI;
        // These params replace the ones from the layout file and assume the banner sits directly
        // inside a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width, (int) height);
        linearParams.width = width;
        linearParams.height = (int) height;
        homeBanner.setLayoutParams(linearParams);
    }

    private void initFragView() {
        if (userId > 0) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.GONE);
            int marginTop = marginTopValue();
            titleLayout.setPadding(0, marginTop, 0, 0);
        }
        showAnimation();
        // The adapter gets this fragment as its IGridViewListener, so row taps on delete, comment,
        // praise, share and images come to the on...Clicked methods below.
        mAdapter = new NewsFragAdapter(mContext, this);
        mAutoLoadListView.setAdapter(mAdapter);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickOpenActUtil.openNexCardPage(mContext, SearchActivity.class, 0);
            }
        });
        mAutoLoadListView.setOnItemClickListener(this);
        inItRefresh();
        //加载时和滑动时组织刷新图片
        scrollStateChange();
        // Makes this fragment the presenter's view. The presenter is static and shared, so results
        // go to whichever fragment ran this step last.
        mPresenter.setNewsFragView(this);

        relv_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notifyIntent = new Intent(mContext, NotifyMessageActivity.class);
                startActivity(notifyIntent);
            }
        });
    }

    private void showAnimation() {
        // Scales from 1.0 to 1.2 on both axes around the view's bottom-right corner, because both
        // pivots are 1.0 relative to the view itself.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(300);//设置动画持续时间
        // With one repeat in reverse mode, each run grows for 300 ms and then shrinks back for 300
        // ms.
        scaleAnimation.setRepeatCount(1);//设置重复次数
        scaleAnimation.setRepeatMode(Animation.REVERSE);//反方向执行
        img_publish.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting the animation again each time it ends keeps the pulse looping for as
                // long as the view shows.
                img_publish.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkUserLogin()) return;
                // ImagePicker is one shared instance, so these settings are applied on every tap
                // and stay set for any other code that uses the picker: up to 9 images, camera
                // shown, no cropping.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(false);        //允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                imagePicker.setSelectLimit(9);    //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                Intent intentPick = new Intent(mContext, ImageGridActivity.class);
                // Started from the fragment with PICK_PHOTO so the chosen items reach this
                // fragment's onActivityResult.
                startActivityForResult(intentPick, PICK_PHOTO);
            }
        });

        imgBtn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkUserLogin()) return;
                Intent intent = new Intent( mContext, CaptureActivity.class);
                // Started through the activity, so the scan result goes to the host activity's
                // onActivityResult under request code ErCode, not through this fragment's
                // handling.
                getActivity().startActivityForResult( intent, ErCode);
            }
        });
    }
    private void inItRefresh() {
        //设置随机刷新时间
        Random random = new Random();
        // Random offset below one week in milliseconds: 1000*60*60*24*7 = 604,800,000, which fits
        // in an int. As a result the header shows a last-update time somewhere between now and
        // seven days ago.
        final int deta = random.nextInt(1000 * 60 * 60 * 24 * 7);
        // The cast assumes the refresh header in the layout is a ClassicsHeader.
        mClassicsHeader = (ClassicsHeader) mSwipeRefresh.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deta));
        mClassicsHeader.setDrawableProgressSize(16);
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.black));
        mClassicsHeader.setDrawableMarginRight( 10);
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTextSizeTitle(13);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.status_colored));
        mClassicsHeader.setDrawableArrowSize(15);
        // This later call replaces the SimpleDateFormat set a few lines above.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        //给刷新的layout布局根节点设置一个透明色背景

        mSwipeRefresh.getLayout().setBackgroundResource(R.color.colorTransparent);
        mSwipeRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 2000 ms delay it reloads page 1 in replace mode, then ends the refresh
                // animation at once without waiting for the data.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.fetchDataFromServer(false, userId, 1);
                        mSwipeRefresh.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the load-more animation first. It then asks for more only when the
                        // list already has rows, so an empty list never requests an append.
                        mSwipeRefresh.finishLoadmore();
                        if (mAdapter.getCount() > 0) {
                            mPresenter.fetchDataFromServer(true, userId, 1);
                        }
                    }
                }, 2000);

            }
        });


    }

    private void scrollStateChange() {
        mAutoLoadListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fling and touch scrolling mark the adapter as scrolling. Idle clears that flag
                // and loads any pending images in the rows now on screen.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        mAdapter.setScrollState(true);
                        break;
                    case SCROLL_STATE_IDLE:
                        mAdapter.setScrollState(false);
                        int count = view.getChildCount();
                        for (int i = 0; i < count; i++) {
                            // Every visible child must hold a news_pic view; otherwise the lookup
                            // returns null before the tag check.
                            ImageView iv_show = (ImageView) view.getChildAt(i).findViewById(R.id.news_pic);
                            //优化图片显示
                            if (iv_show.getTag(R.id.patting_item_tag) != null &&
                                    !iv_show.getTag(R.id.patting_item_tag).equals("1")) {
                                String image_url = iv_show.getTag(R.id.patting_item_tag).toString();
                                if (image_url != null) {
                                    Glide.with(getActivity()).load(image_url)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(iv_show);
                                    iv_show.setTag(R.id.patting_item_tag, "1");
                                } else {
                                    iv_show.setTag(R.id.patting_item_tag, "1");
                                }
                            }
                        }

                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mAdapter.setScrollState(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    @Override
    public void saveNetWorkDataForCache(String savetData) {

    }


    /**
     * Shows the loading dialog before fetching; stopRefreshBar is the call that hides it again.
     */
    private void requestData(boolean isLoadMore) {
        showRefreshBar();
        mPresenter.fetchDataFromServer(isLoadMore, userId, 1);
    }

    @Override
    public String getDiskCacheData() {
        // Returns null, so no cached page data is offered to the caller.
        return null;
    }

    @Override
    public void showRefreshBar() {
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }


    @Override
    public void renderPageByData(boolean isLoadMore, List<NewsFragBean> newsFragBeanList) {
        // Index 0 is read before the null and size check below, so the list must hold at least one
        // element when this runs.
        Log.e("mmm", newsFragBeanList.get(0).messageAvatar + newsFragBeanList.get(0).messageNumber);
        // The popular items of the first element are posted on EventBus under the key "posList"
        // for other subscribers.
        List<HomePopsBean> popsList = newsFragBeanList.get(0).popsBeanList;//best画评展示的
        EventBus.getDefault().post(new com.daltedor.yixiuge.view.message.Message("posList", popsList));
        // The message bar stays hidden either way. When there are new messages, its avatar and
        // count text are still filled in.
        if (newsFragBeanList.get(0).messageNumber > 0) {
            relv_message_layout.setVisibility(View.GONE);
            img_notify_title.setImageURI(newsFragBeanList.get(0).messageAvatar);
            tv_notify_content.setText(newsFragBeanList.get(0).messageNumber + "条新消息");
        } else {
            relv_message_layout.setVisibility(View.GONE);
        }
        // Redraws row 0 only if it is on screen; see updateView.
        updateView(0);
        mAdapter.setData(isLoadMore, newsFragBeanList);
        if (!isLoadMore && newsFragBeanList != null && newsFragBeanList.size() > 0) {
            // On a fresh load, the jump to the top is posted so that it runs after the list has
            // taken in the adapter's new data.
            mAutoLoadListView.post(new Runnable() {
                @Override
                public void run() {
                    mAutoLoadListView.setSelection(0);
                }
            });
        }
    }

    @Override
    public void showToast(String toastMessage) {
        CustomToast.showToast(toastMessage, 0);
    }

    /**
     * 处理点赞操作
     */
    @Override
    public void praiseActionSuccess(boolean isPraise, int position) {
        // -1 marks no row. Only updateView(-1) then runs, and it does nothing, because -1 minus
        // any first-visible index is negative.
        if (position != -1) {
            PostPraiseBean praiseData = new PostPraiseBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                praiseData.avatar = userInfo.avatar;
                praiseData.userId = userInfo.userId;
            }
            // Local update without a reload: a praise adds one and appends the current user, a
            // cancel takes one off and removes the user. Avatar and userId stay at their defaults
            // when no user is logged in.
            if (isPraise) {
                mAdapter.getItem(position).praiseNumber++;
                mAdapter.getItem(position).praiseList.add(praiseData);
            } else {
                mAdapter.getItem(position).praiseNumber--;
                // Scans from the end and removes only one entry, the last one whose userId
                // matches, then stops.
                for (int i = mAdapter.getItem(position).praiseList.size() - 1; i >= 0; i--) {
                    if (mAdapter.getItem(position).praiseList.get(i).userId == praiseData.userId) {
                        mAdapter.getItem(position).praiseList.remove(i);
                        break;
                    }
                }
            }
        }
        // Redraws just this row if it is visible, rather than the whole list.
        updateView(position);
    }

    /**
     * 处理评论操作 之后调用
     **/
    @Override
    public void commentActionSuccess(int position, String content) {
        // The count goes up and the comment is put first in the list even with no logged-in user;
        // in that case the comment's fields stay at their defaults.
        if (position != -1) {
            PostCommentBean commentData = new PostCommentBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                commentData.nickname = userInfo.nickName;
                commentData.replyNickname = replyNickname;
                commentData.content = content;
                // Only a reply (replyUserId above 0) carries the sender's id and the reply
                // target's id; a plain comment leaves both at their defaults.
                if (replyUserId > 0) {
                    commentData.userId = userInfo.userId;
                    commentData.replyUserId = replyUserId;
                }
            }
            mAdapter.getItem(position).commentNumber++;
            mAdapter.getItem(position).commentList.add(0, commentData);
        }
        updateView(position);
    }

    @Override
    public void deleteSuccess() {
        // position was stored by onDeleteDynamicClicked when the dialog opened.
        mAdapter.deleteItem(position);
        DialogUtils.getInstance().disMissDialog();
    }

    @Override
    public void updateUserHeadIcon(String smallUrl) {
        // Each call adds one URL. Once the count equals images.size(), meaning every picked image
        // has a URL, the publish screen opens with the whole list. For example, three picked
        // images open it on the third call.
        imageSelectListFirst.add(smallUrl);
        if (imageSelectListFirst.size() == images.size()) {
            number = 0;
            Intent fn = new Intent(mContext, PubDynamicActivityTwo.class);
            fn.putStringArrayListExtra("url", imageSelectListFirst);
            startActivityForResult(fn, 100);
            ((Activity)mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            // Cleared after launch so that the next batch starts counting from zero.
            imageSelectListFirst.clear();
        }

    }

    @Override
    public void onRefresh() {
        // Same path as the first load: loading dialog, then page 1 in replace mode.
        requestData(false);
    }

    @Override
    public void onLoadMore() {
        // No load-more before the first page has filled the adapter.
        if (mAdapter.getCount() > 0) {
            mPresenter.fetchDataFromServer(true, userId, 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        //点击画评，跳转到画评详情页
        Intent intent = new Intent(mContext, PaittingDetailActivity.class);
        // The ListView position indexes the adapter directly; openEdit false opens the detail
        // screen without the editor.
        intent.putExtra("id", mAdapter.getItem(position).id);
        intent.putExtra("userId", mAdapter.getItem(position).userId);
        intent.putExtra("openEdit", false);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(NewsFragRefreshBean refreshBean) {
        // With @Subscribe's default thread mode, this runs on the thread that posted the event.
        // Only a bean with isNeedRefresh set reloads the list.
        if (refreshBean != null && refreshBean.isNeedRefresh) {
            onRefresh();
        }
    }


    @Subscribe
    public void onEventToMainThread(FansBean message) {
        // Any FansBean event reloads the list, whatever its contents.
        onRefresh();
    }

    @Override
    public void onDeleteDynamicClicked(final long dynamicId, final int position) {
        // Saved because deleteDynamic gets only the id, and deleteSuccess needs this row to remove
        // it.
        this.position = position;
        DialogUtils.getInstance().showPattingDeleteDialog(mContext, new DialogUtils.CommentDialogPattingInterface() {
            @Override
            public void cancelClick(int position, long dynamicId) {
                DialogUtils.getInstance().disMissDialog();
            }

            @Override
            public void deleteClick() {
                mPresenter.deleteDynamic(dynamicId);
            }

        }, dynamicId, position);
    }

    private void showBannel(final String banner, final long id) {
        ArrayList<String> list = new ArrayList<>();
        // Builds three pages from the same banner URL, so the banner turns through one image shown
        // three times.
        for (int i = 0; i < 3; i++) {
            list.add( banner);
        }
        ArrayList<Mybean> mybeen = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            String url = list.get(j);
            Log.e("--main--", url);
            Mybean bean = new Mybean();
            bean.setVideourl( url);
            mybeen.add(bean);
        }
        homeBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mybeen);
        //设置指示器的方向
        homeBanner.setPageIndicator(new int[]{R.drawable.banner_normal_circle, R.drawable.banner_selected_circle})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping any page opens the rules screen with the id given to this method.
                QuickOpenActUtil.openNexCardPage(mContext, ActiveRuleActivity.class, id);
            }
        });
        // Switches pages every 9000 ms.
        homeBanner.startTurning(9000);
    }


    public void showPopFormBottom(final long postId, int position) {
        View pactpopView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_bottom_layout, null);
        // The popup is tied to the root view. Cancel dismisses it, and delete passes postId to the
        // presenter.
        popWindow = new BottomPopWindow(getActivity(), layout, pactpopView);
        TextView tvPopTips = (TextView) pactpopView.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) pactpopView.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) pactpopView.findViewById(R.id.tv_pop_cancel);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteDynamic(postId);
            }
        });
    }

    @Override
    public void onCommentIconClicked(long dynamicUserId, int position) {
        if (!checkUserLogin()) return;
        //先判断是否登陆
        if (this.checkUserLogin()) {
            Intent intent = new Intent(mContext, PaittingDetailActivity.class);
            intent.putExtra("id", mAdapter.getItem(position).id);
            intent.putExtra("userId", mAdapter.getItem(position).userId);
            intent.putExtra("openEdit", false);//不用显示键盘
            startActivity(intent);
        }
    }

    @Override
    public void onFollowIconClicked(long userId, int position) {

    }

    private void showIn(){
        // Keeps the soft keyboard hidden when the screen opens and pans the window instead of
        // resizing it when the keyboard shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Rect r = new Rect();
        Rect r1 = new Rect();
        Rect r2=new Rect();
        layout.getWindowVisibleDisplayFrame(r);//当前界面可视区域
        layout.getLocalVisibleRect(r1);
        int vh = r2.bottom - r2.top;
        int bb = Math.min(r1.bottom, r.bottom);
        final int b = bb - vh;

    }

    @Override
    public void onCommentReplayClicked(long dynamicId, long dynamicReplyId, int position, String replyUserNickname) {
        if (!checkUserLogin()) return;

    }

    @Override
    public void onPraiseIconClicked(long dynamicId, int position) {
        if (this.checkUserLogin()) {
            // Only logged-in users get this far; the row position is passed on together with the
            // post id.
            mPresenter.sendPraiseOrCancel(dynamicId, position);
        }

    }

    @Override
    public void onShareIconClicked(long dynamicId, int position) {
        // The cast requires the host to be MainActivity. The share presenter belongs to the
        // activity, and registering this fragment as its view sends onShareEntitySuccess and
        // onError here.
        MainActivity activity = (MainActivity) getActivity();
        mSharePresenter = activity.getmSharePresenter();
        mSharePresenter.setiShareView(this);
        showShare(dynamicId);
    }

    @Override
    public void onImageGridClicked(List<String> images) {
        //跳动到多图片跳转页面
        Intent intent = new Intent(mContext, ImagesDetailActivity.class);
        intent.putStringArrayListExtra( "images", (ArrayList<String>) images);
        intent.putExtra("edit", false);
        startActivity(intent);
    }

    /**
     * 根据position刷新对应的单条数据
     */
    private void updateView(int position) {
        // Turns a list position into a child index. For example, position 5 with first visible 3
        // gives child 2. A position before the first visible one gives a negative difference, and
        // nothing is redrawn.
        int visiblePosition = mAutoLoadListView.getFirstVisiblePosition();
        if (position - visiblePosition >= 0) {
            View view = mAutoLoadListView.getChildAt(position - visiblePosition);
            mAdapter.updateView(view, position);
        }
    }

    private void showShare(final long dynamicId) {
        mSharePresenter.setiShareView(this);
        new BottomDialog(mContext)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend://分享给好友
                                // Both menu choices ask for the same share data; only shareType
                                // differs, and onShareEntitySuccess reads it later.
                                shareType = 1;
                                mSharePresenter.getShareData(dynamicId, "Dynamic");
                                break;
                            case R.id.circle://分享到朋友圈
                                shareType = 2;
                                mSharePresenter.getShareData(dynamicId, "Dynamic");
                                break;


                        }
                    }
                })
                .show();


    }

    @Override
    public void sendComment(String comment, int position) {
        // dynamicId and replyUserId come from the fields, so they must already name the target
        // post when this runs.
        mPresenter.sendComment(comment, dynamicId, replyUserId, position);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // The receiver checks this field for null, so clearing it here is handled after the view
        // is destroyed.
        imageSelectListFirst =null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the static presenter shared by all instances; the receiver checks for null and
        // then skips its reload.
        mPresenter = null;
        super.onDestroy();
    }

    // -----------对用户分享加载的处理----------
    @Override
    public void onShareEntitySuccess(ShareModel shareModel) {
        showToast("正在分享...");
        // 1 means the first menu choice; any other value uses the second share call.
        if (shareType == 1)
            ShareThridManager.getInstance().wechatShare(shareModel);
        else
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
    }

    @Override
    public void onError() {
        showToast("获取分享内容失败");
    }

    @Override
    public void onResume() {
        super.onResume();
        //MainActivity Fragment数据统计
        StatService.onPageStart(getActivity(), "主页-首页评画列表页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        //MainActivity Fragment数据统计
        StatService.onPageEnd(getActivity(), "主页-首页评画列表页面");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only picker results for PICK_PHOTO that carry data.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == PICK_PHOTO) {
            //添加图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (int i = 0; i < images.size(); i++) {
                number++;
                String path = images.get(i).path;
                Uri mImageUri = Uri.fromFile(new File(path));
                float maxWi = 612f;
                float maxHi = 816f;
                Bitmap.CompressFormat bit = Bitmap.CompressFormat.PNG;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Each image is scaled to fit within 612 x 816 as ARGB_8888 before it is saved.
                Bitmap bitmap = ImageUtil.getScaledBitmap(mContext, mImageUri, maxWi, maxHi, config);
                // Files are named by index ("0headIcon.png", "1headIcon.png" and so on), so each
                // batch writes over the files from an earlier batch that share an index.
                String imgPath = saveFile(bitmap, i + "headIcon.png");
                // Compression runs asynchronously, while upLoad is called at once with the same
                // path.
                compressOneImage(imgPath);
                mPresenter.upLoad(imgPath);
                // The bitmap is recycled once saveFile has written it, to free its memory before
                // the next image.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                }
            }
        // A result code of 2018 reloads page 1 whatever the request code was.
        if (resultCode == 2018) {//发布数据成功后刷新页面
            mPresenter.fetchDataFromServer(false, userId, 1);
        }
    }

    private void compressOneImage(String outPutImgPath) {
        // Compression runs on the io scheduler and reports back on the main thread. A success
        // result is ignored, and an error shows its message as a toast.
        Compressor.getDefault(mContext)
                .compressToFileAsObservable(new File(outPutImgPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                });

    }

    public String saveFile(Bitmap bm, String fileName) {
        File myCaptureFile = null;
        File dirFile = new File(getHeadTempPath());
        // 判断文件是否存在
        if (!dirFile.exists()) {
            // mkdirs creates every missing directory in the temp/img chain.
            dirFile.mkdirs();
        }
        try {
            // The joined path depends on the trailing slash that getHeadTempPath returns.
            myCaptureFile = new File(getHeadTempPath() + fileName);
            // 判断文件是否存在
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            try {
                // PNG is lossless, so Bitmap.compress ignores the quality value 80 here.
                bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
                bos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                bos.close();
            }

        } catch (Exception e) {
            // Errors are only printed. The path is still returned when the File object exists,
            // even if writing failed; null comes back only when the failure happened before the
            // File was created.
            e.printStackTrace();
        }
        // 输出文件名
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    private String getHeadTempPath() {
        // Ends with a slash so that a file name can be appended directly.
        return mContext.getCacheDir() + "/temp/img/";
    }

    private void goTo(String bitmap) {
        // Sends a single image path to the other publish screen, with request code 100 and the
        // same slide transition as updateUserHeadIcon.
        Intent fn = new Intent(mContext, PubDynamicActivity.class);
        fn.putExtra("url", bitmap);
        startActivityForResult(fn, 100);
        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Being static and public with a no-argument constructor, it can be created without a fragment
     * instance, so it reaches the fragment only through static fields.
     */
    public static class PublishSuccessFromStudyCard extends BroadcastReceiver {

        public PublishSuccessFromStudyCard() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the reload once onDestroy has cleared the presenter. Any URLs gathered before
            // are cleared either way.
            if (mPresenter != null) {
                mPresenter.fetchDataFromServer(false, userId, 1);
            }
            if (imageSelectListFirst != null) {
                imageSelectListFirst.clear();
            }
        }
    }
}
