/*
 * Supplies a PublishPreDayCourseActivity with its dependencies: injectMembers runs the
 * BaseActivity injector on the instance, then assigns a UserCenterPresenter from the provider to
 * mPresenter. The injector holds no state beyond its two final collaborators, and create simply
 * wraps the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PublishPreDayCourseActivity: the BaseActivity members first, then mPresenter.
 */
public final class PublishPreDayCourseActivity_MembersInjector
    implements MembersInjector<PublishPreDayCourseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Source of the UserCenterPresenter; read once per injection.
   */
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public PublishPreDayCourseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PublishPreDayCourseActivity instance) {
    // Null targets are refused with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PublishPreDayCourseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new PublishPreDayCourseActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
