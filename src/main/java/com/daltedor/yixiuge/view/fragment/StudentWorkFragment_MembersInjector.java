/*
 * Fills StudentWorkFragment's injected members for dagger. injectMembers rejects a null instance
 * with a NullPointerException. It then runs the BaseFragment injector so inherited members are set
 * first, and finally stores a presenter taken from the provider. create only wraps the
 * constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentWorkFragment_MembersInjector
    implements MembersInjector<StudentWorkFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public StudentWorkFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(StudentWorkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called on each injection; whether it returns a shared instance depends on
    // its scope.
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<StudentWorkFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new StudentWorkFragment_MembersInjector(
        supertypeInjector, courseDetailPresenterProvider);
  }
}
