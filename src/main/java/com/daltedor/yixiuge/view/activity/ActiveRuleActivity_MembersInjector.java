/*
 * Fills the injected fields of an ActiveRuleActivity. injectMembers rejects null with a
 * NullPointerException, runs the BaseActivity injector first and then takes a
 * CourseDetailPresenter from its provider, so the presenter field is set only after the superclass
 * members.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveRuleActivity_MembersInjector
    implements MembersInjector<ActiveRuleActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public ActiveRuleActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(ActiveRuleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider passed to create.
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<ActiveRuleActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new ActiveRuleActivity_MembersInjector(
        supertypeInjector, courseDetailPresenterProvider);
  }
}
