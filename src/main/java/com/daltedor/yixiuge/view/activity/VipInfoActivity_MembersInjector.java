/*
 * Fills VipInfoActivity's injected members: injectMembers rejects a null instance with
 * NullPointerException, lets the BaseActivity injector set inherited members first, then sets
 * courseDetailPresenter from its provider. create is a static factory taking the same two
 * dependencies as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipInfoActivity_MembersInjector implements MembersInjector<VipInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public VipInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(VipInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so each activity instance receives whatever the provider
    // returns at that moment.
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<VipInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new VipInfoActivity_MembersInjector(supertypeInjector, courseDetailPresenterProvider);
  }
}
