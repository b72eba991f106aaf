/*
 * Dagger members injector for NewsFragment. It holds a NewsFragPresenter provider and passes the
 * inherited fields to the BaseFragment injector it was built with.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.NewsFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a NewsFragment: the BaseFragment members first, then mPresenter.
 */
public final class NewsFragment_MembersInjector
    implements MembersInjector<NewsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<NewsFragPresenter> mPresenterProvider;

  public NewsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null instance fails here with a clear message instead of later inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection. Whether the presenter is shared depends on how it
    // is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    return new NewsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
