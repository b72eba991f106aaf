/*
 * Sends search, course, live-room, invitation and payment requests through SearchUseCase and
 * forwards the parsed replies to up to five view interfaces. Each public request method reads the
 * logged-in user from AppApplication. It does nothing when there is no user; otherwise it passes
 * that user's token and a new inner subscriber to the use case, and prints any exception.
 * Subscribers parse the reply string with org.json, with fastjson for nested lists, or with
 * SearchDataMapper, then call their view. Those views are null until their setters run, so the
 * matching setter must be called before the reply arrives.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.SearchUseCase;
import com.daltedor.yixiuge.bean.DialogInvaBean;
import com.daltedor.yixiuge.bean.HomeSearchAllBean;
import com.daltedor.yixiuge.bean.JoinListBean;
import com.daltedor.yixiuge.bean.LiveRoomDataDetailBean;
import com.daltedor.yixiuge.bean.LiveTeacherBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.mapper.SearchDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.CourseSearchview;
import com.daltedor.yixiuge.view.modledata.DialogInvationView;
import com.daltedor.yixiuge.view.modledata.LiveRoomDetailView;
import com.daltedor.yixiuge.view.modledata.SearchView;
import com.daltedor.yixiuge.view.modledata.WeachetPaanView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter implements Presenter {
    /**
     * Public flag that is set to true when either paged search (getCourseDetailData or
     * getClassifyDetailData) is sent with a logged-in user.
     */
    public boolean isRequest = false;
    SearchUseCase classifyDetailUseCase;
    SearchDataMapper mDataMapper;
    /**
     * The view fields are filled only by the setters below, and the subscribers call them without
     * null checks.
     */
    SearchView searchView;

    CourseSearchview courseSearchview;
    private LiveRoomDetailView liveRoomDetailView;
    private WeachetPaanView weachetPaanView;
    DialogInvationView dialogInvationView;

    public SearchPresenter(SearchUseCase courseDetailUseCase, SearchDataMapper classifyDataMapper) {
        classifyDetailUseCase = courseDetailUseCase;
        mDataMapper = classifyDataMapper;
    }

    public void setDialogInvationView(DialogInvationView dialogInvationView) {
        this.dialogInvationView = dialogInvationView;
    }

    public void setWeachetPaanView(WeachetPaanView weachetPaanView) {
        this.weachetPaanView = weachetPaanView;
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    public void setCourseSearchview(CourseSearchview courseSearchview) {
        this.courseSearchview = courseSearchview;
    }

    public void setLiveDetailView(LiveRoomDetailView liveRoomDetailView) {
        this.liveRoomDetailView = liveRoomDetailView;
    }

    /**
     * Asks for the invitation data of an activity. DialogShareSubscriber fills a DialogInvaBean
     * and hides the dialog's progress bar when the call ends.
     */
    public void getInvatationDialogData(long activityId) {
        try {
            DialogShareSubscriber subscriber = new DialogShareSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
                classifyDetailUseCase.getInvatationDialogData(subscriber, activityId, usetToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to create a payment for the live course. PayLiveSubscriber turns the reply
     * into a WechatPayInfoBean for weachetPaanView.
     */
    public void liveCoursePay(long activityId) {
        try {
            PayLiveSubscriber subscriber = new PayLiveSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
                classifyDetailUseCase.liveCoursePay(subscriber, usetToken, activityId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isLoadMore flag is copied onto the subscriber, and isRequest is set only when a user
     * exists and the request is actually sent. The reply is rendered into courseSearchview.
     */
    public void getCourseDetailData(Integer currentPage, int pageSize, String searchText, boolean isLoadMore) {
        try {
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String token = userInfo.token;
                ClassifyDetailSubscriber subscriber = new ClassifyDetailSubscriber();
                subscriber.isLoadMore = isLoadMore;
                isRequest = true;
                classifyDetailUseCase.getCourseDetailData(subscriber, currentPage, pageSize, searchText, token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply goes to SearchCourseSubscriber, which only dismisses the search view's progress
     * bar when the call completes or fails.
     */
    public void addConcer(long activityId) {
        try {
            SearchCourseSubscriber subscriber = new SearchCourseSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
                classifyDetailUseCase.addConcer(subscriber, activityId, usetToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void cancleConer(int learnPageId) {
        try {
            CanclerCourseSubscriber subscriber = new CanclerCourseSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads a live course's details. LivewDetailSubscriber builds a LiveRoomDataDetailBean and
     * hides the view's loading bar.
     */
    public void getLiveCourseDetail(long activityId) {
        try {
            LivewDetailSubscriber subscriber = new LivewDetailSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
                classifyDetailUseCase.getLiveCourseDetail(subscriber, activityId, usetToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the payment result of orderCode. StatusCodeSubscriber passes the boolean
     * data.result to weachetPaanView.
     */
    public void getOrderCode(String orderCode) {
        try {
            StatusCodeSubscriber subscriber = new StatusCodeSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
                classifyDetailUseCase.getOrderCode(subscriber, orderCode, usetToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether the user has joined the activity. JoinSubscriber tells the live-room view
     * only on status 200.
     */
    public void getIsJoinCourseDetail(long actiityId) {
        try {
            JoinSubscriber subscriber = new JoinSubscriber();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String usetToken = userInfo.token;
                classifyDetailUseCase.getIsJoinCourseDetail(subscriber, actiityId, usetToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like getCourseDetailData, but SearchSubscriber parses the reply with
     * parseClassifyDetailData and renders it into searchView instead of courseSearchview.
     */
    public void getClassifyDetailData(Integer currentPage, int pageSize, String searchText, boolean isLoadMore) {
        try {
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                String token = userInfo.token;
                SearchSubscriber subscriber = new SearchSubscriber();
                subscriber.isLoadMore = isLoadMore;
                isRequest = true;
                classifyDetailUseCase.getClassifyDetailData(subscriber, currentPage, pageSize, searchText, token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by ClassifyDetailSubscriber's completion and error paths, so the course search
     * progress bar is dismissed either way.
     */
    private void stopLoadData() {
        courseSearchview.dissProgressbar();
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    class PayLiveSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject object = new JSONObject(s);
                    // getInt throws a JSONException when statusCode is missing. That exception is
                    // caught below, and the view is not called.
                    int statusCode = object.getInt("statusCode");
                    // 201: no payment data is returned
                    if (statusCode == 201) {
                        weachetPaanView.getWeachetBean(null, 201);
                    } else {
                        // Every status other than 201 is treated as a usable order and reported
                        // with code 200. Fields missing from "data" become empty strings through
                        // optString.
                        JSONObject data = object.optJSONObject("data");
                        String packageX = data.optString("package");
                        String sign = data.optString("sign");
                        String orderCode = data.optString("orderCode");
                        String appid = data.optString("appid");
                        String partnerid = data.optString("partnerid");
                        String prepayid = data.optString("prepayid");
                        String noncestr = data.optString("noncestr");
                        String timestamp = data.optString("timestamp");
                        WechatPayInfoBean wechatPayInfoBean = new WechatPayInfoBean();
                        wechatPayInfoBean.sign = sign;
                        wechatPayInfoBean.appid = appid;
                        wechatPayInfoBean.orderCode = orderCode;
                        wechatPayInfoBean.partnerid = partnerid;
                        wechatPayInfoBean.prepayid = prepayid;
                        wechatPayInfoBean.noncestr = noncestr;
                        wechatPayInfoBean.timestamp = timestamp;
                        weachetPaanView.getWeachetBean(wechatPayInfoBean, 200);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    class DialogShareSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {
            // The dialog's progress bar is hidden when the call completes or fails.
            dialogInvationView.hideProgressbar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            dialogInvationView.hideProgressbar();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject object = new JSONObject(s);
                    JSONObject jsonObject = object.optJSONObject("data");
                    String avatar = jsonObject.optString("avatar");
                    String nickName = jsonObject.optString("nickName");
                    String title = jsonObject.optString("title");
                    // optDouble gives NaN when price is missing or not numeric; the other fields
                    // fall back to empty strings.
                    double price = jsonObject.optDouble("price");
                    String user = jsonObject.optString("user");
                    String codeUrl = jsonObject.optString("codeUrl");

                    DialogInvaBean dialogInvaBean = new DialogInvaBean();
                    dialogInvaBean.avatar = avatar;
                    dialogInvaBean.nickName = nickName;
                    dialogInvaBean.codeUrl = codeUrl;
                    dialogInvaBean.price = price;
                    dialogInvaBean.title = title;
                    dialogInvaBean.user = user;

                    dialogInvationView.getDialogInvationBean(dialogInvaBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class StatusCodeSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Unlike optJSONObject, getJSONObject and getBoolean throw when "data" or
                    // "result" is missing. The JSONException is caught, so the pay view gets no
                    // status.
                    JSONObject data = jsonObject.getJSONObject("data");
                    boolean result = data.getBoolean("result");
                    weachetPaanView.getPayStausCode(result);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    class JoinSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when statusCode is missing, so only an explicit 200 shows the
                    // joined state; anything else leaves the view unchanged.
                    int statusCode = jsonObject.optInt("statusCode");
                    if (statusCode == 200) {
                        liveRoomDetailView.shouJoinCouse();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    class LivewDetailSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        /**
         * The loading bar is hidden on completion as well as after a successful render, so a good
         * reply hides it twice.
         */
        @Override
        public void onCompleted() {
            liveRoomDetailView.hideBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            liveRoomDetailView.hideBar();
        }

        @Override
        public void onNext(String s) {

            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject object = jsonObject.optJSONObject("data");
                    String title = object.optString("title");
                    int studentNumber = object.optInt("studentNumber");
                    long id = object.optLong("id");
                    String poster = object.optString("poster");
                    // join and price use the throwing getters, so a reply without either one
                    // raises a JSONException and the view receives no detail bean. The other
                    // fields use defaults instead.
                    boolean join = object.getBoolean("join");
                    double price = object.getDouble("price");
                    String description = object.optString("description");
                    int isTeacher = object.optInt("isTeacher");
                    String teacher = object.optString("teacher");

                    // teacher and joinList arrive as JSON array strings. fastjson turns them into
                    // LiveTeacherBean and JoinListBean lists.
                    List<LiveTeacherBean> liveTeacherBeanList = JSONArray.parseArray(teacher, LiveTeacherBean.class);

                    String joinList = object.optString("joinList");
                    List<JoinListBean> joinListBeanList = JSONArray.parseArray(joinList, JoinListBean.class);

                    LiveRoomDataDetailBean liveRoomDataDetailBean = new LiveRoomDataDetailBean();
                    liveRoomDataDetailBean.title = title;
                    liveRoomDataDetailBean.studentNumber = studentNumber;
                    liveRoomDataDetailBean.id = id;
                    liveRoomDataDetailBean.price = price;
                    liveRoomDataDetailBean.poster = poster;
                    liveRoomDataDetailBean.join = join;
                    liveRoomDataDetailBean.isTeacher = isTeacher;
                    liveRoomDataDetailBean.description = description;
                    liveRoomDataDetailBean.joinListBeanList = joinListBeanList;
                    liveRoomDataDetailBean.liveTeacherBeanList = liveTeacherBeanList;

                    liveRoomDetailView.getRoomDetailInfor(liveRoomDataDetailBean);
                    liveRoomDetailView.hideBar();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    class SearchCourseSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {
            searchView.dissProgressbar();
        }

        @Override
        public void onError(Throwable e) {
            searchView.dissProgressbar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {

            }
        }
    }


    class CanclerCourseSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {

            }
        }
    }


    /**
     * Parses paged course results through SearchDataMapper for courseSearchview, and dismisses its
     * progress bar through stopLoadData on completion or error.
     */
    class ClassifyDetailSubscriber extends XDefaultSubscriber<String> {

        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                courseSearchview.renderFragByListData(mDataMapper.parseCourseDetailData(s));
            }
        }
    }

    /**
     * Renders the combined search result (HomeSearchAllBean) into searchView, and dismisses that
     * view's progress bar on completion or error.
     */
    class SearchSubscriber extends XDefaultSubscriber<String> {

        public boolean isLoadMore = false;

        @Override
        public void onCompleted() {
            searchView.dissProgressbar();
        }

        @Override
        public void onError(Throwable e) {
            searchView.dissProgressbar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // Every reply is logged at error level before the empty check; empty replies are then
            // skipped without rendering.
            Log.e("ssss11", s);
            if (!TextUtils.isEmpty(s)) {
                HomeSearchAllBean dataList = mDataMapper.parseClassifyDetailData(s);
                searchView.renderFragByListData(dataList);
            }
        }
    }

}
