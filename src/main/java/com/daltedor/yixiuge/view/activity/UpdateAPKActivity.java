/*
 * Shows a new-version dialog built from an ApkVersionInfoBean passed in the launching intent. When
 * the user accepts, it downloads the package to external storage and hands the file to the system
 * installer. onCreate binds the views, reads the bean and an optional HomePopsBean, and picks the
 * download path. setupViews then shows either the forced or the optional layout according to
 * bean.force, and setListeners routes clicks to onClick. An OK button starts UpdateManager
 * downloading to filePath, and progress goes to the bar of the visible layout. When the download
 * finishes, the file's signatures are compared with the installed app's before the install screen
 * opens. isStart and isNoFroceUpdate carry state between the click, stop and back-press handlers.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.AppUtils;
import com.daltedor.yixiuge.bean.ApkUpdateBean;
import com.daltedor.yixiuge.bean.ApkVersionInfoBean;
import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.utils.AppSharePreferenceMgr;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.PhoneUtils;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.utils.UpdateDownloadListener;
import com.daltedor.yixiuge.utils.UpdateManager;
import com.daltedor.yixiuge.view.modledata.UpdateAPKView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownState;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Description：下载包的activity
 */
public class UpdateAPKActivity extends Activity implements UpdateAPKView, View.OnClickListener {
    private static final String TAG = "UpdateAPKActivity";

    @Bind(R.id.umeng_update_content)
    TextView updateContent;

    @Bind(R.id.umeng_update_wifi_indicator)
    ImageView wifiIndicator;

    @Bind(R.id.umeng_update_id_ok)
    Button updateOK;

    @Bind(R.id.umeng_update_id_ok_ed)
    ImageView umeng_update_id_ok_ed;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.tv_version)
    TextView tv_version;

    @Bind(R.id.progress)
    ProgressBar progressBared;

    @Bind(R.id.umeng_update_id_cancel)
    Button updateCancel;

    @Bind(R.id.progress_two)
    ProgressBar progress_two;

    @Bind(R.id.umeng_update_id_cancel_two)
    Button umeng_update_id_cancel_two;

    @Bind(R.id.umeng_update_id_ok_two)
    Button umeng_update_id_ok_two;

    @Bind(R.id.umeng_update_frame)
    RelativeLayout umeng_update_frame;

    @Bind(R.id.froce_update)
    RelativeLayout froce_update;

    @Bind(R.id.no_froce_update)
    RelativeLayout no_froce_update;
    /**
     * Path the download is saved to. It is set in onCreate only when external storage is mounted
     * and stays null otherwise, which startDownload checks before starting.
     */
    private String filePath;
    /**
     * Set when the optional-layout download starts. The next back press then shows a toast before
     * finishing and clears the flag.
     */
    private boolean isNoFroceUpdate;
    /**
     * True from a download request until stopdownload runs, so UpdateManager.stopDownloads is only
     * called when a download was started here.
     */
    private boolean isStart;
    ApkVersionInfoBean bean;

    DownInfo apkApi;
    DbDownUtil dbUtil;
    List<DownInfo> listData;
    HomePopsBean popsBean;

    /**
     * The bean goes under the key "bean", which onCreate reads with getSerializableExtra, so the
     * two keys must change together.
     */
    public static Intent getCallingIntent(Context context, ApkVersionInfoBean bean) {
        Intent callingIntent = new Intent(context, UpdateAPKActivity.class);
        callingIntent.putExtra("bean", bean);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_apk_activity);
        ButterKnife.bind(this);
        bean = (ApkVersionInfoBean) getIntent().getSerializableExtra("bean");
        // getCallingIntent never sets "posbean", so popsBean stays null unless the caller adds
        // that extra itself; the cancel handler checks for null.
        popsBean = (HomePopsBean) getIntent().getSerializableExtra("posbean");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Example: with storage at /storage/emulated/0 this gives /storage/emulated/0/yixuge.
            // That same string is later passed to the installer as the package file itself, not as
            // a folder.
            String sdPath = Environment.getExternalStorageDirectory() + "/";
            filePath = sdPath + "yixuge";
        }
        setupViews();
        setListeners();
    }

    protected void setupViews() {
        // The indicator is only ever made visible here, so on Wi-Fi it keeps the visibility the
        // layout gives it.
        if (!PhoneUtils.isWifiConnected(this)) {
            wifiIndicator.setVisibility(View.VISIBLE);
        }
        if (bean != null) {
            String versionTip = "最新版本：" + bean.version + "\n";
            tv_content.setText(bean.info);
            tv_version.setText(bean.version + "");
        }
        // force selects one of two alternative layouts. onProgressChanged and onBackPressed branch
        // on the same flag, so their behaviour matches the layout shown.
        if (bean.force) {
            froce_update.setVisibility(View.VISIBLE);
            no_froce_update.setVisibility(View.GONE);
        } else {
            froce_update.setVisibility(View.GONE);
            no_froce_update.setVisibility(View.VISIBLE);
        }
    }

    protected void setListeners() {
        updateOK.setOnClickListener(this);
        updateCancel.setOnClickListener(this);
        // The two containers get this listener too, but onClick has no case for their ids, so taps
        // on them have no effect.
        froce_update.setOnClickListener(this);
        no_froce_update.setOnClickListener(this);
        umeng_update_id_cancel_two.setOnClickListener(this);
        umeng_update_id_ok_two.setOnClickListener(this);
    }

    @Override
    public void showToast(String tips) {
        CustomToast.showToast(this, tips, Toast.LENGTH_SHORT);
    }

    @Override
    public void upDateViewContent(ApkUpdateBean apkUpdateBean) {

    }

    /**
     * Builds a DownInfo whose save path is a version-specific file name in the apk_dir folder
     * under the app's files directory, after old packages are removed from that folder.
     */
    private void initResource() {
        String path = AppApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + getString(R.string.apk_dir);
        String fileName = getString(R.string.down_load_file_name) + bean.version + ".apk";
        String filePath = path + File.separator + fileName;
        AppUtils.deleteApkFile(path);
        apkApi = new DownInfo("http://update.example/static/app/app-release.apk");
        apkApi.setState(DownState.START);
        apkApi.setSavePath(filePath);
    }


    /**
     * Returns true only when the archive can be parsed and its signature array equals the
     * installed app's, element by element and in the same order. An unreadable file, an unsigned
     * archive or a failed lookup of this app all give false.
     */
    private boolean hasSameSignatureAsApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo appInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return appInfo.signatures != null && Arrays.equals(archiveInfo.signatures, appInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startInstallPackagePage(String apkPath) {
        File apkfile = new File(apkPath);
        // A package that fails the check is deleted and the screen closes without starting the
        // installer.
        if (!hasSameSignatureAsApp(apkPath)) {
            apkfile.delete();
            CustomToast.showToast(this, "安装包校验失败", Toast.LENGTH_LONG);
            finish();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.daltedor.yixiuge.fileprovider", apkfile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        finish();
    }

    private void startDownload() {
        // filePath is null when storage was not mounted in onCreate; no download starts and
        // isStart stays false.
        if (filePath == null) {
            showToast("存储卡不可用");
            return;
        }
        isStart = true;
        UpdateManager.getInstance().startDownloads(bean.downloadUrl, filePath, new UpdateDownloadListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgressChanged(int progress, String downloadUrl) {
                // Writes progress only to the bar inside the layout that setupViews made visible.
                if (bean.force) {
                    progressBared.setProgress(progress);
                } else {
                    progress_two.setProgress(progress);
                }

            }

            @Override
            public void onFinished(float completeSize, String downloadUrl) {
                // finish only schedules the close, so the install step below still runs; it also
                // finishes the screen itself.
                finish();
                startInstallPackagePage(filePath);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil reports as fast repeats are dropped, so none of the cases below
        // run for them.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                // OK in the optional layout: it marks the download as optional so that a later
                // back press shows the toast.
                case R.id.umeng_update_id_ok_two:
                    isNoFroceUpdate = true;
                    umeng_update_id_ok_two.setText(" ...");
                    startDownload();
                    break;
                case R.id.umeng_update_id_ok:
                    updateOK.setText("正在下载更新...");
                    startDownload();
                    break;
                case R.id.umeng_update_id_cancel:
                    finish();
                    break;
                // Cancel in the optional layout stops any running download, then opens the ad
                // pop-up unless the stored popId equals the pop's id. Example: a stored "12" with
                // popsBean.id 12 opens nothing, while a different or empty stored id opens it.
                case R.id.umeng_update_id_cancel_two:
                    stopdownload();
                    String popId = (String) AppSharePreferenceMgr.get(this, "popId", "");
                    if (popsBean != null && (popId == null || !popId.equals(popsBean.id + ""))) {
                        Intent intent = new Intent(UpdateAPKActivity.this, ADPopActivity.class);
                        intent.putExtra("posbean", popsBean);
                        startActivity(intent);
                    }
                    finish();
                    break;
            }
        }
    }

    /**
     * 停止下载
     */
    private void stopdownload() {
        // Guards against stopping a download that this screen never started. Resetting the flag
        // makes a second call a no-op.
        if (isStart) {
            UpdateManager.getInstance().stopDownloads();
            isStart = false;
        }

    }


    @Override
    public void onBackPressed() {
        // super is not called, so when the update is forced, back does nothing and the dialog
        // cannot be dismissed this way.
        if (!bean.force) {
            if (isNoFroceUpdate) {
                isNoFroceUpdate = false;
                ToastUtils.showToast(this, "已切换到后台为您更新应用!");
            }
            finish();
        }
    }


    /**
     * Listener for the DownInfo-based download. onNext shows a completion toast and opens the
     * installer at the entity's save path, which passes through the same signature check as the
     * other path.
     */
    HttpDownOnNextListener<DownInfo> httpProgressOnNextListener = new HttpDownOnNextListener<DownInfo>() {

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(DownInfo baseDownEntity) {
            CustomToast.showToast(UpdateAPKActivity.this, "下载完成！", Toast.LENGTH_LONG);
            startInstallPackagePage(baseDownEntity.getSavePath());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e(TAG, e.getMessage());
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }

        @Override
        public void onPuase() {
            super.onPuase();
        }

        @Override
        public void onStop() {
            super.onStop();
        }

    };
}
