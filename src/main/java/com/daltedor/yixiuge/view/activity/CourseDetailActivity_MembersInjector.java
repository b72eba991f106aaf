/*
 * Performs the same injection for CourseDetailActivity. injectMembers rejects a null target and
 * then runs the BaseActivity injector on the object. After that it assigns courseDetailPresenter
 * and mSharePresenter from their providers. The constructor and the static create factory only
 * store the three collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector
    implements MembersInjector<CourseDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public CourseDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // The null check comes first, so neither the supertype injector nor either provider runs for a
    // null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the superclass injector first means the fields that BaseActivity declares are filled
    // before the two fields of this class.
    supertypeInjector.injectMembers(instance);
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<CourseDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    return new CourseDetailActivity_MembersInjector(
        supertypeInjector, courseDetailPresenterProvider, mSharePresenterProvider);
  }
}
