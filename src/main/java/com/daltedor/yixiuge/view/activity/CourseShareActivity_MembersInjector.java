/*
 * Gives a CourseShareActivity its UserCenterPresenter after the base-activity injector has filled
 * the inherited members. The ElectricPptActivity injector takes the same presenter type. The field
 * is written directly, so it must stay visible within this package.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CourseShareActivity: the BaseActivity members first, then mPresenter.
 */
public final class CourseShareActivity_MembersInjector
    implements MembersInjector<CourseShareActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public CourseShareActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CourseShareActivity instance) {
    // Throws before any injection when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that wraps the constructor with the same two arguments.
   */
  public static MembersInjector<CourseShareActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new CourseShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
