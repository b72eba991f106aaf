/*
 * Fills the injectable members of a PkRankFragment. injectMembers throws on a null instance, lets
 * the BaseFragment injector set the inherited members first, then takes courseDetailPresenter from
 * its provider. A fresh get() happens on every call, so whether fragments share one presenter
 * depends on the provider's scope. create is a static factory equal to the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PkRankFragment_MembersInjector implements MembersInjector<PkRankFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public PkRankFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(PkRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<PkRankFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new PkRankFragment_MembersInjector(supertypeInjector, courseDetailPresenterProvider);
  }
}
