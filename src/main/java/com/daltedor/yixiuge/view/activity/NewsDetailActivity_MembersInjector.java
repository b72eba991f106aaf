/*
 * Builds the Dagger members injector for NewsDetailActivity, which fills the activity's three
 * presenter fields after BaseActivity's own injection has run. The create factory builds it from
 * the supertype injector and one provider per presenter field. injectMembers then draws a fresh
 * value from each provider in turn and assigns it to the matching field.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.FollowPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  /**
   * Handles the fields declared by BaseActivity, so this class only has to cover the fields added
   * by NewsDetailActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DynamicDetailPresenter> mPresenterProvider;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;
  private final Provider<FollowPresenter> mFollowPresenterProvider;

  public NewsDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DynamicDetailPresenter> mPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider,
      Provider<FollowPresenter> mFollowPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
    this.mFollowPresenterProvider = mFollowPresenterProvider;
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // Fails fast on a null target instead of failing later inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so base state is in place before the subclass
    // presenters are set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
    instance.mFollowPresenter = mFollowPresenterProvider.get();
  }

  /**
   * Static factory that passes the four arguments straight to the constructor.
   */
  public static MembersInjector<NewsDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DynamicDetailPresenter> mPresenterProvider, Provider<ShareDataPresenter> mSharePresenterProvider, Provider<FollowPresenter> mFollowPresenterProvider) {  
      return new NewsDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider, mSharePresenterProvider, mFollowPresenterProvider);
  }
}
