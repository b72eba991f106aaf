/*
 * Shows one PK contest, identified by the "id" extra of the starting intent. The contest has two
 * pager tabs, entries and ranking, each backed by a fragment. The injected presenter fetches pages
 * and calls back into getPkDetaliListData. That method reads the paging cursor from the first item
 * and hands the page to the fragment of the selected tab, as refresh or as load-more according to
 * isLoadMore. The fields location, isLoadMore, border and borderId are shared between the refresh
 * handlers, which set them, and the callbacks, which read them. Other flows pick, scale, save and
 * upload a picture, and open share dialogs whose chosen target is kept in shareType until the
 * presenter returns share data.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.bean.TabEntity;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.internal.components.UserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.CustomCountDownTimerTwo;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.adapter.DetailAccountViewPagerAadpter;
import com.daltedor.yixiuge.view.adapter.GiveTicketRankShareAdapter;
import com.daltedor.yixiuge.view.adapter.PkDescriptionAdapter;
import com.daltedor.yixiuge.view.component.CustomScrollView;
import com.daltedor.yixiuge.view.component.WrapContentHeightViewPager;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialogfragment.PkTipDiamondDlg;
import com.daltedor.yixiuge.view.dialogfragment.PkTipDiamondDlgTwo;
import com.daltedor.yixiuge.view.fragment.BaseFragment;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment;
import com.daltedor.yixiuge.view.fragment.PkRankListDataFragment;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.PkdescriptionView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @类文件简述：pk说明
 */


public class PkDescriptionActivityThree extends BaseActivity implements View.OnClickListener, GiveTicketRankShareAdapter.OnItemLongClickListener, PkdescriptionView, HasComponent<UserInfoComponent>, PkListDataFragment.ChangeHeightListener {

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.img_pk)
    ImageView img_pk;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.img_publish)
    ImageView img_publish;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_three_content)
    TextView tv_three_content;

    @Bind(R.id.ll_message)
    LinearLayout ll_message;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Bind(R.id.image_nosearch)
    ImageView image_nosearch;

    @Bind(R.id.tv_nosearch)
    TextView tv_nosearch;

    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;

    @Bind(R.id.classifyDetailViewPager)
    WrapContentHeightViewPager viewPager;

    private PkDescriptionAdapter pkDescriptionAdapter;

    private List<BaseFragment> fragmentList;

    private DetailAccountViewPagerAadpter accountViewPagerAadpter;

    private PkListDataFragment pkListDataFragment;

    private PkRankListDataFragment pkRankListDataFragment;

    @Bind(R.id.childSlidingTab)
    CommonTabLayout childSlidingTab;

    @Bind(R.id.countDownTimer)
    CustomCountDownTimerTwo countDownTimer;

    /**
     * Index of the visible tab: 0 for the entries fragment, 1 for the ranking fragment. Tab and
     * page listeners update it, and it decides which presenter call a refresh makes and which
     * fragment receives results.
     */
    private int location=0;

    /**
     * Tab titles, added in the same order as fragmentList, so tab position and pager position
     * refer to the same fragment.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Bind(R.id.relative_layout)
    RelativeLayout relative_layout;

    @Bind(R.id.fragme_pk)
    FrameLayout fragme_pk;

    @Bind(R.id.scroll_view)
    CustomScrollView scroll_view;

    /**
     * Set just before a refresh or load-more request. getPkDetaliListData reads it to choose
     * setLoadMoreData over setRefreshData and resets it to false afterwards.
     */
    private boolean isLoadMore;

    /**
     * Last non-empty page received. onClick reads only its first element's hasUploaded flag, and
     * stays inert for the entries button while this is null.
     */
    private List<PkDescriptionListBean> list;

    /**
     * Request code matched in onActivityResult for the image picker result.
     */
    static final private int PICK_PHOTO = 5;

    /**
     * Share target chosen in a bottom dialog: 1 for the friend item, 2 for the circle item. Read
     * later when the presenter returns share data.
     */
    private int shareType;

    /**
     * Load-more cursor for the entries tab, taken from the first item of a page whose type is 0.
     */
    private int border;

    /**
     * Load-more cursor for the ranking tab, taken from the first item of a page whose type is not
     * 0. It is a float, unlike border.
     */
    private float borderId;



    /**
     * Stays -1 until the first tap in the share dialog. Each tap marks the tapped item selected and
     * clears the item at the previous position, if that position is still in the list.
     */
    private int lastPostion=-1;
    /**
     * Id of the work last tapped in the share-list dialog. It persists across dialogs and stays 0
     * until some item is tapped.
     */
    private long shareId;

    @Inject
    UserInfoPresenter mPresenter;


    /**
     * Contest id from the intent extra "id", 0 when absent. It is passed to both fragments and to
     * every list request.
     */
    private long id;


    /**
     * Order matters: ButterKnife.bind must run before initData, because initFragment uses the
     * bound pager and tabs. The id must be read before initData, which sends it in the first
     * request. EventBus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_description_three);
        ButterKnife.bind(this);
        // Initialises the MobSDK library before any share can be triggered from this screen.
        MobSDK.init(this);
        EventBus.getDefault().register(this);
        id=getIntent().getLongExtra("id",0);
        initData();
        setupTopBar();
        setupViews();
        setListeners();
    }


    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
        tv_content.setFocusableInTouchMode(true);
        tv_content.requestFocus();
        // Both text views request focus in turn. The last request wins, so tv_three_content holds
        // focus when setup ends.
        tv_three_content.setFocusableInTouchMode(true);
        tv_three_content.requestFocus();
    }

    @Override
    protected void setupViews() {

    }

    /**
     * Injection has to come first, because mPresenter is null until inject runs. The first request
     * asks for entries with cursor 0 and load-more off, so its result goes through the refresh
     * path.
     */
    @Override
    protected void initData() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        mPresenter.setPkDescriptionView(this);
        mPresenter.pkGetLists(0,0,id,false);
        initFragment();
    }

    @Override
    protected void setListeners() {
        img_pk.setOnClickListener(this);
        img_publish.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_message.setOnClickListener(this);
    }

    /**
     * The null checks keep repeated calls from adding a fragment or tab title twice. The pager
     * adapter, tab data and listeners are still rebuilt on every call. Each fragment receives the
     * contest id under the key "id".
     */
    private void initFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (pkListDataFragment == null) {
            pkListDataFragment=new PkListDataFragment();
            Bundle  bundle=new Bundle();
            bundle.putSerializable("id",id);
            pkListDataFragment.setArguments(bundle);
            fragmentList.add(pkListDataFragment);
            mTabEntities.add(new TabEntity("参赛作品"));
        }
        if (pkRankListDataFragment==null){
            pkRankListDataFragment=new PkRankListDataFragment();
            Bundle  bundle=new Bundle();
            bundle.putSerializable("id",id);
            pkRankListDataFragment.setArguments(bundle);
            fragmentList.add(pkRankListDataFragment);
            mTabEntities.add(new TabEntity("排行榜"));
        }
        accountViewPagerAadpter = new DetailAccountViewPagerAadpter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(accountViewPagerAadpter);
        childSlidingTab.setTabData(mTabEntities);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate a fragment and
        // lose the data pushed into it.
        viewPager.setOffscreenPageLimit(2);
        // Sizes the wrap-content pager for the first page. onPageSelected repeats this for
        // whichever page becomes current.
        viewPager.resetHeight(0);
        childSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and page swipes drive the tab in the listener below.
                // Both paths record location, so it stays in sync either way.
                viewPager.setCurrentItem(position);
                location=position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.resetHeight(position);
                childSlidingTab.setCurrentTab(position);
                location=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        reRfeshLayout();
    }




    /**
     * Copies each item's value into an array of the same length and order. An empty list yields an
     * empty array.
     */
    private String[] getChildTitle(List<ClassFixBean> mItemList) {
        String[] strings = new String[mItemList.size()];
        for (int i = 0; i < mItemList.size(); i++) {
            strings[i] = mItemList.get(i).value;
        }
        return strings;
    }

    /**
     * Both handlers delay the request on a new main-thread Handler: 1000 ms for refresh, 500 ms
     * for load-more. Refresh restarts the selected tab from cursor 0. Load-more continues from the
     * stored cursor: border through pkGetLists for tab 0, borderId through pkGetList with second
     * argument 1 for tab 1. The refresh indicator is finished right after the request is issued.
     */
    private void reRfeshLayout() {
        swipeRefreshLayout
                .setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoadMore = false;
                                if (location == 0) {
                                    mPresenter.pkGetLists(0, 0, id, false);
                                }else {
                                    mPresenter.pkGetList(0, 1, id,false);
                                }
                                refreshLayout.finishRefreshing();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoadMore = true;
                                if (location == 0) {
                                    mPresenter.pkGetLists(border, 0, id,true);
                                }else {
                                    mPresenter.pkGetList(borderId,1,id,true);
                                }
                                refreshLayout.finishLoadmore();

                            }
                        }, 500);
                    }

                });
    }


    /**
     * Both image buttons require a logged-in user. For img_pk, an already uploaded entry makes the
     * presenter fetch the user's works, which arrive in getSharePKiListData. Otherwise a tip
     * dialog with empty handlers is shown. For img_publish, an existing upload first shows a
     * confirm dialog, and only its yes handler opens the picker. Without an upload, the picker
     * opens directly. ll_setting closes the screen and ll_message shares the contest page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pk:
                if (!checkUserLogin()){
                    ToastUtils.showToast(this,"您还没有登录,登录后才能操作哦!");
                    return;
                }
                if (list == null) {
                    break;
                }
                if (list.get(0).hasUploaded){
                    mPresenter.getShareMyWorkList(0);
                }else {
                    PkTipDiamondDlgTwo cardTipDiamondDlg = new PkTipDiamondDlgTwo();
                    cardTipDiamondDlg.showDialog(this);
                    cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlgTwo.SendCardInterface() {
                        @Override
                        public void sendCardClickYes() {

                        }

                        @Override
                        public void sendCardClickNo() {

                        }
                    });

                }
                break;
            case R.id.img_publish:
                if (!checkUserLogin()){
                    ToastUtils.showToast(this,"您还没有登录,登录后才能操作哦!");
                    return;
                }
                if (list != null && list.get(0).hasUploaded){
                    PkTipDiamondDlg cardTipDiamondDlg = new PkTipDiamondDlg();
                    cardTipDiamondDlg.showDialog(this);
                    cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlg.SendCardInterface() {
                        @Override
                        public void sendCardClickYes() {
                            // Picker is set to one image, with the camera shown and cropping off.
                            // The 800 focus size and 1000 output size apply to crop mode only.
                            ImagePicker imagePicker = ImagePicker.getInstance();
                            imagePicker.setImageLoader(new PicassoImageLoader());
                            imagePicker.setShowCamera(true);
                            imagePicker.setCrop(false);
                            imagePicker.setSaveRectangle(true);
                            imagePicker.setSelectLimit(1);
                            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                            imagePicker.setFocusWidth(800);
                            imagePicker.setFocusHeight(800);
                            imagePicker.setOutPutX(1000);
                            imagePicker.setOutPutY(1000);
                            Intent intentPick = new Intent(PkDescriptionActivityThree.this, ImageGridActivity.class);
                            startActivityForResult(intentPick, PICK_PHOTO);
                        }

                        @Override
                        public void sendCardClickNo() {

                        }
                    });

                }else {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new PicassoImageLoader());
                    imagePicker.setShowCamera(true);
                    imagePicker.setCrop(false);
                    imagePicker.setSaveRectangle(true);
                    imagePicker.setSelectLimit(1);
                    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                    imagePicker.setFocusWidth(800);
                    imagePicker.setFocusHeight(800);
                    imagePicker.setOutPutX(1000);
                    imagePicker.setOutPutY(1000);
                    Intent intentPick = new Intent(PkDescriptionActivityThree.this, ImageGridActivity.class);
                    startActivityForResult(intentPick, PICK_PHOTO);
                }
                break;
            case R.id.ll_setting:
                finish();
                break;
            case R.id.ll_message:
                showShare();
                break;
        }
    }


    /**
     * Called for any String posted on the default EventBus. Any non-null value reloads with
     * pkGetList from cursor 0, without load-more.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(String userLoginMsg) {
        if (userLoginMsg != null) {
            mPresenter.pkGetList(0,0,id,false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CODE_ITEMS result with data passes.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            switch (requestCode) {
                case PICK_PHOTO:
                    // Only the first picked image is used, matching the selection limit of 1. The
                    // bitmap is scaled to fit within 612 by 828 bounds before saving.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    String filePath = images.get(0).path;
                    Uri uri = Uri.fromFile(new File(filePath));
                    float maxWidth = 612;
                    float maxHeight = 816;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bmp = ImageUtil.getScaledBitmap(this, uri, maxWidth, maxHeight,  bitmapConfig);
                    // Always the same file name in the cache temp folder, so each pick overwrites
                    // the previous one.
                    String path = saveFile(bmp, "headIcon.png");
                    if (path == null) {
                        break;
                    }
                    // compressOneImage subscribes and returns at once, since its work runs on the
                    // io scheduler. The upload is then started with the same path, and a progress
                    // HUD is shown.
                    compressOneImage(path);
                    mPresenter.upLoadHeadIcon(path);
                    showLoading();
                    // The bitmap is recycled once the PNG file exists, because later steps only
                    // use the path.
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    break;
            }
        }
    }


    /**
     * Exceptions are printed and swallowed. A null result means the file could not be written.
     */
    public String saveFile(Bitmap bm, String picName) {
        // PNG is lossless, so the quality value 80 has no effect on the output. The file is
        // written in the temp folder, and the folder is created first when missing. Success
        // returns the file's absolute path.
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        File myCaptureFile = null;
        String filePath = null;
        File dirFile = new File(getHeadTempPath());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        try {
            myCaptureFile = new File(getHeadTempPath() + picName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            fos = new FileOutputStream(myCaptureFile);
            bos = new BufferedOutputStream(fos);
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            myCaptureFile = null;
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
        }

        if (myCaptureFile == null) {
            return null;
        } else {
            filePath = myCaptureFile.getAbsolutePath();

        }
        return filePath;
    }

    /**
     * Ends with a slash because saveFile appends the file name directly, for example
     * "<cache>/temp/img/headIcon.png".
     */
    private String getHeadTempPath() {
        return getCacheDir() + "/temp/img/";
    }

    /**
     * Compression runs on the io scheduler and reports back on the main thread. A successful
     * result file is ignored, and a failure shows the throwable's message as a toast.
     */
    private void compressOneImage(String path){
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(path))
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
     * Receives the URL of an uploaded picture and submits it as a contest entry, with a single
     * space as the second argument.
     */
    @Override
    public void getUpLoadPkProduction(String productionUrl) {
        mPresenter.pkUpLoad(productionUrl, " ");
    }

    @Override
    public void showPkUploadProgressBar() {

    }

    @Override
    public void hidePkUploadProgressBar() {

    }

    /**
     * The cursor comes from the first item. If the page's first item has pictures, the page goes
     * to the fragment matching location, as load-more or as refresh, and the pager and tab are
     * moved to that index. If the first item has no pictures, only the header text and timer are
     * updated, and a load-more ends with a toast. An empty list changes nothing except that toast
     * and resetting isLoadMore. For example, with location 1 and isLoadMore true, borderId is
     * updated when type is not 0, then pkRankListDataFragment.setLoadMoreData runs and page 1 is
     * selected.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getPkDetaliListData(List<PkDescriptionListBean> list) {
        if (list.size()>0){
            if (list.get(0).type==0){
                border=list.get(0).border;
            }else {
                borderId=list.get(0).borderId;
            }
            if (list.get(0).picture.size()>0){
                this.list=list;

                if (isLoadMore) {
                    if (location==0) {
                        pkListDataFragment.setLoadMoreData(list);
                        viewPager.setCurrentItem(0);
                        childSlidingTab.setCurrentTab(0);
                    }else {
                        pkRankListDataFragment.setLoadMoreData(list);
                        viewPager.setCurrentItem(1);
                        childSlidingTab.setCurrentTab(1);
                    }
                    isLoadMore=false;
                }else {
                    if (location==0){
                        pkListDataFragment.setRefreshData(list);
                        viewPager.setCurrentItem(0);
                        childSlidingTab.setCurrentTab(0);
                    }else {
                        pkRankListDataFragment.setRefreshData(list);
                        viewPager.setCurrentItem(1);
                        childSlidingTab.setCurrentTab(1);
                    }
                }
                String content = list.get(0).content;
                tv_three_content.setText(list.get(0).content);
                tv_title.setText(list.get(0).title);

                countDownTimer.setVisibility(View.VISIBLE);
                // Reveals the countdown and the layout around it, and starts the countdown from
                // the first item's starttime.
                countDownTimer.setTime(list.get(0).starttime);
                relative_layout.setVisibility(View.VISIBLE);
            }else {
                this.list=list;
                tv_three_content.setText(list.get(0).content);
                tv_title.setText(list.get(0).title);
                countDownTimer.setVisibility(View.VISIBLE);
                countDownTimer.setTime(list.get(0).starttime);
                relative_layout.setVisibility(View.VISIBLE);
                if (isLoadMore){
                    isLoadMore=false;
                    ToastUtils.showToast(this,"没有更多了");
                }
            }
        }else {
           if (isLoadMore){
               isLoadMore=false;
               ToastUtils.showToast(this,"没有更多了");
           }


        }
    }



    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    /**
     * After the loading dialog closes, the pager and tab are reset to the page recorded in
     * location, keeping them on the tab the data was requested for.
     */
    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
        if (location==0){
            viewPager.setCurrentItem(0);
            childSlidingTab.setCurrentTab(0);
        }else {
            viewPager.setCurrentItem(1);
            childSlidingTab.setCurrentTab(1);
        }
    }

    /**
     * The parameter id is the new work's id and is forwarded to the success screen. The reload
     * uses this.id, the contest id.
     */
    @Override
    public void upLoadSuccess(long id) {
        closeLoading();
        mPresenter.pkGetList(0,0,this.id,false);
        Intent intent = new Intent(this, PubishSuccessForTicketShareActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("workpage","workpage");
        startActivity(intent);

    }

    /**
     * shareType 1 sends to a WeChat friend; any other value, including 2 from the circle item,
     * sends to WeChat Moments.
     */
    @Override
    public void getPkDescriptionShareData(ShareModel shareModel) {
        String des = shareModel.content;
        showToast("正在分享...");
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getSharePKiListData(final List<PkDescriptionListBean> list) {
        if (list.size()>0) {
            final Dialog customizeDialog = new Dialog(this);
            countDownTimer.setVisibility(View.VISIBLE);
            relative_layout.setVisibility(View.VISIBLE);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_give_ticket_share, null);
            customizeDialog.setContentView(dialogView);
            customizeDialog.create();
            final RecyclerView recycle_give_ticket_share = (RecyclerView) dialogView.findViewById(R.id.recycle_give_ticket_share);
            Button bt_sure_share = (Button) dialogView.findViewById(R.id.bt_sure_share);

            if (list.size()>0){
                final GiveTicketRankShareAdapter adapter=new GiveTicketRankShareAdapter(this,list);
                LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);

                adapter.setOnItemLongClickListener(this);
                recycle_give_ticket_share.setLayoutManager(manager);
                recycle_give_ticket_share.setAdapter(adapter);
                customizeDialog.show();

                adapter.setOnItemLongClickListener(new GiveTicketRankShareAdapter.OnItemLongClickListener() {
                    @Override
                    public void selectImageToShare(long id, int position, ImageView imageView, FrameLayout frameLayout) {
                        shareId=id;
                        if (lastPostion!=-1 && lastPostion<list.size()){
                            list.get(lastPostion).isSelect=false;
                        }
                        list.get(position).isSelect=true;
                        lastPostion=position;
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            bt_sure_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare(shareId,0);
                    customizeDialog.dismiss();
                }
            });
        }else {
            ToastUtils.showToast(this,"您还没有发布作品，发布后再拉票!");
        }
    }

    @Override
    public void selectImageToShare(long id, int position, ImageView imageView, FrameLayout frameLayout) {

    }


    /**
     * The HUD closes after 800 ms on a timer, independent of when or whether the upload finishes.
     */
    public void showLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在上传")
                .show();
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        },800);
    }
    public void closeLoading() {

    }

    /**
     * The long id is turned into an int through its decimal string. An id outside int range makes
     * parseInt throw NumberFormatException. The selected item sets shareType before the request,
     * so the callback knows where to send.
     */
    private void showShare(final long shareId, final int type) {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {

                            case R.id.circle:
                                shareType = 2;
                                String  str2 = String.valueOf(shareId);
                                int second = Integer.parseInt(str2);
                                mPresenter.getSharesPkDescription(second,type);
                                break;
                            case R.id.friend:
                                shareType = 1;
                                String  str1 = String.valueOf(shareId);
                                int first = Integer.parseInt(str1);
                                mPresenter.getSharesPkDescription(first,type);
                                break;
                        }
                    }
                }).show();
    }



    /**
     * Shares the contest page itself. Both items request share data with id 0, and only shareType
     * differs.
     */
    private void showShare() {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {

                            case R.id.circle:
                                shareType = 2;
                                mPresenter.getSharesPkDescription(0);
                                break;
                            case R.id.friend:
                                shareType = 1;
                                mPresenter.getSharesPkDescription(0);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void changeData(int position, int height) {

    }

    /**
     * Builds a new component on each call with the same modules as initData. It is not the
     * instance that injected this activity.
     */
    @Override
    public UserInfoComponent getComponent() {
        return DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HiddeAndShow(Message messageEvent) {

    }

}
