/*
 * Downloads an update APK described by the ApkUpdateBean passed in the start intent, shows its
 * progress in an ongoing custom notification, and opens the system package installer once the file
 * is saved. onCreate builds the notification once; onStartCommand reads the bean and calls
 * startFileDownload, which prepares the target file, records a DownInfo and hands it to
 * HttpDownManager with one shared listener. That listener's callbacks update the notification,
 * retry failed downloads through the same method using the stored bean, and finally launch
 * installation. CheckMd5Task can verify a file's MD5 before installing.
 */
package com.daltedor.yixiuge.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.AppUtils;
import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdata.utils.StringUtil;
import com.daltedor.yixiuge.bean.ApkUpdateBean;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownState;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.HttpDownManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {

    /**
     * Tag and id together name the single notification that every notify and cancel call here
     * addresses.
     */
    private final String NOTIFY_TAG = "down_tag";
    private static final int NOTIFY_ID = 1667;
    /**
     * Bean of the latest download; onError passes it back to startFileDownload for a retry.
     */
    ApkUpdateBean apkUpdateBean;
    protected static final int REPEAT_COUNT = 3;
    /**
     * Errors counted over the life of this service instance; compared with REPEAT_COUNT in
     * onError.
     */
    private int reDownCount = 0;


    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Last reported percentage, from 0 to 100.
     */
    private int currentProgress = 0;

    public DownloadService() {
        super();
    }

    /**
     * Attached to each DownInfo started here, so every callback works on this service's
     * notification and fields.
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
            // Runs once the file is fully saved: the progress notification is removed before the
            // installer screen opens for the saved path.
            cancelNotification();
            CustomToast.showToast(DownloadService.this, "下载完成！",Toast.LENGTH_LONG);
            startInstallPackagePage(baseDownEntity.getSavePath());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Post-increment check: with counts 0, 1 and 2 the download restarts, so three retries
            // happen; the fourth error sees 3 < 3 as false and ends with a failure toast.
            if (reDownCount++ < REPEAT_COUNT) {
                startFileDownload(apkUpdateBean);
                return;
            }
            cancelNotification();
            CustomToast.showToast(DownloadService.this, "下载失败！", Toast.LENGTH_LONG);
        }

        @Override
        public void onPuase() {
            super.onPuase();
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
            // Multiplying in long before dividing keeps the integer percentage exact, e.g. 512 of
            // 2048 bytes gives 25; countLength must be positive.
            currentProgress = (int) (readLength * 100 / countLength);
            // At 100 the text switches to a completion label instead of a percentage.
            if (currentProgress == 100) {
                String progressString = "下载完成";
                notifyMsgProgress(progressString, currentProgress);
            } else {
                String progressString = "已完成" + currentProgress + "%";
                notifyMsgProgress(progressString, currentProgress);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any start command, because startFileDownload posts mNotification through
        // mNotificationManager.
        initAndCreateNotification();
    }

    private void initAndCreateNotification() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        createNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no bean, so the service stops instead of downloading.
        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        // Local variable shadowing the field; the field is assigned inside startFileDownload.
        ApkUpdateBean apkUpdateBean = (ApkUpdateBean) intent.getSerializableExtra("bean");
        if (apkUpdateBean == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        this.startFileDownload(apkUpdateBean);
        // Returns the platform's default start mode for a started service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Built once per service; later progress updates edit its RemoteViews in place.
     */
    private void createNotification() {
        CharSequence tickerText = "正在下载";
        long when = System.currentTimeMillis();

        mNotification = new Notification(R.mipmap.ic_launcher, tickerText, when);
        // The ongoing flag keeps the user from clearing the entry until cancelNotification removes
        // it.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;

        // Custom layout whose name, tv_progress and progressbar views are filled here and in
        // notifyMsgProgress.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);

        contentView.setTextViewText(R.id.name, getString(R.string.app_name) + "正在下载...");

        mNotification.contentView = contentView;

        // Tapping the notification opens SplashActivity as a launcher-style entry.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);      //动作
        intent.addCategory(Intent.CATEGORY_LAUNCHER);   //种类

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentIntent = contentIntent;
    }


    /**
     * Posts the notification, derives the target file, clears old APKs, records a DownInfo and
     * starts the download; any exception is only printed, and the notification stays shown.
     * Example: versionName 2.1 gives a file named by down_load_file_name followed by 2.1.apk,
     * inside the apk_dir folder under the app's files directory.
     */
    public void startFileDownload(ApkUpdateBean apkUpdateBean) {

        this.apkUpdateBean = apkUpdateBean;

        // Runs on the first call and again on each retry from onError.
        mNotificationManager.notify(NOTIFY_TAG, NOTIFY_ID, mNotification);

        String destPath = AppApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + getString(R.string.apk_dir);
        String filename = getString(R.string.down_load_file_name) + apkUpdateBean.versionName + ".apk";
        String destFile = destPath + File.separator + filename;

        // Old APK files in the folder are deleted before the new one is created.
        AppUtils.deleteApkFile(destPath);

        // Path and name are written into the bean so any holder of the same object sees where the
        // APK goes.
        apkUpdateBean.downloadPath = destFile;
        apkUpdateBean.fileName = filename;

        try {
            makeRootDirectory(destPath);
            alterDirAuthorPermission(destPath);
            File file = new File(destFile);
            // An empty file is created up front; the download later targets this same path through
            // setSavePath.
            if (!file.exists()) {
                file.createNewFile();
            }
            DbDownUtil db = DbDownUtil.getInstance();
            DownInfo downInfo = new DownInfo(apkUpdateBean.serverUrl);
            // Fixed id 1 is used for every download started here.
            downInfo.setId(1L);
            downInfo.setState(DownState.START);
            downInfo.setSavePath(file.getAbsolutePath());
            db.save(downInfo);

            HttpDownManager manager = HttpDownManager.getInstance();
            // The listener must be set before startDown so progress and completion reach this
            // service.
            downInfo.setListener(httpProgressOnNextListener);

            manager.startDown(downInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mkdir makes only the last path segment, so the parent, here the app's files directory, must
     * already exist; failures are only printed.
     */
    public void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Edits the shared RemoteViews and re-posts under the same tag and id, so the existing entry
     * updates instead of a new one appearing.
     */
    private void notifyMsgProgress(String progressString, long pro) {
        RemoteViews contentView = mNotification.contentView;
        contentView.setTextViewText(R.id.tv_progress, progressString);
        contentView.setProgressBar(R.id.progressbar, 100, (int) pro, false);

        mNotificationManager.notify(NOTIFY_TAG, NOTIFY_ID, mNotification);
    }


    /**
     * 更改apk的权限
     *
     * @param filePath
     */
    private void alterDirAuthorPermission(String filePath) {
        // Runs chmod 755 in a separate process, giving other users read and traverse access; start
        // returns without waiting for the command to finish.
        String[] command2 = {"chmod", "755", filePath};
        ProcessBuilder builder = new ProcessBuilder(command2);
        try {
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断 是否存在SDCard 存在返回true
     *
     * @return
     */
    public boolean availableSDCard() {
        String sDcString = Environment.getExternalStorageState();
        // Only the fully mounted state counts; read-only or removed storage returns false.
        if (sDcString.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 处理apk路径
     */
    private void handleApkPath(String apkFilePath) {
        // Permissions change only for non-empty paths under the internal data directory; external
        // storage paths are left as they are.
        if (!StringUtil.isEmpty(apkFilePath)) {
            if (apkFilePath.startsWith(Environment.getDataDirectory().getPath())) {
                // 处理权限
                alterDirAuthorPermission(apkFilePath);
            }
        }
    }


    /**
     * 显示apk更新的安装页面
     */
    private void startInstallPackagePage(String apkFilePath) {
        // 移除进度条
        cancelNotification();
        // 处理Apk地址
        handleApkPath(apkFilePath);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a service, not from an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 以新任务方式启动Activity
        // The APK MIME type routes this file URI to the package installer.
        i.setDataAndType(Uri.parse("file://" + apkFilePath), "application/vnd.android.package-archive");
        startActivity(i);
    }


    /**
     * Hashes apkfile off the main thread and compares it, ignoring case, with md5Value; a match
     * shows the completion toast and opens the installer, anything else deletes the file and
     * removes the notification. Both public fields must be set before execute; an IOException
     * gives a null digest, and an empty expected value also counts as a mismatch.
     */
    class CheckMd5Task extends AsyncTask<String, Integer, String> {
        private String fileMd5 = null;
        public String md5Value = null;
        public File apkfile = null;

        @Override
        protected String doInBackground(String... params) {
            try {
                fileMd5 = AppUtils.getFileMD5String(apkfile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return fileMd5;
        }

        @Override
        protected void onPostExecute(String result) {
            boolean apkIsWell = false;
            if (!StringUtil.isEmpty(md5Value) && md5Value.equalsIgnoreCase(result)) {
                apkIsWell = true;
            }

            File tempFile = apkfile;
            if (apkIsWell) {

                CustomToast.showToast(DownloadService.this, "下载完成！",Toast.LENGTH_LONG);
                // 启动安装页面
                startInstallPackagePage(tempFile.getPath());
            } else {
                AppUtils.deleteApkFile(tempFile.getAbsolutePath());//删除文件
                cancelNotification();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Removes any foreground notification before the service is torn down.
        this.stopForeground(true);
        super.onDestroy();
    }

    /**
     * 取消通知
     */
    private void cancelNotification() {
        // The guard keeps cancel from running before the notification exists.
        if (null != mNotification) {
            mNotificationManager.cancel(NOTIFY_TAG, NOTIFY_ID);
        }
    }

    @Override
    public IBinder onBind(Intent i) {
        LogUtil.e("intent", "");

        // Null means clients cannot bind; the service is driven only through start commands.
        return null;
    }
}
