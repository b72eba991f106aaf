/*
 * Shows one PK contest, identified by the long "id" intent extra, with a title, a three-line
 * description, a countdown and two tabs that swap a works-list fragment and a ranking fragment
 * into one container. The injected UserInfoPresenter does the loading: the activity asks it for
 * pages, and it calls back getPkDetaliListData, which routes the data to the current tab's
 * fragment according to location and isLoadMore. Pull-to-refresh restarts from offset zero, while
 * load-more passes the border or borderId cursor saved from the last response. Buttons start a
 * photo upload through the image picker or sharing to WeChat friends or moments, with shareType
 * set before the share request and read when the share data comes back.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PkDescriptionActivityFour extends BaseActivity implements View.OnClickListener, GiveTicketRankShareAdapter.OnItemLongClickListener, PkdescriptionView, HasComponent<UserInfoComponent>, PkListDataFragment.ChangeHeightListener {

    private DetailAccountViewPagerAadpter accountViewPagerAadpter;
    /**
     * Index of the shown tab: 0 for the works list, 1 for the ranking. Refresh, load-more,
     * response routing and the tab indicator all branch on it.
     */
    private int location = 0;


    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.img_pk)
    ImageView img_pk;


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
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;
    @Bind(R.id.classifyDetailViewPager)
    FrameLayout viewPager;
    @Bind(R.id.childSlidingTab)
    CommonTabLayout childSlidingTab;
    @Bind(R.id.countDownTimer)
    CustomCountDownTimerTwo countDownTimer;


    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.fragme_pk)
    FrameLayout fragme_pk;
    @Bind(R.id.scroll_view)
    CustomScrollView scroll_view;


    /**
     * PK id from the intent, 0 when the extra is missing. It is sent with every list request and
     * handed to both fragments.
     */
    private long id;
    /**
     * Last non-empty response. onClick reads its first item's hasUploaded to choose between the
     * tip dialog, the upload confirmation and the direct picker.
     */
    private List<PkDescriptionListBean> list;
    /**
     * Set just before a refresh or load-more request and read when the response arrives, so
     * getPkDetaliListData knows whether to append or replace. Every load-more branch there clears
     * it again.
     */
    private boolean isLoadMore;
    private PkDescriptionAdapter pkDescriptionAdapter;
    /**
     * Paging cursors taken from the first item of the last response: border when its type is 0,
     * used by the works tab; borderId otherwise, used by the ranking tab.
     */
    private int border;
    private float borderId;
    private PkListDataFragment pkListDataFragment;
    private List<BaseFragment> fragmentList;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private PkRankListDataFragment pkRankListDataFragment;
    //初始化上一次点击的位置
    private int lastPostion = -1;
    /**
     * Id of the work picked in the share dialog. It keeps its earlier value, 0 at first, when the
     * user confirms without picking.
     */
    private long shareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_description_four);
        // Binding must come before initData, since initFragment already uses childSlidingTab and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        MobSDK.init(this);
        // Registers for the String and Message subscriptions below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //获取传来的id
        id = getIntent().getLongExtra("id", 0);

        // initData starts the first load and installs the works fragment before the top bar and
        // listeners are set up.
        initData();
        setupTopBar();
        setupViews();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        //设置状态栏
        setCommStatus(mStatusView, this);
        //获取焦点
        tv_three_content.setFocusableInTouchMode(true);
        tv_three_content.requestFocus();
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initData() {
        //依赖注入
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        // Injection must come first because mPresenter stays null until then. Registering this
        // view before the request lets the response reach getPkDetaliListData.
        mPresenter.setPkDescriptionView(this);
        // First page of the works tab: offset 0, tab 0, not a load-more.
        mPresenter.pkGetLists(0, 0, id, false);


        initFragment();
    }


    @Override
    protected void setListeners() {
        img_pk.setOnClickListener(this);
        img_publish.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_message.setOnClickListener(this);
    }

    private void initFragment() {

        //添加顶部标签
        mTabEntities.add(new TabEntity("参赛作品"));
        mTabEntities.add(new TabEntity("排行榜"));

        pkListDataFragment = new PkListDataFragment();
        //参赛作品和排行榜共用一个id
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        pkListDataFragment.setArguments(bundle);
        // The works fragment is shown first to match location's starting value of 0.
        getSupportFragmentManager().beginTransaction().replace(R.id.classifyDetailViewPager, pkListDataFragment).commit();


        childSlidingTab.setTabData(mTabEntities);
        childSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            // Each selection builds a fresh fragment and replaces the container, so the old
            // fragment's list is dropped. The new one is filled by the response to the request
            // issued just before it, and location is updated last.
            @Override
            public void onTabSelect(int position) {
                //参赛作品
                if (position == 0) {
                    //重新获取页面
                    mPresenter.pkGetLists(0, 0, id, false);
                    pkListDataFragment = new PkListDataFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", id);
                    pkListDataFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.classifyDetailViewPager, pkListDataFragment).commit();
                    location = position;

                } else {

                        // The ranking tab is loaded through pkGetList with tab value 1, while the
                        // works tab uses pkGetLists.
                        mPresenter.pkGetList(0,1, id, false);


                    pkRankListDataFragment = new PkRankListDataFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", id);
                    pkRankListDataFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.classifyDetailViewPager, pkRankListDataFragment).commit();
                    location = position;
                }


            }

            @Override
            public void onTabReselect(int position) {


            }
        });


        //接受刷新消息
        reRfeshLayout();
    }

    /**
     * Collects each item's value in list order; an empty list gives an empty array.
     */
    private String[] getChildTitle(List<ClassFixBean> mItemList) {
        String[] strings = new String[mItemList.size()];
        for (int i = 0; i < mItemList.size(); i++) {
            strings[i] = mItemList.get(i).value;
        }
        return strings;
    }

    //底部刷新加载
    private void reRfeshLayout() {
        //刷新加载
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The Handler is created on the main thread, so the request runs there after a
                // 1000 ms delay. finishRefreshing is called right after the request is issued, not
                // when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        // A refresh restarts from offset 0 on whichever tab is shown. Clearing
                        // isLoadMore makes the response replace the list.
                        if (location==0){
                            mPresenter.pkGetLists(0, 0, id, false);

                        }else {
                            mPresenter.pkGetList(0,1, id, false);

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
                        if (location==0){
                            // Load-more continues from the last response's cursor. For example, if
                            // that response's first item had type 0 and border 20, this asks
                            // pkGetLists for 20 with isLoadMore true, after a 500 ms delay.
                            mPresenter.pkGetLists(border, 0, id, true);

                        }else {
                            mPresenter.pkGetList(borderId,1, id, true);

                        }

                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_message://分享
                // The contest itself is shared through the no-argument showShare, which requests
                // share data with 0.
                showShare();

                break;
            case R.id.ll_setting://关闭
                finish();
                break;
            case R.id.img_pk://拉票
                if (checkUserLogin()) {
                    // If the user has already uploaded, or no result has arrived yet, fetch their
                    // own works so one can be picked to share. Otherwise show the tip dialog, whose
                    // buttons do nothing.
                    if (list == null || list.get(0).hasUploaded) {
                        // The presenter answers through getSharePKiListData, which opens the
                        // pick-a-work dialog.
                        mPresenter.getShareMyWorkList(0);
                    } else {
                        final PkTipDiamondDlgTwo cardTipDiamondDlg = new PkTipDiamondDlgTwo();
                        cardTipDiamondDlg.showDialog(PkDescriptionActivityFour.this);
                        cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlgTwo.SendCardInterface() {
                            @Override
                            public void sendCardClickYes() {

                            }

                            @Override
                            public void sendCardClickNo() {

                            }
                        });
                    }

                } else {
                    ToastUtils.showToast(this, "您还没有登录,登录后才能操作哦!");
                }

                break;
            case R.id.img_publish://发布
                if (checkUserLogin()) {
                    // A user who has already uploaded is asked to confirm first. Otherwise,
                    // including before any data has arrived, the picker opens directly with the
                    // same single-image settings.
                    if (list != null && list.get(0).hasUploaded) {
                        final PkTipDiamondDlg cardTipDiamondDlg = new PkTipDiamondDlg();
                        cardTipDiamondDlg.showDialog(PkDescriptionActivityFour.this);
                        cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlg.SendCardInterface() {
                            @Override
                            public void sendCardClickYes() {
                                ImagePicker imagePicker = ImagePicker.getInstance();
                                imagePicker.setImageLoader(new PicassoImageLoader());
                                imagePicker.setShowCamera(true);  //显示拍照按钮
                                imagePicker.setCrop(false);        //允许裁剪（单选才有效）
                                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                                imagePicker.setSelectLimit(1);    //选中数量限制
                                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                                Intent intentPick = new Intent(PkDescriptionActivityFour.this, ImageGridActivity.class);
                                // The picked image comes back to onActivityResult under
                                // PICK_PHOTO.
                                startActivityForResult(intentPick, PICK_PHOTO);
                            }

                            @Override
                            public void sendCardClickNo() {

                            }
                        });
                    } else {
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setImageLoader(new PicassoImageLoader());
                        imagePicker.setShowCamera(true);  //显示拍照按钮
                        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
                        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                        imagePicker.setSelectLimit(1);    //选中数量限制
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                        Intent intentPick = new Intent(this, ImageGridActivity.class);
                        startActivityForResult(intentPick, PICK_PHOTO);
                    }

                } else {
                    ToastUtils.showToast(this, "您还没有登录,登录后才能操作哦!");
                }
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(String userLoginMsg) {
        // Any non-null String posted on the bus reloads the data for the current tab.
        if (userLoginMsg != null) {
            // location goes in as the second argument, so tab 0 is reloaded through pkGetList
            // rather than pkGetLists. With a plain @Subscribe, EventBus calls this on the posting
            // thread.
            mPresenter.pkGetList(0,location, id,false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //添加结果
        //从相册返回的数据
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            // Only a picker result that carries data and matches this request code is handled; a
            // cancelled picker returns another result code and is ignored.
            if (requestCode == PICK_PHOTO) {//相册选择的照片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Selection is limited to one image, so only the first item is read.
                String path = images.get(0).path;
                Uri uri = Uri.fromFile(new File(path));
                float maxWidth = 612f;
                float maxHeight = 816f;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                // The picked image is scaled to fit within 612 by 816 pixels before being saved.
                Bitmap bmp = ImageUtil.getScaledBitmap(this, uri, maxWidth, maxHeight, bitmapConfig);
                // The file is always saved under the same name, so each pick overwrites the
                // previous temp file.
                String headIconPath = saveFile(bmp, "headIcon.png");
                if (headIconPath != null) {
                    // Compression runs asynchronously, while the upload below is started with the
                    // same path straight away.
                    compressOneImage(headIconPath);

                    mPresenter.upLoadHeadIcon(headIconPath);
                    showLoading();
                }
                // The bitmap is recycled only after saveFile has encoded it. The null check covers
                // a missing bitmap.
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

            }
        }

    }

    /**
     * Writes the bitmap as a PNG named fileName into the cache temp folder and creates the folder
     * if needed. PNG is lossless, so the quality value 80 has no effect. Exceptions are
     * printed, and null is returned when the write fails.
     */
    public String saveFile(Bitmap bitmap, String fileName) {
        File myCaptureFile = null;
        // getHeadTempPath ends with a slash, so appending fileName gives
        // cacheDir/temp/img/headIcon.png.
        File dirFile = new File(getHeadTempPath());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            // FileOutputStream truncates an existing file, so an earlier image under the same name
            // is replaced.
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            myCaptureFile = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed close also makes the method return null.
                    myCaptureFile = null;
                }
            }
        }
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    //图片在本地的临时保存位置
    private String getHeadTempPath() {
        return this.getCacheDir() + "/temp/img/";
    }

    private void compressOneImage(String sourceFilePath) {

        // Compression runs on an io thread and delivers its result on the main thread, where a
        // failure is shown as a toast with the exception's message.
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(sourceFilePath))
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
    public void getUpLoadPkProduction(final String filePath) {
        // Forwards the path to pkUpLoad with a single space as the second argument.
        mPresenter.pkUpLoad(filePath, " ");
    }

    @Override
    public void showPkUploadProgressBar() {
    }

    @Override
    public void hidePkUploadProgressBar() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getPkDetaliListData(List<PkDescriptionListBean> list) {
        if (list.size() > 0) {
            // The first item's type picks which cursor to keep for the next load-more: border for
            // type 0, borderId otherwise.
            if (list.get(0).type == 0) {
                border = list.get(0).border;
            } else {
                borderId = list.get(0).borderId;
            }
            // Pictures in the first item mean there are entries to show; otherwise only the header
            // is updated.
            if (list.get(0).picture.size() > 0) {
                this.list = list;

                // For example, a load-more on the ranking tab appends to pkRankListDataFragment,
                // moves the tab indicator to 1 and clears isLoadMore. A refresh replaces the list
                // instead and leaves the flag false.
                if (isLoadMore) {
                    if (location==0){
                        pkListDataFragment.setLoadMoreData(list);
                        childSlidingTab.setCurrentTab(0);

                    }else
                    {
                        pkRankListDataFragment.setLoadMoreData(list);
                        childSlidingTab.setCurrentTab(1);
                    }
                    isLoadMore=false;
                } else {
                    if (location==0){
                        pkListDataFragment.setRefreshData(list);
                        childSlidingTab.setCurrentTab(0);

                    }else
                    {
                        pkRankListDataFragment.setRefreshData(list);
                        childSlidingTab.setCurrentTab(1);
                    }
                }
                String content = list.get(0).content;
                tv_three_content.setText(list.get(0).content);
                tv_title.setText(list.get(0).title);
                countDownTimer.setVisibility(View.VISIBLE);
                // The countdown is made visible and started from the first item's starttime.
                countDownTimer.setTime(list.get(0).starttime);
            } else {
                this.list = list;
                //显示pk标题、三行描述和倒计时
                tv_three_content.setText(list.get(0).content);
                tv_title.setText(list.get(0).title);
                countDownTimer.setVisibility(View.VISIBLE);
                countDownTimer.setTime(list.get(0).starttime);
                // An empty picture list during load-more is taken as the end of the data and shown
                // as a toast.
                if (isLoadMore) {
                    isLoadMore = false;
                    ToastUtils.showToast(this, "没有更多了");
                }
            }

        } else {
            // An empty response changes nothing on screen, and this.list and the cursors keep
            // their earlier values.
            if (isLoadMore) {
                isLoadMore = false;
                ToastUtils.showToast(this, "没有更多了");
            }
        }


    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
        // Puts the tab indicator back on the shown tab once loading ends.
        if (location==0){
            childSlidingTab.setCurrentTab(0);

        }else{
            childSlidingTab.setCurrentTab(1);
        }
    }

    @Override
    public void upLoadSuccess(long id) {
        closeLoading();
        //加载数据
        mPresenter.pkGetList(0, location, this.id, false);
        //跳转到成功页面
        Intent intent = new Intent(this, PubishSuccessForTicketShareActivity.class);
        // The parameter id shadows the field here. It is the uploaded work's id, passed on to the
        // success page, while the reload above uses this.id, the PK's id.
        intent.putExtra("id", id);
        intent.putExtra("workpage", "workpage");
        startActivity(intent);
    }


    /**
     * Set by the share menus before the share request (1 for friends, 2 for moments) and read in
     * getPkDescriptionShareData when the share data returns. Any value other than 1 goes to
     * moments.
     */
    private int shareType;

    @Override
    public void selectImageToShare(long id, int position, ImageView imageView, FrameLayout frameLayout) {

    }

    @Override
    public void getPkDescriptionShareData(ShareModel shareModel) {
        String title = shareModel.content;
        showToast("正在分享...");
        //微信好友
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else
            //朋友圈分享
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getSharePKiListData(final List<PkDescriptionListBean> list) {
        // An empty list means the user has no work yet, and only a toast is shown.
        if (list.size() > 0) {

            //得到对话框
            final Dialog customizeDialog = new Dialog(PkDescriptionActivityFour.this);
            countDownTimer.setVisibility(View.VISIBLE);

            //得到对话框视图
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_give_ticket_share, null);

            //添加新的View
            customizeDialog.setContentView(dialogView);
            customizeDialog.create();
            RecyclerView recycle_give_ticket_share = (RecyclerView) dialogView.findViewById(R.id.recycle_give_ticket_share);
            Button bt_sure_share = (Button) dialogView.findViewById(R.id.bt_sure_share);
            if (list.size() > 0) {
                final GiveTicketRankShareAdapter adapter = new GiveTicketRankShareAdapter(this, list);
                // Reset because each dialog starts from a fresh list with no item selected.
                lastPostion = -1;
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                adapter.setOnItemLongClickListener(this);
                recycle_give_ticket_share.setLayoutManager(manager);
                recycle_give_ticket_share.setAdapter(adapter);
                customizeDialog.show();

                adapter.setOnItemLongClickListener(new GiveTicketRankShareAdapter.OnItemLongClickListener() {
                    @Override
                    public void selectImageToShare(long id, int position, ImageView imageView, FrameLayout frameLayout) {
                        // For example, picking position 2 and then 0 clears item 2, marks item 0,
                        // stores 0 in lastPostion and redraws, so only one item shows as selected.
                        // Picking the same position again leaves it marked.
                        shareId = id;
                        // The picked position is marked, and the previous one is cleared when a
                        // different position is picked.
                        if (lastPostion != -1 && lastPostion != position) {
                            //取消上次的状态吧
                            list.get(lastPostion).isSelect = false;
                        }
                        //现在的状态
                        list.get(position).isSelect = true;
                        //记录的现在的position值
                        lastPostion = position;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            bt_sure_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the picked work with type 0, then closes the dialog.
                    showShare(shareId, 0);
                    customizeDialog.dismiss();
                }
            });


        } else {
            ToastUtils.showToast(this, "您还没有发布作品，发布后再拉票!");
        }
    }


    public void showLoading() {
        // The upload HUD is dismissed by an 800 ms timer, independent of when the upload finishes.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f).setDetailsLabel("正在上传")
                .show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hud.dismiss();
            }
        }, 800);
    }

    public void closeLoading() {

    }


    /**
     * Bottom menu for sharing one work. Either item sets shareType before requesting share data
     * for shareId with the given type.
     */
    private void showShare(long shareId, int type) {
        BottomDialog dialog = new BottomDialog(this);

        dialog.title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend:
                                //微信好友分享
                                shareType = 1;
                                // The long id is passed through String.valueOf and
                                // Integer.parseInt, so an id outside the int range throws
                                // NumberFormatException when a menu item is clicked.
                                String ss = String.valueOf(shareId);
                                mPresenter.getSharesPkDescription(Integer.parseInt(ss), type);
                                break;
                            case R.id.circle:
                                shareType = 2;
                                //朋友圈分享
                                String s = String.valueOf(shareId);
                                mPresenter.getSharesPkDescription(Integer.parseInt(s), type);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Same menu for the contest as a whole, requesting share data with 0.
     */
    private void showShare() {
        BottomDialog dialog = new BottomDialog(this);

        dialog.title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend:
                                //微信好友分享
                                shareType = 1;
                                mPresenter.getSharesPkDescription(0);
                                break;
                            case R.id.circle:
                                shareType = 2;
                                //朋友圈分享
                                mPresenter.getSharesPkDescription(0);
                                break;
                        }
                    }
                })
                .show();
    }


    /**
     * Request code that onActivityResult matches against the picker result.
     */
    private static final int PICK_PHOTO = 5;


    @Override
    public UserInfoComponent getComponent() {
        // Each call builds a new component, separate from the one used to inject this activity in
        // initData.
        return DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops holding and calling this activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void changeData(int position, int height) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HiddeAndShow(Message messageEvent) {

    }
}
