/*
 * Shows the PK entry whose id comes from the intent extra "id", with its works and ranking on two
 * tabs. onCreate binds views, injects the presenter, registers for EventBus and asks for the first
 * page of type 0. The presenter answers through the PkdescriptionView callbacks:
 * getPkDetaliListData fills the header and routes each list to the tab fragment that matches its
 * type. Pull-to-refresh and load-more query the tab held in location, and load-more resumes from
 * the cursors border and borderId. The publish button picks, scales, saves and uploads one image.
 * The share paths go through a BottomDialog, then the presenter, then getPkDescriptionShareData,
 * which uses shareType to choose the WeChat target.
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
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.internal.components.UserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.CustomCountDownTimerTwo;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.adapter.GiveTicketRankShareAdapter;
import com.daltedor.yixiuge.view.adapter.PkDescriptionAdapter;
import com.daltedor.yixiuge.view.adapter.StudentWorkListFragmentAdapter;
import com.daltedor.yixiuge.view.adapter.SudentPkListsAdapter;
import com.daltedor.yixiuge.view.adapter.SudentPkRankAdapter;
import com.daltedor.yixiuge.view.component.OnTabSelectListener;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.daltedor.yixiuge.view.component.WrapContentHeightViewPager;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialogfragment.PkTipDiamondDlg;
import com.daltedor.yixiuge.view.dialogfragment.PkTipDiamondDlgTwo;
import com.daltedor.yixiuge.view.fragment.ActiveCenterWorkFragment;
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
 * Acts as the presenter's view (PkdescriptionView) and as the DI component source. It also
 * implements the adapter's long-click interface, but the share dialog installs its own listener in
 * place of the activity's empty one.
 */
public class PkDescriptionActivityTwo extends BaseActivity implements View.OnClickListener, GiveTicketRankShareAdapter.OnItemLongClickListener,
        PkdescriptionView, HasComponent<UserInfoComponent> {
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
    @Bind(R.id.childSlidingTab)
    SlidingTabLayout childSlidingTab;
    @Bind(R.id.countDownTimer)
    CustomCountDownTimerTwo countDownTimer;
    @Bind(R.id.relative_layout)
    RelativeLayout relative_layout;
    @Bind(R.id.fragme_pk)
    FrameLayout fragme_pk;
    /**
     * Set only by the inject call in initData, so initData must run before any listener or
     * callback that calls the presenter.
     */
    @Inject
    UserInfoPresenter mPresenter;
    private StudentWorkListFragmentAdapter mAdapter;
    private SudentPkRankAdapter studentWorkListAdapter;
    private SudentPkListsAdapter studentRankAdapter;
    private ActiveCenterWorkFragment studentWorkFragment;
    private PkDescriptionAdapter pkDescriptionAdapter;
    /**
     * Holds the last reply that had at least one item, and starts as null. Only its first element
     * is read: hasUploaded on it decides what img_publish and img_pk do.
     */
    private List<PkDescriptionListBean> list;
    /**
     * Entry id from the intent; 0 when the extra is absent. Every list request and the reload
     * after an upload use it.
     */
    private long id;
    private static final int PICK_PHOTO = 5;
    /**
     * Index of the tab the user is on (0 works, 1 ranking). The pager and tab listeners keep it
     * current, and refresh, load-more and hideProgressBar read it.
     */
    private int location=0;
    /**
     * True only between a load-more request and the reply that consumes it. getPkDetaliListData
     * uses it to append instead of replace, then sets it back to false.
     */
    private boolean isLoadMore;
    /**
     * Set by the share menus before the request: 1 means the WeChat friend item, 2 the moments
     * item. getPkDescriptionShareData treats anything other than 1 as moments.
     */
    private int shareType;
    /**
     * Load-more cursor for tab 0, taken from the first item of the latest type-0 reply.
     */
    private int border;
    /**
     * Load-more cursor for tab 1, taken from the first item of the latest reply of any other type.
     */
    private float borderId;
    /**
     * Id of the work last long-pressed in the share dialog. It is not reset when a new dialog
     * opens, so confirming without a press shares the earlier id, or 0 if none was ever pressed.
     */
    private long shareId;
    /**
     * Position currently marked selected in the share dialog's list, or -1 when none is.
     */
    private int lastPostion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_description_two);
        // Binding must come before initData, because initData builds the pager and tabs through
        // the bound fields.
        ButterKnife.bind(this);
        MobSDK.init(this);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        id = getIntent().getLongExtra("id", 0);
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
    }

    @Override
    protected void setupViews() {
        // Two columns laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        pkDescriptionAdapter = new PkDescriptionAdapter(this);
        mRecyclerView.setAdapter(pkDescriptionAdapter);

    }

    @Override
    protected void initData() {
        // Injection has to happen before setPkDescriptionView and the first request, both of which
        // use mPresenter.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        mPresenter.setPkDescriptionView(this);
        // First load: cursor 0, type 0 (the works tab), not a load-more.
        mPresenter.pkGetLists(0,0, id,false);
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
     * Builds two fragments in tab order, each given its index and the entry id. getPkDetaliListData
     * feeds each reply to the fragment of the tab that asked for it.
     */
    private void initFragment() {
        // Drops fragments held by an earlier adapter before a fresh one replaces it. On the first
        // call mAdapter is null, so nothing happens.
        removeLastFragmentList();
        final StudentWorkListFragmentAdapter adapter = new StudentWorkListFragmentAdapter(getSupportFragmentManager());
        for (int i = 0; i < 2; i++) {
            studentWorkFragment = new ActiveCenterWorkFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("position", i);
            bundle.putSerializable("id", id);
            studentWorkFragment.setArguments(bundle);
            adapter.fragments.add(studentWorkFragment);
        }
        mAdapter = adapter;
        mAdapter.notifyDataSetChanged();
        viewPager.removeAllViews();
        // With two pages and a limit of 2, both fragments stay alive. getPkDetaliListData can
        // therefore feed either fragment at any time.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mAdapter);
        List<ClassFixBean> fixBeanArrayList = new ArrayList<ClassFixBean>();
        ClassFixBean classFixBean = new ClassFixBean();
        classFixBean.value = "参赛作品";
        fixBeanArrayList.add(classFixBean);
        ClassFixBean classFixBean2 = new ClassFixBean();
        classFixBean2.value = "排行榜";
        fixBeanArrayList.add(classFixBean2);
        childSlidingTab.setTabPadding(65);
        // Tab titles are the values of the two ClassFixBean items, in the same order as the
        // fragments.
        childSlidingTab.setViewPager(viewPager, getChildTitle(fixBeanArrayList));
        viewPager.setCurrentItem(0);
        childSlidingTab.setCurrentTab(0);
        // The pager listener and the tab listener both write location, so swiping and tapping a
        // tab leave it on the same index.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                location = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        childSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                location = position;
            }

            @Override
            public void onTabReselect(int position) {
                location = position;
            }
        });

        // Installs the refresh callbacks only after the fragments exist, because the replies those
        // callbacks trigger index into mAdapter.fragments.
        reRfeshLayout();
    }


    private void removeLastFragmentList() {
        if (mAdapter != null) {
            mAdapter.removeFragments();

        }
    }

    private String[] getChildTitle(List<ClassFixBean> mItemList) {
        String[] strings = new String[mItemList.size()];
        for (int i = 0; i < mItemList.size(); i++) {
            strings[i] = mItemList.get(i).value;
        }
        return strings;
    }

    /**
     * 下拉刷新
     */
    private void reRfeshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The request is issued after a delay of 1000 ms. finishRefreshing runs right
                // after the request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so the reply replaces the tab's data. Tab 0 goes through
                        // pkGetLists and tab 1 through pkGetList, each from cursor 0.
                        isLoadMore = false;
                        if (location == 0) {
                            mPresenter.pkGetLists(0, 0, id,false);
                        } else {
                            mPresenter.pkGetList(0, 1, id,false);
                        }
                        refreshLayout.finishRefreshing();
                    }
                },1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a type-1 reply left borderId at 12.5, so on tab 1 this calls
                        // pkGetList(12.5, 1, id, true). The reply then reaches fragment 1 through
                        // setLoadMoreData.
                        isLoadMore = true;
                        if (location == 0) {
                            mPresenter.pkGetLists(border, 0, id,true);
                        } else {
                            mPresenter.pkGetList(borderId, 1, id,true);
                        }
                        refreshLayout.finishLoadmore();
                    }
                },500);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The back item closes the screen, and the message item opens the share menu for the entry
        // itself.
        switch (v.getId()) {

            case R.id.ll_setting:
                this.finish();
                break;
            case R.id.ll_message:
                showShare();
                break;
            case R.id.img_publish:
                if (!checkUserLogin()) {
                    ToastUtils.showToast(this, "您还没有登录,登录后才能操作哦!");
                    return;
                }
                // When the first loaded item reports hasUploaded, a confirmation dialog must be
                // answered yes before the picker opens. Before any list has loaded, the picker
                // opens directly.
                if (list != null && list.get(0).hasUploaded) {
                    PkTipDiamondDlg cardTipDiamondDlg = new PkTipDiamondDlg();
                    cardTipDiamondDlg.showDialog(this);
                    cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlg.SendCardInterface() {
                        @Override
                        public void sendCardClickYes() {
                            // One image is picked with the camera offered and no crop step. The
                            // result returns to onActivityResult under request code PICK_PHOTO.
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
                            Intent intentPick = new Intent(PkDescriptionActivityTwo.this,
                                    ImageGridActivity.class);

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
                    Intent intentPick = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intentPick, PICK_PHOTO);
                }

                break;
            case R.id.img_pk:
                if (!checkUserLogin()) {
                    ToastUtils.showToast(this, "您还没有登录,登录后才能操作哦!");
                    return;
                }
                // With no list yet, or with hasUploaded set, the user's own works are fetched from
                // page 0. They come back through getSharePKiListData. Otherwise the second tip
                // dialog is shown.
                if (list == null || list.get(0).hasUploaded) {
                    mPresenter.getShareMyWorkList(0);
                } else {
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
        }
    }
    /**
     * Has no thread mode, so EventBus delivers it on the posting thread. Any non-null String
     * reloads cursor 0, type 0 through pkGetLists.
     */
    @Subscribe
    public void onEventMainThread(String userLoginMsg) {
        if (userLoginMsg != null) {
            mPresenter.pkGetLists(0,0, id,false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's item result for PICK_PHOTO with data present. Other results,
        // such as a cancelled pick, leave everything unchanged.
        if ((resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) && requestCode == PICK_PHOTO) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            final String path = images.get(0).path;
            Uri uri = Uri.fromFile(new File(path));
            // The image is scaled to fit within 612 by 812 pixels. Example: a 3000x4000 photo
            // scales by 612/3000, about 0.204, to about 612x816.
            float maxWidth = 612.0f;
            float maxHeight = 816.0f;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bmp = ImageUtil.getScaledBitmap(PkDescriptionActivityTwo.this, uri, maxWidth, maxHeight, config);
            // A fixed name is used, so each pick overwrites the previous temp file.
            String filePath = saveFile(bmp, "headIcon.png");
            if (filePath != null) {
                // Compression runs on the io scheduler, while the upload request and the spinner
                // start straight away on the same path.
                compressOneImage(filePath);
                mPresenter.upLoadHeadIcon(filePath);
                showLoading();
            }
            // The bitmap is only needed to write the file, so it is recycled once saveFile
            // returns.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * Creates the directory if needed and overwrites fileName on each call. For PNG,
     * Bitmap.compress ignores the quality value 80. On failure the error is printed and null is
     * returned.
     */
    public String saveFile(Bitmap bm, String fileName) {
        File myCaptureFile = null;
        File fileP = new File(getHeadTempPath());
        if (!fileP.exists()) {
            fileP.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // On a failed compress the method returns null here, and the finally block still
            // closes the stream.
            if (!bm.compress(Bitmap.CompressFormat.PNG, 80, bos)) {
                return null;
            }
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the absolute path of getHeadTempPath() plus fileName.
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }


    private String getHeadTempPath() {
        // Resolves to the temp/img folder under the app's cache directory. The trailing slash lets
        // saveFile append the file name directly.
        return getCacheDir() + "/temp/img/";
    }


    /**
     * The compressed file emitted on the main thread is not used. Only an error has an effect, and
     * it is shown as a toast.
     */
    private void compressOneImage(String filePath) {
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(filePath))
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

    @Override
    public void getUpLoadPkProduction(String path) {
        // Passes the path on to pkUpLoad together with a single-space second argument.
        mPresenter.pkUpLoad(path," ");
    }

    @Override
    public void showPkUploadProgressBar() {

    }

    @Override
    public void hidePkUploadProgressBar() {

    }

    /**
     * Sets the cursor from the reply type, routes the items to the matching fragment, and fills
     * the header. A reply with items but no pictures still updates the header and list, but leaves
     * the fragments unchanged. An empty reply only reports "no more" when it answers a load-more.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getPkDetaliListData(List<PkDescriptionListBean> list) {
        if (list.size() > 0) {
            if (list.get(0).type == 0){
                border = list.get(0).border;
            }else {
                borderId = list.get(0).borderId;
            }
            if (list.get(0).picture.size() > 0) {
               this.list = list;
                // Type 0 maps to tab 0, and every other type maps to tab 1, matching the fragment
                // order built in initFragment.
                int tab = list.get(0).type == 0 ? 0 : 1;
                studentWorkFragment = (ActiveCenterWorkFragment) mAdapter.fragments.get(tab);
                // Load-more appends to the fragment and refresh replaces its data. Either way, the
                // pager jumps to the tab the reply belongs to.
                if (isLoadMore) {
                    if (tab == 0) {
                        studentWorkFragment.setLoadMoreData(list, 0,isLoadMore);
                        viewPager.setCurrentItem(0);
                        childSlidingTab.setCurrentTab(0);
                    } else {
                        studentWorkFragment.setLoadMoreData(list, 1,isLoadMore);
                        viewPager.setCurrentItem(1);
                        childSlidingTab.setCurrentTab(1);
                    }
                    isLoadMore = false;
                } else {
                    if (tab == 0) {
                        studentWorkFragment.setRefreshData(list, 0,isLoadMore);
                        viewPager.setCurrentItem(0);
                        childSlidingTab.setCurrentTab(0);
                    } else {
                        studentWorkFragment.setRefreshData(list, 1,isLoadMore);
                        viewPager.setCurrentItem(1);
                        childSlidingTab.setCurrentTab(1);
                    }
                }
                String content=list.get(0).content;
                tv_three_content.setText(list.get(0).content);
                tv_content.setText(list.get(0).title);
                // The header, countdown from starttime, and container appear only after a
                // non-empty reply.
                countDownTimer.setVisibility(View.VISIBLE);
                countDownTimer.setTime(list.get(0).starttime);
                relative_layout.setVisibility(View.VISIBLE);
            } else {
                this.list = list;
                tv_three_content.setText(list.get(0).content);
                tv_content.setText(list.get(0).title);
                countDownTimer.setVisibility(View.VISIBLE);
                countDownTimer.setTime(list.get(0).starttime);
                relative_layout.setVisibility(View.VISIBLE);
            }
        }else {
            // Clears the flag so that a later refresh reply is not treated as an append.
            if (isLoadMore == true){
                isLoadMore = false;
                ToastUtils.showToast(this,"没有更多了");
            }
        }
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    /**
     * Returns the pager and tab strip to location, which may differ from the tab a reply switched
     * to.
     */
    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
        if (location == 0) {
            viewPager.setCurrentItem(0);
            childSlidingTab.setCurrentTab(0);
        } else {
            viewPager.setCurrentItem(1);
            childSlidingTab.setCurrentTab(1);
        }
    }

    /**
     * The reload uses the screen's contest id; the opened page gets the new work's id.
     */
    @Override
    public void upLoadSuccess(long id) {
        closeLoading();
        mPresenter.pkGetLists(0,0, this.id,false);
        QuickOpenActUtil.openNexCardPage(this,PubishSuccessForTicketShareActivity.class,id);
    }

    @Override
    public void getPkDescriptionShareData(ShareModel shareModel) {
        String content=shareModel.content;
        showToast("正在分享...");
        // shareType was set by whichever share menu item started this request.
        if (shareType == 1){
            ShareThridManager.getInstance().wechatShare(shareModel);
        }else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    /**
     * Lists the user's own works in a dialog with horizontal scrolling. A long press picks the
     * work to share, and the confirm button opens the share menu for it. An empty list shows only
     * a toast asking the user to publish first.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getSharePKiListData(List<PkDescriptionListBean> list) {
        if (list.size() > 0){
            final Dialog customizeDialog = new Dialog(this);
            // Resets the selection for this new dialog, so the first long press never clears an
            // item from an earlier list.
            lastPostion = -1;
            countDownTimer.setVisibility(View.VISIBLE);
            relative_layout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this);
            //加载自定义的对话框布局
            final View dialogView = inflater.inflate(R.layout.activity_give_ticket_share, null);
            customizeDialog.setContentView(dialogView);
            customizeDialog.create();

            final RecyclerView recycle_give_ticket_share =(RecyclerView)dialogView.findViewById(R.id.recycle_give_ticket_share);
            final Button bt_sure_share= (Button) dialogView.findViewById(R.id.bt_sure_share);
            if (list.size() > 0) {
                final GiveTicketRankShareAdapter adapter = new GiveTicketRankShareAdapter(this,list);
                LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
                adapter.setOnItemLongClickListener(this);
                recycle_give_ticket_share.setLayoutManager(manager);
                recycle_give_ticket_share.setAdapter(adapter);
                customizeDialog.show();
                adapter.setOnItemLongClickListener(new GiveTicketRankShareAdapter.OnItemLongClickListener() {
                    @Override
                    public void selectImageToShare(long id, int postion, ImageView iv_image_select, FrameLayout fl_frame_image_select) {
                        // shareId follows every long-press. The pressed item is always marked
                        // selected and an earlier different selection is cleared. lastPostion is
                        // reset each time a dialog opens.
                        shareId = id;
                        if (lastPostion != -1 && lastPostion != postion) {
                            list.get(lastPostion).isSelect = false;
                        }
                        list.get(postion).isSelect = true;
                        lastPostion = postion;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // Shares shareId with type 0, then closes this dialog.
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

    /**
     * The spinner is dismissed after 800 ms regardless of how the upload is going. hud is the
     * field that Handler callback dismisses.
     */
    public void showLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在上传")
                .show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 800);
    }

    public void closeLoading() {
    }
    /**
     * Shares one work by id and type. Both menu items differ only in the shareType they set before
     * the request.
     */
    private void showShare(final long shareId,final int type) {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend:
                                shareType = 1;
                                String shareIdS = String.valueOf(shareId);
                                // Converts the long id to int through its decimal string. An id
                                // outside the int range makes parseInt throw
                                // NumberFormatException.
                                mPresenter.getSharesPkDescription(Integer.parseInt(shareIdS),type);
                                break;
                            case R.id.circle:
                                shareType = 2;
                                String shareIdC = String.valueOf(shareId);
                                mPresenter.getSharesPkDescription(Integer.parseInt(shareIdC),type);
                                break;

                        }
                    }
                }).show();

    }
    /**
     * Shares the page itself: both items request with argument 0 after setting shareType.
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
                            case R.id.friend:
                                shareType = 1;
                                mPresenter.getSharesPkDescription(0);
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mPresenter.getSharesPkDescription(0);
                                break;

                        }
                    }
                }).show();

    }


    /**
     * Builds a new component on each call from the same application component and activity module,
     * separate from the instance used to inject this activity.
     */
    @Override
    public UserInfoComponent getComponent() {
        return DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    /**
     * Unregisters from EventBus so that posted Strings stop reaching this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HiddeAndShow(Message messageEvent) {

    }

    /**
     * Fulfils the adapter listener interface. The share dialog replaces this with its own
     * listener, which does the selection.
     */
    @Override
    public void selectImageToShare(long id, int postion, ImageView iv_image_select, FrameLayout fl_frame_image_select) {

    }
}
