/*
 * A Dagger members injector that fills this activity's two @Inject presenter fields from their
 * providers, after first running the BaseActivity injector on the same instance. The static create
 * method is a factory that takes the same three dependencies as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseInformationDetailActivity_MembersInjector
        implements MembersInjector<CourseInformationDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ClassifyDetailPresenter> classifyDetailPresenterProvider;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public CourseInformationDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassifyDetailPresenter> classifyDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.classifyDetailPresenterProvider = classifyDetailPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(CourseInformationDetailActivity instance) {
    // Fails fast on null rather than in the middle of field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so the BaseActivity state is in place before this
    // class's fields are set.
    supertypeInjector.injectMembers(instance);
    // A provider's get is called once for each injection, so each injected instance receives
    // whatever that provider returns at that moment.
    instance.classifyDetailPresenter = classifyDetailPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<CourseInformationDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassifyDetailPresenter> classifyDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    return new CourseInformationDetailActivity_MembersInjector(
        supertypeInjector, classifyDetailPresenterProvider, mSharePresenterProvider);
  }
}
