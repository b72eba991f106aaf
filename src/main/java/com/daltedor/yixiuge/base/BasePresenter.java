package com.daltedor.yixiuge.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the presenters that talk to AppRetrofitClient directly. mvpView is the screen the
 * results go to.
 */
public class BasePresenter<V> {

    protected V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread.
     */
    @SuppressWarnings("unchecked")
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
