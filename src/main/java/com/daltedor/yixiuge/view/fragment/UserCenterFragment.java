/*
 * Shows the signed-in user's profile page: a header of counters, VIP state, wallet and menu
 * entries above a two-column staggered list of the user's posts. onCreateView binds views, hands
 * itself to the injected presenter for both kinds of results, and requests user info.
 * renderUserHomePageData then fills the header and, on the first load only, asks for the post
 * list, which arrives in renderPageByData. Header taps open other screens through one listener
 * class that switches on view id. Tapping the avatar chains pick, crop, save to cache and upload
 * through onActivityResult, and an EventBus message marks the page for a reload in onResume.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.DateUtils;
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.UserHomePageBean;
import com.daltedor.yixiuge.bean.UserProductionBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.FeedBackActivity;
import com.daltedor.yixiuge.view.activity.MessageActivity;
import com.daltedor.yixiuge.view.activity.MyCardActivity;
import com.daltedor.yixiuge.view.activity.MyCouponActivity;
import com.daltedor.yixiuge.view.activity.MyCourseActivity;
import com.daltedor.yixiuge.view.activity.MyDraftActivity;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity;
import com.daltedor.yixiuge.view.activity.MyReceiverAddress;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.SettingActivity;
import com.daltedor.yixiuge.view.activity.UserInfoActivity;
import com.daltedor.yixiuge.view.activity.UserMoneyActivity;
import com.daltedor.yixiuge.view.activity.VipInfoActivity;
import com.daltedor.yixiuge.view.adapter.UserHeaderAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.HomeNewsView;
import com.daltedor.yixiuge.view.modledata.UserCenterFragView;
import com.daltedor.yixiuge.view.popupwindow.GiftPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的（个人中心）
 */

public class UserCenterFragment extends BaseFragment implements UserCenterFragView,
        UserHeaderAdapter.IPraiseListener,
        SwipeRefreshLayout.OnRefreshListener, HomeNewsView {

    /**
     * Injected in onCreate through HomeFragComponent, so it is null until then; onCreateView calls
     * it at once and relies on that order.
     */
    @Inject
    UserCenterPresenter mPresenter;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.ll_message)
    RelativeLayout ll_message;
    @Bind(R.id.recyclerview_product_list)
    RecyclerView mRecyclerView;
    /**
     * Built in initFragView with the header view attached; renderPageByData replaces its data on
     * each post-list result.
     */
    UserHeaderAdapter myProductAdapter = null;
    @Bind(R.id.tv_message_title)
    TextView tv_message_title;
    @Bind(R.id.img_msg)
    ImageButton img_msg;

    @Bind(R.id.fram_id)
    FrameLayout fram_id;

    /**
     * Request code for the external crop screen; its output is read back from uritempFile, not
     * from the returned Intent.
     */
    private static final int PHOTO_ZOOM = 4;    //截图
    /**
     * Request code for the image picker; the result Intent carries the picked items, and only the
     * first is used.
     */
    private static final int PICK_PHOTO = 5;

    /**
     * These header views are looked up from mHeaderView in inItHeadChlidView rather than bound by
     * ButterKnife, so they stay null until initFragView runs.
     */
    SimpleDraweeView mHeaderImg;
    ImageView mImgSex;
    ImageView mImgVip;

    TextView mTvName;
    TextView mTvLocation;
    TextView mTvAge;
    TextView mTvDyCount;
    TextView mTvFansCount;
    TextView mTvFoucesCount;
    TextView mTvSignature;

    TextView mVipTime;
    TextView mVipCotent;

    TextView mTvEidt;

    /**
     * 裁剪后图片的输出路径
     */
    private Uri uritempFile;

    ImageView image_nosearch;
    TextView tv_nosearch;

    RelativeLayout rl_head_container;

    TextView tv_is_teacher;

    private TextView tv_user_money;

    TextView tv_wallet_balance;

    private RelativeLayout user_head_protect;
    private RelativeLayout user_head_study;
    private RelativeLayout user_head_homework;
    private RelativeLayout user_head_production;
    private RelativeLayout user_head_coupon;
    private RelativeLayout user_money;
    private RelativeLayout my_works;
    //意见反馈
    private RelativeLayout user_head_advice;

    private RelativeLayout user_receiver_address;
    private RelativeLayout user_head_draft;
    private RelativeLayout user_setting;

    private RelativeLayout mVipOpen;
    private RelativeLayout mRlCollection;
    private RelativeLayout mRlCourse;
    private RelativeLayout mRlQuestion;
    private RelativeLayout mRlDown;

    @Bind(R.id.news_frag_swipe)
    NoConflictSwipeRefresh mSwipeRefreshLayout;

    View mHeaderView;

    private List<NewsFragBean> listData;
    View mEmptyView;

    private YiXiuUser yiXiuUser;

    /**
     * False until the first user-info result is handled; while false, renderUserHomePageData also
     * requests the post list. updateUserHeadIcon sets it as well, so a reload after an avatar
     * change skips the list.
     */
    private boolean isRefreshInformation;

    private GiftPopup giftPopup;

    private boolean fromCreate = false;

    /**
     * Holds the code of the last matching EventBus message; onResume reloads once when it equals
     * "userInfoEdit" and then sets it to an empty string so the reload is not repeated.
     */
    private String whereFrom;

    /**
     * Starts as the app's stored user id in onCreateView and is overwritten with the id from each
     * user-info response; it is the id used for reloads and passed to the fans and course screens.
     */
    long userId;

    private android.os.Handler handler = new android.os.Handler();
    private ArrayList<String> mResults = new ArrayList<>();
    private View view;
    /**
     * The hosting activity, captured in onCreate; used as the Context for intents, toasts and the
     * adapter.
     */
    private Context mContext;

    /**
     * Creates the fragment with args as its arguments bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static UserCenterFragment newInstance(Bundle args) {
        UserCenterFragment frag = new UserCenterFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, because onCreateView calls mPresenter
        // straight away.
        getComponent(HomeFragComponent.class).inject(this);
        mContext = getActivity();
        fromCreate = true;
        // Registers for Message events handled in forGetTicket; onDestroy unregisters, so the
        // subscription lasts the fragment's whole life rather than just its view's.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading dialog and requests user info for the current userId; the answer lands in
     * renderUserHomePageData.
     */
    private void initData() {
        showLoadingDialog("");
        mPresenter.getUserInfomation(userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is kept in the view field and returned as the
        // fragment's view.
        view = inflater.inflate(R.layout.user_center_product_fragment, null);

        ButterKnife.bind(this, view);
        // The presenter is given this fragment as its view before the first request below is made.
        mPresenter.setView(this);

        // Taken from the app's stored user; setUserInfoData later replaces it with the id in the
        // response.
        userId = AppApplication.getInstance().getUserInfo().userId;

        showLoadingDialog("");
        mPresenter.getUserInfomation(userId);
        mPresenter.setHomeNewsView(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initTitle();

        // initFragView creates the header child views, including user_head_draft, which the type
        // check below needs.
        initFragView(view);

        // A stored user type of 1 shows the draft entry and any other type hides it;
        // setUserInfoData uses the same test for the teacher label.
        if (AppApplication.getInstance().getUserInfo().type == 1) {
            user_head_draft.setVisibility(View.VISIBLE);
        } else {
            user_head_draft.setVisibility(View.GONE);
        }

        return view;
    }

    private void initTitle() {
        // Pads the title bar's top by the inherited marginTopValue() so the title sits below that
        // margin.
        int marginTop = marginTopValue();
        titleLayout.setPadding(0, marginTop, 0, 0);
        titleText.setText("我的");
    }

    private void initFragView(View root) {
        // Two columns laid out vertically; the subclass makes canScrollVertically always return
        // true.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

        };
        mRecyclerView.setLayoutManager(layoutManager);

        // Inflated against the RecyclerView with attachToRoot false so it gets list layout params,
        // then given to the adapter as its header instead of being added directly.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.user_product_center_new_header,
                mRecyclerView, false);
        // listData is still null at this point on the first build; real data reaches the adapter
        // through setDatas in renderPageByData.
        myProductAdapter = new UserHeaderAdapter(mContext, listData);

        myProductAdapter.setHeaderView(mHeaderView);
        myProductAdapter.setiPraiseListener(this);

        mRecyclerView.setAdapter(myProductAdapter);
        // Left empty, so a tap on a list item does nothing through this listener.
        myProductAdapter.setOnItemClickListener(new OnItemClickListeners<NewsFragBean>() {

            @Override
            public void onItemClick(ViewHolder currentViewHolder, NewsFragBean baseModel, int position) {

            }
        });
        // The child lookup must run before inItListener, which sets listeners on those fields and
        // would hit null fields otherwise.
        inItHeadChlidView();
        inItListener();
    }

    @Override
    public void onRefresh() {
        showLoadingDialog("");
        mPresenter.getUserInfomation(userId);
    }

    @Override
    public void sendPraise(long id, int position) {
        // Forwards the like request together with the item's list position.
        mPresenter.sendPraise(id, position);
    }

    @Override
    public void itemClick(long id, int position) {
        // Opens the post detail for id, passing the stored app user id and openEdit false.
        Intent intent = new Intent(mContext, PaittingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", AppApplication.getInstance().getUserInfo().userId);
        intent.putExtra("openEdit", false);
        mContext.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004 || data != null) {
            switch (requestCode) {
                case PHOTO_ZOOM:
                    try {
                        // The crop screen writes to uritempFile, so the bitmap is read from there;
                        // the stream is closed in finally even if decoding throws.
                        InputStream in = getContext().getContentResolver()
                                .openInputStream(uritempFile);
                        Bitmap mBitmap;
                        try {
                            mBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        // Saving comes before recycle because compress needs the bitmap's pixels.
                        // If decodeStream returned null, compress throws inside saveFile, its
                        // catch returns null, and the upload below is skipped.
                        String headPath = saveFile(mBitmap, "headIcon.png");
                        if (mBitmap != null && !mBitmap.isRecycled()) {
                            mBitmap.recycle();
                        }
                        if (headPath != null) {
                            mPresenter.upLoadHeadIcon(headPath);
                            showLoadingDialog("图片上传中...");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                case PICK_PHOTO:
                    // The picker returns its selection under "extra_result_items"; with the select
                    // limit of 1 set on click, index 0 is the only item.
                    ArrayList<ImageItem> imgs = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String imgPath = imgs.get(0).path;

                    startPhotoZoom(Uri.fromFile(new File(imgPath)));
                    break;
            }
        }
    }

    //保存图片到文件
    public String saveFile(Bitmap bm, String fileName) {
        // Writes bm as PNG under fileName in the cache temp folder and returns the absolute path,
        // or null if any step throws, including when bm is null. For example, headIcon.png goes to
        // the cache dir plus /temp/img/headIcon.png and is overwritten on each save, since
        // FileOutputStream truncates the file.
        File myCaptureFile = null;
        File file = new File(getHeadTempPath());
        if (!file.exists()) {
            // mkdirs creates both temp and img folders in one call when they are missing.
            file.mkdirs();
        }
        try {
            // The File object exists before any write can throw. Its path is returned only when
            // writing succeeded.
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                // PNG is lossless, so the quality value 80 does not change the output.
                bm.compress(Bitmap.CompressFormat.PNG, 80, bos); // 将图片压缩到流中

                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    /**
     * 修改头像临时存储路径
     */
    private String getHeadTempPath() {
        // The path ends in a slash so saveFile can append a file name directly; getActivity must
        // be non-null here, so this works only while the fragment is attached.
        return getActivity().getCacheDir() + "/temp/img/";
    }

    /***
     * 图片的剪切
     *
     * @param uri
     *
     */
    private void startPhotoZoom(Uri uri) {
        // Asks an external crop screen for a 1:1 crop scaled to 350 by 350 pixels and written to
        // temp_user_header.png at the external storage root.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 350);
        intent.putExtra("outputY", 350);
        intent.putExtra("outputFormat", "PNG");
        // The field must be set before the crop starts, because onActivityResult for PHOTO_ZOOM
        // opens exactly this Uri.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/temp_user_header.png");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    @Override
    public void showToast(String text) {
        CustomToast.showToast(mContext, text, 0);
    }

    @Override
    public void praiseActionSuccess(boolean praise, int pos) {
    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, then drops any pending reload marker.
        EventBus.getDefault().unregister(this);
        if (whereFrom != null) {
            whereFrom = null;
        }
    }

    @Override
    public void showRefreshBar() {
        // The presenter's refresh indicator calls map to the loading dialog, not to the swipe
        // spinner, which renderUserHomePageData stops.
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void renderPageByWorkData(List<HomeWorkUserCenter> listData, boolean loadMore) {

    }

    /**
     * 动态的图片列表
     *
     * @param loadMore
     * @param listData
     */
    @Override
    public void renderPageByData(boolean loadMore, List<NewsFragBean> listData) {
        // loadMore is not used: each result replaces the whole list, both in the field and in the
        // adapter.
        this.listData = listData;
        myProductAdapter.setDatas(listData);
    }

    @Override
    public void alterHeadIconSuccess(String headIcon) {
        // An empty URL leaves the current avatar image in place.
        if (!TextUtils.isEmpty(headIcon))
            mHeaderImg.setImageURI(headIcon);
    }

    @Override
    public void updateUserHeadIcon(String headIcon) {
        // Passes the uploaded icon on to the presenter and marks info as loaded, so a later
        // user-info result does not request the post list again.
        mPresenter.updateUserHeadIconed(headIcon);
        isRefreshInformation = true;
    }

    @Override
    public void praiseActionSuccess(long id, boolean praise) {
        // praise is not used; the presenter is asked to record the like for id.
        mPresenter.dynamicPraise(id);
    }

    private void inItHeadChlidView() {
        // Every header child is found in mHeaderView rather than in the fragment root, because
        // these views live in the adapter's header. An id missing from the header layout leaves
        // its field null, and the listener setup in inItListener then throws.
        mTvEidt = (TextView) mHeaderView.findViewById(R.id.tv_edit);
        tv_wallet_balance = (TextView) mHeaderView.findViewById(R.id.tv_wallet_balance);
        rl_head_container = (RelativeLayout) mHeaderView.findViewById(R.id.rl_head_container);
        tv_is_teacher = (TextView) mHeaderView.findViewById(R.id.tv_is_teacher);
        user_head_coupon = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_coupon);
        user_head_production = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_production);
        user_head_homework = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_homework);
        user_head_protect = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_protect);
        user_head_study = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_study);
        user_head_draft = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_draft);
        mHeaderImg = (SimpleDraweeView) mHeaderView.findViewById(R.id.imgView_user_icon);
        mImgSex = (ImageView) mHeaderView.findViewById(R.id.img_sex);
        mImgVip = (ImageView) mHeaderView.findViewById(R.id.img_vip);
        mTvName = (TextView) mHeaderView.findViewById(R.id.tv_name);
        mTvLocation = (TextView) mHeaderView.findViewById(R.id.tv_location);
        mTvAge = (TextView) mHeaderView.findViewById(R.id.tv_age);
        mTvSignature = (TextView) mHeaderView.findViewById(R.id.tv_signature);
        mTvDyCount = (TextView) mHeaderView.findViewById(R.id.tv_dynamic_count);
        mTvFansCount = (TextView) mHeaderView.findViewById(R.id.tv_fans_count);
        mTvFoucesCount = (TextView) mHeaderView.findViewById(R.id.tv_focus_count);
        mVipTime = (TextView) mHeaderView.findViewById(R.id.vip_time);
        mVipCotent = (TextView) mHeaderView.findViewById(R.id.vip_content);
        tv_nosearch = (TextView) mHeaderView.findViewById(R.id.tv_nosearch);
        image_nosearch = (ImageView) mHeaderView.findViewById(R.id.image_nosearch);
        tv_user_money = (TextView) mHeaderView.findViewById(R.id.tv_user_money);
        mRlCollection = (RelativeLayout) mHeaderView.findViewById(R.id.rl_my_collection);
        mRlCourse = (RelativeLayout) mHeaderView.findViewById(R.id.rl_my_course);
        mRlDown = (RelativeLayout) mHeaderView.findViewById(R.id.rl_my_coupon);
        mRlQuestion = (RelativeLayout) mHeaderView.findViewById(R.id.rl_my_questions);
        mVipOpen = (RelativeLayout) mHeaderView.findViewById(R.id.vip_open);
        user_money = (RelativeLayout) mHeaderView.findViewById(R.id.user_money);
        user_receiver_address = (RelativeLayout) mHeaderView.findViewById(R.id.user_receiver_address);
        my_works = (RelativeLayout) mHeaderView.findViewById(R.id.my_works);

        user_head_advice = (RelativeLayout) mHeaderView.findViewById(R.id.user_head_advice);


        user_setting = (RelativeLayout) mHeaderView.findViewById(R.id.user_setting);

    }

    private void inItListener() {
        // The title-bar settings and message buttons are hidden but still get listeners below.
        // Each call creates its own MyProClickListener; the class holds no state, so all of them
        // route clicks the same way.
        ll_setting.setVisibility(View.GONE);
        ll_message.setVisibility(View.GONE);

        mVipOpen.setOnClickListener(new MyProClickListener());
        rl_head_container.setOnClickListener(new MyProClickListener());
        mHeaderImg.setOnClickListener(new MyProClickListener());
        ll_setting.setOnClickListener(new MyProClickListener());
        ll_message.setOnClickListener(new MyProClickListener());
        mTvEidt.setOnClickListener(new MyProClickListener());
        mRlCollection.setOnClickListener(new MyProClickListener());
        user_receiver_address.setOnClickListener(new MyProClickListener());
        user_money.setOnClickListener(new MyProClickListener());
        mRlCourse.setOnClickListener(new MyProClickListener());
        mRlDown.setOnClickListener(new MyProClickListener());
        mRlQuestion.setOnClickListener(new MyProClickListener());
        img_msg.setOnClickListener(new MyProClickListener());

        user_head_coupon.setOnClickListener(new MyProClickListener());
        user_head_homework.setOnClickListener(new MyProClickListener());
        user_head_protect.setOnClickListener(new MyProClickListener());
        user_head_study.setOnClickListener(new MyProClickListener());
        user_head_draft.setOnClickListener(new MyProClickListener());

        // These three rows have no fields, so they are found and wired directly here.
        mHeaderView.findViewById(R.id.ll_dynamic).setOnClickListener(new MyProClickListener());
        mHeaderView.findViewById(R.id.ll_fans).setOnClickListener(new MyProClickListener());
        mHeaderView.findViewById(R.id.ll_focus).setOnClickListener(new MyProClickListener());
        fram_id.setOnClickListener(new MyProClickListener());

        my_works.setOnClickListener(new MyProClickListener());
        //意见反馈
        user_head_advice.setOnClickListener(new MyProClickListener());

        user_setting.setOnClickListener(new MyProClickListener());

    }


    @Override
    public void renderUserHomePageData(UserHomePageBean bean) {
        // The post list is requested only before the first user info has been handled; the flag is
        // set at the end, so later refreshes update only the header.
        if (!isRefreshInformation) {
            mPresenter.getProductionList(userId);
        }
        yiXiuUser = bean.userInfo;
        setUserInfoData(bean);

        // Stops the swipe spinner that a pull-to-refresh started.
        mSwipeRefreshLayout.setRefreshing(false);
        isRefreshInformation = true;
    }

    @Override
    public void getLivePriceData(List<LivePriceBean> livePriceBeen) {

    }

    private void setUserInfoData(UserHomePageBean bean) {
        // A new-message count of 0 hides the badge; any other count shows it.
        if (bean.newMessage == 0) {
            tv_message_title.setVisibility(View.GONE);
        } else {
            tv_message_title.setVisibility(View.VISIBLE);
        }

        // userId follows the response, so reloads and the fans and course screens use the id the
        // server returned.
        userId = bean.userInfo.userId;
        if (!TextUtils.isEmpty(bean.userInfo.avatar))
            mHeaderImg.setImageURI(bean.userInfo.avatar);

        // The teacher label depends on the stored app user type, not on the response.
        if (AppApplication.getInstance().getUserInfo().type == 1) {
            tv_is_teacher.setVisibility(View.VISIBLE);
        } else {
            tv_is_teacher.setVisibility(View.GONE);
        }
        // vip 1 shows the renew text, the end date and the VIP icon; any other value shows the
        // other icon and makes it clickable, routing to the VIP screen through the img_vip case.
        if (bean.vip == 1) {
            mVipCotent.setText("立即续费");
            mVipTime.setVisibility(View.VISIBLE);
            mVipTime.setText(DateUtils.formatDate(bean.vipEnd));
            mImgVip.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon));
        } else {
            mImgVip.setImageDrawable(getResources().getDrawable(R.drawable.vip_gone_icon));
            mImgVip.setOnClickListener(new MyProClickListener());
        }
        if (TextUtils.isEmpty(bean.userInfo.userName)) {
            mTvName.setText(bean.userInfo.nickName);
        } else {
            mTvName.setText(bean.userInfo.nickName);
        }

        // The location line is hidden when province is empty.
        if (!TextUtils.isEmpty(bean.userInfo.province)) {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(bean.userInfo.province);
        } else {
            mTvLocation.setVisibility(View.GONE);
        }
        // An empty age leaves the previous text; for example, age "25" shows "25 岁".
        if (!TextUtils.isEmpty(bean.userInfo.age))
            mTvAge.setText(bean.userInfo.age + " 岁");
        // A sex of 1 (boy, as AlterGenderActivity sends it) picks sex_nan; every other value picks sex_nv.
        if (bean.userInfo.sex == 1)
            mImgSex.setImageDrawable(getResources().getDrawable(R.drawable.sex_nan));
        else
            mImgSex.setImageDrawable(getResources().getDrawable(R.drawable.sex_nv));

        // Counts are turned into text by appending an empty string; for example, 12 fans shows
        // "12".
        mTvDyCount.setText(bean.dynamicNumber + "");
        mTvFansCount.setText(bean.fansNumber + "");
        mTvFoucesCount.setText(bean.corcernNumber + "");

        String intro = bean.userInfo.introduce;
        mTvSignature.setText(bean.userInfo.introduce);

        // Gold and balance get fixed suffixes; for example, golds 30 shows "30金币".
        tv_user_money.setText(bean.userInfo.golds + "金币");
        tv_wallet_balance.setText(bean.myBalance + "元");

    }

    @Override
    public void renderPageByListData(List<UserProductionBean> homeWorkDetailProductions, boolean loadMore) {

    }

    @Override
    public void onResume() {
        // Reloads user info once if a userInfoEdit event arrived while the page was away, then
        // clears the marker to an empty string. It also starts the page tracking that onPause
        // ends.
        super.onResume();
        if (whereFrom != null && whereFrom.equals("userInfoEdit")) {
            initData();
            whereFrom = "";
        }

        //百度统计
        StatService.onPageStart(getActivity(), "主页-我的");
    }

    @Override
    public void onPause() {
        super.onPause();

        //百度统计
        StatService.onPageEnd(getActivity(), "主页-我的");
    }

    @Override
    public void onDestroyView() {
        // Drops the reload marker when the view goes, so an old marker does not trigger a reload
        // later.
        super.onDestroyView();
        if (whereFrom != null) {
            whereFrom = null;
        }
    }

    /**
     * event总线必须要添加的，否则报错
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forGetTicket(Message messageEvent) {
        // Delivered on the main thread. Only the code userInfoEdit is kept and other codes are
        // ignored; the reload itself waits for onResume.
        String message = messageEvent.getCode();
        if (message != null && message.equals("userInfoEdit")) {
            whereFrom = message;
        }
    }

    /**
     * Routes header and title taps by view id. Several ids share a target: img_msg and ll_message
     * open messages, ll_setting and user_setting open settings, and img_vip falls through to
     * vip_open.
     */
    class MyProClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_msg:  // 系统消息
                case R.id.ll_message:   //点击消息
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MessageActivity.class);
                    break;
                case R.id.ll_setting:   //点击设置
                    QuickOpenActUtil.openNextLeftToRigthPage(mContext, SettingActivity.class);
                    break;

                case R.id.imgView_user_icon:    //点击头像
                    // Sets up the shared ImagePicker instance for a single image, with a camera
                    // option and no built-in crop; cropping is done afterwards by startPhotoZoom
                    // when the result returns under PICK_PHOTO.
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                    imagePicker.setShowCamera(true);  //显示拍照按钮
                    imagePicker.setCrop(false);        //允许裁剪（单选才有效）
                    imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                    imagePicker.setSelectLimit(1);    //选中数量限制
                    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                    int mFocusWidth = 800;
                    int mFocusHeight = 800;
                    imagePicker.setFocusWidth(mFocusWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                    imagePicker.setFocusHeight(mFocusHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                    imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                    imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                    Intent intentPick = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intentPick, PICK_PHOTO);
                    break;

                case R.id.img_vip:

                case R.id.vip_open: //立即开通vip
                    QuickOpenActUtil.openNextLeftToRigthPage(mContext, VipInfoActivity.class);
                    break;
                case R.id.ll_fans:  //点击粉丝
                    // The fans and follow rows both open FansActivity with the shown name and
                    // userId, using 2 for the fans row and 1 for the focus row.
                    QuickOpenActUtil.openFansPage(mContext, FansActivity.class, mTvName.getText().toString(), userId, 2);
                    break;
                case R.id.ll_focus: //点击关注
                    QuickOpenActUtil.openFansPage(mContext, FansActivity.class, mTvName.getText().toString(), userId, 1);
                    break;
                case R.id.tv_edit:  //点击编辑
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, UserInfoActivity.class);
                    break;

                case R.id.user_setting:  //点击设置
                    QuickOpenActUtil.openNextLeftToRigthPage(mContext, SettingActivity.class);
                    break;
                case R.id.user_head_protect:
                    // The two course rows open the same screen and differ only in the last
                    // argument, 1 or 2.
                    QuickOpenActUtil.openFansPage(mContext, MyCourseActivity.class, mTvName.getText().toString(), userId, 1);
                    break;

                case R.id.user_head_study:

                    QuickOpenActUtil.openFansPage(mContext, MyCourseActivity.class, mTvName.getText().toString(), userId, 2);
                    break;

                case R.id.user_head_homework:
                    // Opened with a plain startActivity instead of a QuickOpenActUtil helper.
                    startActivity(new Intent(mContext, UserMoneyActivity.class));
                    break;

                case R.id.my_works:   //进入作品集
                    //进入个人主页
                    Intent intent2 = new Intent(mContext, PersonalHomePageActivity.class);
                    // Passes the stored app user id, not the userId field, to the personal home
                    // page.
                    intent2.putExtra("userId", AppApplication.getInstance().getUserInfo().userId);
                    mContext.startActivity(intent2);
                    break;

                case R.id.user_head_advice: //进入意见反馈
                    Intent intent3 = new Intent(mContext, FeedBackActivity.class);
                    mContext.startActivity(intent3);
                    break;

                case R.id.user_head_draft:  //点击草稿
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MyDraftActivity.class);
                    break;

                case R.id.user_head_coupon:    //点击围观票
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MyCouponActivity.class);
                    break;

                case R.id.user_receiver_address:    //点击收货地址
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MyReceiverAddress.class);
                    break;

                case R.id.user_money:   //点击钱币
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MyGoldMoneyActivity.class);

                    break;

                case R.id.fram_id:
                    // fram_id is the ButterKnife-bound frame; a tap on it opens the card screen.
                    QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MyCardActivity.class);

                    break;


                default:
                    break;
            }
        }

    }

}
