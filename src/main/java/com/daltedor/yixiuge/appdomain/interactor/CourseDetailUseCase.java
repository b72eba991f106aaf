/*
 * Interactor that turns course-related requests into repository calls: every public request method
 * forwards its arguments unchanged to the CourseDetailRepository. It hands the returned
 * Observable, together with the caller's Subscriber, to the inherited execute. All methods share
 * the one repository set in the constructor and keep no state of their own. Names match the
 * repository's except getCourseCatalogData, which calls getCourseDetailCataLogData. Tokens, ids
 * and payment values are not checked here; String and boxed arguments reach the repository as
 * given, null included.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class CourseDetailUseCase extends UseCase{
    /**
     * Only field; set by the constructor and used by every request method.
     */
    private CourseDetailRepository mRepository;

    @Inject
    public CourseDetailUseCase(CourseDetailRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    /**
     *  获取课程数据
     */
    public void getCourseDetailBriefData(Subscriber UseCaseSubscriber,String userIdStr,long courseId) {
        Observable observable = mRepository.getCourseDetailBriefData(userIdStr,courseId);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * isRefresh is forwarded as is; what a refresh changes is decided by the repository.
     */
    public void getCourseIsShareData(Subscriber UseCaseSubscriber,String token,long courseId, boolean isRefresh) {
        Observable observable =  mRepository.getCourseIsShareData(token, courseId, isRefresh);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * isRefresh and jumped are adjacent booleans passed in this order, so swapping them at a call
     * site compiles but changes the request.
     */
    public void getRankListData(Subscriber UseCaseSubscriber, String userIdStr, long basicId, boolean isRefresh, boolean jumped) {
        Observable observable = mRepository.getRankListData(userIdStr,basicId,isRefresh,jumped);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getRankPkVote(Subscriber UseCaseSubscriber, String token, long courseId) {
        Observable observable = mRepository.getRankPkVote(token,courseId);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * Returns null; each request method here builds its own Observable and passes it to execute
     * rather than using this.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    public void getCard(Subscriber UseCaseSubscriber,String token) {
        Observable observable = mRepository.getCard(token);
        this.execute(UseCaseSubscriber,observable);
    }

    public void actvityCard(Subscriber UseCaseSubscriber,String type) {
        Observable observable = mRepository.actvityCard(type);
        this.execute(UseCaseSubscriber,observable);
    }

    public void actvitygiveCard(Subscriber UseCaseSubscriber,String token,long id) {
        Observable observable = mRepository.actvitygiveCard(token,id);
        this.execute(UseCaseSubscriber,observable);
    }

    public void actvityDetail(Subscriber UseCaseSubscriber,long id) {
        Observable observable = mRepository.actvityDetail(id);
        this.execute(UseCaseSubscriber,observable);
    }


    /**
     * activityId arrives as a String and price as a double, both passed on with no rounding or
     * parsing here.
     */
    public void getPayStatues(Subscriber UseCaseSubscriber,String activityId,double price) {
        Observable observable = mRepository.getPayStatues(activityId,price);
        this.execute(UseCaseSubscriber,observable);
    }

    public void weachetPay(Subscriber UseCaseSubscriber,String token,int id,int type) {
        Observable observable = mRepository.weachetPay(token,id,type);
        this.execute(UseCaseSubscriber,observable);
    }

    public void pkDescriptionShare(Subscriber UseCaseSubscriber, String token, long shareId,String type) {
        Observable observable = mRepository.pkDescriptionShare(token,shareId,type);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * category and grade are ints here, while getCardShare below takes a String category and a
     * long grade.
     */
    public void getCanUseCoupton(Subscriber UseCaseSubscriber, String token, int category, int grade) {
        Observable observable = mRepository.getCanUseCoupton(token,category,grade);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getCardShare(Subscriber UseCaseSubscriber, String category, long grade) {
        Observable observable = mRepository.getCardShare(category,grade);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * Values go to the repository in the order token, cs, pt, coupon; cs and coupon are both long,
     * so the compiler cannot catch them swapped.
     */
    public void buyCourse(Subscriber UseCaseSubscriber, String token, long cs, int pt, long coupon) {
        Observable observable = mRepository.buyCourse(token,cs,pt,coupon);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * getCourseCollect and getCourseUnCollect share one signature, so only the method name decides
     * which repository call is made.
     */
    public void getCourseCollect(Subscriber UseCaseSubscriber, String token, long paramsQ) {
        Observable observable = mRepository.getCourseCollect(token,paramsQ);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getCourseUnCollect(Subscriber UseCaseSubscriber, String token, long paramsQ) {
        Observable observable = mRepository.getCourseUnCollect(token,paramsQ);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * Takes the id before the token, the reverse of most methods here, and keeps that order for
     * the repository.
     */
    public void getpayDetail(Subscriber UseCaseSubscriber, long activityId,String token) {
        Observable observable = mRepository.getpayDetail(activityId,token);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * The caller's map reference is handed on as is; this method neither copies nor reads it.
     */
    public void getAliPayStatuesDetail(Subscriber UseCaseSubscriber, Map<String, String> stringStringMap) {
        Observable observable = mRepository.getAliPayStatuesDetail(stringStringMap);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * Id first, then token, passed to getCourseDetailCataLogData, the one repository method whose
     * name differs from its caller.
     */
    public void getCourseCatalogData(Subscriber UseCaseSubscriber, long course_paramsQ, String token) {
        Observable observable = mRepository.getCourseDetailCataLogData(course_paramsQ,token);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getVideoListData(Subscriber UseCaseSubscriber, long video_paramsQ, String token) {
        Observable observable = mRepository.getVideoListData(video_paramsQ,token);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * boardId is a boxed Integer, so null is accepted and forwarded.
     */
    public void getCourseAppraiseData(Subscriber UseCaseSubscriber,long paramsQ, Integer boardId, String access_token) {
        Observable observable = mRepository.getCourseAppraiseData(paramsQ, boardId, access_token);
        this.execute(UseCaseSubscriber,observable);
    }
    public void sendJoinCourseData(Subscriber UseCaseSubscriber,long paramsQ, String content, String access_token) {
        Observable observable = mRepository.sendJoinCourseData(paramsQ, content, access_token);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * This overload sends boardId; the one below omits it and calls the repository's
     * three-argument variant, so the two reach different repository overloads.
     */
    public void getStudentWorksList(Subscriber UseCaseSubscriber,Integer boardId, int pageSize,long paramsQ, String token) {
        Observable observable = mRepository.getStudentWorksList(boardId, pageSize, paramsQ, token);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getStudentWorksList(Subscriber UseCaseSubscriber,int pageSize,long paramsQ, String token) {
        Observable observable = mRepository.getStudentWorksList(pageSize, paramsQ, token);
        this.execute(UseCaseSubscriber,observable);
    }

    public void sendPraise(Subscriber UseCaseSubscriber,long paramsQ, String token) {
        Observable observable = mRepository.sendPraise(paramsQ,  token);
        this.execute(UseCaseSubscriber,observable);
    }

    public void deleteItem(Subscriber UseCaseSubscriber,long paramsQ, String token) {
        Observable observable = mRepository.deleteItem(paramsQ,  token);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * standardId is a boxed Long that may be null, and guildeId is a float; both reach the
     * repository unchanged.
     */
    public void getStudentWorkRankListData(Subscriber UseCaseSubscriber, String userIdStr, Long standardId, float guildeId, boolean isRefresh) {
        Observable observable = mRepository.getStudentWorkRankListData(userIdStr,standardId,guildeId,isRefresh);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * testid is a String while id is a long, passed after userIdStr in this order.
     */
    public void giveVote(Subscriber UseCaseSubscriber, String userIdStr, long id, String testid) {
        Observable observable = mRepository.giveVote(userIdStr,id,testid);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * org1 is a primitive int and standardId a boxed Long, passed in this order.
     */
    public void getShareMyWorkList(Subscriber UseCaseSubscriber, String userIdStr, int org1,Long standardId) {
        Observable observable = mRepository.getShareMyWorkList(userIdStr,org1,standardId);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getSharesPkDescription(Subscriber UseCaseSubscriber, String userIdStr, long shareId, int org) {
        Observable observable = mRepository.getSharesPkDescription(userIdStr,shareId,org);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * isShare is an int, not a boolean, and is forwarded unchanged.
     */
    public void getGoldsMoney(Subscriber UseCaseSubscriber, String userIdStr, int isShare) {
        Observable observable = mRepository.getGoldsMoney(userIdStr,isShare);
        this.execute(UseCaseSubscriber,observable);
    }

}
