/*
 * Fills in the injected fields of SaveCompleteHomeWork in the same order as the Two variant. The
 * BaseActivity injector runs first, and then the presenter provider supplies
 * courseDetailPresenter. injectMembers rejects a null instance. create is a static factory that
 * does the same as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCompleteHomeWork_MembersInjector
    implements MembersInjector<SaveCompleteHomeWork> {
  /**
   * Handles the fields inherited from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public SaveCompleteHomeWork_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(SaveCompleteHomeWork instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field, matching the order of construction.
    supertypeInjector.injectMembers(instance);
    // Takes a presenter from the provider on each call.
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<SaveCompleteHomeWork> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new SaveCompleteHomeWork_MembersInjector(
        supertypeInjector, courseDetailPresenterProvider);
  }
}
