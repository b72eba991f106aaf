/*
 * Injects a PublishUpCourseActivity in two steps, base-class fields through the supertype injector
 * and then mPresenter from a UserCenterPresenter provider, after rejecting a null instance. The
 * static create factory just calls the public constructor with the same two arguments.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PublishUpCourseActivity: the BaseActivity members first, then mPresenter.
 */
public final class PublishUpCourseActivity_MembersInjector
    implements MembersInjector<PublishUpCourseActivity> {
  /**
   * Handles the BaseActivity part of the instance.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public PublishUpCourseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PublishUpCourseActivity instance) {
    // Null input ends in a NullPointerException with no fields changed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider lookup happens on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PublishUpCourseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new PublishUpCourseActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
