/*
 * Dagger members injector for PaintingFragment. It holds a provider of the same NewsFragPresenter
 * type the news screens use, and passes the inherited fields to its BaseFragment injector.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.NewsFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PaintingFragment: the BaseFragment members first, then mPresenter.
 */
public final class PaintingFragment_MembersInjector
    implements MembersInjector<PaintingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<NewsFragPresenter> mPresenterProvider;

  public PaintingFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaintingFragment instance) {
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

  public static MembersInjector<PaintingFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    return new PaintingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
