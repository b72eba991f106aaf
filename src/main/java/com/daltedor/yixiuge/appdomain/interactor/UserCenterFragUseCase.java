/*
 * Gathers the user-centre requests (profile page, works, book and video courses, live courses,
 * comments, orders, payment checks and share data) behind one injected repository. Every method
 * builds an Observable of the String reply from that repository and passes it, with the caller's
 * subscriber, to the inherited execute, so the call runs on the thread executor and the reply is
 * delivered on the post-execution scheduler. The repository is the only state and is set once at
 * construction, so the methods need no call order and each starts its own subscription. Most
 * methods take the token first; getPayStatues, getAliPayStatues and getPrisePrice take none.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Interactor behind UserCenterPresenter (user page, books, videos, live courses, orders and
 * payments). Each method hands the repository's observable and the subscriber to execute.
 * getUserhomepage calls getUserHomePage and sendPraise calls sendProductionPraise.
 */
public class UserCenterFragUseCase extends UseCase {
    /**
     * Assigned once in the constructor and read by every request method.
     */
    private UserCenterFragRepository mRepository;

    @Inject
    public UserCenterFragUseCase(UserCenterFragRepository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        // The base class stores both executors so that execute can schedule every request in this
        // class.
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    public void getUserhomepage(Subscriber subscriber, String token, long userId) {
        Observable<String> observable = mRepository.getUserHomePage(token, userId);
        execute(subscriber, observable);
    }

    /**
     * Takes only the order code and no token; getAliPayStatues and getPrisePrice are the other
     * calls here without one.
     */
    public void getPayStatues(Subscriber subscriber, String orderCode) {
        Observable<String> observable = mRepository.getPayStatues(orderCode);
        execute(subscriber, observable);
    }

    /**
     * Parameter order here is token, id, model, while ShareDataCase.getShareData takes id, model,
     * token, so calls to the two are not interchangeable.
     */
    public void getShareData(Subscriber subscriber, String token, long id, String model) {
        Observable<String> observable = mRepository.getShareData(token, id, model);
        execute(subscriber, observable);
    }

    public void deleteProduction(Subscriber subscriber, String token, long studentWorkId) {
        Observable<String> observable = mRepository.deleteProduction(token, studentWorkId);
        execute(subscriber, observable);
    }

    public void bookShare(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.bookShare(token, courseId);
        execute(subscriber, observable);
    }

    /**
     * The argument is the JSON of the Alipay SDK's raw result, not a token.
     */
    public void getAliPayStatues(Subscriber subscriber, String aliPayResult) {
        Observable<String> observable = mRepository.getAliPayStatues(aliPayResult);
        execute(subscriber, observable);
    }

    /**
     * The join code travels as a String after the course id, while sendJoinCourseData takes the
     * course id first and the token last.
     */
    public void getCodeJoinData(Subscriber subscriber, String token, long courseId, String code) {
        Observable<String> observable = mRepository.getCodeJoinData(token, courseId, code);
        execute(subscriber, observable);
    }

    /**
     * bookShare is keyed by a course id and bookVideoShare by a movie id, each through its own
     * repository method.
     */
    public void bookVideoShare(Subscriber subscriber, String token, long movieId) {
        Observable<String> observable = mRepository.bookVideoShare(token, movieId);
        execute(subscriber, observable);
    }

    public void praiseProduction(Subscriber subscriber, String token, long workId) {
        Observable<String> observable = mRepository.praiseProduction(token, workId);
        execute(subscriber, observable);
    }

    public void getSaleBookCatalog(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.getSaleBookCatalog(token, courseId);
        execute(subscriber, observable);
    }

    public void deleteBookPaintComment(Subscriber subscriber, String token, long commentId) {
        Observable<String> observable = mRepository.deleteBookPaintComment(token, commentId);
        execute(subscriber, observable);
    }

    public void getSaleBookSubmitComment(Subscriber subscriber, String token, String content, List<String> pictures, long courseId) {
        Observable<String> observable = mRepository.getSaleBookSubmitComment(token, content, pictures, courseId);
        execute(subscriber, observable);
    }

    /**
     * Takes a movieId plus an int type, whereas getSaleBookDetail is keyed by courseId instead.
     */
    public void getSaleBookVideoDetail(Subscriber subscriber, String token, long movieId, int type) {
        Observable<String> observable = mRepository.getSaleBookVideoDetail(token, movieId, type);
        execute(subscriber, observable);
    }

    public void getPayInforDetail(Subscriber subscriber, String token, long courseId, int type, String discountCode) {
        Observable<String> observable = mRepository.getPayInforDetail(token, courseId, type, discountCode);
        execute(subscriber, observable);
    }

    /**
     * Takes the token and then the dynamicId, while DynamicDetailUseCase.sendPraise takes a target
     * id and type with the token last, each through its own repository.
     */
    public void dynamicPraise(Subscriber subscriber, String token, long dynamicId) {
        Observable<String> observable = mRepository.dynamicPraise(token, dynamicId);
        execute(subscriber, observable);
    }

    public void getProductionList(Subscriber subscriber, String token, long userId) {
        Observable<String> observable = mRepository.getProductionList(token, userId);
        execute(subscriber, observable);
    }

    /**
     * json is a prebuilt String handed over untouched; this class does no serialising.
     */
    public void movieUpload(Subscriber subscriber, String token, String json) {
        Observable<String> observable = mRepository.movieUpload(token, json);
        execute(subscriber, observable);
    }

    /**
     * Takes courseId before the token, as getSaleBookDetailTwo does; isAsc is a plain boolean
     * forwarded after the int type.
     */
    public void getSaleBookDetail(Subscriber subscriber, long courseId, String token, int type, boolean isAsc) {
        Observable<String> observable = mRepository.getSaleBookDetail(courseId, token, type, isAsc);
        execute(subscriber, observable);
    }

    public void getiveCourseUpload(Subscriber subscriber, String token, String content, long courseId, int type, int duration) {
        Observable<String> observable = mRepository.getiveCourseUpload(token, content, courseId, type, duration);
        execute(subscriber, observable);
    }

    public void getLiveCourseContent(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.getLiveCourseContent(token, courseId);
        execute(subscriber, observable);
    }

    /**
     * One of three delete calls here, next to deleteProduction and deleteBookPaintComment; each
     * takes the token first and a single long id.
     */
    public void deleteLiveCourse(Subscriber subscriber, String token, long contentId) {
        Observable<String> observable = mRepository.deleteLiveCourse(token, contentId);
        execute(subscriber, observable);
    }

    public void shareCoursePublish(Subscriber subscriber, String token, long movieId) {
        Observable<String> observable = mRepository.shareCoursePublish(token, movieId);
        execute(subscriber, observable);
    }

    /**
     * Unlike praiseProduction, which takes the token first and calls the repository's
     * praiseProduction, this method takes the work id first and calls sendProductionPraise.
     */
    public void sendPraise(Subscriber subscriber, long workId, String token) {
        Observable<String> observable = mRepository.sendProductionPraise(workId, token);
        execute(subscriber, observable);
    }

    /**
     * Passed on in the presenter's order; an empty nickName leaves the name unchanged.
     */
    public void updateUserInfo(Subscriber subscriber, String token, long birthday, String avatar, int sex, String nickName, String introduce, String province, String city) {
        // With eight parameters of mixed types, neighbouring Strings such as nickName, introduce,
        // province and city can be swapped at a call site without a compile error.
        Observable<String> observable = mRepository.updateUserInfo(token, birthday, avatar, sex, nickName, introduce, province, city);
        execute(subscriber, observable);
    }

    /**
     * price is a double and is forwarded unchanged; no rounding happens in this class.
     */
    public void getTipPayed(Subscriber subscriber, String token, long courseId, double price) {
        Observable<String> observable = mRepository.getTipPayed(token, courseId, price);
        execute(subscriber, observable);
    }

    /**
     * Takes both courseId and contentId, in that order after the token, whereas deleteLiveCourse
     * takes a contentId alone.
     */
    public void getLiveCourseRead(Subscriber subscriber, String token, long courseId, long contentId) {
        Observable<String> observable = mRepository.getLiveCourseRead(token, courseId, contentId);
        execute(subscriber, observable);
    }

    /**
     * Passed on positionally; the repository's parameter names differ, its body keys follow this order.
     */
    public void getOrderAddress(Subscriber subscriber, String token, String name, String phone, String district, String address, String wechat, String orderCode, String result) {
        // All eight strings are forwarded by position, so swapping two of them at a call site
        // still compiles and sends the values under the wrong keys.
        Observable<String> observable = mRepository.getOrderAddress(token, name, phone, district, address, wechat, orderCode, result);
        execute(subscriber, observable);
    }

    public void getSaleBookIsShareData(Subscriber subscriber, String token, long courseId, boolean isShare) {
        Observable<String> observable = mRepository.getSaleBookIsShareData(token, courseId, isShare);
        execute(subscriber, observable);
    }

    /**
     * courseId comes first and the token last; borderId is an Integer, so null is forwarded as it
     * is.
     */
    public void getCourseAppraiseData(Subscriber subscriber, long courseId, Integer borderId, String token) {
        Observable<String> observable = mRepository.getCourseAppraiseData(courseId, borderId, token);
        execute(subscriber, observable);
    }

    public void getSaleBookDetailTwo(Subscriber subscriber, long courseId, String token) {
        Observable<String> observable = mRepository.getSaleBookDetailTwo(courseId, token);
        execute(subscriber, observable);
    }

    /**
     * Same token-then-type call as SplashUseCase.getGoldsMoney, but sent through this class's own
     * repository.
     */
    public void getGoldsMoney(Subscriber subscriber, String token, int type) {
        Observable<String> observable = mRepository.getGoldsMoney(token, type);
        execute(subscriber, observable);
    }

    public void getOrderMessage(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.getOrderMessage(token, courseId);
        execute(subscriber, observable);
    }

    public void getDiscountInfo(Subscriber subscriber, String token, String discountCode) {
        Observable<String> observable = mRepository.getDiscountInfo(token, discountCode);
        execute(subscriber, observable);
    }

    /**
     * The presenter passes the content before the token; the repository takes the token first.
     */
    public void sendJoinCourseData(Subscriber subscriber, long courseId, String content, String token) {
        // For a call with (5, "hi", tok), the repository receives (5, tok, "hi").
        Observable<String> observable = mRepository.sendJoinCourseData(courseId, token, content);
        execute(subscriber, observable);
    }

    /**
     * Takes no arguments besides the subscriber, so the request goes out without a token.
     */
    public void getPrisePrice(Subscriber subscriber) {
        Observable<String> observable = mRepository.getPrisePrice();
        execute(subscriber, observable);
    }

    /**
     * liveCourseFinish and getLiveCourseShare both take the token and then courseId, and each goes
     * to a separate repository method.
     */
    public void liveCourseFinish(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.liveCourseFinish(token, courseId);
        execute(subscriber, observable);
    }

    public void getLiveCourseShare(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.getLiveCourseShare(token, courseId);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
