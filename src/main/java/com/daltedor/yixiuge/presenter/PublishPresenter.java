/*
 * Publishes a post made of text and local images by uploading the images to object storage one at
 * a time, collecting their public URLs in list order, and then sending the post through the use
 * case. The post goes out either as a moment or as a homework answer tied to a question id.
 * publishHomeWorkInfo stores the request in fields that startToUploadNextFile and the upload
 * callbacks share, and the size of successImgList drives the chain. Separate single-file picture
 * and voice uploads hand their URLs to the voice data view, which can then post through
 * postHomeWorkInfoVoice. Subscribers parse the server's JSON reply into a SaveHomeWorkPictureBean
 * and pass it to whichever views are set.
 */
package com.daltedor.yixiuge.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltedor.yixiuge.appdata.common.Constants;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.FileUtlis;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.PublishUseCase;
import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;
import com.daltedor.yixiuge.mapper.PublishDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.GetUpVoiceDataView;
import com.daltedor.yixiuge.view.modledata.PublishView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishPresenter implements Presenter {

    /**
     * publishHomeWorkInfo calls showLoading on this without a null check, so setPublishView must
     * run before any publish starts.
     */
    PublishView                  publishView;
    PublishUseCase               mUseCase;
    PublishDataMapper            mDataMapper;
    public boolean               isRequest          = false;
    private boolean isUpload = false;
    /**
     * URLs uploaded so far in the current publish. Its size is also the index of the next local
     * file to upload, so entries must only be added in upload order.
     */
    private List<String>         successImgList     = new ArrayList<>();
    /**
     * Holds the caller's list by reference, so changing that list while uploads run changes which
     * files are sent and when the chain ends.
     */
    private List<String>         localImgList       = new ArrayList<>();
    /**
     * These three fields carry the request from publishHomeWorkInfo to postHomeWorkInfo, which
     * runs only when the last upload finishes.
     */
    private long                 questionId         = 0;
    private String               content            = "";
    private boolean              isPostNews         = false;
    /**
     * Optional second listener. Every use of it is null-checked, so a presenter without it still
     * works.
     */
    private GetUpVoiceDataView   getUpVoiceDataView;

    public void setVoiceDataView(GetUpVoiceDataView getUpVoiceDataView){
        this.getUpVoiceDataView = getUpVoiceDataView;
    }
    @Inject
    public PublishPresenter(PublishUseCase useCase, PublishDataMapper mapper) {
        mUseCase = useCase;
        mDataMapper = mapper;
    }

    public void setPublishView(PublishView view) {
        publishView = view;
    }

    /**
     * Starts a publish. Images are uploaded one at a time, in list order, and the post is sent
     * only after every image has been uploaded.
     */
    public synchronized void publishHomeWorkInfo(long questionId, List<String> localImgList, String content, boolean isPostNews) {
        publishView.showLoading();
        this.localImgList = localImgList;
        // Clearing this resets the index to 0, so URLs from an earlier publish are neither resent
        // nor counted toward this one.
        successImgList.clear();
        this.questionId = questionId;
        this.content = content;
        this.isPostNews = isPostNews;
        // With an empty image list the sizes already match (0 == 0), so the post is sent at once
        // without any upload.
        startToUploadNextFile();
    }

    /**
     * With three paths, sizes 0, 1 and 2 upload localImgList[0], [1] and [2] in turn. When the
     * size reaches 3, the post is sent with all three URLs.
     */
    private synchronized void startToUploadNextFile() {
        if (successImgList.size() == localImgList.size()) {
            postHomeWorkInfo(questionId, successImgList, content, isPostNews);
        } else {
            upLoad(localImgList.get(successImgList.size()));
        }

    }

    public void postHomeWorkInfo(long questionId, List<String> imgList, String content, boolean isPostNews) {
        // If no user is stored, no request is made and neither view receives a callback, so a
        // loading state shown earlier stays up.
        YiXiuUser userInfo = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        PublishHomeWorkSubscriber subscriber = new PublishHomeWorkSubscriber();
        subscriber.isPostNews = isPostNews;
        if (userInfo != null) {
            // The moments call does not take questionId; only the homework call uses it.
            if (isPostNews) {
                mUseCase.publishMoments(subscriber, content, imgList, userInfo.token);
            } else {
                mUseCase.publishHomeWork(subscriber, content, imgList, questionId, userInfo.token);
            }
        }
    }

    /**
     * Always posts as a moment, with a voice URL and duration. The reply goes to
     * PublishHomeWorkSubscriberIndex, which reads more fields than the homework subscriber.
     */
    public void postHomeWorkInfoVoice(List<String> imgList, String content,String voiceUrl,int audioTimeLong){
        YiXiuUser userInfo = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        PublishHomeWorkSubscriberIndex subscriber = new PublishHomeWorkSubscriberIndex();
        subscriber.isPostNews = isPostNews;
        if (userInfo != null) {
            mUseCase.publishMoments(subscriber,content,imgList,userInfo.token,voiceUrl,audioTimeLong);
        }
    }

    /**
     * Standalone picture upload that does not touch successImgList or the publish chain. The
     * resulting URL goes only to getUpVoiceDataView.
     */
    public void upLoadPictures(final String path){
        // A random UUID key keeps uploads from overwriting one another. The same key is reused in
        // the callback to build the public URL.
        final String objectKey = "images/" + UUID.randomUUID().toString() + ".jpg";
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);
                if (getUpVoiceDataView!=null){
                    getUpVoiceDataView.getUpPicturesData("http://images.example/"+objectKey);
                }
                // The local file is deleted only on success. After a failure it stays on disk, so
                // it can be uploaded again.
                FileUtlis.deleFile(path);
            }

            // Failures here are only logged. No view is called, so the caller gets no result for
            // this upload.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * Voice counterpart of upLoadPictures. The file goes under a radio/ key with an .mp3 name, and
     * the local file is kept after upload.
     */
    public void upLoadvoice(final String path){
        final String objectKey = "radio/" + UUID.randomUUID().toString() + ".mp3";
        ObjectMetadata objectMetadata = new ObjectMetadata();
        // The content type is set through metadata so the stored object carries an audio type
        // rather than one inferred by the client.
        objectMetadata.setContentType("audio/mp3");
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);
        put.setMetadata(objectMetadata);
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);
                String signedUrl = "http://images.example/"+objectKey;
                if (getUpVoiceDataView!=null){
                    getUpVoiceDataView.getUpVioceData(signedUrl);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Uploads one file of the publish sequence. A success adds its URL, which triggers the next
     * step; a failure ends the publish.
     */
    private void upLoad(final String path) {
        final String objectKey = "images/" + UUID.randomUUID().toString() + ".jpg";
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Adding the URL advances the chain through addToSuccessList, so the next upload
                // or the final post starts from this callback's thread.
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);
                //把成功的照片添加到列表里
                addToSuccessList("http://images.example/" + objectKey);
            }

            // The chain stops here: no further upload starts, and successImgList keeps its earlier
            // URLs until the next publishHomeWorkInfo clears it.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常: the publish stops and the view is told on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        publishView.publishFailor();
                    }
                });
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Appending raises successImgList's size by one, which is the index startToUploadNextFile
     * reads next.
     */
    private void addToSuccessList(String imgPath) {
        successImgList.add(imgPath);
        startToUploadNextFile();
    }

    /**
     * The lifecycle hooks do nothing, so uploads and subscribers keep running regardless of the
     * view's lifecycle.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Handles replies to postHomeWorkInfoVoice. It differs from PublishHomeWorkSubscriber only in
     * also reading dynamicNumber and contentName into the bean.
     */
    class PublishHomeWorkSubscriberIndex extends XDefaultSubscriber<String>{

        public boolean isPostNews = false;

        @Override
        public void onCompleted() {
            // Completion only hides the voice view's progress bar. publishView is not told here.
            if (getUpVoiceDataView!=null){
                getUpVoiceDataView.hideProgressBar();

            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
            if (publishView != null) {
                publishView.publishFailor();
            }
        }

        @Override
        public void onNext(String string) {
            // An empty reply ends processing without calling any view.
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only statusCode 200 counts as success. Any other code, or a missing one read
                    // as 0, produces no callback.
                    if (jsonObject.optInt("statusCode") == 200) {
                        SaveHomeWorkPictureBean saveHomeWorkPictureBean = new SaveHomeWorkPictureBean();
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // Without a data object, an empty bean is still reported as a success.
                        if (dataObject != null) {
                            String nickName = dataObject.optString("nickName");
                            String avatar = dataObject.optString("avatar");
                            String content = dataObject.optString("content");
                            // Only the first picture URL is kept, and optString(0) gives an empty
                            // string when the array is empty.
                            String nowDayPicture = dataObject.optJSONArray("pictures").optString(0);
                            int studyDays = dataObject.optInt("studyDays");
                            // getInt, getString and getLong throw when the key is missing. The
                            // catch below then skips both success callbacks, so with no
                            // dynamicNumber neither view hears anything.
                            int studentWorkNumber = dataObject.getInt("dynamicNumber");
                            String movieName = dataObject.getString("contentName");
                            String codesPicture = dataObject.optString("codesPicture");
                            long id = dataObject.getLong("id");
                            saveHomeWorkPictureBean.id = id;
                            saveHomeWorkPictureBean.nickName = nickName;
                            saveHomeWorkPictureBean.avatar = avatar;
                            saveHomeWorkPictureBean.content = content;
                            saveHomeWorkPictureBean.nowDayPicture = nowDayPicture;
                            saveHomeWorkPictureBean.studyDays = studyDays;
                            saveHomeWorkPictureBean.studentWorkNumber = studentWorkNumber;
                            saveHomeWorkPictureBean.movieName = movieName;
                            saveHomeWorkPictureBean.codesPicture = codesPicture;
                        }
                        // Both views can receive the same bean when both are set.
                        if (publishView != null) {
                            publishView.publishSuccess(saveHomeWorkPictureBean);
                        }
                        if (getUpVoiceDataView!=null){
                            getUpVoiceDataView.publishSuccess(saveHomeWorkPictureBean);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

        }

    }

    /**
     * Handles replies to postHomeWorkInfo for both moments and homework, and fills the bean
     * without the count and content name fields.
     */
    class PublishHomeWorkSubscriber extends XDefaultSubscriber<String> {

        public boolean isPostNews = false;

        @Override
        public void onCompleted() {
            if (getUpVoiceDataView!=null){
                getUpVoiceDataView.hideProgressBar();

            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
            if (publishView != null) {
                publishView.publishFailor();
            }
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("statusCode") == 200) {
                        SaveHomeWorkPictureBean saveHomeWorkPictureBean = new SaveHomeWorkPictureBean();
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            String nickName = dataObject.optString("nickName");
                            String avatar = dataObject.optString("avatar");
                            String content = dataObject.optString("content");
                            String nowDayPicture = dataObject.optJSONArray("pictures").optString(0);
                            int studyDays = dataObject.optInt("studyDays");
                            String codesPicture = dataObject.optString("codesPicture");
                            // A missing id throws JSONException. That skips the success callbacks
                            // even though the other fields were read.
                            long id = dataObject.getLong("id");
                            saveHomeWorkPictureBean.id = id;
                            saveHomeWorkPictureBean.nickName = nickName;
                            saveHomeWorkPictureBean.avatar = avatar;
                            saveHomeWorkPictureBean.content = content;
                            saveHomeWorkPictureBean.nowDayPicture = nowDayPicture;
                            saveHomeWorkPictureBean.studyDays = studyDays;
                            saveHomeWorkPictureBean.codesPicture = codesPicture;
                        }
                        if (publishView != null) {
                            publishView.publishSuccess(saveHomeWorkPictureBean);
                        }
                        if (getUpVoiceDataView!=null){
                            getUpVoiceDataView.publishSuccess(saveHomeWorkPictureBean);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

        }



    }

    /**
     * Its onNext ignores every reply, and onError only prints the stack trace.
     */
    class UpLoadFileSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {

            }
        }
    }

    public static final String MULTIPART_FORM_DATA = "image/jpg";
}
