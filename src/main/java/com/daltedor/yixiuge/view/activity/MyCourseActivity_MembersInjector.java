/*
 * Fills a MyCourseActivity's dependencies by running the BaseActivity injector on it first and
 * then setting mPresenter to a MyCoursePresenter taken from a provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.MyCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a MyCourseActivity: the BaseActivity members first, then mPresenter.
 */
public final class MyCourseActivity_MembersInjector
    implements MembersInjector<MyCourseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MyCoursePresenter> mPresenterProvider;

  public MyCourseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyCoursePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCourseActivity instance) {
    // A null activity fails here with a NullPointerException, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is written directly, so mPresenter must not be private. An exception from the
    // BaseActivity step means this assignment never happens.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyCourseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyCoursePresenter> mPresenterProvider) {
    return new MyCourseActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
