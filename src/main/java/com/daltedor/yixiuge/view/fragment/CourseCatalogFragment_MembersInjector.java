/*
 * Dagger member injector for the catalog fragment. injectMembers runs the BaseFragment injector
 * first, so inherited members are set before courseDetailPresenter is taken from its provider. The
 * provider is queried on every call, so sharing a presenter depends on its scope.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCatalogFragment_MembersInjector implements MembersInjector<CourseCatalogFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public CourseCatalogFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(CourseCatalogFragment instance) {
    // A null fragment fails at once with NullPointerException, before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  /**
   * Static factory that builds the injector from its two dependencies.
   */
  public static MembersInjector<CourseCatalogFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new CourseCatalogFragment_MembersInjector(supertypeInjector, courseDetailPresenterProvider);
  }
}
