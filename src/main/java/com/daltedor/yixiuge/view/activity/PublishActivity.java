/*
 * Lets the user pick a picture and write text whose length is shown against 120, then publish
 * both, either against a homework (workId) or as a plain post. onCreate injects the presenter and
 * reads the title and workId extras, and initData opens the image selector at once; cancelling
 * that first selector closes the screen. Pressing publish collects the chosen paths and compresses
 * them one at a time on an io thread. When the compressed count matches the source count, it hands
 * them with the text to PublishPresenter. The presenter reports back through publishSuccess or
 * publishFailor; success opens the share screen, posts a refresh event and finishes.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.FileUtlis;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.NewsFragRefreshBean;
import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;
import com.daltedor.yixiuge.internal.components.DaggerPublishComponent;
import com.daltedor.yixiuge.multiselect.ImagesSelectorActivity;
import com.daltedor.yixiuge.multiselect.OnImageRecyclerViewInteractionListener;
import com.daltedor.yixiuge.multiselect.models.ImageItem;
import com.daltedor.yixiuge.presenter.PublishPresenter;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.PublishImgAdapter;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.dialog.ToastDialog;
import com.daltedor.yixiuge.view.modledata.PublishView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PublishActivity extends BaseActivity implements PublishView, OnImageRecyclerViewInteractionListener, AdapterView.OnItemClickListener {
    /**
     * Request code for the image selector; onActivityResult rebuilds the grid only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x02DC;
    @Bind(R.id.add_img_grid)
    MessureGridView gridView;
    @Bind(R.id.editContent)
    EditText editText;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.root)
    View layout;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Inject
    PublishPresenter mPresenter;
    ToastDialog mToastDialog;
    private int position;

    private TextView tvResults;
    private Handler handler = new Handler();
    /**
     * Paths returned by the selector, passed back as the initial selection the next time it opens.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Grid data. After setupViews it always contains addItem plus the chosen pictures, which is
     * why checkContent treats a size of 1 or less as nothing chosen.
     */
    private ArrayList<ImageItem> listResults = new ArrayList<>();
    /**
     * Holds the output paths of finished compressions, while compressBeforeImgList holds the
     * source paths. Comparing their sizes drives the compression loop, so both must be cleared
     * before a new publish.
     */
    private List<String> compressImgList = new ArrayList<>();
    private List<String> compressBeforeImgList = new ArrayList<>();
    PublishImgAdapter publishAdapter = null;
    private String title = null;
    private long workId = 0;
    /**
     * Placeholder cell that opens the selector; its timestamp is taken when the activity is
     * constructed.
     */
    final ImageItem addItem = new ImageItem("add", "/CAMERA/CAMERA", System.currentTimeMillis());
    PublishActivity.ImageItemComparator comparator = new PublishActivity.ImageItemComparator();
    /**
     * Set by setTitleAndId when there is no title and workId is -1. A plain post may then be
     * published with an empty picture list.
     */
    private boolean isPostNews = false;
    /**
     * True until the first selector result arrives; while it is true, a cancelled result finishes
     * the activity.
     */
    private boolean isFromInit = true;
    /**
     * Kept so onDestroy can cancel a compression that is still running.
     */
    private Subscription compressSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_activity);
        ButterKnife.bind(this);
        // Injection must come before setupViews, which calls mPresenter.setPublishView.
        initializeInjector();
        setTranslucentStatus(true);
        // With no extras, the title is null and workId is 0 rather than -1, so the screen stays in
        // homework mode with workId 0.
        setTitleAndId(getIntent().getStringExtra("homeWorkTitle"), getIntent().getLongExtra("workId", 0));
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    /**
     * Builds the launch intent with the two extras that onCreate reads; an empty title with -1
     * makes a plain post.
     */
    public static Intent getCallingIntent(Context context, String homeWorkTitle, long workId) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("homeWorkTitle", homeWorkTitle);
        intent.putExtra("workId", workId);
        return intent;
    }

    /**
     * Initializes the injector.
     */
    private void initializeInjector() {
        DaggerPublishComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }


    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        mPresenter.setPublishView(this);
        listResults.add(addItem);
        publishAdapter = new PublishImgAdapter(listResults, this, this, AppApplication.getInstance().getScreenSize().screenWidth);
        gridView.setAdapter(publishAdapter);
        // Taps reach onItemClick, which reacts only to the last grid position.
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Opens the selector right away; onActivityResult finishes the activity if the user
        // cancels this first one.
        openImgSelector();
    }

    /**
     * Homework publishing needs at least one picture and shows a toast for a null or empty list. A
     * plain post goes straight to compression, and an empty list then publishes at once because
     * startToCompressNextFile finds both sizes equal to 0.
     */
    public void compressImage(List<String> compressImgList) {
        if (!isPostNews) {
            if (compressImgList == null || (compressImgList != null && compressImgList.size() == 0)) {
                showToast("请选择照片");
                return;
            } else {
                startToCompress(compressImgList);
            }
        } else {
            startToCompress(compressImgList);
        }
    }

    private void startToCompress(List<String> compressImgList) {
        // The field now refers to the caller's list, whose size is the target count for the loop.
        compressBeforeImgList = compressImgList;
        showLoading();
        startToCompressNextFile();
    }

    // Compresses the selected images one by one, then publishes once all are done
    private synchronized void startToCompressNextFile() {
        // Example with three sources: at sizes 0, 1 and 2 it compresses the source at that index,
        // and when the third result arrives 3 equals 3, so the presenter is called. Using the
        // finished count as the index keeps the output order equal to the source order.
        if (this.compressImgList.size() == compressBeforeImgList.size()) {
            closeLoading();
            mPresenter.publishHomeWorkInfo(workId, this.compressImgList, editText.getText().toString(), isPostNews);
        } else {
            compressOneImage(compressBeforeImgList.get(this.compressImgList.size()));
        }
    }


    private void compressOneImage(String filePath) {
        // Compresses on the io scheduler and delivers on the main thread, so the list update and
        // the next step run on the UI thread.
        compressSubscription = Compressor.getDefault(this)
                .compressToFileAsObservable(new File(filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        compressImgList.add(file.getAbsolutePath());
                        startToCompressNextFile();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the loop stops with partial results left in compressImgList;
                        // the next publish click clears both lists before starting over.
                        closeLoading();
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel from any request finishes the screen only before the first picture result, and
        // the code below still runs.
        if (resultCode == RESULT_CANCELED) {
            if (isFromInit) {
                finish();
            }
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            isFromInit = false;
            // A new list replaces the old one and is handed to the adapter by refreshGridView.
            listResults = new ArrayList<>();
            mResults = data.getStringArrayListExtra("selector_results");
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");

            for (String result : mResults) {
                sb.append(result).append("\n");
                // Each selected path becomes an item that uses the path for both of its first two
                // values and is stamped with the current time.
                ImageItem item = new ImageItem(result, result, System.currentTimeMillis());
                listResults.add(item);
            }
            listResults.add(addItem);
            Collections.sort(listResults, comparator);
            refreshGridView();
        }
        // Result from startToSelectWork: a returned HomeWorkBean replaces the title and workId.
        if (requestCode == 20 && data != null) {
            HomeWorkBean homeWorkBean = (HomeWorkBean) data.getSerializableExtra("bean");
            if (homeWorkBean != null) {
                setTitleAndId(homeWorkBean.title, homeWorkBean.id);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setTitleAndId(String title, long workId) {
        // Both conditions are needed for a plain post; otherwise the values are stored even if one
        // is empty. For example, title "x" with workId -1 stores -1 and leaves isPostNews false.
        if (TextUtils.isEmpty(title) && workId == -1) {
            isPostNews = true;
        } else {
            this.title = title;
            this.workId = workId;
        }
    }


    private void refreshGridView() {
        publishAdapter.setData(listResults);
    }


    @Override
    protected void setListeners() {
        editText.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                showPopFormBottom();
                break;
            case R.id.tv_publish:
                if (!checkUserLogin()) {
                    return;
                }
                // The lists are cleared only after validation passes, so compression counts from
                // zero for this publish.
                if (checkContent()) {
                    compressBeforeImgList.clear();
                    compressImgList.clear();
                    compressImage(getSelectImg(listResults));
                }
                break;
        }
    }

    /**
     * Confirmation sheet used by the cancel button and by the back key. Confirming finishes the
     * activity, while the other button only dismisses the sheet.
     */
    public void showPopFormBottom() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(this, layout, view);
        TextView tv_pop_tips = (TextView) view.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) view.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
        tv_pop_tips.setText(R.string.home_work_exit);
        tv_pop_delete.setText("确定");
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                popWindow.dismiss();
            }
        });
    }

    /**
     * Builds a new list of paths, dropping items whose isCamera() is true.
     */
    private List<String> getSelectImg(ArrayList<ImageItem> list) {
        List<String> listString = new ArrayList<>();
        for (ImageItem item : list) {
            if (!item.isCamera()) {
                listString.add(item.path);
            }
        }
        return listString;
    }

    private boolean checkContent() {
        if (listResults.size() <= 1) {
            showToast("请选择图片");
            return false;
        }
        return true;
    }

    /**
     * Counter example: typing "hello" shows 5/120, and empty text shows 0/120.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String string = editText.getText().toString();
            if (!TextUtils.isEmpty(string)) {
                tvNum.setText(string.length() + "/120");
            } else {
                tvNum.setText("0/120");
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling super; the back key also opens the confirmation
        // sheet.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPopFormBottom();
        }
        return false;
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(msg, 0);
    }

    /**
     * Compares only the time fields, returning 1 when the first item is later and 0 otherwise.
     */
    private class ImageItemComparator implements java.util.Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            ImageItem item1 = (ImageItem) o1;
            ImageItem item2 = (ImageItem) o2;
            if (item1.time > item2.time) {
                return 1;
            } else {
                return 0;
            }
        }
    }


    /**
     * Opens the homework selection page.
     */
    private void startToSelectWork() {
        Intent intent = new Intent(PublishActivity.this, SelectHomeWorkActivity.class);
        // Request code 20 is the one onActivityResult checks for the returned HomeWorkBean.
        startActivityForResult(intent, 20);
    }

    private void openImgSelector() {
        Intent intent = new Intent(PublishActivity.this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 1);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // start the selector
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onImageItemInteraction(ImageItem item) {
        openImgSelector();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add cell is expected at the last position; taps on other cells do nothing.
        if (position == publishAdapter.getCount() - 1) {
            openImgSelector();
        }
    }

    @Override
    public void showLoading() {
        // Cancellable HUD stored in the hud field that closeLoading dismisses.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在上传")
                .show();
    }

    @Override
    public void closeLoading() {
        // Dismisses after 200 ms through a Handler bound to the calling thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 200);
    }

    @Override
    public void publishSuccess(SaveHomeWorkPictureBean bean) {
        closeLoading();
        // The share screen receives the server's bean.id before it is overwritten below.
        QuickOpenActUtil.openNexCardPage(this, PubishSuccessForTicketShareActivity.class, bean.id);
        // Removes the compressed copies, then clears both lists so a later publish starts at zero.
        FileUtlis.deleteFiles(compressImgList);
        compressImgList.clear();
        compressBeforeImgList.clear();
        Intent intent = new Intent();
        intent.putExtra("id", workId);
        // setResult keeps only the latest code, so 30 and then 300 are replaced by 2019 before the
        // final check.
        setResult(30, intent);
        NewsFragRefreshBean needRelaodBeacn = new NewsFragRefreshBean();
        needRelaodBeacn.isNeedRefresh = true;
        // Posts a refresh flag on the default EventBus for its subscribers.
        EventBus.getDefault().post(needRelaodBeacn);
        Intent intent3 = new Intent();
        setResult(300, intent3);
        Intent intent2 = new Intent();
        setResult(2019, intent2);
        Intent intent1 = new Intent();
        if (bean != null) {
            // The returned bean carries workId in place of its own id. Set last, so 211 is the
            // result the opener gets whenever the reply carries the work.
            bean.id = workId;
            intent1.putExtra("id", bean);
            setResult(211, intent1);
        }
        finish();

    }

    @Override
    public void publishFailor() {
        // Failure leaves compressImgList filled; the next publish click clears it.
        closeLoading();
        showToast("发布失败，请重试");
    }

    @Override
    protected void onDestroy() {
        // Stops a running compression so its callback cannot add paths or call the presenter after
        // destroy.
        if (compressSubscription != null && !compressSubscription.isUnsubscribed()) {
            compressSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
