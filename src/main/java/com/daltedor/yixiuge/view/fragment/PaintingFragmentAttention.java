/*
 * Shows a feed of posts loaded through an injected presenter, with pull-to-refresh, paging, likes,
 * comments, deletion, sharing, an image-pick-and-upload publish flow and a QR scan button.
 * onCreate reads the profile userId argument and injects the presenter, and onCreateView binds the
 * views, requests the first page, registers for EventBus events and wires up the list. The
 * presenter answers through the NewsFragView callbacks (renderPageByData, praiseActionSuccess,
 * commentActionSuccess, deleteSuccess, updateUserHeadIcon). The adapter routes row button clicks
 * back through the IGridViewListener methods. The static presenter, userId and uploaded-URL list
 * are shared with the static broadcast receiver, and onDestroyView clears the presenter and the
 * list.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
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
import com.daltedor.yixiuge.view.activity.LoginActivity;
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
 * 资讯界面
 */
public class PaintingFragmentAttention extends BaseFragment implements NewsFragView, AutoLoadListView.IonLoadMore,
        SwipeRefreshLayout.OnRefreshListener, IShareView, AdapterView.OnItemClickListener, NewsFragAdapter.IGridViewListener,
        CommentDialog.CommentViewCallBack{

    /**
     * Request code for the image grid screen; onActivityResult only processes picked images when
     * it sees this code.
     */
    private static final int PICK_PHOTO = 5; //打开图库

    private static boolean isFirstEnter = true;

    private String banner;

    ACache aCache = null;
    private boolean isFirst = true;

    /**
     * Width-to-height ratio of the top banner; a 1080 px wide screen gives a 1080 / 1.8 = 600 px
     * tall banner.
     */
    final float WID_HEI = 1.8f;

    @Bind(R.id.root)
    View layout;

    @Bind(R.id.news_frag_swipe)
    SmartRefreshLayout mSwipeRefresh;

    @Bind(R.id.imgBtn_publish)
    ImageView imgBtn_publish;

    private ClassicsHeader mClassicsHeader;
    /**
     * Static, so it survives between instances and is visible to PublishSuccessFromStudyCard; it
     * is the id sent with every fetch and it decides which component injects the presenter.
     */
    static long userId = 0;//默认查看自己的主页
    @Bind(R.id.homeBanner)
    ConvenientBanner homeBanner; //顶部广告控件

    @Bind(R.id.newsFragListView)
    ListView mAutoLoadListView;

    private Context mContext;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Bind(R.id.tv_title)
    TextView title;


    /**
     * Static so the nested receiver can reach it; onDestroyView sets it to null, which is why the
     * receiver checks for null first.
     */
    @Inject
    static NewsFragPresenter mPresenter;

    /**
     * Created in initFragView; every position reported by the presenter callbacks indexes into
     * this adapter's rows.
     */
    NewsFragAdapter mAdapter = null; //绑定的适配器

    private Handler handler = new Handler();

    private CommentDialog commentDialog = null;

    private int mFirstVisibleItem;

    private int mVisibleItemCount;

    @Bind(R.id.relv_message_layout)
    RelativeLayout relv_message_layout;

    @Bind(R.id.img_notify_title)
    SimpleDraweeView img_notify_title;

    @Bind(R.id.tv_notify_content)
    TextView tv_notify_content;

    @Bind(R.id.img_publish)
    ImageView img_publish;

    @Bind(R.id.relative_first)
    RelativeLayout relative_first;

    @Bind(R.id.relative_second)
    RelativeLayout relative_second;

    @Bind(R.id.tv_text_describe)
    TextView tv_text_describe;

    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Taken from the host MainActivity in onShareIconClicked, not injected.
     */
    ShareDataPresenter mSharePresenter;
    /**
     * Chosen in showShare before share data is requested: 1 for the friend menu item and 2 for the
     * circle item; onShareEntitySuccess reads it to pick the share target.
     */
    int shareType;


    /**
     * Row index remembered by onDeleteDynamicClicked so that deleteSuccess knows which row to drop
     * once the server confirms.
     */
    int position;

    /**
     * Request code for the scanner; the scanner is started from the host activity, so its result
     * goes to the activity's onActivityResult, not to this fragment's.
     */
    private int ErCode = 2016;

    /**
     * The bundle may carry a long "userId"; onCreate reads it to pick the profile to load.
     */
    public static PaintingFragmentAttention newInstance(Bundle bundle) {
        PaintingFragmentAttention paintingFragment = new PaintingFragmentAttention();
        paintingFragment.setArguments(bundle);
        return paintingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注入
        Bundle bundle = getArguments();
        // Without arguments the static userId keeps whatever value an earlier instance left; a
        // bundle without the key yields 0.
        if(bundle!=null){
            userId = bundle.getLong("userId");
        }

        // A positive id injects through UserDynamicListComponent, otherwise through
        // HomeFragComponent; this must happen before onCreateView, because requestData there
        // already calls mPresenter.
        if(userId>0){
            getComponent(UserDynamicListComponent.class).inject(this);
        }else{
            getComponent(HomeFragComponent.class).inject(this);
        }
        // The hosting activity is the context for every intent, the adapter and the cache
        // directory used by saveFile.
        mContext = getActivity();
        aCache = ACache.get(mContext);//数据缓存
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_frag_layout_attention, null);
        // Must come before any bound field is read, including the ones used by initFragView and
        // initBanner below.
        ButterKnife.bind(this, view);

        MobSDK.init(mContext);

        //设置数据
        imageSelectListFirst = new ArrayList<>();

        // The first page is requested before initFragView creates mAdapter and calls
        // setNewsFragView; renderPageByData needs both, so this relies on the result arriving
        // after this method returns. onResume requests the first page again.
        requestData(false);

        // Paired with unregister in onDestroyView; the subscriber methods are onEventMainThread
        // and onEventToMainThread.
        EventBus.getDefault().register(this);//注册订阅

        initFragView();

        showIn();

        initBanner();

        return view;
    }

    /**
     * Sizes the banner to the full screen width and a height from WID_HEI, truncated to int; a 720
     * px screen gives 720 / 1.8 = 400 px.
     */
    private void initBanner(){
        int wid = AppApplication.getInstance().getScreenSize().screenWidth;
        float hei = wid / WID_HEI;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wid,(int)hei);
        layoutParams.width = wid;
        layoutParams.height = (int) hei;
        homeBanner.setLayoutParams(layoutParams);
    }

    /**
     * 初始化资讯数据
     */
    private void initFragView() {

        //判断用户是否登录, 如果没有登录, 则不显示订阅页面
        long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
        // A stored userId of 0 means no logged-in user, so the list area is swapped for the login
        // prompt; this local userId is the logged-in user, not the static profile id.
        if(userId==0){
            relative_first.setVisibility(View.GONE);
            relative_second.setVisibility(View.VISIBLE);

            SpannableString spanableInfo = new SpannableString("去登录可查看哦");
            // The span covers characters 1 and 2 of the prompt (end index 3 is exclusive), so only
            // the login word opens LoginActivity through MyClickText.
            spanableInfo.setSpan(new MyClickText(mContext), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_text_describe.setText(spanableInfo);
            tv_text_describe.setMovementMethod(LinkMovementMethod.getInstance()); // 记得给Textview添加setMovementMethod事件
        }else{
            relative_first.setVisibility(View.VISIBLE);
            relative_second.setVisibility(View.GONE);
        }

        if(userId>0){
            titleLayout.setVisibility(View.GONE);
        }else{
            titleLayout.setVisibility(View.GONE);

            int marginTop = marginTopValue();
            titleLayout.setPadding(0, marginTop, 0, 0);
        }

        showAnimation();

        // Passing this as the listener routes each row's praise, comment, share, delete and image
        // grid taps back to the methods below.
        mAdapter = new NewsFragAdapter(mContext, this);

        mAutoLoadListView.setAdapter(mAdapter);//设置adapter

        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with id 0L.
                QuickOpenActUtil.openNexCardPage(mContext, SearchActivity.class, 0L);
            }
        });

        mAutoLoadListView.setOnItemClickListener(this);

        inItRefresh();
        scrollStateChange();

        // Makes this fragment the presenter's view, so the render and action callbacks land here.
        mPresenter.setNewsFragView(this);

        relv_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到消息页面
                Intent intent = new Intent(mContext,NotifyMessageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Scales the publish icon from 1.0 to 1.2 around its bottom-right corner over 300 ms, then
     * back once in reverse (600 ms in all). Restarting it in onAnimationEnd turns this into an
     * endless pulse. This method also wires the publish and scan click handlers.
     */
    private void showAnimation() {
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,1.2f,1.0f,1.2f, Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,1.0f);
        scaleAnimation.setDuration(300);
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

        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择图片发布
                if (!checkUserLogin()) {
                    return;
                }
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);                        //显示拍照按钮
                imagePicker.setCrop(false);                             //允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
                // At most nine images can be picked; onActivityResult then saves and uploads each
                // one.
                imagePicker.setSelectLimit(9);                          //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
                imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);                           //保存文件的高度。单位像素


                Intent intentPick = new Intent(mContext, ImageGridActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with PICK_PHOTO.
                startActivityForResult(intentPick, PICK_PHOTO);
            }
        });

        imgBtn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码
                if (!checkUserLogin()) {
                    return;
                }
                //打开扫描界面扫描条形码或二维码
                Intent openCameraIntent = new Intent(mContext, CaptureActivity.class);
                getActivity().startActivityForResult(openCameraIntent, ErCode);
            }
        });
    }

    //设置刷新
    private void inItRefresh() {
        // Random offset of up to 604,800,000 ms (one week), which still fits in an int; the
        // header's last-update time is set to now minus this offset.
        int deta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        // The cast requires the layout's refresh header to be a ClassicsHeader, otherwise a
        // ClassCastException is thrown here.
        mClassicsHeader = (ClassicsHeader) mSwipeRefresh.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deta));
        mClassicsHeader.setDrawableProgressSize(16);
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.black));
        mClassicsHeader.setDrawableMarginRight(10);
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTextSizeTitle(13);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.status_colored));
        mClassicsHeader.setDrawableArrowSize(15);
        // This second time format replaces the SimpleDateFormat set a few lines above.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        mSwipeRefresh.getLayout().setBackgroundResource(R.color.colorTransparent);

        mSwipeRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Both handlers wait 2000 ms before acting. A refresh requests the first page and
                // ends the spinner at once, without waiting for the reply.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.fetchDataFromServer(false,userId,2);
                        mSwipeRefresh.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner stops first; the next page is requested only when the list
                        // already has rows, so an empty list never asks for page two.
                        mSwipeRefresh.finishLoadmore();
                        if (mAdapter.getCount() > 0) {
                            mPresenter.fetchDataFromServer(true,userId,2);
                        }

                    }
                }, 2000);
            }
        });
    }



    public final static int REQUEST_PERMISSION_STORAGE = 0x01;  // 读写
    public final static int REQUEST_PERMISSION_CAMERA = 0x02; // 摄像头


    /**
     * Tells the adapter about scrolling and loads row images only once the list is idle, so no
     * loads start during a touch scroll or a fling.
     */
    private void scrollStateChange() {
        mAutoLoadListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mAdapter.setScrollState(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mAdapter.setScrollState(false);
                        final int count = view.getChildCount();
                        // 遍历当前屏幕所有ImageView, 设置其src

                        for (int i = 0; i < count; i++) {
                            // Each visible row is expected to contain a news_pic ImageView whose
                            // patting_item_tag holds either a pending image URL or "1".
                            ImageView iv_show = (ImageView) (view.getChildAt(i).findViewById(R.id.news_pic));
                            // A null tag or "1" means there is nothing to load, or the image was
                            // already loaded, so the row is skipped.
                            if (iv_show.getTag(R.id.patting_item_tag) == null || iv_show.getTag(R.id.patting_item_tag).equals("1")) {
                                continue;
                            }

                            String image_url = iv_show.getTag(R.id.patting_item_tag).toString();
                            if (image_url != null) {
                                Glide.with(getActivity())
                                        .load(image_url)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_show);
                                // Marking the tag "1" stops the next idle pass from loading the
                                // same image again.
                                iv_show.setTag(R.id.patting_item_tag, "1");
                            } else {
                                iv_show.setTag(R.id.patting_item_tag, "1");
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mAdapter.setScrollState(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    // 请求网络数据
    private void requestData(boolean isLoadMore) {
        // Every fetch in this class passes the static userId and the constant 2; isLoadMore tells
        // the presenter whether to fetch a next page or the first one.
        mPresenter.fetchDataFromServer(isLoadMore,userId,2);
    }

    /**
     * Network results are not cached here, and getDiskCacheData always returns null, so the
     * presenter gets no cached data from this view.
     */
    @Override
    public void saveNetWorkDataForCache(String jsonResult) {
    }

    @Override
    public String getDiskCacheData() {
        return null;
    }


    @Override
    public void showRefreshBar() {
        showLoadingDialog("");
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }


    /**
     * V层绘制页面
     *
     * @param isLoadMore
     * @param listData
     */
    @Override
    public void renderPageByData(boolean isLoadMore, List<NewsFragBean> listData) {
        // This userId is the logged-in user and shadows the static profile id. When logged in, a
        // non-empty page or any load-more shows the list, and an empty first page shows the
        // no-follows message. When logged out, the login prompt set in initFragView stays.
        long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
        if(userId!=0){
            if (listData.size()>0) {
                relative_first.setVisibility(View.VISIBLE);
                relative_second.setVisibility(View.GONE);
            } else {
                if(isLoadMore){
                    relative_first.setVisibility(View.VISIBLE);
                    relative_second.setVisibility(View.GONE);
                }else{
                    relative_first.setVisibility(View.GONE);
                    relative_second.setVisibility(View.VISIBLE);
                    tv_text_describe.setText("你还没有关注其他人哦~");
                }

            }
        }

        // The first item also carries page-level data (popsBeanList, messageNumber,
        // messageAvatar), which is only read when at least one item exists.
        if (listData != null && listData.size() > 0) {
            Log.e("mmm",listData.get(0).messageAvatar +listData.get(0).messageNumber +"");
            //发送posList到activity
            List<HomePopsBean> popsBeanList = listData.get(0).popsBeanList;
            // Sends the pops list to the activity over EventBus, tagged "posList".
            EventBus.getDefault().post(new Message("posList",popsBeanList));
            //新消息提示
            if (listData.get(0).messageNumber > 0) {
                relv_message_layout.setVisibility(View.GONE);
                img_notify_title.setImageURI( listData.get(0).messageAvatar);
                tv_notify_content.setText(listData.get(0).messageNumber + "条新消息");
            } else {
                relv_message_layout.setVisibility(View.GONE);
            }
        }

        updateView(0);
        // isLoadMore is passed on so the adapter can tell a next page from a fresh first page.
        mAdapter.setData(isLoadMore, listData);

        // Only after a fresh, non-empty first page does the list jump back to the top; posting
        // lets the list take in the new data first.
        if (!isLoadMore && listData != null && listData.size() > 0) {
            //如果刷新头部
            mAutoLoadListView.post(new Runnable() {
                @Override
                public void run() {
                    mAutoLoadListView.setSelection(0);
                }
            });
        }
    }

    /**
     * Toast消息
     *
     * @param message
     */
    @Override
    public void showToast(String message) {
        CustomToast.showToast(message,0);
    }

    /**
     * 点赞列表更新数据
     *
     * @param isPraise
     * @param position
     */
    @Override
    public void praiseActionSuccess(boolean isPraise, int position) {
        //修改数据
        //添加
        if (position != -1) {
            // Builds the current user's like entry. If no user info is available, its userId keeps
            // the default 0.
            PostPraiseBean postPraiseBean = new PostPraiseBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if(userInfo!=null){
                postPraiseBean.avatar = userInfo.avatar;
                postPraiseBean.userId = userInfo.userId;
            }
            // Liking adds one to the count and appends the entry (e.g. 5 becomes 6). Unliking
            // subtracts one and removes only the last entry with the same userId, scanning from
            // the end.
            if (isPraise) {
                mAdapter.getItem(position).praiseNumber++;
                mAdapter.getItem(position).praiseList.add(postPraiseBean);
            } else {
                mAdapter.getItem(position).praiseNumber--;
                for (int i = mAdapter.getItem(position).praiseList.size() - 1; i >= 0; i--) {
                    if (mAdapter.getItem(position).praiseList.get(i).userId == postPraiseBean.userId) {
                        mAdapter.getItem(position).praiseList.remove(i);
                        break;
                    }
                }
            }
        }

        // A position of -1 skips the data change above; updateView then does nothing, because -1
        // minus any first visible position is negative.
        updateView(position);
    }

    /**
     * sendComment sends dynamicId and replyUserId to the presenter; commentActionSuccess copies
     * replyNickname into the comment it adds locally.
     */
    long dynamicId;
    String replyNickname;  //回复人的姓名
    long replyUserId; //用来回复或者评论哪一个用户 只有的时候才带值
    @Override
    public void commentActionSuccess(int position, String content) {
        //修改数据
        //添加
        if (position != -1) {
            //更新评论的newsListModel数据, 然后update评论位置
            PostCommentBean postCommentBean = new PostCommentBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if(userInfo!=null){
                postCommentBean.nickname = userInfo.nickName;
                postCommentBean.replyNickname = replyNickname;
                postCommentBean.content = content;
                // The user ids go into the local comment only for a reply (replyUserId > 0); a
                // plain comment keeps just the nickname and the text.
                if(replyUserId >0){
                    postCommentBean.userId = userInfo.userId;
                    postCommentBean.replyUserId = replyUserId;
                }
            }
            mAdapter.getItem(position).commentNumber++;
            // Inserted at index 0, so the new comment shows first; the count rises even when no
            // user info was found.
            mAdapter.getItem(position).commentList.add(0, postCommentBean);
        }

        updateView(position);
    }

    @Override
    public void deleteSuccess() {
        // Uses the position saved by onDeleteDynamicClicked, then closes the confirmation dialog
        // that method opened.
        mAdapter.deleteItem(position);  //删除单个item
        DialogUtils.getInstance().disMissDialog();
    }

    @Override
    public void updateUserHeadIcon(String upUrl) {
        // Called once for each uploaded image. When the URL count reaches the number of kept
        // images (for example, the third URL for three images), the publish screen opens with all
        // URLs in arrival order, and the counter and list are reset for the next batch.
        imageSelectListFirst.add(upUrl);
        if (imageSelectListFirst.size() == images.size()) {
            number = 0;
            Intent intent = new Intent(mContext, PubDynamicActivityTwo.class);
            intent.putStringArrayListExtra("url", imageSelectListFirst);//传递字符串
            startActivityForResult(intent, 100);
            ((Activity)mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            imageSelectListFirst.clear();
        }

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Shared by the refresh listener interface and both EventBus subscribers; always reloads
        // the first page.
        requestData(false);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // Asks for a next page only when rows already exist.
        if (mAdapter.getCount() > 0) {
            mPresenter.fetchDataFromServer(true,userId,2);
        }
    }


    /**
     * 点击每一个Item 跳转到画作详情页面
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen with the post id and the author id for the tapped row, with
        // editing turned off.
        Intent intent = new Intent(mContext, PaittingDetailActivity.class);
        intent.putExtra("id",mAdapter.getItem(position).id);//传递画作的id
        intent.putExtra("userId",mAdapter.getItem(position).userId); //传递用户的id
        intent.putExtra("openEdit",false);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(NewsFragRefreshBean refreshBean) {
        if (refreshBean != null && refreshBean.isNeedRefresh)
            onRefresh();
    }

    /**
     * 监听fans关注用的列表
     *
     * @param message
     */
    @Subscribe
    public void onEventToMainThread(FansBean message) {
        // Any FansBean event reloads the first page, whatever it contains.
        onRefresh();
    }

    /**
     * 长按照每一个item删除
     *
     * @param position
     */
    @Override
    public void onDeleteDynamicClicked(final long id, int position) {
        // The row index is saved so deleteSuccess can drop the row. Confirming asks the presenter
        // to delete by id, cancelling just closes the dialog, and the dialog is closed in
        // deleteSuccess after a successful delete.
        this.position = position;
        DialogUtils.getInstance().showPattingDeleteDialog(mContext, new DialogUtils.CommentDialogPattingInterface() {
            @Override
            public void cancelClick(int position, long id) {
                DialogUtils.getInstance().disMissDialog();
            }

            @Override
            public void deleteClick() {
                mPresenter.deleteDynamic(id);
            }
        }, id, position);
    }

    /**
     * 展示banner
     */
    private void showBannel(String bannel,final long id) {
        // The one image URL is repeated three times, so the banner has three identical pages.
        ArrayList<String> banner = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            banner.add(bannel);
        }

        List<Mybean> videos = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            String url = banner.get(i);
            Log.e("--main--",url);
            Mybean mybean = new Mybean();
            mybean.setVideourl(url);
            videos.add(mybean);
        }

        // Each URL becomes a Mybean page, and NetworkImageHolderView instances render the pages.
        homeBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, videos);

        // 设置轮播
        homeBanner.setPageIndicator(new int[]{R.drawable.banner_normal_circle, R.drawable.banner_selected_circle})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        //跳转到新的页面
                        QuickOpenActUtil.openNexCardPage(mContext,ActiveRuleActivity.class,id);
                    }
                });

        // Pages advance automatically every 9000 ms.
        homeBanner.startTurning(9000);
    }

    BottomPopWindow popWindow;

    /**
     * 长按展示弹出框删除
     * @param id
     */
    public void showPopFormBottom(final long id,int position) {
        // The popup is built from popwindow_bottom_layout and anchored to the bound root view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_bottom_layout, null);
        popWindow = new BottomPopWindow(getActivity(), layout, view);

        TextView tv_pop_tips = (TextView) view.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) view.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);

        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter to delete by id; removing the row is left to the
                // deleteSuccess callback.
                mPresenter.deleteDynamic(id);
            }
        });
    }

    /**
     * 点击评论按钮
     * @param id
     * @param position
     */
    @Override
    public void onCommentIconClicked(long id,int position) {
        // Logged-out users stop here. Logged-in users get the same detail screen as a row tap.
        if (!checkUserLogin()) {
            return;
        }
        //添加判断
        boolean isLogin = checkUserLogin();
        if(isLogin){
            Intent intent = new Intent(mContext, PaittingDetailActivity.class);

            intent.putExtra("id",mAdapter.getItem(position).id);//传递画作的id
            intent.putExtra("userId",mAdapter.getItem(position).userId); //传递用户的id
            intent.putExtra("openEdit",false);
            startActivity(intent);
        }else{
            return;
        }

    }

    @Override
    public void onFollowIconClicked(long id,int position) { //关注按钮点击
    }

    private void showIn() {
        // The keyboard starts hidden and pans the window rather than resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);// 设置显示模式

        /*获取到绘制区，并计算输入法的高度*/
        Rect rect = new Rect();
        Rect rect1 = new Rect();
        Rect rect2 = new Rect();
        int space = 0;
        int space1 = 0;
        layout.getWindowVisibleDisplayFrame(rect);
        layout.getLocalVisibleRect(rect1);
        int differ = rect2.bottom-rect2.top;
        space1 = Math.min(rect1.bottom, rect.bottom);
        space = space1 - differ;
    }


    @Override
    public void onCommentReplayClicked(long id,long replyUserId,int position,String nickname) { //评论回复按钮的点击
        if (!checkUserLogin()) {
            return;
        }
    }

    @Override
    public void onPraiseIconClicked(long id,int position) { //点赞按钮的点击
        //点赞
        boolean isLogin = checkUserLogin();
        if(isLogin){
            // The presenter toggles the like and reports back through praiseActionSuccess with
            // this same position.
            mPresenter.sendPraiseOrCancel(id, position);
        }else{
            return;
        }
    }

    @Override
    public void onShareIconClicked(final long id,int position) { //分享按钮的点击

        // The host must be MainActivity, otherwise this cast throws. The activity's share
        // presenter is pointed at this fragment so its result callbacks come here.
        MainActivity mainActivity = (MainActivity)getActivity();
        mSharePresenter = mainActivity.getmSharePresenter();
        mSharePresenter.setiShareView(this);
        showShare(id);
    }

    /**
     * 传递 图像集合
     * @param images
     */
    @Override
    public void onImageGridClicked(List<String> images) {
        Intent intent = new Intent(mContext, ImagesDetailActivity.class);
        // The cast requires the adapter to pass an ArrayList. The detail screen opens with
        // deletion turned off.
        intent.putStringArrayListExtra("images",(ArrayList<String>)images);//传递数据集合
        intent.putExtra("edit",false); //不进行删除操作
        startActivity(intent);
    }

    /**
     * 根据item index来更新某一个item ui
     * @param position
     */
    private void updateView(int position){
        // Converts an adapter position to a child index among the visible rows. With the first
        // visible row at 10, position 12 is child 2. Positions above the visible range are
        // skipped, and positions below it give getChildAt's null to the adapter.
        int visiblePosition = mAutoLoadListView.getFirstVisiblePosition();
        if( position - visiblePosition >= 0){
            View view = mAutoLoadListView.getChildAt(position - visiblePosition);
            mAdapter.updateView(view,position);
        }
    }

    /**
     * 显示并分享内容
     * @param id
     */
    private void showShare(final long id) {
        // The circle item sets shareType 2 and the friend item sets 1. Both then request share
        // data for the post id with type "Dynamic", and the answer arrives at onShareEntitySuccess
        // or onError.
        mSharePresenter.setiShareView(this);
        new BottomDialog(mContext)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener() {
                    @Override
                    public void click(Item item) {

                        switch (item.getId()) {
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(id,"Dynamic");
                                break;
                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(id,"Dynamic");
                                break;
                        }
                    }
                })
                .show();
    }



    @Override
    public void sendComment(String content,int position) {
        // Called by the comment dialog; the reply target comes from the dynamicId and replyUserId
        // fields, and the result arrives at commentActionSuccess with this position.
        mPresenter.sendComment(content,dynamicId,replyUserId,position);                 //发送评论或回复
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the static presenter and upload list are cleared;
        // PublishSuccessFromStudyCard checks both for null afterwards.
        EventBus.getDefault().unregister(this);

        mPresenter = null;
        imageSelectListFirst = null;
        super.onDestroyView();
    }



    /**
     * 获取到了分享信息
     * @param response
     */
    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("正在分享...");
        // A shareType of 1 shares to a WeChat chat; any other value shares to Moments.
        if(shareType==1){
            ShareThridManager.getInstance().wechatShare(response);
        }else{
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    /**
     * 获取内容失败
     */
    @Override
    public void onError() {
        showToast("获取分享内容失败");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here is matched by onPageEnd in onPause with the same page name.
        StatService.onPageStart(getActivity(), "主页-首页评画列表页面");

        // Each resume reloads the first page, on top of the request already made in onCreateView.
        mPresenter.fetchDataFromServer(false,userId,2);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "主页-首页评画列表页面");
    }

    /**
     * The images returned by the picker; after failed saves are removed, its size is the count
     * updateUserHeadIcon waits for.
     */
    private ArrayList<ImageItem> images = new ArrayList<>(); //图片集合
    /**
     * Static so the nested receiver can clear it; updateUserHeadIcon collects uploaded URLs here.
     */
    private static ArrayList<String> imageSelectListFirst;  //第一步将头图上传图片的集合

    /**
     * Counts images handled in the current batch; updateUserHeadIcon sets it back to 0.
     */
    private int number = 0; //用来标示重新上传集合的角标

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for PICK_PHOTO with data is processed.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == PICK_PHOTO) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            for (int i = 0; i < images.size(); i++) {
                number++;
                String path = images.get(i).path;

                Uri uri = Uri.fromFile(new File(path));
                float maxWidth = 612.0f;
                float maxHeight = 816.0f;
                Bitmap.CompressFormat bitmapFormat = Bitmap.CompressFormat.PNG;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Each image is scaled with the 612 × 816 limits as ARGB_8888, then saved as
                // "<index>headIcon.png" (e.g. 0headIcon.png) in the cache temp folder.
                Bitmap bmp = ImageUtil.getScaledBitmap(mContext, uri, maxWidth, maxHeight, config);
                String path1 = saveFile(bmp, i + "headIcon.png");
                // A saved file is compressed and uploaded. A failed save, including a null bitmap,
                // removes the image and steps i back so the next image is not skipped, and
                // images.size() still matches the URLs to expect.
                if (path1 != null) {
                    compressOneImage(path1);
                    mPresenter.upLoad(path1);  //上传图片
                } else {
                    images.remove(i--);
                }

                // The bitmap is no longer needed once it has been written to a file, so it is
                // recycled at the end of each pass.
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        }

        // A result code of 2018, whatever the request code, reloads the first page.
        if (resultCode == 2018) {
            mPresenter.fetchDataFromServer(false,userId,2);
        }
    }


    /**
     * Compresses the file on the io scheduler and delivers the result on the main thread; success
     * is ignored, and a failure shows its message as a toast.
     */
    private void compressOneImage(String path1) {
        Compressor.getDefault(mContext)
                .compressToFileAsObservable(new File(path1))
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
     * Static, so it cannot reach a fragment instance; it uses the static presenter, userId and
     * upload list, and each one may already be cleared by onDestroyView.
     */
    public static class PublishSuccessFromStudyCard extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mPresenter != null) {
                mPresenter.fetchDataFromServer(false,userId,2);
            }
            if (imageSelectListFirst != null) {
                imageSelectListFirst.clear();
            }
        }
    }


    /**
     * Writes the bitmap as PNG into the cache temp folder and returns its absolute path. A failure
     * while writing is printed, and null is returned.
     */
    public String saveFile(Bitmap bm, String fileName) {
        File myCaptureFile = null;
        BufferedOutputStream bos = null;
        // The temp folder is created on first use, so the file can be created inside it.
        File dirFile = new File(getHeadTempPath());
        if (!dirFile.exists()) {
            dirFile.mkdirs();  //不存在就创建这个文件夹
        }
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(
                    myCaptureFile));
            // The PNG format ignores the quality value of 80. A null bitmap throws here and lands
            // in the catch, so the caller gets null.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    private String getHeadTempPath() {
        // Adding to the File object uses its path text; the trailing slash lets saveFile append
        // the file name directly.
        return mContext.getCacheDir() + "/temp/img/";
    }

    private void goTo(String result) {
        // Opens the single-image publish screen for result 100 with the same slide transition as
        // updateUserHeadIcon.
        Intent intent = new Intent(mContext, PubDynamicActivity.class);
        intent.putExtra("url", result);
        startActivityForResult(intent, 100);
        ((Activity)mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Marks the login word in the prompt: it draws the word blue without an underline and opens
     * the login screen on tap.
     */
    class MyClickText extends  ClickableSpan{
        private Context context;
        public MyClickText(Context context){
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // getResources belongs to the enclosing fragment, so the span can only draw while the
            // fragment is attached.
            ds.setColor(getResources().getColor(R.color.btg_global_text_blue));    //设置文字颜色
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext,LoginActivity.class);
            intent.putExtra("attention","attention");//从fragment第二个页面中进入的登录界面
            startActivity(intent);
        }
    }

}
