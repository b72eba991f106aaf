/*
 * Completes injection for a TeacherOnlinActivity: a null target is rejected, the BaseActivity
 * injector fills inherited fields, and mPresenter receives a UserCenterPresenter from the
 * provider. The two collaborators are fixed at construction, whether through the constructor or
 * the static create method.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a TeacherOnlinActivity: the BaseActivity members first, then mPresenter.
 */
public final class TeacherOnlinActivity_MembersInjector
    implements MembersInjector<TeacherOnlinActivity> {
  /**
   * Applied to each instance before the subclass field.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public TeacherOnlinActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TeacherOnlinActivity instance) {
    if (instance == null) {
      // NullPointerException for null input.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The value comes from the provider at call time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TeacherOnlinActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new TeacherOnlinActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
