/*
 * Supplies a CourseSearchActivity with a SearchPresenter: the null check comes first, then the
 * chained base-activity injector, then the provider lookup. LiveRoomDetailActivity's injector uses
 * the same presenter type.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CourseSearchActivity: the BaseActivity members first, then mPresenter.
 */
public final class CourseSearchActivity_MembersInjector
    implements MembersInjector<CourseSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SearchPresenter> mPresenterProvider;

  public CourseSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CourseSearchActivity instance) {
    // Fails fast on null, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asked on each injection; whether the presenter is new or shared is up to the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CourseSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    return new CourseSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
