/*
 * Shows a paged two-column list of PK entries for the id in the launching intent, and lets the
 * user publish a picture, share, or open the ranking screen. onCreate binds views, injects
 * UserInfoPresenter and requests the first page. The presenter answers through the
 * PkdescriptionView callbacks, chiefly getPkDetaliListData, which fills the adapter and keeps
 * borderId as the load-more cursor. Publishing runs through the picker, onActivityResult, saveFile
 * and upLoadHeadIcon, while sharing sets shareType before requesting share data so the callback
 * can choose a target. Refresh, load-more, posted String events and upload success all re-request
 * through pkGetList.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.PkDescriptionAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialogfragment.PkTipDiamondDlg;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PkDescriptionActivity extends BaseActivity implements View.OnClickListener, PkdescriptionView{
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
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
    /**
     * Paging cursor taken from the first item of the last non-empty page; load-more sends it back
     * to pkGetList, while refreshes send 0.
     */
    private float borderId;
    /**
     * PK id read from the intent extra "id" (0 when absent) and passed to every pkGetList call.
     */
    private long id;
    /**
     * Set true just before a load-more request so getPkDetaliListData hands that page to setList
     * instead of clearList; reset there and on refresh.
     */
    private boolean isLoadMore;
    /**
     * Request code tying the picker started in onClick to the branch in onActivityResult.
     */
    private static final int PICK_PHOTO = 5;
    /**
     * Last page delivered by the presenter; onClick reads its first element's hasUploaded to
     * decide whether to ask for confirmation before picking.
     */
    private List<PkDescriptionListBean> list;
    private PkDescriptionAdapter pkDescriptionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_description);
        // Fills the @Bind fields through the generated binder; every later step that touches a
        // view depends on this having run first.
        ButterKnife.bind(this);
        MobSDK.init(this);
        // Registration here is paired with the unregister in onDestroy, so String events reach
        // onEventMainThread only while the activity exists.
        EventBus.getDefault().register(this);
        // Must be read before initData, which uses id for the first request.
        id = getIntent().getLongExtra("id",0);
        initData();
        reRfeshLayout();
        setupTopBar();
        setupViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
        tv_content.setFocusableInTouchMode(true);
        tv_content.requestFocus();
    }

    @Override
    protected void setupViews() {
        // Two columns with vertical scrolling; items of different heights are packed in staggered
        // columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        pkDescriptionAdapter = new PkDescriptionAdapter(this);
        mRecyclerView.setAdapter(pkDescriptionAdapter);
    }

    @Override
    protected void initData() {
        // Dagger fills mPresenter here; this must happen before any pkGetList call, including
        // those from the refresh callbacks.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        mPresenter.setPkDescriptionView(this);
        // First page: cursor 0 and load-more false, so the result replaces the adapter contents
        // through clearList.
        mPresenter.pkGetList(0f,0,id,false);
    }

    @Override
    protected void setListeners() {
        img_pk.setOnClickListener(this);
        img_publish.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_message.setOnClickListener(this);
    }

    private void reRfeshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The request is issued only after a 1000 ms delay (500 ms for load-more), and the
                // indicator is finished right after pkGetList returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.pkGetList(0f,0,id,false);
                        refreshLayout.finishRefreshing();
                        isLoadMore = false;
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is raised before the request so that the page it produces is
                        // routed to setList.
                        isLoadMore = true;
                        mPresenter.pkGetList(borderId,0,id,true);
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pk:
                QuickOpenActUtil.openBottomToPage(this,PkRankActivity.class);
                break;
            case R.id.img_publish:
                // Before any page has arrived, or when the page is empty, the picker opens
                // directly. Only when the first item reports hasUploaded does PkTipDiamondDlg ask
                // first, and answering no leaves everything unchanged.
                if(list != null && !list.isEmpty() && list.get(0).hasUploaded){
                    PkTipDiamondDlg cardTipDiamondDlg = new PkTipDiamondDlg();
                    cardTipDiamondDlg.showDialog(this);
                    cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlg.SendCardInterface() {
                        @Override
                        public void sendCardClickYes() {
                            // Same picker setup as the direct branch: one image, camera shown,
                            // crop off, rectangle style with 800 focus and 1000 output sizes.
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
                            Intent intentPick = new Intent(PkDescriptionActivity.this, ImageGridActivity.class);
                            startActivityForResult(intentPick, PICK_PHOTO);
                        }
                        @Override
                        public void sendCardClickNo() {

                        }
                    });
                }else{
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
            case R.id.ll_setting:
                finish();
                break;
            case R.id.ll_message:
                showShare();
                break;
        }

    }

    @Subscribe
    public void onEventMainThread(String userLoginMsg) {
        // Any non-null String posted to the default EventBus reloads the first page, whatever its
        // content.
        if (userLoginMsg != null) {
            mPresenter.pkGetList(0f,0,id,false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for PICK_PHOTO when the result code is 1004 and data came back.
        if ((resultCode == 1004 && data != null) && requestCode == PICK_PHOTO) {
            // The picker's result list under "extra_result_items"; only index 0 is read, since
            // setSelectLimit(1) allows a single selection.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            String path = images.get(0).path;
            Uri uri = Uri.fromFile(new File(path));
            float maxWidth = 612.0f;
            float maxHeight = 816.0f;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bmp = null;
            // Scaled to at most 612 by 816 in ARGB_8888 before being written out.
            bmp = ImageUtil.getScaledBitmap(this, uri, maxWidth, maxHeight, config);

            // The same file name is used on every pick, so each pick overwrites the previous cache
            // file. On a write failure the bitmap is released and nothing is uploaded.
            String filePath = saveFile(bmp, "headIcon.png");
            if (filePath == null) {
                if(bmp !=null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                return;
            }


            // Compression is subscribed on the io scheduler and runs asynchronously;
            // upLoadHeadIcon is called right away with the same path.
            compressOneImage(filePath);
            mPresenter.upLoadHeadIcon(filePath);
            showLoading();
            // Only the file path was handed on, so the bitmap is recycled once the upload has been
            // requested.
            if(bmp !=null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }


    /**
     * Writes the bitmap as PNG under the cache temp dir, creating the dir if needed. PNG is
     * lossless, so the quality value 80 has no effect. Errors are printed and null is
     * returned.
     */
    public String saveFile(Bitmap bitmap, String fileName) {
        File myCaptureFile = null;
        BufferedOutputStream bos = null;
        // getHeadTempPath ends with a slash, so appending fileName yields a file inside that
        // directory.
        File dirFile = new File(getHeadTempPath());
        if (!dirFile.exists()) dirFile.mkdirs();
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            // FileOutputStream truncates an existing file, so rewriting the same name replaces its
            // contents.
            if (!myCaptureFile.exists()) myCaptureFile.createNewFile();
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
                }
            }
        }
        // null here means an exception cleared myCaptureFile; onActivityResult checks for it.
        return (myCaptureFile == null ? null : myCaptureFile.getAbsolutePath());
    }
    private String getHeadTempPath() {
        return getCacheDir() + "/temp/img/";
    }

    private void compressOneImage(String sourceFilePath) {
        // The emitted file is ignored; only a failure is reported, as a toast with the throwable's
        // message on the main thread.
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
    public void getUpLoadPkProduction(String files) {
        // Presenter callback: the files string it delivers is forwarded to pkUpLoad together with
        // a fixed caption.
        mPresenter.pkUpLoad(files,"我正在参加漫画PK大比拼，大家快来给我投票吧");
    }

    @Override
    public void showPkUploadProgressBar() {

    }

    @Override
    public void hidePkUploadProgressBar() {

    }

    @Override
    public void getPkDetaliListData(List<PkDescriptionListBean> data) {
        // borderId changes only for non-empty pages, so an empty load-more keeps the previous
        // cursor.
        if (data.size() > 0) {
            borderId = data.get(0).borderId;
        }
        list = data;
        // Either branch leaves image_nosearch and tv_nosearch GONE; an empty page differs only by
        // showing a toast.
        if(data.size()==0){
            image_nosearch.setVisibility(View.GONE);
            tv_nosearch.setVisibility(View.GONE);
            showToast("没有数据啦");
        }else{
            image_nosearch.setVisibility(View.GONE);
            tv_nosearch.setVisibility(View.GONE);
        }
        if (data.size() > 0) {
            tv_three_content.setText(data.get(0).content);
        }
        // Load-more pages go to setList and the flag is cleared; first pages and refreshes go to
        // clearList.
        if (isLoadMore) {
            pkDescriptionAdapter.setList(data);
            isLoadMore = false;
        }else{
            pkDescriptionAdapter.clearList(data);
        }

    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void upLoadSuccess(long id) {
        closeLoading();
        // The parameter id shadows the field, so this.id is needed to reload the same PK's first
        // page.
        mPresenter.pkGetList(0f,0,this.id,false);
        showToast("发布成功");
    }

    /**
     * Set by the share menu before getSharesPkDescription is called. 1 selects wechatShare, and
     * any other value, including 2 and the initial 0, selects WechatMomentsShare.
     */
    private int  shareType;
    @Override
    public void getPkDescriptionShareData(final ShareModel shareModel) {
        final String url = shareModel.content;
        showToast("正在分享...");
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }

    }

    @Override
    public void getSharePKiListData(List<PkDescriptionListBean> data) {

    }

    /**
     * Stores the new HUD in the inherited hud field and dismisses it after 800 ms.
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
        // Captured in a local so the delayed dismiss targets this HUD even if hud is reassigned
        // meanwhile.
        final KProgressHUD current = hud;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                current.dismiss();
            }
        }, 800);
    }
    public void closeLoading() {

    }

    private void showShare() {
        // Share sheet built from R.menu.menu_share. The circle item sets shareType 2 and the
        // friend item sets 1, and both request share data with argument 0.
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
                })
                .show();
    }
}
