/*
 * Handles course search, follow toggles and course detail and payment requests through
 * SearchRepository. Each method asks the repository for an Observable of String built from its
 * arguments, then passes it with the caller's subscriber to the execute method inherited from
 * UseCase. The only state is the repository reference set in the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.SearchRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class SearchUseCase extends UseCase{
    private SearchRepository mRepository;

    @Inject
    public SearchUseCase(SearchRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }


    public void getClassifyDetailData(Subscriber subscriber,Integer currentPage , int pageSize, String courseName ,String token){
        // currentPage, courseName and token are forwarded in that order.
        Observable<String> observable = this.mRepository.getClassifyDetailData(currentPage,courseName,token);
        execute(subscriber,observable);
    }
    /*
    关注 取关
     */
    public void addConcer(Subscriber subscriber,long user_id,String token){
        // The same call serves both follow and unfollow; only user_id and token are sent, so which
        // of the two happens is not chosen here.
        Observable<String> observable = this.mRepository.addConcer(user_id,token);
        execute(subscriber,observable);
    }


    /*
    彩虹大调课，获取分享弹框标题和内容数据
     */
    public void getInvatationDialogData(Subscriber subscriber,long courseId,String token){
        Observable<String> observable = this.mRepository.getInvatationDialogData(courseId,token);
        execute(subscriber,observable);
    }
    /*
    彩虹大讲堂 立即支付
     */
    public void liveCoursePay(Subscriber subscriber, String token,long courseId){
        // The token comes before courseId here, while the detail, join and dialog requests put
        // courseId first.
        Observable<String> observable = this.mRepository.liveCoursePay(token,courseId);
        execute(subscriber,observable);
    }

    /*
    彩虹大讲堂详情
     */
    public void getLiveCourseDetail(Subscriber subscriber, long courseId, String token){
        Observable<String> observable = this.mRepository.getLiveCourseDetail(courseId,token);
        execute(subscriber,observable);
    }

    /*
 彩虹大讲堂 下单
  */
    public void getOrderCode(Subscriber subscriber, String order, String token) {
        // The order is forwarded as a String, exactly as the caller built it, with the token.
        Observable<String> observable = this.mRepository.getOrderCode(order, token);
        execute(subscriber, observable);
    }
    /*
  彩虹大讲堂  是否参与过
   */
    public void getIsJoinCourseDetail(Subscriber subscriber, long courseId, String token) {
        Observable<String> observable = this.mRepository.getIsJoinCourseDetail(courseId, token);
        execute(subscriber, observable);
    }
    /*
    彩虹大调课搜索
     */
    public void getCourseDetailData(Subscriber subscriber,Integer currentPage , int pageSize, String courseName ,String token){
        // Same arguments as getClassifyDetailData, but sent to the repository's
        // getCourseDetailData for course search.
        Observable<String> observable = this.mRepository.getCourseDetailData(currentPage,courseName,token);
        execute(subscriber,observable);
    }


}
