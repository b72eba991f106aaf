/*
 * Loads tutorial content for three views: daily courses, the live course list, and a video list
 * with nested course guides. Each public loader builds a subscriber and calls the use case. The
 * subscribers parse the JSON reply with org.json and fastjson, hand typed lists to the matching
 * view, and hide that view's progress bar on completion or error. The three views are held in
 * separate fields set by their own setters, and each must be set before its subscriber's reply
 * arrives. Parse failures are printed, and for the list replies they also hide the progress bar.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.TurtorialUseCase;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.LiveRoomListBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.mapper.TurtorialDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.LiveRoomView;
import com.daltedor.yixiuge.view.modledata.TurtailActiView;
import com.daltedor.yixiuge.view.modledata.TurtorialVew;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurtorialPresenter implements Presenter {

    TurtorialVew momentListView;
    TurtailActiView turtailActiView;
    LiveRoomView liveRoomView;

    TurtorialUseCase momentListUseCase;

    TurtorialDataMapper mDataMapper;
    int position = -1;
    public boolean isRequest = false;


    public TurtorialPresenter(TurtorialUseCase useCase, TurtorialDataMapper dataMapper) {
        this.momentListUseCase = useCase;
        this.mDataMapper = dataMapper;
    }

    public void setMomentListView(TurtorialVew momentListView) {
        this.momentListView = momentListView;
    }

    public void setTurActiView(TurtailActiView turtailActiView) {
        this.turtailActiView = turtailActiView;
    }

    public void setLiveRoomView(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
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


    /**
     * Handles the daily-course reply: the top-level "data" array becomes TurtorialDataBean items
     * for momentListView.
     */
    class MomentSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onNext(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    List<TurtorialDataBean> dataList = JSON.parseArray(jsonArray.toString(),
                            TurtorialDataBean.class);
                    // showProBar runs after the list is handed over; onCompleted, which follows
                    // onNext in a normal stream, then calls hideProBar.
                    momentListView.getTurtorialDataBean(dataList);
                    momentListView.showProBar();
                } catch (JSONException e) {
                    e.printStackTrace();
                    momentListView.hideProBar();
                }
            }
        }

        @Override
        public void onCompleted() {
            momentListView.hideProBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            momentListView.hideProBar();
        }
    }


    /**
     * Sends the daily-course request only when a user is stored, although the request itself
     * carries no token.
     */
    public void coursePerDay() {
        try {
            MomentSubscriber subscriber = new MomentSubscriber();
            YiXiuUser mUser =
                    AppApplication.getInstance().getUserInfo();
            if (mUser != null) {
                momentListUseCase.coursePerDay(subscriber);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the live-room list reply, whose items sit under data.list.
     */
    class LivewListSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onNext(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                Log.e("sss", jsonStr);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    // optString turns the list value into JSON text, which fastjson parses into
                    // LiveRoomListBean items for liveRoomView.
                    String jsonArr = jsonObject1.optString("list");
                    List<LiveRoomListBean> liveRoomBean = JSON.parseArray(jsonArr,
                            LiveRoomListBean.class);
                    liveRoomView.getLivewRoomDatabean(liveRoomBean);
                    liveRoomView.showBar();
                } catch (JSONException e) {
                    e.printStackTrace();
                    liveRoomView.hideBar();
                }
            }
        }

        @Override
        public void onCompleted() {
            liveRoomView.hideBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            liveRoomView.hideBar();
        }
    }

    /**
     * Logs a non-empty detail reply and does nothing else with it.
     */
    class LivewDetailSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onNext(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                Log.e("sss", jsonStr);

            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the live course list with the saved user's token. Any exception thrown while
     * starting the request, including one from reading the user, is printed rather than passed up.
     */
    public void getLiveCourseList() {
        try {
            LivewListSubscriber subscriber = new LivewListSubscriber();
            YiXiuUser mUser =
                    AppApplication.getInstance().getUserInfo();
            momentListUseCase.getLiveCourseList(subscriber, mUser.token);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getLiveCourseDetail(long roomId) {
        try {
            LivewDetailSubscriber subscriber = new LivewDetailSubscriber();
            YiXiuUser mUser =
                    AppApplication.getInstance().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the video list reply. Each element of "data" becomes a VideoList, and its "content"
     * string, when non-empty, is parsed for a flag and a list of course guides.
     */
    class TurFragSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

        @Override
        public void onNext(String jsonStr) {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    List<VideoList> dataList = JSON.parseArray(jsonArray.toString(),
                            VideoList.class);
                    // Index i walks the fastjson list and the org.json array together, relying on
                    // both holding the elements in the same order.
                    for (int i = 0; i < dataList.size(); i++) {
                        String content = jsonArray.getJSONObject(i).optString("content");
                        // optString returns "" for a missing content key, so such items keep their
                        // courseGuideBeanList unchanged.
                        if (!"".equals(content)){
                            JSONObject jsonOb;
                            try {
                                jsonOb = new JSONObject(content);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // An item whose content is not a JSON object is skipped, and the
                                // loop moves on to the rest of the list.
                                continue;
                            }
                            // For example, content {"v":true,"list":[{...},{...}]} gives two
                            // CourseGuideBean items, each with v set to true. A missing v reads as
                            // false.
                            boolean v = jsonOb.optBoolean("v");
                            List<CourseGuideBean> guideBeanList = com.alibaba.fastjson.JSONArray
                                    .parseArray(jsonOb.optString("list"),CourseGuideBean.class);
                            // The null check ensures each item with parsed content gets a
                            // non-null, possibly empty, guide list.
                            if (guideBeanList == null) {
                                guideBeanList = new ArrayList<>();
                            }
                            for (int j = 0 ; j < guideBeanList.size() ; j++ ){
                                CourseGuideBean guideBean = guideBeanList.get(j);
                                guideBean.v = v;
                            }
                            dataList.get(i).courseGuideBeanList = guideBeanList;
                        }
                    }
                    // The whole list, with guides attached, goes to turtailActiView in one call.
                    // showProBar follows, and onCompleted hides the bar again.
                    turtailActiView.getTurtailActiBean(dataList);
                    turtailActiView.showProBar();
                } catch (JSONException e) {
                    e.printStackTrace();
                    turtailActiView.hideProBar();
                }
            }
        }
        @Override
        public void onCompleted() {
            turtailActiView.hideProBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            turtailActiView.hideProBar();
        }
    }

    /**
     * videoId and the saved token are sent only when a user is stored. Exceptions while starting
     * the request are printed.
     */
    public void getVideoList(long videoId) {
        try {
            TurFragSubscriber subscriber = new TurFragSubscriber();
            YiXiuUser mUser =
                    AppApplication.getInstance().getUserInfo();
            if (mUser != null) {
                momentListUseCase.getVideoList(subscriber, mUser.token, videoId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
