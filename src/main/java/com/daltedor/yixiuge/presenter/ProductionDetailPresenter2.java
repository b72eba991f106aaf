/*
 * Presenter for a news or moments detail screen. It loads the detail, sends comments and praises,
 * and requests comment pages through ProductionDetailUseCase2, and it leaves JSON parsing to
 * ProductionDetailDataMapper2. Detail results and refresh-bar control go to the NewsDetailView,
 * while a successful comment goes to the ProductionDetailView, so each setter must run before any
 * request whose reply reaches that view. Each request makes its own subscriber carrying its flags,
 * and no request is sent when no user is stored.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase2;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.NewsDetailView;
import com.daltedor.yixiuge.view.modledata.ProductionDetailView;

import javax.inject.Inject;

public class ProductionDetailPresenter2 implements Presenter {
    ProductionDetailView productionDetailView;
    NewsDetailView newsDetailView;

    ProductionDetailUseCase2 mUseCase;//对应操作的类
    ProductionDetailDataMapper2 mDataMapper;
    public boolean isRequest = false;

    public final int PAGE_SIZE = 10;


    //在构造方法中，执行依赖注入
    @Inject
    public ProductionDetailPresenter2(ProductionDetailUseCase2 useCase, ProductionDetailDataMapper2 mapper) {
        this.mUseCase = useCase;
        this.mDataMapper = mapper;
    }

    public void setHomeWorkDetailView(ProductionDetailView fragView) {
        productionDetailView = fragView;
    }

    public void setNewsDetailView(NewsDetailView newsDetailView) {
        this.newsDetailView = newsDetailView;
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
     * Only questionId and the user token are passed on; the load-more flag travels on the
     * subscriber to the view.
     */
    public void getdynamicDetailInfo(int questionId, int currentPage, int pageSize, boolean isLoadMore) {
        ProductionDetailSubscriber mSubscriber = new ProductionDetailSubscriber();
        mSubscriber.isLoadMore = isLoadMore;
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null) {
            mUseCase.getMomentsDetailInfo(mSubscriber, questionId, user.token);
        }
    }

    class ProductionDetailSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;//是否是加载更多

        @Override
        public void onNext(String string) {
            // Loading stops first, so the bar hides even for an empty reply.
            stopLoadData();
            if (!TextUtils.isEmpty(string)) {
                // The mapper turns the raw reply into the view's data, and isLoadMore tells the
                // view whether this reply came from a load-more.
                newsDetailView.renderPageByData(mDataMapper.parseNewsFragValue(string), isLoadMore);
            }
        }

        @Override
        public void onCompleted() {
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            e.printStackTrace();
        }
    }

    public void sendMyComment(String content, long id, String replyShowName) {
        CommentSubscriber mSubscriber = new CommentSubscriber();
        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (user != null) {
            // This use case receives the userId and the reply name rather than the token.
            mUseCase.sendCommentContent(mSubscriber, id, content, user.userId, replyShowName);
        }
    }

    /**
     * 点赞
     *
     * @param targetId
     */
    public void sendPraise(long targetId, int praiseType, int position) {
        SendPraiseSubscriber mSubscriber = new SendPraiseSubscriber();
        mSubscriber.position = position;
        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (user != null) {
            mUseCase.sendPraise(mSubscriber, targetId, praiseType, user.userId, user.token);
        }
    }

    class CommentSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                // productionDetailView is told the comment was sent only when parseCommentValue
                // returns true.
                if (mDataMapper.parseCommentValue(string)) {
                    productionDetailView.sendCommentSuccess();
                }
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

    class SendPraiseSubscriber extends XDefaultSubscriber<String> {
        public int position = -1;

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                // The mapper's result is not read here, and no view is called for a praise.
                mDataMapper.parsePraiseValue(string);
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
     * 获取评论信息
     */
    public void getCommentList(boolean isLoadMore, int currentPage, int pageSize, int postId, int type) {
        GetCommentSubscriber mSubscriber = new GetCommentSubscriber();
        mSubscriber.isLoadMore = isLoadMore;
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null) {
            // This list pages by page number and size, not by a border cursor.
            mUseCase.getCommentList(mSubscriber, currentPage, pageSize, postId, user.token, type);
        }
    }

    /**
     * 获取评论信息
     */
    class GetCommentSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;//是否是加载更多

        @Override
        public void onNext(String string) {
            //评论数据在此不做处理
        }

        @Override
        public void onCompleted() {
            // The bar is hidden on completion or on error, because onNext does nothing with the
            // page.
            newsDetailView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            newsDetailView.stopRefreshBar();
        }
    }

    private void stopLoadData() {
        newsDetailView.stopRefreshBar();
        //加载完毕了 设置正在请求数据为fasle
        isRequest = false;
    }
}
