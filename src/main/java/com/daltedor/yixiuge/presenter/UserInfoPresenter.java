/*
 * Bridges many view interfaces to UserInfoUseCase. Most request methods read the signed-in user
 * from AppApplication and skip the call when there is none. Otherwise they hand the use case a
 * fresh inner subscriber, the user's token and their own arguments. Each subscriber parses the
 * reply string with org.json or fastjson and calls one of the view fields, which are attached
 * through setters and must be set before their reply arrives. Profile edits share
 * UserUpdateInfoSubscriber, whose alter_type selects the cached-user field to update, and head
 * images go to the application's OSS client before their address reaches the views.
 */
package com.daltedor.yixiuge.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltedor.yixiuge.appdata.common.Constants;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.FileUtlis;
import com.daltedor.yixiuge.appdomain.interactor.UserInfoUseCase;
import com.daltedor.yixiuge.bean.EarnsDataBean;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.bean.MessageNotifyBean;
import com.daltedor.yixiuge.bean.MessageTypeBean;
import com.daltedor.yixiuge.bean.MyDraftBean;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.bean.PkUserInforBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.TixianRecordBean;
import com.daltedor.yixiuge.bean.UploadResponseBean;
import com.daltedor.yixiuge.mapper.UserInfoDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.AlterGenderView;
import com.daltedor.yixiuge.view.modledata.AlterNickNameView;
import com.daltedor.yixiuge.view.modledata.BirthDayView;
import com.daltedor.yixiuge.view.modledata.ChangePasward;
import com.daltedor.yixiuge.view.modledata.ChangePhoneView;
import com.daltedor.yixiuge.view.modledata.EarnDataView;
import com.daltedor.yixiuge.view.modledata.GetTixianView;
import com.daltedor.yixiuge.view.modledata.MeaasgeDetailView;
import com.daltedor.yixiuge.view.modledata.MessageNotifyView;
import com.daltedor.yixiuge.view.modledata.MessageTypeView;
import com.daltedor.yixiuge.view.modledata.PkUserInforView;
import com.daltedor.yixiuge.view.modledata.PkdescriptionView;
import com.daltedor.yixiuge.view.modledata.UserDraftView;
import com.daltedor.yixiuge.view.modledata.UserInfoView;
import com.daltedor.yixiuge.view.modledata.UserMoneyDataView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter implements Presenter {
    /**
     * Each view field stays null until its setter runs. The subscribers call these fields
     * directly, so the screen that starts a request has to register its view first.
     */
    AlterNickNameView alterNickNameView;
    UserInfoView userInfoView;
    BirthDayView birthDayView;
    AlterGenderView alterGenderView;
    ChangePhoneView changePhoneView;
    MessageTypeView messageTypeView;
    private PkUserInforView pkUserInforView;
    MessageNotifyView messageNotifyView;
    MeaasgeDetailView messageDetailView;

    public GetTixianView getTixianView;
    private UserDraftView userDraftView;
    private UserMoneyDataView userMoneyDataView;
    private PkdescriptionView pkDescriptionView;
    private ChangePasward changePaswView;
    private EarnDataView mEarnDataView;

    /**
     * The use case runs the requests and feeds each reply string to the given subscriber. The
     * mapper decodes profile replies and phone-code send results.
     */
    UserInfoUseCase mUseCase;
    UserInfoDataMapper mDataMapper;

    /**
     * Tags stored in UserUpdateInfoSubscriber.alter_type to say which profile field a request
     * changed. onNext switches on them, and only ALTER_HEAD_ICON also drives the loading dialog in
     * onCompleted and onError. The values must stay distinct and non-zero, because a subscriber
     * left at its default of 0 matches none of them.
     */
    private final int ALTER_NICK = 0x01;
    private final int ALTER_HEAD_ICON = 0x02;
    private final int ALTER_GENDER = 0x03;
    private final int ALTER_PHONE = 0x04;
    private final int ALTER_BIRTHDAY = 0x05;
    private final int ALTER_REGION = 0x06;
    private final int ALTER_INTRO = 0x07;


    /**
     * Shared day-level pattern: updateUserBirthDay parses with it and formatDate formats with it.
     * For example, "2000-01-31" parses to local midnight of that day and formats back to the same
     * text.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Only stores the collaborators. Views are attached afterwards through the setters, and each
     * reply reads whichever view is set when it arrives.
     */
    public UserInfoPresenter(UserInfoUseCase userInfoUseCase, UserInfoDataMapper userInfoDataMapper) {
        mUseCase = userInfoUseCase;
        mDataMapper = userInfoDataMapper;

    }
    public void setAlterNickNameView(AlterNickNameView alterNickNameView) {
        this.alterNickNameView = alterNickNameView;
    }
    public void setGetTixianView(GetTixianView getTixianView) {
        this.getTixianView = getTixianView;
    }
    public void setUserMoneyDataView(UserMoneyDataView userMoneyDataView) {
        this.userMoneyDataView = userMoneyDataView;
    }
    public void setMyDraftView(UserDraftView userDraftView) {
        this.userDraftView = userDraftView;
    }
    public void setAlterGenderView(AlterGenderView alterGenderActivity) {
        this.alterGenderView=alterGenderActivity;
    }
    public void setChangePaswView(ChangePasward changePasward) {
        this.changePaswView=changePasward;
    }
    public void setEarnDataViewView(EarnDataView EarnDataViewS) {
        this.mEarnDataView=EarnDataViewS;
    }
    public void setMessageTypeView(MessageTypeView messageTypeView) {
        this.messageTypeView=messageTypeView;
    }
    public void setPkInforView(PkUserInforView pkUserInforView) {
        this.pkUserInforView=pkUserInforView;
    }
    public void setNotifyMessageView(MessageNotifyView messageNotifyView) {
        this.messageNotifyView=messageNotifyView;
    }
    public void setMessageDetailView(MeaasgeDetailView meaasgeDetailViewView) {
        this.messageDetailView=meaasgeDetailViewView;
    }
    /**
     * The lifecycle callbacks are empty. Running requests are not cancelled, and the view fields
     * keep their references until a setter replaces them.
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

    public void setChangePhoneView(ChangePhoneView changePhoneView){
        this.changePhoneView = changePhoneView;
    }
    public void setPkDescriptionView(PkdescriptionView pkdescriptionView) {
        this.pkDescriptionView=pkdescriptionView;
    }
    public void setBirthDayView(BirthDayView birthDayView){
        this.birthDayView = birthDayView;
    }

    public void setUserInfoView(UserInfoView userInfoView){
        this.userInfoView = userInfoView;

    }
    //获取消息类型数据
    public void getTypeList() {
        // The reply's data field is parsed into a MessageTypeBean list for messageTypeView.
        GetTypeListSubscriber typeSubscriber=new GetTypeListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getTypeList(typeSubscriber,userInfo.token);
        }
    }
    /**
     * Same body as getTypeList, so both deliver to messageTypeView.
     */
    public void getTypeList1() {
        GetTypeListSubscriber typeSubscriber=new GetTypeListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getTypeList(typeSubscriber,userInfo.token);
        }
    }
    public void getToPkOthers(long showType) {
        // The reply list reaches pkUserInforView with the reply's shareId stamped onto each item.
        GetToPkSubscriber getToPkSubscriber=new GetToPkSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getToPkOthers(getToPkSubscriber,userInfo.token,showType);
        }
    }
    public void getTixian(float typeSubscriber,String ss) {
        // The float and the string pass through unchanged. GetTixianSubscriber picks the view
        // callback from the reply's statusCode.
        GetTixianSubscriber subscriber=new GetTixianSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getTixian(subscriber,userInfo.token,typeSubscriber,ss);
        }
    }
    //获取分享路径
    public void getSharesPkDescription(int typeSubscriber) {
        // Both overloads share GetPkDescriptionShareSubscriber, so either one ends in
        // pkDescriptionView.getPkDescriptionShareData when the reply's statusCode is 200.
        GetPkDescriptionShareSubscriber subscriber=new GetPkDescriptionShareSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getSharesPkDescription(subscriber,userInfo.token,typeSubscriber);
        }
    }
    /**
     * Two-int variant. The use case receives both numbers after the token, in the order given
     * here.
     */
    public void getSharesPkDescription(int PkMessageDescription, int PkDescriptionorMessageList) {
        GetPkDescriptionShareSubscriber subscriber=new GetPkDescriptionShareSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getSharesPkDescription(subscriber,userInfo.token,PkMessageDescription,PkDescriptionorMessageList);
        }
    }
    public void getEarnsDescription() {
        // Only the profit list under data.profitList reaches mEarnDataView.
        GetEarnsSubscriber subscriber=new GetEarnsSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getEarnsDescription(subscriber,userInfo.token);
        }
    }
    public void getShare(long typeSubscriber,String ss) {
        // Uses the same ShareModel parsing as the description share, but delivers to
        // pkUserInforView.onShareEntitySuccess instead.
        GetShareSubscriber subscriber=new GetShareSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getShare(subscriber,userInfo.token,typeSubscriber,ss);
        }
    }
    //获取pk列表(通知详情)
    public void pkGetList(float typeSubscriber,int showType,long activityId,boolean more) {
        // The float first argument goes through as given. PkListSubscriber tags each returned item
        // with type 1 and with the activity's title, content, start time and flags.
        PkListSubscriber pkListSubscriber=new PkListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.pkGetList(pkListSubscriber,userInfo.token,typeSubscriber,showType,activityId,more);
        }
    }
    //获取pk列表（个人列表）
    public void pkGetLists(int borderId,int showType,long activityId,boolean more) {
        // Calls the same use-case method as pkGetList, but with an int and a different subscriber.
        // PkWorkListSubscriber tags items with type 0 and never hands over an empty list.
        PkWorkListSubscriber pkListSubscriber=new PkWorkListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.pkGetList(pkListSubscriber,userInfo.token,borderId,showType,activityId,more);
        }
    }
    //上传作品id
    public void pkUpLoad(String pictures,String content) {
        // The reply's data is read as a long id and given to pkDescriptionView.upLoadSuccess.
        PkUploadSubscriber pkUploadSubscriber=new PkUploadSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.pkUpLoad(pkUploadSubscriber,userInfo.token,pictures,content);
        }
    }
    //消息详情列表,
    public void getMessageList(long commentCode,int borId) {
        // Both message requests share GetMessageListSubscriber, which turns data.list into
        // MessageDetailBean objects for messageDetailView.
        GetMessageListSubscriber subscriber=new GetMessageListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getMessageList(subscriber,userInfo.token,commentCode,borId);
        }
    }
    //获取消息列表
    public void getList(long commentCode) {
        // Single-argument variant of the call above. Its reply has the same shape and goes to the
        // same view.
        GetMessageListSubscriber subscriber=new GetMessageListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getList(subscriber,userInfo.token,commentCode);
        }
    }
    //我的草稿列表
    public void getMyDrafts(long borId) {
        // The subscriber shows and hides userDraftView's progress bar, so that view must be set
        // before this runs.
        GetDraftListSubscriber subscriber=new GetDraftListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getMyDrafts(subscriber,userInfo.token,borId);
        }
    }
    //删除我的草稿
    public void getMyDraftsDelete(long workId) {
        // GetDeleteDraftSubscriber does not inspect the body. Any reply counts as a successful
        // delete.
        GetDeleteDraftSubscriber subscriber=new GetDeleteDraftSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getMyDraftsDelete(subscriber,userInfo.token,workId);
        }
    }
    //获取用户的账户金额
    public void getUserMoneypresenter() {
        // GetDeleteDraftedSubscriber reads the reply's data as a double and hands it to
        // userMoneyDataView.
        GetDeleteDraftedSubscriber subscriber=new GetDeleteDraftedSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getUserMoneypresenter(subscriber,userInfo.token);
        }
    }

    /**
     * Every profile update sends the whole profile: the changed value takes its slot, the rest
     * come from the cached user, and the cached city is passed twice. This intro update sends an
     * empty string in the nickname slot, as the gender and head-icon updates do. The region and
     * birthday updates resend the cached nickname.
     */
    public void updateUserIntro(String introduce) {
        //修改用户简介
        UserUpdateInfoSubscriber userInfoSubscriber=new UserUpdateInfoSubscriber();
        userInfoSubscriber.alter_type = ALTER_INTRO;
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.updateUserInfo(userInfoSubscriber,userInfo.token,userInfo.birthday,userInfo.avatar,userInfo.sex,"",introduce,userInfo.city,userInfo.city);
        }

    }

    public void updateUserRegion(String regionName) {
        //修改用户地区
        UserUpdateInfoSubscriber userInfoSubscriber=new UserUpdateInfoSubscriber();
        // On success the subscriber copies both city and province from the user the server
        // returns, not from regionName.
        userInfoSubscriber.alter_type = ALTER_REGION;

        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            // The region name goes in both places the other updates fill with the city, so their
            // later requests send it again.
            mUseCase.updateUserInfo(userInfoSubscriber,userInfo.token,userInfo.birthday,userInfo.avatar,userInfo.sex,userInfo.nickName,userInfo.introduce,regionName,regionName);
        }
    }
    //修改用户昵称
    public void updateUserNickName(String nickName) {
        // If the server returns no user object, the subscriber shows the reply's message through
        // alterNickNameView instead of reporting success.
        UserUpdateInfoSubscriber userInfoSubscriber=new UserUpdateInfoSubscriber();
        userInfoSubscriber.alter_type = ALTER_NICK;
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.updateUserInfo(userInfoSubscriber,userInfo.token,userInfo.birthday,userInfo.avatar,userInfo.sex,nickName,userInfo.introduce,userInfo.city,userInfo.city);
        }

    }

    public void updateUserGender(int gender) {
        //修改用户性别
        UserUpdateInfoSubscriber userInfoSubscriber=new UserUpdateInfoSubscriber();
        userInfoSubscriber.alter_type = ALTER_GENDER;
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            // The int replaces only the sex slot. The subscriber later copies the sex the server
            // returns, not this argument.
            mUseCase.updateUserInfo(userInfoSubscriber,userInfo.token,userInfo.birthday,userInfo.avatar,gender,"",userInfo.introduce,userInfo.city,userInfo.city);
        }
    }

    public void updateUserHeadIcon(String headUrl) {
        //修改用户头像
        UserUpdateInfoSubscriber userInfoSubscriber=new UserUpdateInfoSubscriber();
        userInfoSubscriber.alter_type = ALTER_HEAD_ICON;
        // headUrl is also stored on the subscriber because its success path takes the avatar from
        // this value, not from the server's reply.
        userInfoSubscriber.headUrl = headUrl;
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.updateUserInfo(userInfoSubscriber,userInfo.token,userInfo.birthday,headUrl,userInfo.sex,"",userInfo.introduce,userInfo.city,userInfo.city);
        }
    }

    public void activityList() {
        // Needs no signed-in user. No token is passed, so the notify list loads even when
        // getUserInfo returns null.
        NotifySubscriber NotifySubscriber=new NotifySubscriber();
        mUseCase.activityList(NotifySubscriber);
    }
    public void updateUserBirthDay(String birthDayStr) {
        //修改用户生日
        UserUpdateInfoSubscriber userInfoSubscriber=new UserUpdateInfoSubscriber();
        userInfoSubscriber.alter_type = ALTER_BIRTHDAY;
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        // Fallback: if birthDayStr does not parse, the request sends the current time as the
        // birthday.
        long birthDay = System.currentTimeMillis();
        try{
            // parse reads a leading yyyy-MM-dd, so "2000-01-31" gives local midnight of that day.
            // Text like "31/01/2000" throws, is logged, and leaves the fallback in place. Parsing
            // is lenient by default, so "2000-13-01" rolls over to 2001-01-01.
            Date date = simpleDateFormat.parse(birthDayStr);
            birthDay = date.getTime();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Unlike the text parse above, the request itself is skipped when no user is signed in.
        if (userInfo!=null){
            mUseCase.updateUserInfo(userInfoSubscriber,userInfo.token,birthDay,userInfo.avatar,userInfo.sex,userInfo.nickName,userInfo.introduce,userInfo.city,userInfo.city);
        }

    }

    /**
     * Inverse of the parse in updateUserBirthDay at day precision. The time of day is dropped, so
     * 2000-01-31 18:30 local formats as "2000-01-31".
     */
    private String formatDate(long timeInMills){
        return simpleDateFormat.format(timeInMills);
    }

    /**
     * Goes through the OSS path in upLoad. Its success callback passes the new address to
     * userInfoView, and also to pkDescriptionView when that view is set.
     */
    public void upLoadHeadIcon(String imagePath) {
        //上传用户头像
        upLoad(imagePath);
    }
    //pk投票
    public void giveVote(long workId, long activityId){
        // The model name is fixed to "pkRank". PkListSubscriberVote reads the reply's statusCode,
        // but no view is told the outcome.
        PkListSubscriberVote pkListSubscriber=new PkListSubscriberVote();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            String token=userInfo.token;
            String enumModelName= "pkRank";
            mUseCase.giveVote(pkListSubscriber,token,workId,activityId,enumModelName);
        }
    }
    //获取学生提现记录列表
    public void getCashRecord(int borderId,boolean isLoadMore){
        // CashRecordSubscriber delivers to getTixianView, the same view getTixian uses, so that
        // view must be set for this list as well.
        CashRecordSubscriber cashRecordSubscriber=new CashRecordSubscriber();

        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            String token=userInfo.token;
            mUseCase.getCashRecord(cashRecordSubscriber,token,borderId,isLoadMore);
        }
    }
    //分享个人作品
    public void getShareMyWorkList(int tabCode){
        // The resulting list goes to pkDescriptionView.getSharePKiListData only when the reply's
        // statusCode is 200.
        StudentWorkShareListSubscriber cashRecordSubscriber=new StudentWorkShareListSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            String token=userInfo.token;
            mUseCase.getShareMyWorkList(cashRecordSubscriber,token,tabCode);
        }
    }

    //加载通知消息
    public void getNotifyMessage(){
        // Unlike getList, this reply's data is itself the array, yet the beans reach the same
        // messageDetailView callback.
        GetNotifyMessageSubscriber getNotifyMessageSubscriber = new GetNotifyMessageSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            mUseCase.getNotifyMessage(getNotifyMessageSubscriber,userInfo.token);
        }
    }


    public void getPhoneCodeFromServer(String phone){
        // No token is sent and no user check is made, so a code can be requested while signed out.
        // Feedback goes through changePhoneView.
        GetPhoneCodeSubscriber getPhoneCodeSubscriber = new GetPhoneCodeSubscriber();
        mUseCase.getLoginShortMsg(getPhoneCodeSubscriber,phone);
    }

    public void changeUserPhone(String newPhone,String code,String pasWord){
        //更换手机号码
        ChangePhoneSubscriber changePhoneSubscriber = new ChangePhoneSubscriber();
        changePhoneSubscriber.phone = newPhone;
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            // The use case takes the new phone, then the password, then the code, then the token.
            // That is not the order this method receives them in.
            mUseCase.updateUserPhone(changePhoneSubscriber,newPhone,pasWord,code,userInfo.token);
        }
    }

    public void changePasward(String phone,String code,String newPwd){
        //修改密码
        ChangePaswSubscriber changePaswSubscriber = new ChangePaswSubscriber();
        YiXiuUser userInfo=AppApplication.getInstance().getUserInfo();
        if (userInfo!=null){
            // Arguments go out as phone, new password, code, token, while this method takes the
            // code second.
            mUseCase.changePasward(changePaswSubscriber,phone,newPwd,code,userInfo.token);
        }
    }

    private void upLoad(final String path) {
        // A random UUID keeps object keys from colliding between uploads, giving keys like
        // "images/<uuid>.jpg". The same key later builds the address handed to the views.
        final String objectKey = "images/"+ UUID.randomUUID().toString()+".jpg"; //上传文件到服务器上面显示的名字

        PutObjectRequest put=new PutObjectRequest(Constants.bucket, objectKey, path);

        // asyncPutObject returns at once, and the outcome arrives later through the callback
        // below.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);
                // Both views are optional and get the same address built from objectKey. Each is
                // notified only if set, so one upload can serve a head icon, a work image, or
                // both.
                if(pkDescriptionView != null){
                    pkDescriptionView.getUpLoadPkProduction("http://images.app.example/"+objectKey);
                    pkDescriptionView.showPkUploadProgressBar();
                }
                if(userInfoView !=null){
                    userInfoView.updateUserHeadIcon("http://images.app.example/"+objectKey);
                }
                // The local file is removed only after a successful put. On failure it stays on
                // disk.
                FileUtlis.deleFile(path);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                if(userInfoView !=null){
                    // The dialog is hidden through the main looper so the view is touched on the
                    // UI thread, whichever thread runs the OSS callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            userInfoView.hideLoadingDialog();
                        }
                    });
                }
            }
        });
    }

    /*********************** okhttp 上传****************************/
    public static final String MULTIPART_FORM_DATA = "image/jpg";
    /**
     * Alternative upload that posts the file over OkHttp as the "uploadfile" form field instead of
     * going to OSS. synchronized covers only building and enqueueing; the transfer runs later on
     * OkHttp's dispatcher, so two calls can still upload at the same time.
     */
    private synchronized void okHttpUpload(final String imagePath) {
        File imageFile = new File(imagePath);

        RequestBody imageBody=RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), imageFile);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadfile", imageFile.getName(), imageBody)
                .build();

        String url = "http://www.app.example:9527/appServer/"+"/image/gok4?param=work&fileType=jpg,gif,png,jpeg";

        Request request = new Request.Builder().url(url).post(requestBody).build();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        //设置超时
        OkHttpClient okHttpClient = httpBuilder
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .build();
        try {
            // Callbacks run on an OkHttp worker thread, not the main thread. userInfoView is used
            // there without a null check, so it must be set before this upload starts.
            okHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    userInfoView.hideLoadingDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();

                    // A reply that does not parse to a bean, or whose error is not zero, ends with
                    // no view callback and leaves the dialog as it is.
                    UploadResponseBean uploadResponseBean = JSON.parseObject(result,UploadResponseBean.class);
                    if (uploadResponseBean == null){
                        return;
                    }
                    // Concatenating with "" lets both a numeric 0 and a string "0" pass. An error
                    // of 0 continues, while 1 or a null error (which becomes "null") returns.
                    if (!"0".equals("" + uploadResponseBean.error)){
                        return;
                    }

                    String urlString = uploadResponseBean.url;

                    userInfoView.updateUserHeadIcon(urlString);

                    // As in the OSS path, the local image is deleted only once its address has
                    // been handed on.
                    FileUtlis.deleFile(imagePath);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            userInfoView.hideLoadingDialog();
        }
    }

    class GetTypeListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            try {
                // The data field is read back as text and parsed by fastjson into the type list.
                // onCompleted is empty, so the view gets no end signal.
                JSONObject jsonObject=new JSONObject(s);
                String da=jsonObject.optString("data");
                List<MessageTypeBean> messageTypeBeans= JSONArray.parseArray(da,MessageTypeBean.class);
                messageTypeView.getBeanData(messageTypeBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    class GetToPkSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            // The full reply is logged at error level under the tag "gyb".
            Log.e("gyb", s);
            try {
                JSONObject jsonObject=new JSONObject(s);
                JSONObject data=jsonObject.optJSONObject("data");
                // shareId sits beside the list in data, so it is copied onto every
                // PkUserInforBean. With shareId 9 and three entries, all three carry id 9.
                long id=data.optLong("shareId");
                String da = data.optString("list");
                List<PkUserInforBean> messageTypeBeans= JSONArray.parseArray(da,PkUserInforBean.class);
                for (int i = 0; i < messageTypeBeans.size(); i++){
                    PkUserInforBean pkUserInforBean = messageTypeBeans.get(i);
                    pkUserInforBean.id=id;
                }
                pkUserInforView.getPkUserInforData(messageTypeBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    class GetTixianSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            Log.e("gyb", s);
            try {
                JSONObject jsonObject=new JSONObject(s);
                // A statusCode of 200 routes data to alterBirthSuccess. Any other value, including
                // a missing one read as 0, routes it to setBirthDayTime. The data string is the
                // message either way.
                int code = jsonObject.optInt("statusCode");
                String  msg = jsonObject.optString("data");
                if (code == 200){
                    getTixianView.alterBirthSuccess(msg);
                }else{
                    getTixianView.setBirthDayTime(msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    class CashRecordSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // Empty strings are skipped before fastjson sees them. A status other than 200 leaves
            // getTixianView without a callback.
            if(!TextUtils.isEmpty(s)){
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                int statusCode  = jsonObject.getInteger("statusCode");
                if(statusCode == 200){
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");
                    // The page's borderId is copied onto each record, so borderId 57 with three
                    // records gives all three records borderId 57.
                    int tmpBorderId = data.getInteger("borderId");
                    List<TixianRecordBean> beanList = JSON.parseArray(jsonArray.toString(), TixianRecordBean.class);
                    for (int i = 0; i < beanList.size(); i++){
                        TixianRecordBean tixianRecordBean = beanList.get(i);
                        tixianRecordBean.borderId = tmpBorderId;
                    }

                    getTixianView.getCrachRecorderListData(beanList);
                }
            }
        }
    }
    class GetPkDescriptionShareSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The default of -1 makes a reply without statusCode fall into the same ignored
                // case as any other status except 200.
                int status = jsonObject.optInt("statusCode",-1);
                if(status ==200){
                    jsonObject = jsonObject.optJSONObject("data");
                    // The data object is serialized back to text so fastjson can bind it to
                    // ShareModel. Any exception here, including one from a missing data object, is
                    // caught and only logged.
                    ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(),ShareModel.class);
                    pkDescriptionView.getPkDescriptionShareData(shareModel);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    class GetEarnsSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject=new JSONObject(s);
                JSONObject data=jsonObject.optJSONObject("data");
                // Only profitList is taken from data; the rest of the data object is not read.
                String da = data.optString("profitList");
                List<EarnsDataBean> messageTypeBeans= JSONArray.parseArray(da,EarnsDataBean.class);
                mEarnDataView.setEarnDataView(messageTypeBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    class GetShareSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int status = jsonObject.optInt("statusCode",-1);
                if(status ==200){
                    jsonObject = jsonObject.optJSONObject("data");
                    ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(),ShareModel.class);
                    // Same parsing as GetPkDescriptionShareSubscriber; only the receiving view
                    // differs.
                    pkUserInforView.onShareEntitySuccess(shareModel);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    class GetMessageListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject=new JSONObject(s);
                JSONObject data=jsonObject.optJSONObject("data");
                long id=data.optLong("borderId");
                String da = data.optString("list");
                // Each entry of data.list becomes a MessageDetailBean, and the whole list is
                // handed to messageDetailView in one call.
                List<MessageDetailBean> messageTypeBeans= JSONArray.parseArray(da,MessageDetailBean.class);

                messageDetailView.getMessageDetailBeanData(messageTypeBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    class NotifySubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject=new JSONObject(s);
                JSONObject data=jsonObject.optJSONObject("data");
                // Notify items come from data.list and go to messageNotifyView.
                String da = data.optString("list");
                List<MessageNotifyBean> messageTypeBeans= JSONArray.parseArray(da,MessageNotifyBean.class);
                messageNotifyView.getMessageNotifyData(messageTypeBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    class GetDraftListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            // The progress bar is hidden on completion and on every error path, while a successful
            // onNext shows it. The final state therefore depends on onCompleted running after
            // onNext.
            userDraftView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            userDraftView.hideProgressBar();
        }
        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject=new JSONObject(s);
                JSONObject data=jsonObject.optJSONObject("data");
                long id=data.optLong("borderId");
                // data.videos is parsed twice: fastjson builds the MyDraftBean list, and org.json
                // walks the same array to reach each entry's content.
                String da = data.optString("videos");

                List<MyDraftBean> messageTypeBeans= JSONArray.parseArray(da,MyDraftBean.class);
                org.json.JSONArray jsonArray=data.optJSONArray("videos");
                // Index i is used in both parses, which relies on the two parses giving the same
                // order and length.
                for (int i = 0; i < jsonArray.length(); i++) {
                    MyDraftBean myDraftBean=messageTypeBeans.get(i);

                    org.json.JSONObject mdatpjsonObject=jsonArray.getJSONObject(i);

                    String stringList=mdatpjsonObject.optString("content");

                    // Each content value is itself JSON text holding a list. A content whose list
                    // holds two course objects gives that draft two PublishCourseBean entries. A
                    // content that is not an object string throws JSONException, so nothing is
                    // delivered and the progress bar is hidden.
                    org.json.JSONObject jjsonObject=new org.json.JSONObject(stringList);
                    String stringBean=jjsonObject.optString("list");
                    List<PublishCourseBean> publishCourseBeans= JSONArray.parseArray(stringBean,PublishCourseBean.class);
                  myDraftBean.publishCourseBeanList=publishCourseBeans;
                }


                userDraftView.getDraftData(messageTypeBeans);

                userDraftView.showProgressBar();
            } catch (JSONException e) {
                e.printStackTrace();
                userDraftView.hideProgressBar();
            }
        }
    }
    //删除我的草稿
    class GetDeleteDraftSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            userDraftView.hideDeleteProgress();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            userDraftView.hideDeleteProgress();
        }

        @Override
        public void onNext(String s) {
            // The body is not read, so any reply counts as a successful delete.
            userDraftView.showDeleteProgress();
            userDraftView.deleteSuccess();
        }
    }
    //获取用户账户金额
    class GetDeleteDraftedSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject=new JSONObject(s);
                // optDouble yields NaN when data is missing or not numeric, and NaN is passed to
                // the view as is. A reply of {"data":12.5} gives 12.5.
                double data=jsonObject.optDouble("data");

                userMoneyDataView.getUserMoneyDataView(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    class StudentWorkShareListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                // Only a statusCode of 200 with a data.list array reaches
                // pkDescriptionView.getSharePKiListData.
                int statusCode  = jsonObject.getInteger("statusCode");
                if(statusCode == 200){
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");

                    List<PkDescriptionListBean> beanList = JSON.parseArray(jsonArray.toString(), PkDescriptionListBean.class);

                    for (int i = 0; i < beanList.size(); i++){
                        PkDescriptionListBean tmpBean = beanList.get(i);
                    }

                    pkDescriptionView.getSharePKiListData(beanList);
                }
            }
        }
    }




    class PkListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            pkDescriptionView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    int statusCode  = jsonObject.getInteger("statusCode");
                    if(statusCode == 200){
                        com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("list");
                        // Activity-level values sit beside the list in data and are copied onto
                        // every item, with type 1 marking rows from this request. borderId is read
                        // here as a float.
                        float borderId = data.getFloat("borderId");
                        String content = data.getString("content");
                        boolean hasEnded = data.getBoolean("hasEnded");
                        boolean hasUploaded = data.getBoolean("hasUploaded");
                        String title = data.getString("title");

                        long starttime = 0;
                        // getLong returns null for a missing starttime, so the check keeps the
                        // default of 0 instead of unboxing null.
                        if (data.getLong("starttime") != null){
                            starttime = data.getLong("starttime");
                        }
                        List<PkDescriptionListBean> beanList = JSON.parseArray(jsonArray.toString(), PkDescriptionListBean.class);

                        for (int i = 0; i < beanList.size(); i++){
                            PkDescriptionListBean tmpBean = beanList.get(i);
                            tmpBean.content = content;
                            tmpBean.starttime = starttime;
                            tmpBean.title = title ;
                            tmpBean.borderId = borderId ;
                            tmpBean.hasEnded = hasEnded ;
                            tmpBean.hasUploaded = hasUploaded ;
                            tmpBean.type = 1;

                        }

                        pkDescriptionView.getPkDetaliListData(beanList);

                        // showProgressBar after delivery and hideProgressBar in onCompleted
                        // bracket each successful reply. Errors and other statuses leave the bar
                        // as it was.
                        pkDescriptionView.showProgressBar();
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    class PkWorkListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            pkDescriptionView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {

            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    int statusCode  = jsonObject.getInteger("statusCode");
                    if(statusCode == 200){
                        com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("list");
                        // This reply carries an int border rather than a float borderId, and its
                        // items get type 0.
                        int border = data.getInteger("border");
                        String content = data.getString("content");
                        boolean hasEnded = data.getBoolean("hasEnded");
                        boolean hasUploaded = data.getBoolean("hasUploaded");
                        String title = data.getString("title");
                        long starttime = 0;
                        if (data.getLong("starttime") != null){
                            starttime = data.getLong("starttime");
                        }
                        List<PkDescriptionListBean> beanList = JSON.parseArray(jsonArray.toString(), PkDescriptionListBean.class);

                        // The placeholder means the view always receives the activity's title,
                        // content, start time and flags. An empty list becomes one type-0 bean,
                        // while three entries stay three, each stamped the same way.
                        if (beanList.size()<=0){
                            // 列表为空时补一条只带活动信息的记录
                            PkDescriptionListBean pkDescriptionListBean=new PkDescriptionListBean();
                            pkDescriptionListBean.content = content;
                            pkDescriptionListBean.starttime = starttime;
                            pkDescriptionListBean.title = title ;
                            pkDescriptionListBean.border = border ;
                            pkDescriptionListBean.hasEnded = hasEnded ;
                            pkDescriptionListBean.hasUploaded = hasUploaded ;
                            pkDescriptionListBean.type = 0 ;

                            beanList.add(pkDescriptionListBean);
                        }else{
                            for (int i = 0; i < beanList.size(); i++){
                                PkDescriptionListBean tmpBean = beanList.get(i);
                                tmpBean.content = content;
                                tmpBean.starttime = starttime;
                                tmpBean.title = title ;
                                tmpBean.border = border ;
                                tmpBean.hasEnded = hasEnded ;
                                tmpBean.hasUploaded = hasUploaded ;
                                tmpBean.type = 0 ;
                            }
                        }


                        pkDescriptionView.getPkDetaliListData(beanList);

                        pkDescriptionView.showProgressBar();
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    class PkUploadSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {


            try {
                JSONObject jsonObject = new JSONObject(s);
                // getLong throws when data is missing or not a number. That exception is caught
                // and logged, and the upload progress bar is then not hidden.
                long id = jsonObject.getLong("data");
                pkDescriptionView.upLoadSuccess(id);
                pkDescriptionView.hidePkUploadProgressBar();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    class PkListSubscriberVote extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
        }


        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // statusCode is read as text, so 200 is matched through its string form.
                    // Neither branch notifies a view.
                    String statusCode  = jsonObject.getString("statusCode");
                    if(!statusCode.equals("200")) {
                        if(statusCode.equals("550")){
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class GetNotifyMessageSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            try {
                JSONObject jsonObject=new JSONObject(s);
                // Here data is the array itself, not an object holding a list as in
                // GetMessageListSubscriber, yet the beans go to the same view callback.
                String da = jsonObject.optString("data");
                List<MessageDetailBean> messageTypeBeans= JSONArray.parseArray(da,MessageDetailBean.class);
                messageDetailView.getMessageDetailBeanData(messageTypeBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    class GetPhoneCodeSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {

            if (!TextUtils.isEmpty(s)){
                // The mapper decides whether the send succeeded. A false result, an empty reply or
                // an error gives the user no message.
                if (mDataMapper.validateCodeSendResult(s)){
                    changePhoneView.showToast("验证码发送成功");
                }
            }
        }
    }


    class ChangePhoneSubscriber extends XDefaultSubscriber<String>{

        public String phone = null;

        @Override
        public void onCompleted() {
            changePhoneView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            changePhoneView.hideProgressBar();
        }

        @Override
        public void onNext(String s) {

            try {
                JSONObject jsonObject=new JSONObject(s);
                // getString and getInt throw if message or statusCode is missing, and that path
                // hides the progress bar. Otherwise both values go to the view whatever the status
                // is.
                String msg = jsonObject.getString("message");
                int statusCode = jsonObject.getInt("statusCode");
                changePhoneView.changePhoneSuccess(msg,statusCode);

            } catch (JSONException e) {
                e.printStackTrace();
                changePhoneView.hideProgressBar();
            }
        }
    }
    class ChangePaswSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            changePaswView.hideDialog();
        }

        @Override
        public void onError(Throwable e) {
            changePaswView.hideDialog();
            e.printStackTrace();

        }
        @Override
        public void onNext(String s) {
            // Any reply, whatever its status, is reported to the view as a successful password
            // change.
            changePaswView.changePaswSuccess();
        }

    }

    class UserUpdateInfoSubscriber extends XDefaultSubscriber<String> {

        /**
         * Set by the request method before the call. With the default 0, which matches no ALTER_
         * constant, a reply carrying a user would only refresh the cached user, without notifying
         * any view.
         */
        public int alter_type = 0;
        /**
         * Read only for ALTER_HEAD_ICON, where it becomes the cached avatar.
         */
        public String headUrl = "";

        @Override
        public void onCompleted() {
            // Only the head-icon flow closes userInfoView's loading dialog here; the other alter
            // types do nothing on completion.
            if (alter_type == ALTER_HEAD_ICON){
                userInfoView.hideLoadingDialog();
            }
        }


        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            if (alter_type == ALTER_HEAD_ICON){
                userInfoView.hideLoadingDialog();
            }
        }

        @Override
        public void onNext(String s) {
              if(!TextUtils.isEmpty(s)){
                  // The cached user object is changed in place and then passed to refreshUserInfo,
                  // so the views receive the same instance the application holds.
                  YiXiuUser oldUserInfo = AppApplication.getInstance().getUserInfo();
                  if(ALTER_HEAD_ICON == alter_type){
                      // The avatar comes from the address this request sent, not from the reply,
                      // so the head-icon path never parses the body.
                      oldUserInfo.avatar = headUrl;
                      userInfoView.alterHeadIconSuccess(oldUserInfo);
                      AppApplication.getInstance().refreshUserInfo(oldUserInfo);
                  }else{
                      // For every other type, the user the server returns supplies the new value.
                      // A null user ends processing here, except for nickname changes, which show
                      // the reply's message instead.
                      YiXiuUser newUserInfo = mDataMapper.parseUserValue(mDataMapper.parseValue(s).data);
                      if (newUserInfo == null && alter_type != ALTER_NICK){
                          return;
                      }

                      switch (alter_type){
                          // Each case copies only its own field. A gender change whose reply holds
                          // sex 2 sets the cached sex to 2 and calls alterGenderSuccess.
                          case ALTER_BIRTHDAY:
                              oldUserInfo.birthday = newUserInfo.birthday;
                              birthDayView.alterBirthSuccess(oldUserInfo);
                              break;
                          case ALTER_GENDER:
                              oldUserInfo.sex = newUserInfo.sex;
                              alterGenderView.alterGenderSuccess(oldUserInfo);
                              break;
                          case ALTER_REGION:
                              // Region updates take both city and province from the reply and
                              // report through alterHeadIconSuccess on userInfoView.
                              oldUserInfo.city = newUserInfo.city;
                              oldUserInfo.province=newUserInfo.province;
                              AppApplication.getInstance().refreshUserInfo(oldUserInfo);
                              userInfoView.alterHeadIconSuccess(oldUserInfo);
                              break;

                          case ALTER_NICK:
                              if (newUserInfo!=null){
                                  oldUserInfo.nickName = newUserInfo.nickName;
                                  alterNickNameView.alterNickSuccess(oldUserInfo);
                              }else{
                                  String message=mDataMapper.parseValue(s).message;
                                  alterNickNameView.showToast(message);
                              }
                              break;
                          case ALTER_INTRO:
                              // Intro updates refresh the cache but call no view.
                              oldUserInfo.introduce = newUserInfo.introduce;
                              AppApplication.getInstance().refreshUserInfo(oldUserInfo);
                              break;
                      }

                      // Runs for every non-head-icon type that got past the null check, so region
                      // and intro refresh the cache twice. The nickname path reaches it even when
                      // the server returned no user.
                      AppApplication.getInstance().refreshUserInfo(oldUserInfo);
                      
                  }
              }
        }
    }

}
