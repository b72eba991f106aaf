/*
 * Connects the user-centre, course, book and payment screens to UserCenterFragUseCase and to OSS
 * file uploads. Most request methods read the cached logged-in user, build a new inner subscriber
 * and pass it to the use case with the user's token and arguments. Replies come back as raw JSON
 * strings, which the subscribers parse with org.json or fastjson, usually only when statusCode is
 * 200, then map into beans and push to the view field they target. Upload methods send a local
 * file under a random key and report the resulting public URL to whichever upload views are
 * attached. Paging state (isRequest, isLoadMore, borderId) is shared between requestMyProductList
 * and the two list subscribers.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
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
import com.daltedor.yixiuge.appdomain.interactor.UserCenterFragUseCase;
import com.daltedor.yixiuge.bean.AppRaiseDataBean;
import com.daltedor.yixiuge.bean.BotrhAllbean;
import com.daltedor.yixiuge.bean.ContentListBean;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.DialogInvaBean;
import com.daltedor.yixiuge.bean.GetOrderInforDataBean;
import com.daltedor.yixiuge.bean.JoinListBean;
import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.bean.LiveRoomDetailContent;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.SaleBookCatalogBean;
import com.daltedor.yixiuge.bean.SaleBookDetailBean;
import com.daltedor.yixiuge.bean.SaleBookDetailBeanTwo;
import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.bean.UserHomePageBean;
import com.daltedor.yixiuge.bean.UserProductionBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.mapper.UserCenterFragDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.adapter.SaleVideoDetailTopView;
import com.daltedor.yixiuge.view.modledata.CourseAppraiseView;
import com.daltedor.yixiuge.view.modledata.CourseCommentView;
import com.daltedor.yixiuge.view.modledata.DialogInvationView;
import com.daltedor.yixiuge.view.modledata.GetOrderInforView;
import com.daltedor.yixiuge.view.modledata.GetSaleBookCatalogView;
import com.daltedor.yixiuge.view.modledata.GetSaleBookVideoDetailView;
import com.daltedor.yixiuge.view.modledata.HomeNewsView;
import com.daltedor.yixiuge.view.modledata.LiveCourseFinishView;
import com.daltedor.yixiuge.view.modledata.LiveRoomDetailContentView;
import com.daltedor.yixiuge.view.modledata.PublishAddCourseView;
import com.daltedor.yixiuge.view.modledata.PublishSingleView;
import com.daltedor.yixiuge.view.modledata.SaleBookDetailView;
import com.daltedor.yixiuge.view.modledata.SaleBookDetailViewTwo;
import com.daltedor.yixiuge.view.modledata.UserCenterFragView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Presenter shared by several screens. Each screen attaches only the view it needs through its
 * setter, so most view fields stay null for a given instance. Upload callbacks,
 * GetCodeJoinSubscriber and LiveCourseRead null-check their views. The other subscribers call their
 * one view directly, so the matching setter must run before the request is made.
 */
public class UserCenterPresenter implements Presenter {

    /**
     * Performs every server API call in this class apart from the OSS uploads. Each call gets a
     * freshly built subscriber whose onNext receives the raw response body as a string.
     */
    private UserCenterFragUseCase mUseCase;
    private UserCenterFragDataMapper mDataMapper;
    /**
     * These view fields are read by the inner subscribers when a callback fires, not captured when
     * the request starts. A reply therefore reaches whichever view is attached at arrival time,
     * and a field replaced or still null by then changes who is notified.
     */
    private UserCenterFragView mUserCenterView;
    private DialogInvationView dialogInvationView;
    private PublishAddCourseView publishAddCourseView;
    private HomeNewsView homeNewsView;
    private SaleBookDetailView saleBookDetailView;
    private PublishSingleView publishSingleView;
    private SaleBookDetailViewTwo saleBookDetailViewTwo;
    private CourseCommentView courseCommentView;
    private CourseAppraiseView courseAppraiseView;
    private LiveCourseFinishView liveCourseFinishView;
    private GetSaleBookVideoDetailView getSaleBookVideogView;
    private GetSaleBookCatalogView getSaleBookCatalogView;
    private GetOrderInforView getOrderInforView;
    private SaleVideoDetailTopView saleVideoDetailTopView;
    private LiveRoomDetailContentView liveRoomDetailContentView;


    /**
     * Paging cursor taken from list replies. It starts null. MyProductSubscriber overwrites it
     * only on load-more replies, while UserProductionPageSubscriber overwrites it on every 200
     * reply. AppraiseSubscriber declares a local of the same name, so appraisal replies leave this
     * field untouched.
     */
    Integer borderId = null;
    int pageNum = 0;
    /**
     * In-flight guard for requestMyProductList. It is set true when a call gets past the guard and
     * reset only by stopLoadData, which the MyProductSubscriber callbacks run. A second call made
     * while it is true returns with no effect.
     */
    public boolean isRequest = false;
    /**
     * Load-more flag from the latest requestMyProductList call. Both list subscribers read it when
     * their reply arrives, not when their request started, so a newer call can change how an older
     * reply is rendered.
     */
    public boolean isLoadMore;
    int mPageSize = 10;

    /**
     * Keeps the use case for all API calls. The data mapper is stored but not read by any code in
     * this class.
     */
    public UserCenterPresenter(UserCenterFragUseCase mUseCase, UserCenterFragDataMapper mDataMapper) {
        this.mUseCase = mUseCase;
        this.mDataMapper = mDataMapper;
    }

    /**
     * All three lifecycle hooks are empty. Pausing or destroying the host cancels no request and
     * clears no view field, so a late reply still calls into whatever view is attached.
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
     * Like every setter below, this only stores the reference. Screens call the setter that
     * matches their own view before making a request whose subscriber uses that view.
     */
    public void setView(UserCenterFragView mUserCenterView) {
        this.mUserCenterView = mUserCenterView;
    }

    public void setHomeNewsView(HomeNewsView homeNewsView) {
        this.homeNewsView = homeNewsView;
    }

    public void setCommentView(CourseCommentView courseCommentView) {
        this.courseCommentView = courseCommentView;
    }

    public void setAppraiseView(CourseAppraiseView courseAppraiseView) {
        this.courseAppraiseView = courseAppraiseView;
    }

    public void setLiveCourseFinishView(LiveCourseFinishView liveCourseFinishView) {
        this.liveCourseFinishView = liveCourseFinishView;
    }

    public void setGetSaleBookVideogView(GetSaleBookVideoDetailView getSaleBookVideogView) {
        this.getSaleBookVideogView = getSaleBookVideogView;
    }

    public void setPublishAddCourseView(PublishAddCourseView publishAddCourseView) {
        this.publishAddCourseView = publishAddCourseView;
    }

    public void setSaleBookCatalogView(GetSaleBookCatalogView getSaleBookCatalogView) {
        this.getSaleBookCatalogView = getSaleBookCatalogView;
    }

    public void setOrderInforDetailView(GetOrderInforView getOrderInforView) {
        this.getOrderInforView = getOrderInforView;
    }

    public void setUpSingleView(PublishSingleView publishSingleView) {
        this.publishSingleView = publishSingleView;
    }

    public void setSaleBookDetailView(SaleBookDetailView saleBookDetailView) {
        this.saleBookDetailView = saleBookDetailView;
    }

    public void setSaleBookDetailViewTwo(SaleBookDetailViewTwo saleBookDetailViewTwo) {
        this.saleBookDetailViewTwo = saleBookDetailViewTwo;
    }


    public void setDialogInvaView(DialogInvationView dialogInvationView) {
        this.dialogInvationView = dialogInvationView;
    }

    public void setLiveRoomDetailContentView(LiveRoomDetailContentView liveRoomDetailContentView) {
        this.liveRoomDetailContentView = liveRoomDetailContentView;
    }

    /**
     * Delegates to upLoad. On success the image URL goes to mUserCenterView and to any other
     * attached upload views, which all receive the same URL.
     */
    public void upLoadHeadIcon(String path) {
        upLoad(path);
    }

    /**
     * When no user is cached in AppApplication, no request is made and no subscriber callback
     * runs, so the caller's refresh bar is not stopped here. On a 200 reply the subscriber also
     * copies the returned avatar into the cached user.
     */
    public void getUserInfomation(long userId) {
        UserHomePageSubscriber subscriber = new UserHomePageSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getUserhomepage(subscriber, userInfo.token, userId);
        }
    }

    /**
     * The cached user serves only as a login gate. The status query carries the local order code
     * and no token, and the boolean data.result of the reply goes to
     * saleBookDetailViewTwo.wechetPayStatus.
     */
    public void getPayStatues(String localOrderCodeString) {
        WeachetPaySubscriber subscriber = new WeachetPaySubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getPayStatues(subscriber, localOrderCodeString);
        }
    }

    /**
     * The reply goes through GetShareDataSubscriber to getSaleBookVideogView, so the video detail
     * view must be attached before this runs.
     */
    public void getShareData(long leaveUseId, String type) {
        GetShareDataSubscriber subscriber = new GetShareDataSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getShareData(subscriber, userInfo.token, leaveUseId, type);
        }
    }


    /**
     * Any non-empty reply counts as success and calls getSaleBookVideogView.deleteSuccess. No
     * status code is checked.
     */
    public void deleteProduction(long leaveUseId) {
        DeleteProduction subscriber = new DeleteProduction();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.deleteProduction(subscriber, userInfo.token, leaveUseId);
        }
    }

    /**
     * Share data for a book, delivered to saleBookDetailViewTwo.getShareData, but only when the
     * reply has statusCode 200.
     */
    public void bookShare(long leaveUseId) {
        bookShare subscriber = new bookShare();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.bookShare(subscriber, userInfo.token, leaveUseId);
        }
    }

    /**
     * Like getPayStatues, the user check is only a gate and no token is sent. The reply's
     * data.result flag goes to saleBookDetailViewTwo.aliPayStatus.
     */
    public void getAliPayStatues(String outTradeNo) {
        AliPayStatusSubscriber subscriber = new AliPayStatusSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getAliPayStatues(subscriber, outTradeNo);
        }
    }

    /**
     * GetCodeJoinSubscriber null-checks both of its views. Either view, both, or neither may be
     * attached.
     */
    public void getCodeJoinData(long leaveUseId, String type) {
        GetCodeJoinSubscriber subscriber = new GetCodeJoinSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getCodeJoinData(subscriber, userInfo.token, leaveUseId, type);
        }
    }

    public void bookVideoShare(long leaveUseId) {
        bookVideoShare subscriber = new bookVideoShare();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.bookVideoShare(subscriber, userInfo.token, leaveUseId);
        }
    }

    /**
     * Uses CommentSubscriber, which only checks that the reply is non-empty. No view callback
     * follows a praise sent this way.
     */
    public void praiseProduction(long leaveId) {
        CommentSubscriber subscriber = new CommentSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.praiseProduction(subscriber, userInfo.token, leaveId);
        }
    }

    /**
     * The catalog reply is parsed as a list of SaleBookCatalogBean and handed to
     * getSaleBookCatalogView, which must be attached first.
     */
    public void getSaleBookCatalog(long code) {
        SaleBookCatalogSubscriber subscriber = new SaleBookCatalogSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getSaleBookCatalog(subscriber, userInfo.token, code);
        }
    }

    /**
     * A non-empty reply triggers saleBookDetailView.deleteSuccess without checking the status
     * code.
     */
    public void deleteBookPaintComment(long leaveUseId) {
        SaleBookDeleteSubscriber subscriber = new SaleBookDeleteSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.deleteBookPaintComment(subscriber, userInfo.token, leaveUseId);
        }
    }

    /**
     * The text and image list are passed to the use case as given. A non-empty reply calls
     * publishSingleView.Success.
     */
    public void getSaleBookSubmitComment(String content, List<String> stringList, long code) {
        UpSuccessSubscriber subscriber = new UpSuccessSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getSaleBookSubmitComment(subscriber, userInfo.token, content, stringList, code);
        }
    }

    /**
     * Shares the use-case call with getSaleElectricBookVideoDetail. Only the subscriber differs:
     * this one expects data shaped as a SaleBookVideoDetailBean.
     */
    public void getSaleBookVideoDetail(long leaveUseId, int code) {
        SaleBookVideoDetailSubscriber subscriber = new SaleBookVideoDetailSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getSaleBookVideoDetail(subscriber, userInfo.token, leaveUseId, code);
        }
    }

    /**
     * Same endpoint call as getSaleBookVideoDetail, but the reply is read as a title plus a nested
     * JSON content string listing guide items.
     */
    public void getSaleElectricBookVideoDetail(long leaveUseId, int code) {
        SaleElectricBookVideoDetailSubscriber subscriber = new SaleElectricBookVideoDetailSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getSaleBookVideoDetail(subscriber, userInfo.token, leaveUseId, code);
        }
    }


    /**
     * The type picks how the reply is read. For example, type 1 uses GetPayCourseSubscriber, which
     * unpacks app-pay fields into a WechatPayInfoBean. Type 2, or any value other than 1, uses
     * GetPayZhifuCourseSubscriber, which forwards the raw data string and status code to
     * getAliPayInfo.
     */
    public void getPayInforDetail(long id, int type, String boardId) {
        if (type == 1) {
            GetPayCourseSubscriber subscriber = new GetPayCourseSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (null != userInfo) {
                mUseCase.getPayInforDetail(subscriber, userInfo.token, id, type, boardId);
            }

        } else {
            GetPayZhifuCourseSubscriber subscriber = new GetPayZhifuCourseSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (null != userInfo) {
                mUseCase.getPayInforDetail(subscriber, userInfo.token, id, type, boardId);
            }

        }

    }


    /**
     * UserPrisePageSubscriber ignores the reply body, so no view is told about the result.
     */
    public void dynamicPraise(long leaveId) {
        UserPrisePageSubscriber subscriber = new UserPrisePageSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.dynamicPraise(subscriber, userInfo.token, leaveId);
        }
    }


    /**
     * On a 200 reply, the dynamics array is rendered through homeNewsView (if attached) using the
     * current isLoadMore value, and borderId is updated.
     */
    public void getProductionList(long useId) {
        UserProductionPageSubscriber subscriber = new UserProductionPageSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getProductionList(subscriber, userInfo.token, useId);
        }
    }

    /**
     * The JSON text is sent unchanged. On success, PublishUploadSubscriber hands the new course
     * id, message and tutorial list to publishAddCourseView.
     */
    public void movieUpload(String json) {
        PublishUploadSubscriber subscriber = new PublishUploadSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.movieUpload(subscriber, userInfo.token, json);
        }
    }


    /**
     * The argument order differs from most calls here: videoId comes before the token.
     */
    public void getSaleBookDetail(long videoId, int price, boolean isBuy) {
        SaleBookSubscriber subscriber = new SaleBookSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getSaleBookDetail(subscriber, videoId, userInfo.token, price, isBuy);
        }
    }

    /**
     * On any non-empty reply, liveCourseFinishView is told the content was updated. The view must
     * be attached first.
     */
    public void getiveCourseUpload(String content, long videoId, int size, int type) {
        UpLoadTypeSubscriber subscriber = new UpLoadTypeSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getiveCourseUpload(subscriber, userInfo.token, content, videoId, size, type);
        }

    }


    /**
     * The reply's data object is copied field by field into a LiveRoomDetailContent for
     * liveRoomDetailContentView.
     */
    public void getLiveCourseContent(long videId) {
        LiveCourseContentSubscriber subscriber = new LiveCourseContentSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getLiveCourseContent(subscriber, userInfo.token, videId);
        }


    }


    /**
     * Any non-empty reply is treated as a completed deletion on liveCourseFinishView.
     */
    public void deleteLiveCourse(long leaveUseId) {
        LiveCourseDelete subscriber = new LiveCourseDelete();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.deleteLiveCourse(subscriber, userInfo.token, leaveUseId);
        }
    }


    /**
     * A 200 reply produces a ShareModel for publishAddCourseView.getShareData.
     */
    public void shareCoursePublish(long videoId) {
        ShareCourseSucc subscriber = new ShareCourseSucc();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.shareCoursePublish(subscriber, userInfo.token, videoId);
        }
    }


    /**
     * The list position is stored on the subscriber so the view can update that row. For example,
     * position 3 yields praiseActionSuccess(3, true) on a 200 reply, or (3, false) on error. The
     * user comes from SharePreferenceManager rather than the AppApplication cache.
     */
    public void sendPraise(long leaveId, int position) {
        PraiseSubscriber subscriber = new PraiseSubscriber();
        subscriber.position = position;
        YiXiuUser yiXiuUser = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (null != yiXiuUser) {
            mUseCase.sendPraise(subscriber, leaveId, yiXiuUser.token);
        }
    }

    /**
     * Resends the stored profile with the new avatar URL. The subscriber keeps the URL so it can
     * write it into the cached user once the server answers.
     */
    public void updateUserHeadIcon(String headIconUrl) {
        UserUpdateInfoSubscriber subscriber = new UserUpdateInfoSubscriber();
        subscriber.headUrl = headIconUrl;
        YiXiuUser oldUserInfo = AppApplication.getInstance().getUserInfo();
        if (null != oldUserInfo) {

            mUseCase.updateUserInfo(subscriber, oldUserInfo.token, oldUserInfo.birthday, headIconUrl,
                    oldUserInfo.sex, oldUserInfo.nickName, oldUserInfo.introduce, oldUserInfo.city, oldUserInfo.city);
        }
    }

    /**
     * Differs from updateUserHeadIcon only in the nickname position, where an empty string is sent
     * instead of the stored nickname.
     */
    public void updateUserHeadIconed(String headIconUrl) {
        UserUpdateInfoSubscriber subscriber = new UserUpdateInfoSubscriber();
        subscriber.headUrl = headIconUrl;
        YiXiuUser oldUserInfo = AppApplication.getInstance().getUserInfo();
        if (null != oldUserInfo) {
            mUseCase.updateUserInfo(subscriber, oldUserInfo.token, oldUserInfo.birthday, headIconUrl,
                    oldUserInfo.sex, "", oldUserInfo.introduce, oldUserInfo.city, oldUserInfo.city);
        }
    }

    /**
     * The reply's data object is unpacked into a WechatPayInfoBean and passed to
     * dialogInvationView.getWeachetPay.
     */
    public void getTipPayed(long userId, double price) {
        TipPaySubscriber subscriber = new TipPaySubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getTipPayed(subscriber, yiXiuUser.token, userId, price);
        }

    }

    /**
     * Shares LiveCourseRead with getOrderAddress. Screens that do not attach getOrderInforView get
     * no callback.
     */
    public void getLiveCourseRead(long userId, long videoId) {
        LiveCourseRead liveCourseRead = new LiveCourseRead();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getLiveCourseRead(liveCourseRead, yiXiuUser.token, userId, videoId);
        }
    }

    /**
     * The address fields are passed straight through. A 200 reply becomes a GetOrderInforDataBean
     * for getOrderInforView.
     */
    public void getOrderAddress(String name, String phone, String districtName, String address, String postCode, String orderCode, String result) {
        LiveCourseRead liveCourseRead = new LiveCourseRead();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getOrderAddress(liveCourseRead, yiXiuUser.token, name, phone, districtName, address, postCode, orderCode, result);
        }
    }

    /**
     * The subscriber prefers saleBookDetailViewTwo and falls back to saleBookDetailView, so at
     * least one of the two must be attached.
     */
    public void getSaleBookIsShareData(long id, boolean isShared) {
        SaleBookShareTixianSubscriber subscriber = new SaleBookShareTixianSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getSaleBookIsShareData(subscriber, token, id, isShared);
        }

    }

    /**
     * The try block also catches anything thrown synchronously while the request is being started,
     * and prints it.
     */
    public void getAppraiseData(long id, Integer boardId) {
        JSONObject jsObj = new JSONObject();
        try {

            AppraiseSubscriber subscriber = new AppraiseSubscriber();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                mUseCase.getCourseAppraiseData(subscriber, id, boardId, yiXiuUser.token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * On a 200 reply the data is parsed into SaleBookDetailBeanTwo for saleBookDetailViewTwo.
     */
    public void getSaleBookDetailTwo(long videoId) {
        SaleBookSubscriberTwo subscriber = new SaleBookSubscriberTwo();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (null != userInfo) {
            mUseCase.getSaleBookDetailTwo(subscriber, videoId, userInfo.token);
        }
    }

    /**
     * GetGoldSubscriber reads the status code but passes nothing to a view.
     */
    public void getGoldsMoney(int price) {
        GetGoldSubscriber subscriber = new GetGoldSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getGoldsMoney(subscriber, yiXiuUser.token, price);
        }

    }

    /**
     * A 200 reply must carry price, title and poster in data. If any is missing, the whole reply
     * is dropped by the catch.
     */
    public void getOrderMessage(long price) {
        GetOrderMessageSubscriber subscriber = new GetOrderMessageSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getOrderMessage(subscriber, yiXiuUser.token, price);
        }

    }

    /**
     * The coupon code goes out unchanged. GetDiscountInfoSubscriber handles codes 200 and 552.
     */
    public void getDiscountInfo(String couponCode) {
        GetDiscountInfoSubscriber subscriber = new GetDiscountInfoSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getDiscountInfo(subscriber, yiXiuUser.token, couponCode);
        }


    }


    /**
     * Any non-empty reply opens the success dialog on courseCommentView. Exceptions thrown while
     * starting the request are caught and printed.
     */
    public void sendJoinInCourse(long id, String content) {

        JSONObject jsObj = new JSONObject();
        try {

            JoinCourseSubscriber subscriber = new JoinCourseSubscriber();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String token = yiXiuUser.token;

                mUseCase.sendJoinCourseData(subscriber, id, content, yiXiuUser.token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Guarded by isRequest: a call made while the flag is true returns immediately. Otherwise the
     * flag is set and isLoadMore is recorded for the list subscribers to read later.
     */
    public void requestMyProductList(long userId, boolean isLoadMore) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        MyProductSubscriber subscriber = new MyProductSubscriber();
        this.isLoadMore = isLoadMore;
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
    }


    /**
     * Builds a random object key, uploads the local file to the configured bucket, and on success
     * fans the public URL out to every attached upload view.
     */
    private void upLoad(final String path) {
        // The key is the images folder plus a random UUID and a .jpg suffix. For example, 7 + 36 +
        // 4 gives a 47-character key, so repeated uploads of the same path never collide.
        String putFileName = "images/" + UUID.randomUUID().toString() + ".jpg";
        final String objectKey = putFileName;
// 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);


        // Returns at once. The outcome arrives later in one of the two callback methods, which
        // read the view fields as they are at that time.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // objectKey是objece在OSS上的路径
                // 生成URL
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);

                // The public URL is the fixed host prefix followed by the object key. Each
                // null-checked view receives the same string, so one upload can update several
                // screens at once.
                if (mUserCenterView != null) {
                    mUserCenterView.updateUserHeadIcon("http://images.media.example/" + objectKey);
                }

                if (dialogInvationView != null) {
                    dialogInvationView.updateUserHeadIcon("http://images.media.example/" + objectKey);
                }

                // publishAddCourseView receives the URL twice, through two different methods, and
                // both calls happen on every successful upload.
                if (publishAddCourseView != null) {
                    publishAddCourseView.getPublishAddCourseData("http://images.media.example/" + objectKey);
                }

                if (publishAddCourseView != null) {
                    publishAddCourseView.getPOublishBackImage("http://images.media.example/" + objectKey);
                }

                if (publishSingleView != null) {
                    publishSingleView.upLoadSuccess("http://images.media.example/" + objectKey);
                }


                // The local path is passed to FileUtlis.deleFile only after the views have been
                // notified, and only on success, so a failed upload leaves the file in place.
                FileUtlis.deleFile(path);

            }

            // The client and service exceptions are checked separately because either may be null.
            // Both branches call dialogInvationView.showDefault when that view is attached.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // 请求异常

                if (clientExcepion != null) {

                    // 本地异常如网络异常等

                    clientExcepion.printStackTrace();
                    if (dialogInvationView != null) {
                        dialogInvationView.showDefault();
                    }
                }

                // The server error code, request id, host id and raw message are logged for
                // diagnosis before the dialog view is reset.
                if (serviceException != null) {

                    // 服务异常

                    Log.e("ErrorCode", serviceException.getErrorCode());

                    Log.e("RequestId", serviceException.getRequestId());

                    Log.e("HostId", serviceException.getHostId());

                    Log.e("RawMessage", serviceException.getRawMessage());
                    if (dialogInvationView != null) {
                        dialogInvationView.showDefault();
                    }

                }

            }

        });
    }


    /**
     * Same flow as upLoad, but success goes only to publishAddCourseView's adapter method, so
     * other attached views are not notified.
     */
    public void upLoadPubImage(final String path) {
        String putFileName = "images/" + UUID.randomUUID().toString() + ".jpg";
        final String objectKey = putFileName;
// 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);


        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // objectKey是objece在OSS上的路径
                // 生成URL
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);


                // The key format matches upLoad, giving a URL of the host prefix plus an images
                // path with a .jpg suffix.
                if (publishAddCourseView != null) {
                    publishAddCourseView.getPublishAddCourseDataAdapter("http://images.media.example/" + objectKey);
                }

                // As in upLoad, the local path is handed to FileUtlis.deleFile only after a
                // successful upload.
                FileUtlis.deleFile(path);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // 请求异常

                if (clientExcepion != null) {

                    // 本地异常如网络异常等

                    clientExcepion.printStackTrace();
                    if (dialogInvationView != null) {
                        dialogInvationView.showDefault();
                    }
                }

                if (serviceException != null) {

                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    if (dialogInvationView != null) {
                        dialogInvationView.showDefault();
                    }

                }

            }

        });
    }

    /**
     * Uploads audio under a radio folder with a .mp3 suffix. The key is 6 + 36 + 4 = 46
     * characters. The local file is not passed to FileUtlis afterwards.
     */
    public void upLoadvoice(final String path) {
        String putFileName = "radio/" + UUID.randomUUID().toString() + ".mp3";
        final String objectKey = putFileName;

        // Explicitly marks the object as MP3 audio so the stored content type does not depend on
        // the server guessing it.
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("audio/mp3");

// 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);
        put.setMetadata(meta);


        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // objectKey是objece在OSS上的路径
                // 生成URL
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);

                // The audio URL goes to dialogInvationView through its head-icon method and to
                // publishAddCourseView as video course data. Either view may be absent.
                String filPath = "http://images.media.example/" + objectKey;
                if (dialogInvationView != null) {
                    dialogInvationView.updateUserHeadIcon(filPath);
                }

                if (publishAddCourseView != null) {
                    publishAddCourseView.getPublishVideoCourseData("http://images.media.example/" + objectKey);
                }
            }

            // On failure only logging happens. No view is told, so a caller waiting on a view
            // callback sees nothing.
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
     * Uploads one audio clip for a numbered slot of a course being published. The position is
     * echoed back to the course view and to upSuccess, so concurrent uploads for different slots
     * can be told apart.
     */
    public void upLoadvoicePublishCourse(final String path, final int position, final UpSuccess upSuccess) {
        String putFileName = "radio/" + UUID.randomUUID().toString() + ".mp3";
        final String objectKey = putFileName;
// 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);


        // Unlike upLoadvoice, no ObjectMetadata is attached here. The request carries only the
        // bucket, key and path.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // objectKey是objece在OSS上的路径
                // 生成URL
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);


                String filPath = "http://images.media.example/" + objectKey;
                if (dialogInvationView != null) {
                    dialogInvationView.updateUserHeadIcon(filPath);
                }

                // Both publishAddCourseView and upSuccess must be non-null. If either is missing,
                // neither the adapter update nor upVoice runs, although dialogInvationView may
                // still have been notified.
                if (publishAddCourseView != null && upSuccess != null) {
                    publishAddCourseView.getPublishVideoCourseDataAdapter("http://images.media.example/" + objectKey, position);
                    upSuccess.upVoice(position);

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
     * Slot-level upload callbacks. upVoice receives the same position that was passed to
     * upLoadvoicePublishCourse.
     */
    public interface UpSuccess {
        void upVoice(int position);

        void upImage(int position);
    }

    /**
     * Uses the SharePreferenceManager user only as a gate. The price list request itself sends no
     * token.
     */
    public void getPrisePrice() {
        PraisePriceSubscriber subscriber = new PraisePriceSubscriber();
        YiXiuUser yiXiuUser = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (null != yiXiuUser) {
            mUseCase.getPrisePrice(subscriber);
        }
    }

    /**
     * On a non-empty reply, liveCourseFinishView shows its finish bar and is told the course
     * finished.
     */
    public void liveCourseFinish(long useId) {
        LiveCourseFinish liveCourseFinish = new LiveCourseFinish();
        YiXiuUser yiXiuUser = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (null != yiXiuUser) {
            mUseCase.liveCourseFinish(liveCourseFinish, yiXiuUser.token, useId);
        }
    }

    /**
     * The reply's data fields fill a DialogInvaBean, and then the invitation dialog is shown.
     */
    public void getLiveCourseShare(long useId) {
        LiveCourseShareSubscriber subscriber = new LiveCourseShareSubscriber();
        YiXiuUser yiXiuUser = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (null != yiXiuUser) {
            mUseCase.getLiveCourseShare(subscriber, yiXiuUser.token, useId);
        }
    }


    /**
     * Clears the request guard before touching the view, so requestMyProductList can run again
     * once any MyProductSubscriber callback has fired.
     */
    private void stopLoadData() {
        isRequest = false;
        mUserCenterView.stopRefreshBar();
    }

    /**
     * Loads the profile page. On a 200 reply it renders the data and refreshes the cached user's
     * avatar from the reply.
     */
    class UserHomePageSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            // onCompleted runs after any onNext, so the refresh bar is stopped whether or not the
            // status was 200.
            super.onCompleted();
            mUserCenterView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                Log.e("www.bai", s);
                UserHomePageBean userHomePage = new UserHomePageBean();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when statusCode is missing, so such a reply is treated like
                    // any other non-200 reply and ignored.
                    if (jsonObject.optInt("statusCode") == 200) {
                        String dataJsonStr = jsonObject.optString("data");
                        // The data field is read back as JSON text by optString and parsed again
                        // by fastjson into the bean.
                        UserHomePageBean userHomePageBean = JSON.parseObject(dataJsonStr, UserHomePageBean.class);
                        mUserCenterView.renderUserHomePageData(userHomePageBean);
                        mUserCenterView.stopRefreshBar();
                        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
                        // Only the avatar is copied into the cached user, and the whole user is
                        // then saved back through refreshUserInfo so later requests see the new
                        // avatar.
                        userInfo.avatar = userHomePageBean.userInfo.avatar;
                        AppApplication.getInstance().refreshUserInfo(userInfo);
                    }
                } catch (org.json.JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * Confirms an avatar change. headUrl is set by the caller before the request starts and is the
     * value written into the cached user.
     */
    class UserUpdateInfoSubscriber extends XDefaultSubscriber<String> {
        public String headUrl = "";

        /**
         * Empty and does not call the superclass, so completion has no effect beyond what onNext
         * already did.
         */
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
            mUserCenterView.stopRefreshBar();
        }

        @Override
        public void onNext(String s) {
            // Any non-empty reply counts as success. The status code is not read before the cached
            // user is changed and the view told.
            if (!TextUtils.isEmpty(s)) {
                YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
                userInfo.avatar = headUrl;
                mUserCenterView.alterHeadIconSuccess(headUrl);
                AppApplication.getInstance().refreshUserInfo(userInfo);
                mUserCenterView.stopRefreshBar();
            }
        }
    }

    //获取点赞的价格
    class PraisePriceSubscriber extends XDefaultSubscriber<String> {

        /**
         * Called when the price stream ends, after any onNext call.
         */
        @Override
        public void onCompleted() {
            dialogInvationView.hidePriceDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {

                // Each entry of the data array becomes one LivePriceBean. For example, data [1,
                // 2.5] gives prices 1.0 and 2.5, in order.
                List<LivePriceBean> livePriceBeenList = new ArrayList<LivePriceBean>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONArray throws if data is missing or not an array. The catch below then
                    // skips the dialog update entirely.
                    org.json.JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        double price = jsonArray.optDouble(i);
                        LivePriceBean livePriceBean = new LivePriceBean();
                        livePriceBean.price = price;
                        livePriceBeenList.add(livePriceBean);
                    }
                    dialogInvationView.getPayPriceData(livePriceBeenList);
                    dialogInvationView.showPriceDialog();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //开课完成
    class LiveCourseFinish extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Runs on completion whether or not onNext delivered a body.
            liveCourseFinishView.hideLiveCourseFinishBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            // No status code is checked. Any non-empty body shows the finish bar and reports the
            // finish.
            if (!TextUtils.isEmpty(s)) {
                liveCourseFinishView.showLiveCourseFinishBar();
                liveCourseFinishView.liveCourseFinish();
            }
        }
    }

    /**
     * Used by getLiveCourseRead and getOrderAddress. Only the order screen sets getOrderInforView,
     * so a read mark ends here; an order reply with statusCode 200 goes to the view as
     * GetOrderInforDataBean.
     */
    class LiveCourseRead extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            // A malformed body raises a JSONException, which is printed and swallowed, so the view
            // sees nothing.
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200 && getOrderInforView != null) {
                        String dataJsonStr = jsonObject.optString("data");
                        GetOrderInforDataBean getOrderInforDataBean = JSON.parseObject(dataJsonStr, GetOrderInforDataBean.class);
                        getOrderInforView.getOrderInforData(getOrderInforDataBean);
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //邀请分享
    class LiveCourseShareSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            // Called when the invitation stream ends. onError does not call it.
            dialogInvationView.hideInvationDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optJSONObject yields null when data is missing or not an object, and the
                    // following reads then throw outside the JSONException catch.
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    String imgUrl = dataObject.optString("avatar");
                    String nickName = dataObject.optString("nickName");
                    String title = dataObject.optString("title");
                    // optDouble falls back to NaN when price is absent or not a number, and that
                    // value is passed into the bean unchanged.
                    double price = dataObject.optDouble("price");
                    String codeUrl = dataObject.optString("codeUrl");
                    String user = dataObject.optString("user");
                    DialogInvaBean dialogInvaBean = new DialogInvaBean();
                    dialogInvaBean.avatar = imgUrl;
                    dialogInvaBean.nickName = nickName;
                    dialogInvaBean.codeUrl = codeUrl;
                    dialogInvaBean.price = price;
                    dialogInvaBean.title = title;
                    dialogInvaBean.user = user;
                    dialogInvationView.getDialogInvationBean(dialogInvaBean);
                    dialogInvationView.showInvationDialog();


                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //删除直播间
    class LiveCourseDelete extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Runs after onNext on success. On error it is not reached, because onError only calls
            // the superclass.
            liveCourseFinishView.hideDeleteProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                // Success is decided only by a non-empty body. The view is told about the deletion
                // before its progress bar changes.
                liveCourseFinishView.deleSussess();
                liveCourseFinishView.showDeleteProgressBar();
            }
        }
    }

    //创建支付信息

    class TipPaySubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        /**
         * Only prints the error. Whatever the HTTP code, including 550, no view is told the
         * payment setup failed.
         */
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof HttpException) {
                //HTTP错误
                HttpException httpException = (HttpException) e;
                int errorCode = httpException.code();
                if (httpException.code() == 550) {

                } else if (httpException.code() != 550) {

                }
            }
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {

                try {
                    JSONObject rootObject = new JSONObject(s);

                    // The reply keys are lowercase (appid, partnerid, prepayid, noncestr,
                    // timestamp) and are copied into the matching WechatPayInfoBean fields. The
                    // package value is read but not stored.
                    JSONObject dataObject = rootObject.optJSONObject("data");
                    String price = dataObject.optString("package");
                    String sign = dataObject.optString("sign");
                    String orderCode = dataObject.optString("orderCode");
                    String appId = dataObject.optString("appid");
                    String partnerId = dataObject.optString("partnerid");
                    String prepayId = dataObject.optString("prepayid");
                    String nonceStr = dataObject.optString("noncestr");
                    String timeStamp = dataObject.optString("timestamp");
                    WechatPayInfoBean wechatPayInfoBean = new WechatPayInfoBean();
                    wechatPayInfoBean.sign = sign;
                    wechatPayInfoBean.appid = appId;
                    wechatPayInfoBean.orderCode = orderCode;
                    wechatPayInfoBean.partnerid = partnerId;
                    wechatPayInfoBean.prepayid = prepayId;
                    wechatPayInfoBean.noncestr = nonceStr;
                    wechatPayInfoBean.timestamp = timeStamp;
                    dialogInvationView.getWeachetPay(wechatPayInfoBean);

                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //创建更新信息
    class UpLoadTypeSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            // Called once the update stream ends, after any onNext.
            liveCourseFinishView.hideUpdateProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // Any non-empty reply counts as a successful update. The status code is not read.
            if (!TextUtils.isEmpty(s)) {
                liveCourseFinishView.setUpdatContent();
                liveCourseFinishView.showUpdateProgressBar();
            }
        }
    }


    //点赞成功
    class PraiseSubscriber extends XDefaultSubscriber<String> {

        /**
         * Set by sendPraise before the request starts. The default of -1 reaches the view only if
         * a caller skips that step.
         */
        public int position = -1;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The view is told about the failure before the superclass handles the error, so the
            // row is reset even if the superclass throws.
            mUserCenterView.praiseActionSuccess(position, false);
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    // Uses fastjson here rather than org.json, so a malformed body surfaces as
                    // com.alibaba.fastjson.JSONException, which is the type the catch handles.
                    int statusCode = jsonObject.getInteger("statusCode");
                    if (statusCode == 200) {
                        mUserCenterView.praiseActionSuccess(position, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class SaleBookDeleteSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                // Any non-empty reply is taken as a successful deletion.
                saleBookDetailView.deleteSuccess();
            }
        }
    }


    //获取目录
    class SaleBookCatalogSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Hides the catalog progress only on completion. onError leaves it unchanged.
            getSaleBookCatalogView.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        String dataJsonStr = jsonObject.optString("data");
                        // data is expected to be a JSON array of catalog entries, which fastjson
                        // parses in order.
                        List<SaleBookCatalogBean> saleBookCatalogBeanList = JSON.parseArray(dataJsonStr, SaleBookCatalogBean.class);
                        getSaleBookCatalogView.getSaleBookCatalogData(saleBookCatalogBeanList);
                        getSaleBookCatalogView.showProgress();

                    }
                } catch (org.json.JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    //上传成功
    class UpSuccessSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                // A non-empty reply is taken as a successful comment submission. publishSingleView
                // must be attached.
                publishSingleView.Success();
            }
        }
    }


    //获取视频内容对象
    class LiveCourseContentSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Called on completion only. An error leaves the progress bar as it was.
            liveRoomDetailContentView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The data object must be present. Its scalar fields are read with defaults,
                    // while joinList and contentList are read as JSON text.
                    JSONObject jsonObjectName = jsonObject.optJSONObject("data");
                    String title = jsonObjectName.optString("title");
                    int studentNumber = jsonObjectName.optInt("studentNumber");
                    int praiseNumber = jsonObjectName.optInt("praiseNumber");//点赞总数
                    String nickName = jsonObjectName.optString("nickName");
                    String avatar = jsonObjectName.optString("avatar");
                    boolean teacher = jsonObjectName.optBoolean("teacher");
                    int status = jsonObjectName.optInt("status");
                    String joinLists = jsonObjectName.optString("joinList");
                    String contentLists = jsonObjectName.optString("contentList");
                    // Both lists are parsed by fastjson from the JSON text of their arrays, giving
                    // one bean per element.
                    List<JoinListBean> joinListBeanList = JSON.parseArray(joinLists, JoinListBean.class);
                    List<ContentListBean> contentListBeanList = JSON.parseArray(contentLists, ContentListBean.class);
                    //赋值到liveRoomDetailContent
                    LiveRoomDetailContent liveRoomDetailContent = new LiveRoomDetailContent();
                    liveRoomDetailContent.title = title;
                    liveRoomDetailContent.avatar = avatar;
                    liveRoomDetailContent.status = status;
                    liveRoomDetailContent.studentNumber = studentNumber;
                    liveRoomDetailContent.praiseNumber = praiseNumber;
                    liveRoomDetailContent.contentListBeanList = contentListBeanList;
                    liveRoomDetailContent.joinListBeanList = joinListBeanList;
                    liveRoomDetailContent.nickName = nickName;
                    liveRoomDetailContent.teacher = teacher;
                    liveRoomDetailContentView.getLiveRoomDetailViewData(liveRoomDetailContent);
                    liveRoomDetailContentView.showProgressBar();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    //视频对象
    class SaleBookVideoDetailSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Both completion and error hide the progress bar here, so the bar is cleared on
            // either outcome.
            getSaleBookVideogView.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getSaleBookVideogView.hideProgress();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a 200 reply is parsed. Other codes leave the view as it was, apart from
                    // the progress handling above.
                    if (jsonObject.optInt("statusCode") == 200) {
                        String dataJsonStr = jsonObject.optString("data");
                        SaleBookVideoDetailBean saleBookVideoDetailBean = JSON.parseObject(dataJsonStr, SaleBookVideoDetailBean.class);
                        getSaleBookVideogView.getSaleBookVideoData(saleBookVideoDetailBean);
                        getSaleBookVideogView.showProgress();
                    }
                } catch (org.json.JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    //点赞
    class CommentSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            // Only an emptiness check is made. No view is notified for a praise reply.
            if (!TextUtils.isEmpty(s)) {

            }
        }
    }


    class GetGoldSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        /**
         * Does not call the superclass. The error is only printed.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The status code is read and discarded. Nothing is passed to any view.
                    jsonObject.optInt("statusCode");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class GetOrderMessageSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            // Hides the progress bar on completion, and onError hides it too, so the bar clears on
            // every outcome.
            saleBookDetailViewTwo.hideProgressBar();

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            saleBookDetailViewTwo.hideProgressBar();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        // getDouble and getString throw when a key is missing. The broad catch
                        // below then skips the view update.
                        double priceD = jsonObject1.getDouble("price");
                        String title = jsonObject1.getString("title");
                        String poster = jsonObject1.getString("poster");
                        SaleBookDetailBeanTwo saleBookDetailBeanTwo = new SaleBookDetailBeanTwo();
                        saleBookDetailBeanTwo.price = priceD;
                        saleBookDetailBeanTwo.title = title;
                        saleBookDetailBeanTwo.poster = poster;
                        saleBookDetailViewTwo.getSaleBookDetailData(saleBookDetailBeanTwo);
                        saleBookDetailViewTwo.hideProgressBar();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike most subscribers, this one null-checks both its views, so it works for either the
     * book detail screen or the video detail screen.
     */
    class GetCodeJoinSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (saleBookDetailViewTwo != null) {
                saleBookDetailViewTwo.hideCodeProgress();

            }

            if (getSaleBookVideogView != null) {
                getSaleBookVideogView.hideCodeProgress();
            }


        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A 200 reply notifies whichever views are attached. Any other code shows the
                    // server message, but only on the video view.
                    if (jsonObject.optInt("statusCode") == 200) {
                        if (saleBookDetailViewTwo != null) {
                            saleBookDetailViewTwo.sendCodeSuccess();
                            saleBookDetailViewTwo.showCodeProgress();
                        }

                        if (getSaleBookVideogView != null) {
                            getSaleBookVideogView.sendCodeSuccess();
                            getSaleBookVideogView.showCodeProgress();
                        }

                    } else {
                        String message = jsonObject.optString("message");
                        if (getSaleBookVideogView != null) {
                            getSaleBookVideogView.showError(message);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class SaleElectricBookVideoDetailSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The data object must exist. title is required through getString, while
                    // content is optional and holds a nested JSON object as text.
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    String title = jsonObject1.getString("title");
                    String content = jsonObject1.optString("content");
                    if (content != "") {
                        String resourceUrl = "[]";
                        // content is parsed as its own JSON object. Its list field, defaulting to
                        // an empty JSON array, holds the guide items.
                        JSONObject jsonObject3 = new JSONObject(content);
                        resourceUrl = jsonObject3.optString("list", resourceUrl);
                        List<CourseGuideBean> couriceGuideBeanList = JSONArray.parseArray(resourceUrl, CourseGuideBean.class);
                        // fastjson can return null instead of a list. An empty list keeps the loop
                        // and the view call from receiving null.
                        if (couriceGuideBeanList == null) {
                            couriceGuideBeanList = new ArrayList<>();
                        }
                        // Every guide item takes the outer title. For example, a title "A" and two
                        // list items give two beans, each titled "A".
                        for (int i = 0; i < couriceGuideBeanList.size(); i++) {
                            CourseGuideBean courceGuideBean = couriceGuideBeanList.get(i);
                            courceGuideBean.title = title;
                        }
                        getSaleBookVideogView.getData(couriceGuideBeanList);
                    }


                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class GetShareDataSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        // toString turns the data object back into JSON text so fastjson can map
                        // it onto ShareModel. A missing data object throws and is caught below.
                        String dataObject = jsonObject.optJSONObject("data").toString();
                        ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(dataObject, ShareModel.class);
                        getSaleBookVideogView.onShareEntitySuccess(shareModel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class GetPayZhifuCourseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        /**
         * Does not call the superclass. The error is printed and the view is not told.
         */
        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString and getInt require both keys. The view receives the raw data
                    // string with the server status code, for example code 200 with the data text.
                    String result = jsonObject.getString("data");
                    int code = jsonObject.getInt("statusCode");
                    saleBookDetailViewTwo.getAliPayInfo(result, code);

                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class GetPayCourseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        /**
         * Only prints the error. saleBookDetailViewTwo gets no payment info and no failure signal.
         */
        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    String price = jsonObject1.optString("package");
                    String sign = jsonObject1.optString("sign");
                    String orderCode = jsonObject1.optString("orderCode");
                    String appId = jsonObject1.optString("appid");
                    String partnerId = jsonObject1.optString("partnerid");
                    String prepayId = jsonObject1.optString("prepayid");
                    String nonceStr = jsonObject1.optString("noncestr");
                    String timeStamp = jsonObject1.optString("timestamp");
                    WechatPayInfoBean wechatPayInfoBean = new WechatPayInfoBean();
                    wechatPayInfoBean.sign = sign;
                    wechatPayInfoBean.appid = appId;
                    wechatPayInfoBean.orderCode = orderCode;
                    wechatPayInfoBean.partnerid = partnerId;
                    wechatPayInfoBean.prepayid = prepayId;
                    wechatPayInfoBean.noncestr = nonceStr;
                    wechatPayInfoBean.timestamp = timeStamp;
                    // The status passed to the view is always 200 here, whatever the server sent,
                    // because this path does not read statusCode.
                    saleBookDetailViewTwo.getPayInfo(wechatPayInfoBean, 200);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class AppraiseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {


        }

        /**
         * Does not call the superclass, and the appraise view is not told about the error.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                // The result list holds at most one BotrhAllbean, carrying the paging id and the
                // comments of this reply.
                List<BotrhAllbean> allbeanList = new ArrayList<BotrhAllbean>();
                List<AppRaiseDataBean> appRaiseDataBeanList = new ArrayList<AppRaiseDataBean>();
                BotrhAllbean botrhAllbean = new BotrhAllbean();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsData = jsonObject.getJSONObject("data");
                    // This local borderId hides the presenter field, so appraisal replies never
                    // change the shared paging cursor.
                    Integer borderId = jsData.getInt("borderId");
                    botrhAllbean.borderId = borderId;
                    String commments = jsData.getString("comments");
                    List<AppRaiseDataBean> dataList = JSONArray.parseArray(commments, AppRaiseDataBean.class);
                    botrhAllbean.list = dataList;
                    // The bean is added only after every read succeeds. On any parse failure the
                    // list stays empty.
                    allbeanList.add(botrhAllbean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure, in which case the view renders an empty list
                // instead of stale data.
                courseAppraiseView.renderPageByInitData(allbeanList);
            }
        }
    }

    class SaleBookShareTixianSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // The raw reply is logged before the emptiness check.
            Log.e("mmm", s);
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws if data is missing. Otherwise the data's JSON text is
                    // mapped onto CourseShareBean.
                    CourseShareBean courseShareBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), CourseShareBean.class);
                    // Prefers the second book view. When it is null the first book view receives
                    // the data, so one of the two must be attached.
                    if (saleBookDetailViewTwo != null) {
                        saleBookDetailViewTwo.getSaleBookShareData(courseShareBean);
                    } else {
                        saleBookDetailView.getSaleBookShareData(courseShareBean);
                    }

                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class SaleBookSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Runs after onNext on success. onError does not reach it.
            saleBookDetailView.showProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        jsonObject.optJSONObject("data");
                        String dataJsonStr = jsonObject.optString("data");
                        // The data field, read back as JSON text, is mapped by fastjson onto
                        // SaleBookDetailBean.
                        SaleBookDetailBean alermDetailBean = JSON.parseObject(dataJsonStr, SaleBookDetailBean.class);
                        saleBookDetailView.getSaleBookDetailData(alermDetailBean);
                        saleBookDetailView.showProgressBar();

                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();

                }
            }
        }
    }


    class SaleBookSubscriberTwo extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Called on completion. onError does not hide the bar.
            saleBookDetailViewTwo.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        jsonObject.optJSONObject("data");
                        String dataJsonStr = jsonObject.optString("data");
                        // Same pattern as SaleBookSubscriber, but the data is mapped onto
                        // SaleBookDetailBeanTwo for the second detail view.
                        SaleBookDetailBeanTwo saleBookDetailBeanTwo = JSON.parseObject(dataJsonStr, SaleBookDetailBeanTwo.class);
                        saleBookDetailViewTwo.getSaleBookDetailData(saleBookDetailBeanTwo);
                        saleBookDetailViewTwo.hideProgressBar();

                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();

                }
            }
        }
    }

    //加入直播课堂
    class JoinCourseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        /**
         * Does not call the superclass. The comment view is not told about the error.
         */
        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // No status code is checked. Any non-empty body opens the success dialog.
            if (!TextUtils.isEmpty(s)) {
                courseCommentView.showSuccessDialog();
            }
        }
    }


    /**
     * Coupon lookup. A 200 response sends the price as text in a CourseShareBean, e.g.
     * price 30 becomes "30". A 552 response shows the server message as a toast. Other codes
     * change nothing, including the progress bar.
     */
    class GetDiscountInfoSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {


        }

        /**
         * Does not call the superclass. It prints the error and clears the progress bar, so the
         * screen does not stay busy.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            saleBookDetailViewTwo.hideProgressBar();

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                        // The price is kept as sent, so 29.9 stays "29.9". A missing price
                        // throws and is caught below.
                        String price = dataJsonObject.getString("price");
                        CourseShareBean saleBookDetailBeanTwo = new CourseShareBean();
                        saleBookDetailBeanTwo.setPrice(price);
                        saleBookDetailViewTwo.getSaleBookShareData(saleBookDetailBeanTwo);
                        saleBookDetailViewTwo.hideProgressBar();
                    } else if (jsonObject.optInt("statusCode") == 552) {
                        // getString throws if message is missing, and the catch then leaves the
                        // progress bar shown.
                        String message = jsonObject.getString("message");
                        ToastUtils.showToast(AppApplication.getInstance().getApplicationContext(), message);
                        saleBookDetailViewTwo.hideProgressBar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class ShareCourseSucc extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            // Only the superclass handles completion. No view is touched.
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        String dataObject = jsonObject.optString("data");
                        ShareModel shareModel = JSON.parseObject(dataObject, ShareModel.class);
                        // publishAddCourseView must be attached before shareCoursePublish runs,
                        // since it is used here without a null check.
                        publishAddCourseView.getShareData(shareModel);

                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class PublishUploadSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Both completion and error hide the publish progress, so the bar clears on either
            // outcome.
            publishAddCourseView.hidePublishProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            publishAddCourseView.hidePublishProgress();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("statusCode") == 200) {
                        // The data object must be present. id, message and the list text are read
                        // from it with defaults.
                        JSONObject jsonString = jsonObject.optJSONObject("data");
                        long id = jsonString.optLong("id");
                        String message = jsonString.optString("message");
                        // The list field arrives as JSON array text and is parsed into tutorial
                        // beans, one per element.
                        List<TurtorialDataBean> turtorialDataBeanList = JSON.parseArray(jsonString.optString("list"), TurtorialDataBean.class);
                        publishAddCourseView.upCourseSuccess(id, message, turtorialDataBeanList);
                        publishAddCourseView.shouPublishProgress();
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class MyProductSubscriber extends XDefaultSubscriber<String> {


        @Override
        public void onCompleted() {
            // Every callback of this subscriber runs stopLoadData, so the isRequest guard is
            // released whichever way the stream ends.
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // The guard is released before parsing, so a parse failure below cannot leave
            // requestMyProductList blocked.
            stopLoadData();
            if (!TextUtils.isEmpty(s)) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    int result = jsonObject.getInteger("statusCode");
                    if (result == 200) {
                        com.alibaba.fastjson.JSONObject jsData = jsonObject.getJSONObject("data");
                        // The cursor moves only on load-more. A refresh keeps the previous
                        // borderId.
                        if (isLoadMore) {
                            borderId = jsData.getInteger("borderId");
                        }
                        JSONArray jsArrs = jsData.getJSONArray("studentWorks");
                        // The studentWorks array is converted back to text and parsed into
                        // UserProductionBean items. They are rendered with the load-more flag so
                        // the view can append or replace.
                        List<UserProductionBean> homeSliderList = JSON.parseArray(jsArrs.toString(), UserProductionBean.class);
                        mUserCenterView.renderPageByListData(homeSliderList, isLoadMore);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class UserProductionPageSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                if (TextUtils.isEmpty(s)) {

                }
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    int result = jsonObject.getInteger("statusCode");
                    if (result == 200) {
                        com.alibaba.fastjson.JSONObject jsData = jsonObject.getJSONObject("data");
                        JSONArray jsArrs = jsData.getJSONArray("dynamics");
                        List<NewsFragBean> homeSliderList = JSON.parseArray(jsArrs.toString(), NewsFragBean.class);
                        // The view is optional here. When homeNewsView is absent the parsed list
                        // is dropped, but the cursor below still updates.
                        if (homeNewsView != null) {
                            homeNewsView.renderPageByData(isLoadMore, homeSliderList);
                        }
                        // Unlike MyProductSubscriber, this updates borderId on every 200 reply,
                        // whether it was a load-more or a refresh.
                        borderId = jsData.getInteger("borderId");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class UserPrisePageSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            // Only an emptiness check is made. No view is told the praise result.
            if (!TextUtils.isEmpty(s)) {

            }
        }


    }

    class AliPayStatusSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // data.result must be a boolean. A missing key throws, is caught, and leaves
                    // saleBookDetailViewTwo without a status.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    boolean result = jsonObject1.getBoolean("result");
                    saleBookDetailViewTwo.aliPayStatus(result);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class WeachetPaySubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Same shape as the Alipay check: data.result is read as a boolean and passed
                    // to the WeChat status method.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    boolean result = jsonObject1.getBoolean("result");
                    saleBookDetailViewTwo.wechetPayStatus(result);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class bookVideoShare extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a 200 reply is mapped. The data object is re-serialized so fastjson can
                    // build the ShareModel.
                    if (jsonObject.optInt("statusCode") == 200) {
                        String dataObject = jsonObject.optJSONObject("data").toString();
                        ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(dataObject, ShareModel.class);
                        // Delivers to the video detail view. bookShare sends the same kind of
                        // model to the second book detail view instead.
                        getSaleBookVideogView.onShareEntitySuccess(shareModel);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class bookShare extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A 200 reply's data object becomes a ShareModel for saleBookDetailViewTwo.
                    // Any exception, including a missing data object, is printed and dropped.
                    if (jsonObject.optInt("statusCode") == 200) {
                        String dataObject = jsonObject.optJSONObject("data").toString();
                        ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(dataObject, ShareModel.class);
                        saleBookDetailViewTwo.getShareData(shareModel);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class DeleteProduction extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onNext(String s) {
            // Any non-empty reply is taken as a successful deletion on the video detail view.
            if (!TextUtils.isEmpty(s)) {
                getSaleBookVideogView.deleteSuccess();

            }
        }
    }


}
