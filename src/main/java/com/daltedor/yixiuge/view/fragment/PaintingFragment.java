/*
 * Shows a pull-to-refresh list of painting posts with a banner, a photo-publish button and a scan
 * button; the userId argument picks either everyone's posts or one user's. The injected presenter
 * fetches pages and reports back through the NewsFragView callbacks, which feed the adapter, and
 * the adapter routes praise, comment, share, delete and image-grid taps back here. EventBus events
 * and a broadcast receiver trigger reloads. Picked photos are scaled, saved to the cache directory
 * and uploaded one at a time, and the publish screen opens once every upload URL has come back.
 * onCreate must inject the presenter before onCreateView uses it.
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
import android.widget.Toast;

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
import com.daltedor.yixiuge.view.message.Message;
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

/**
 * Serves as its own callback for the presenter, the list loader, item clicks, adapter row actions,
 * share results and the comment dialog.
 */
public class PaintingFragment extends BaseFragment implements NewsFragView, AutoLoadListView.IonLoadMore,
        SwipeRefreshLayout.OnRefreshListener, IShareView, AdapterView.OnItemClickListener, NewsFragAdapter.IGridViewListener,CommentDialog.CommentViewCallBack {

    /**
     * Static, so all instances of this fragment and the nested receiver share one presenter.
     * onDestroy sets it to null for all of them.
     */
    @Inject
    static NewsFragPresenter mPresenter;
    /**
     * This list's user, from the arguments. A value of 0 or less lists everyone's dynamics.
     */
    long userId = 0; //用户ID，为0展示所有
    private Context mContext;
    /**
     * Works with isFirstParise to remember the last row whose praise result was applied;
     * praiseActionSuccess compares the next result's row against it.
     */
    private int currentPosition;
    private boolean isFirstParise;
    /**
     * Taken from MainActivity on each share tap, and null until the first one.
     */
    ShareDataPresenter mSharePresenter;

    /**
     * Row picked in onDeleteDynamicClicked; deleteSuccess removes this row from the adapter.
     */
    int position;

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


    /**
     * Together with dynamicId and replyUserId, gives the reply target when a comment is sent or
     * added to a row.
     */
    String replyNickname;
    long dynamicId;
    private boolean isFirst = true;

    //设置banner比例
    final float WID_HEI = 1.8f;
    ACache aCache = null;
    private int ErCode = 2016;
    private static final int PICK_PHOTO = 5;

    private static boolean isFirstEnter = true;

    NewsFragAdapter mAdapter = null;

    private Handler handler = new Handler();

    private CommentDialog commentDialog = null;
    private int mFirstVisibleItem;
    private int mVisibleItemCount;

    private String banner;
    long replyUserId = 0;

    @Bind(R.id.img_publish)
    ImageView img_publish;

    /**
     * The last picked batch. updateUserHeadIcon compares the number of returned URLs with its size
     * to tell when all uploads are done.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    BottomPopWindow popWindow;
    /**
     * Counts images processed since the last finished publish and is reset to 0 when the publish
     * screen opens.
     */
    private int number = 0;
    /**
     * Set by the share menu to 1 for the friend item and 2 for the circle item, then read in
     * onShareEntitySuccess when the share data arrives.
     */
    int shareType;
    private ClassicsHeader mClassicsHeader;
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Static so the nested receiver can clear it. It collects uploaded image URLs until there is
     * one for each picked image, is recreated in onCreateView and is set to null in onDestroyView.
     */
    private static ArrayList<String> imageSelectListFirst;


    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;


    /**
     * The bundle may carry a long under userId, which onCreate reads to choose the list mode.
     */
    public static PaintingFragment newInstance(Bundle bundle) {
        PaintingFragment fragment = new PaintingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, userId stays 0. Bundle.getLong also returns 0 when the key is absent,
        // so both cases give the all-users list.
        if (bundle != null) {
            userId = bundle.getLong("userId");
        }
        // A positive userId selects the per-user injection component and any other value the home
        // component. Either one must supply the static presenter before onCreateView calls
        // requestData.
        if (userId > 0) {
            getComponent(UserDynamicListComponent.class).inject(this);
        } else {
            getComponent(HomeFragComponent.class).inject(this);
        }
        mContext = getActivity();
        aCache = ACache.get(mContext);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params of the XML root are not resolved against any
        // container.
        View view = inflater.inflate(R.layout.news_frag_layout, null);
        // Must come first, because every step below uses the bound views.
        ButterKnife.bind(this, view);
        MobSDK.init(mContext);
        // Each new view starts with an empty list, dropping URLs collected by an earlier view.
        imageSelectListFirst = new ArrayList<>();
        // Asks for the first page before initFragView registers this fragment with
        // setNewsFragView.
        requestData(false);
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        initFragView();
        showIn();
        initBanner();
        return view;
    }

    /**
     * Sizes the banner to full screen width and a height of width / 1.8. For a 1080-pixel-wide
     * screen that gives 600 pixels.
     */
    private void initBanner()
    {
        int width =  AppApplication.getInstance().getScreenSize().screenWidth;
        //动态设置banner尺寸比例
        float imgHeight = width / WID_HEI;
        // The (int) cast truncates the height: 1000 / 1.8 = 555.55 becomes 555.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(width, (int) imgHeight);
        mLayoutParams.width = width;
        mLayoutParams.height = (int) imgHeight;
        homeBanner.setLayoutParams(mLayoutParams);
    }
    /**
     * 初始化界面
     */
    private void initFragView() {
        // The title bar is hidden in both modes. For the home list it also gets top padding from
        // marginTopValue.
        if (userId > 0) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.GONE);
            int marginTop = marginTopValue();
            titleLayout.setPadding(0, marginTop, 0, 0);
        }
        showAnimation();
        // The adapter gets this fragment as its IGridViewListener, which sends row taps to the
        // on...Clicked methods below.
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
        scrollStateChange();
        mPresenter.setNewsFragView(this);
        relv_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NotifyMessageActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Pulses the photo button. It scales to 1.2 about the button's bottom-right corner in 300 ms,
     * reverses back, and restarts from onAnimationEnd, so the pulse loops with no end.
     */
    private void showAnimation() {
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(300);
        // One repeat in REVERSE mode makes each cycle grow and then shrink, 600 ms in all.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        img_publish.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img_publish.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Requires login, then sets up the shared ImagePicker for up to 9 uncropped images and
        // opens its grid. The picked images come back through onActivityResult under PICK_PHOTO.
        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkUserLogin()) {
                    return;
                }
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
                startActivityForResult(intentPick, PICK_PHOTO);
            }
        });
        // Requires login, then opens the QR capture screen under request code ErCode.
        imgBtn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkUserLogin()) {
                    return;
                }
                /*开始扫描功能*/
                Intent intent = new Intent(mContext, CaptureActivity.class);
                // Started from the host activity, so the scan result goes to that activity's
                // onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, ErCode);
            }
        });
    }

    /*** 初始化刷新控件**/
    private void inItRefresh() {
        //获取随机数用于展示上次刷新时间
        int deta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        //获取刷新控件
        mClassicsHeader = (ClassicsHeader) mSwipeRefresh.getRefreshHeader();
        // Shows a random last-update moment up to 7 days back. The bound 7*24*60*60*1000 =
        // 604,800,000 ms still fits in an int.
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deta));
        //设置进度图标大小
        mClassicsHeader.setDrawableProgressSize(16);
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.black));
        //设置刷新控件边距
        mClassicsHeader.setDrawableMarginRight(10);
        //设置刷新控件时间样式
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        //设置标题字体大小
        mClassicsHeader.setTextSizeTitle(13);
        //设置刷新控件背景色
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.status_colored));
        mClassicsHeader.setDrawableArrowSize(15);
        // Replaces the SimpleDateFormat set a few lines above, so this format is the one in
        // effect.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSwipeRefresh.getLayout().setBackgroundResource(R.color.colorTransparent);
        // Both handlers wait 2 seconds before acting. Refresh asks for the first page and closes
        // the header at once rather than on arrival of data. Load-more closes the footer first.
        mSwipeRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.fetchDataFromServer(false, userId, 0);
                        mSwipeRefresh.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefresh.finishLoadmore();
                        // An empty list has nothing to continue from, so load-more only closes the
                        // footer.
                        if (mAdapter.getCount() > 0) {
                            mPresenter.fetchDataFromServer(true, userId, 0);
                        }
                    }
                }, 2000);
            }
        });
    }

    /*******
     * 滚动状态
     **/
    private void scrollStateChange() {
        mAutoLoadListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // setScrollState is true while touching or flinging and false at idle. At idle,
                // the visible rows load the images that were left pending.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mAdapter.setScrollState(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mAdapter.setScrollState(false);
                        int count = view.getChildCount();
                        for (int i = 0; i < count; i++) {
                            // Expects every row layout to contain an R.id.news_pic view.
                            ImageView iv_show = (ImageView) view.getChildAt(i).findViewById(R.id.news_pic);

                            // The tag holds either an image URL still to load or "1" once loaded.
                            // Rows whose tag is null are skipped, and a URL becomes "1" after
                            // Glide is started on it.
                            if (iv_show.getTag(R.id.patting_item_tag) != null) {
                                if (!iv_show.getTag(R.id.patting_item_tag).equals("1")) {
                                    //停止滚动后加载尚未加载的图片
                                    String image_url = iv_show.getTag(R.id.patting_item_tag).toString();
                                    if (image_url != null) {
                                        Glide.with(getActivity())
                                                .load(image_url)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(iv_show);
                                        iv_show.setTag(R.id.patting_item_tag, "1");
                                    } else {
                                        iv_show.setTag(R.id.patting_item_tag, "1");
                                    }
                                }
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mAdapter.setScrollState(true);

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /***
     * 请求数据
     **/
    private void requestData(boolean isLoadMore) {
        // Shows the loading dialog, which stopRefreshBar hides.
        showRefreshBar();
        mPresenter.fetchDataFromServer(isLoadMore, userId, 0);
    }

    @Override
    public void saveNetWorkDataForCache(String pojosStr) {

    }

    @Override
    public String getDiskCacheData() {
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
    public void renderPageByData(boolean isGetMore, List<NewsFragBean> pojos) {

        Log.e("mmm", pojos.get(0).messageAvatar + pojos.get(0).messageNumber);
        int newMessage = pojos.get(0).newMessage;
        EventBus.getDefault().post(new Message("newMessage", newMessage));
        List<HomePopsBean> posList = pojos.get(0).popsBeanList;
        EventBus.getDefault().post(new Message("posList", posList));
        // When messageNumber is positive, the notify bar gets the avatar and a count text, but it
        // stays GONE in both branches.
        if (pojos.get(0).messageNumber > 0) {
            relv_message_layout.setVisibility(View.GONE);
            img_notify_title.setImageURI(pojos.get(0).messageAvatar);
            tv_notify_content.setText(pojos.get(0).messageNumber + "条新消息");
        } else {
            relv_message_layout.setVisibility(View.GONE);
        }
        updateView(0);

        mAdapter.setData(isGetMore, pojos);

        // After a fresh, non-load-more page the list jumps back to the top. Posting defers this
        // until after the current message, once the adapter change has been handled.
        if (isGetMore == false && pojos != null && pojos.size() > 0) {
            mAutoLoadListView.post(new Runnable() {
                @Override
                public void run() {
                    mAutoLoadListView.setSelection(0);
                }
            });
        }

    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void praiseActionSuccess(boolean praiseOrCancel, int position) {
        if (currentPosition != position) {
            isFirstParise = false;
        }
        if (!isFirstParise) {
            if (position != -1) {
                isFirstParise = true;
                currentPosition = position;
                PostPraiseBean postPraiseBean = new PostPraiseBean();
                YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    postPraiseBean.avatar = userInfo.avatar;
                    postPraiseBean.userId = userInfo.userId;
                }

                if (praiseOrCancel) {
                    mAdapter.getItem(position).praiseNumber++;
                    mAdapter.getItem(position).praiseList.add(postPraiseBean);
                } else {
                    mAdapter.getItem(position).praiseNumber--;
                    removePraiseOf(mAdapter.getItem(position).praiseList, postPraiseBean);
                }

            }
            updateView(position);
        }
    }

    /**
     * Compares the ids as strings and scans from the end, so only the most recent matching entry
     * is removed. The break stops after one removal, which also keeps the indexes valid.
     */
    private void removePraiseOf(List<PostPraiseBean> praiseList, PostPraiseBean mine) {
        for (int i = praiseList.size() - 1; i >= 0; i--) {
            if (String.valueOf(praiseList.get(i).userId).equals(String.valueOf(mine.userId))) {
                praiseList.remove(i);
                break;
            }
        }
    }

    @Override
    public void commentActionSuccess(int dynamicId, String content) {
        if (dynamicId != -1) {
            PostCommentBean postCommentBean = new PostCommentBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                postCommentBean.nickname = userInfo.nickName;
                postCommentBean.replyNickname = replyNickname;
                postCommentBean.content = content;
                if (replyUserId > 0) {
                    postCommentBean.userId = userInfo.userId;
                    postCommentBean.replyUserId = replyUserId;
                }
            }

            mAdapter.getItem(dynamicId).commentNumber++;
            mAdapter.getItem(dynamicId).commentList.add(0, postCommentBean);
        }
        updateView(dynamicId);
    }

    @Override
    public void deleteSuccess() {
        mAdapter.deleteItem(position);
        DialogUtils.getInstance().disMissDialog();
    }

    @Override
    public void updateUserHeadIcon(String url) {
        imageSelectListFirst.add(url);
        if (imageSelectListFirst.size() == images.size()) {
            number = 0;
            Intent intent = new Intent(mContext, PubDynamicActivityTwo.class);
            intent.putStringArrayListExtra("url", imageSelectListFirst);
            startActivityForResult(intent, 100);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            imageSelectListFirst.clear();
        }
    }

    /**
     * 下拉刷新
     **/
    @Override
    public void onRefresh() {
        requestData(false);
    }

    /**
     * 上拉加载
     **/
    @Override
    public void onLoadMore() {
        if (mAdapter.getCount() > 0) {
            mPresenter.fetchDataFromServer(true, userId, 0);
        }
    }

    /***
     * 跳转到详情
     **/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, PaittingDetailActivity.class);

        intent.putExtra("id", mAdapter.getItem(position).id);
        intent.putExtra("userId", mAdapter.getItem(position).userId);
        intent.putExtra("openEdit", false);
        startActivity(intent);
    }

    /**
     * 收到刷新事件时刷新列表
     **/
    @Subscribe
    public void onEventMainThread(NewsFragRefreshBean message) {
        if (message != null) {
            if (message.isNeedRefresh) {
                onRefresh();
            }
        }
    }

    /**
     * 收到FansBean事件时刷新列表
     **/
    @Subscribe()
    public void onEventToMainThread(FansBean fansBean) {
        onRefresh();
    }

    @Override
    public void onDeleteDynamicClicked(final long dynamicId, final int position) {
        this.position = position;
        DialogUtils.getInstance().showPattingDeleteDialog(mContext, new DialogUtils.CommentDialogPattingInterface() {
            @Override
            public void cancelClick(int position, long userId) {
                DialogUtils.getInstance().disMissDialog();
            }

            @Override
            public void deleteClick() {
                mPresenter.deleteDynamic(dynamicId);
            }
        }, dynamicId, position);
    }


    /*******
     * banner广告设置
     *********/
    private void showBannel(String url, final long id) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(url);
        }
        final List<Mybean> venueDatas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String url_ = list.get(i);
            Log.e("--main--", url_);
            Mybean venue = new Mybean();
            venue.setVideourl(url_);
            venueDatas.add(venue);
        }
        homeBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, venueDatas);
        homeBanner.setPageIndicator(new int[]{R.drawable.banner_normal_circle, R.drawable.banner_selected_circle})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        QuickOpenActUtil.openNexCardPage(mContext, ActiveRuleActivity.class, id);
                    }
                });
        homeBanner.startTurning(9000);
    }

    /*******
     * 底部弹出pop
     **/
    public void showPopFormBottom(final long id, int type) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_bottom_layout, null);
        popWindow = new BottomPopWindow(getActivity(),layout,contentView);
        TextView tvPopTips = (TextView) contentView.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) contentView.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.deleteDynamic(id);
            }
        });
    }


    @Override
    public void onCommentIconClicked(long dynamicId, int position) {
        if (!checkUserLogin()) {
            return;
        }
        if (checkUserLogin()) {
            Intent intent = new Intent(mContext, PaittingDetailActivity.class);
            intent.putExtra("id", mAdapter.getItem(position).id);
            intent.putExtra("userId", mAdapter.getItem(position).userId);
            intent.putExtra("openEdit", false);
            startActivity(intent);
        }
    }

    @Override
    public void onFollowIconClicked(long dynamicId, int position) {

    }


    /**
     * Makes the window start with the keyboard hidden and pan, rather than resize, when the
     * keyboard opens.
     */
    private void showIn() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final Rect rect1 = new Rect();
        final Rect rect2 = new Rect();
        final Rect rect3 = new Rect();
        layout.getWindowVisibleDisplayFrame(rect1);
        layout.getLocalVisibleRect(rect2);
        int rootinvisibleheight = rect3.bottom - rect3.top;
        int screenheight = Math.min(rect2.bottom, rect1.bottom);
        int softinputheight = screenheight - rootinvisibleheight;
    }

    @Override
    public void onCommentReplayClicked(final long dynamicId, final long userId, int position, String nickname) {
        if (!checkUserLogin()) {
            return;
        }

    }

    @Override
    public void onPraiseIconClicked(final long dynamicId, final int position) {
        if (checkUserLogin()) {
            mPresenter.sendPraiseOrCancel(dynamicId, position);
        }
    }

    @Override
    public void onShareIconClicked(final long dynamicId, int position) {
        MainActivity mainActivity = (MainActivity) getActivity();
        mSharePresenter = mainActivity.getmSharePresenter();
        mSharePresenter.setiShareView(this);
        showShare(dynamicId);
    }

    @Override
    public void onImageGridClicked(List<String> urlList) {
        Intent intent = new Intent(mContext, ImagesDetailActivity.class);
        intent.putStringArrayListExtra("images", (ArrayList<String>) urlList);
        intent.putExtra("edit", false);
        startActivity(intent);
    }

    /*****
     * 更新Item
     **/
    private void updateView(int position) {
        int visiblePosition = mAutoLoadListView.getFirstVisiblePosition();
        if (position - visiblePosition >= 0) {
            View view = mAutoLoadListView.getChildAt(position -
                    visiblePosition);
            mAdapter.updateView(view, position);
        }
    }

    /***
     * 展示分享
     **/
    private void showShare(final long id) {
        // Each menu item sets shareType before asking for the Dynamic share data for id, so the
        // type is in place when onShareEntitySuccess runs.
        mSharePresenter.setiShareView(this);
        new BottomDialog(mContext)
                .title("分享到")
                .layout(1)
                .orientation(LinearLayout.VERTICAL)
                .inflateMenu(R.menu.menu_share, new com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener() {
                    @Override
                    public void click(Item it) {
                        switch (it.getId()) {
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(id, "Dynamic");
                                break;
                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(id, "Dynamic");
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void sendComment(String content, int position) {
        // Takes the post and reply target from the dynamicId and replyUserId fields; only content
        // and position come from the dialog.
        mPresenter.sendComment(content, dynamicId, replyUserId, position);
    }


    @Override
    public void onDestroyView() {
        // Stops EventBus delivery and drops the static URL list; onCreateView creates a new one.
        EventBus.getDefault().unregister(this);
        imageSelectListFirst = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the static presenter that every instance and the receiver share.
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onShareEntitySuccess(ShareModel shareModel) {
        showToast("正在分享...");
        // shareType 1 goes to wechatShare; every other value, including 2, goes to
        // WechatMomentsShare.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    public void onError() {
        showToast("获取分享内容失败");
    }


    /**
     * Static, so it holds no outer fragment. It refreshes the home list (user 0) through the
     * static presenter, and empties the shared selection list.
     */
    public static class PublishSuccessFromStudyCard extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both statics must be non-null here, and each is null after onDestroy or
            // onDestroyView until a fragment is created again.
            mPresenter.fetchDataFromServer(false, 0, 0);
            imageSelectListFirst.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing the page under a name string that onPause passes unchanged to onPageEnd,
        // which pairs the two calls.
        StatService.onPageStart(getActivity(),"主页-首页评画列表页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(),"主页-首页评画列表页面");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == PICK_PHOTO) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Each image is uploaded as soon as it is saved, and updateUserHeadIcon counts the
                // returned URLs against images.size() to tell when the batch is done.
                for (int i = 0; i < images.size(); i++) {
                    number += 1;
                    String imagePath = images.get(i).path;
                    Uri uri = Uri.fromFile(new File(imagePath));
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    float maxCropImageWidth = 612;
                    float maxCropImageHeight = 816;
                    Bitmap bitmap = ImageUtil.getScaledBitmap(mContext, uri, maxCropImageWidth, maxCropImageHeight, config);
                    // File names depend only on the index, so a later batch overwrites
                    // 0headIcon.png, 1headIcon.png and so on.
                    String path = saveFile(bitmap, i + "headIcon.png");
                    // compressOneImage only schedules work on the io scheduler and returns, and
                    // upLoad runs right after on the same path.
                    compressOneImage(path);
                    mPresenter.upLoad(path);
                    // The bitmap is recycled only after saveFile has written it.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
        if (resultCode == 2018) {
            mPresenter.fetchDataFromServer(false, userId, 0);
        }
    }

    /**
     * Compresses the file on the io scheduler and delivers on the main thread. On success the
     * result file is not used; on error its message is shown as a toast.
     */
    private void compressOneImage(String path) {
        Compressor.getDefault(mContext).compressToFileAsObservable(new File(path))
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

    /**
     * Writes bm as PNG into the cache temp directory, creating the directory and the file if
     * missing, and returns the absolute path. PNG is lossless, so the quality 80 is ignored. On
     * any write error, including a null bm, the trace is printed and the path of a possibly empty
     * file is still returned. null comes back only if the File object was never made.
     */
    public String saveFile(Bitmap bm, String headName) {
        File myCaptureFile = null;
        File dir = new File(getHeadTempPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            myCaptureFile = new File(getHeadTempPath() + headName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
        }
        String path = null;
        if (myCaptureFile == null) {
            path = null;
        } else {
            path = myCaptureFile.getAbsolutePath();
        }
        return path;
    }

    /**
     * The trailing slash lets headName be appended directly.
     */
    private String getHeadTempPath() {
        return mContext.getCacheDir() + "/temp/img/";
    }

    /**
     * Opens the single-image publish screen with request code 100 and the same slide animations as
     * updateUserHeadIcon.
     */
    private void goTo(String path) {
        Intent intent = new Intent(mContext, PubDynamicActivity.class);
        intent.putExtra("url", path);
        startActivityForResult(intent, 100);
        ((Activity) mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
}
