/*
 * Fills the injectable field of a CourseGuideActivity. injectMembers refuses a null target, runs
 * the BaseActivity injector on it so inherited fields are set first, then assigns mSharePresenter
 * from its provider. create is a static factory that only calls the constructor with the same two
 * collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseGuideActivity_MembersInjector
    implements MembersInjector<CourseGuideActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public CourseGuideActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(CourseGuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<CourseGuideActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    return new CourseGuideActivity_MembersInjector(supertypeInjector, mSharePresenterProvider);
  }
}
