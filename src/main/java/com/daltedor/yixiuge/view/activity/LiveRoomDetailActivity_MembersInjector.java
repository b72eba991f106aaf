/*
 * Supplies a LiveRoomDetailActivity with a SearchPresenter, the same type the CourseSearchActivity
 * injector provides. Inherited members come from the chained base-activity injector before the
 * presenter field is set.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a LiveRoomDetailActivity: the BaseActivity members first, then mPresenter.
 */
public final class LiveRoomDetailActivity_MembersInjector
    implements MembersInjector<LiveRoomDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SearchPresenter> mPresenterProvider;

  public LiveRoomDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LiveRoomDetailActivity instance) {
    // A null instance throws a NullPointerException before any field is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that passes both arguments straight to the constructor.
   */
  public static MembersInjector<LiveRoomDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    return new LiveRoomDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
