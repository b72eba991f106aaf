/*
 * Fills the injectable fields of a CourseCatalogHomeWorkActivity. injectMembers first hands the
 * same object to the BaseActivity injector, so inherited fields are set before the subclass
 * fields, then takes one CourseDetailPresenter and one ShareDataPresenter from their providers.
 * All three collaborators are fixed at construction, and create is a static factory that only
 * calls the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCatalogHomeWorkActivity_MembersInjector
    implements MembersInjector<CourseCatalogHomeWorkActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public CourseCatalogHomeWorkActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(CourseCatalogHomeWorkActivity instance) {
    // A null target is refused at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Both providers are asked again on every injectMembers call, so whether two activities share
    // a presenter depends on how each provider was bound.
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<CourseCatalogHomeWorkActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    return new CourseCatalogHomeWorkActivity_MembersInjector(
        supertypeInjector, courseDetailPresenterProvider, mSharePresenterProvider);
  }
}
