/*
 * Fills in the injected fields of SaveCompleteHomeWorkTwo. injectMembers first lets the
 * BaseActivity injector fill the inherited fields, then sets courseDetailPresenter from its
 * provider. The DaggerCourseDetailComponent used in the activity's onCreate is what calls it.
 * create is a factory that does the same as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCompleteHomeWorkTwo_MembersInjector
    implements MembersInjector<SaveCompleteHomeWorkTwo> {
  /**
   * Fills the fields declared on BaseActivity before this class's own field is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public SaveCompleteHomeWorkTwo_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(SaveCompleteHomeWorkTwo instance) {
    // A null instance is rejected up front with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so scoping decides whether the presenter instance is
    // shared.
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  /**
   * Static factory that passes both dependencies through to the constructor.
   */
  public static MembersInjector<SaveCompleteHomeWorkTwo> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new SaveCompleteHomeWorkTwo_MembersInjector(
        supertypeInjector, courseDetailPresenterProvider);
  }
}
