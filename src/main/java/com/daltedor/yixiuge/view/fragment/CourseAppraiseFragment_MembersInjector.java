/*
 * Dagger member injector for the appraise fragment. It first runs the BaseFragment injector, then
 * sets courseDetailPresenter from its provider. The provider is asked once per injectMembers call,
 * so whether fragments share a presenter depends on how that provider is scoped.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseAppraiseFragment_MembersInjector implements MembersInjector<CourseAppraiseFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public CourseAppraiseFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(CourseAppraiseFragment instance) {
    // A null fragment is rejected before either injection step begins.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<CourseAppraiseFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new CourseAppraiseFragment_MembersInjector(supertypeInjector, courseDetailPresenterProvider);
  }
}
