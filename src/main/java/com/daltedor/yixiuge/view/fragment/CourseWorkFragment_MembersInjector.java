/*
 * Dagger member injector for CourseWorkFragment. injectMembers first runs the BaseFragment
 * injector, then asks its provider for a CourseDetailPresenter and stores it in the fragment's
 * field. create is a static factory that takes the same two dependencies as the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseWorkFragment_MembersInjector implements MembersInjector<CourseWorkFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public CourseWorkFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(CourseWorkFragment instance) {  
    // A null fragment is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<CourseWorkFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {  
    return new CourseWorkFragment_MembersInjector(supertypeInjector, courseDetailPresenterProvider);
  }
}
