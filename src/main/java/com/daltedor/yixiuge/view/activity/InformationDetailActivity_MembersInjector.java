/*
 * Fills InformationDetailActivity's two @Inject presenter fields from their Providers after
 * running the BaseActivity injector on the same instance. The activity's component calls
 * injectMembers, and create builds the injector from the three dependencies.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailActivity_MembersInjector implements MembersInjector<InformationDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;
  private final Provider<ClassifyDetailPresenter> classifyDetailPresenterProvider;

  public InformationDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShareDataPresenter> mSharePresenterProvider,
      Provider<ClassifyDetailPresenter> classifyDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSharePresenterProvider = mSharePresenterProvider;
    this.classifyDetailPresenterProvider = classifyDetailPresenterProvider;
  }

  @Override
  public void injectMembers(InformationDetailActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, then each presenter takes a value from its Provider's
    // get.
    supertypeInjector.injectMembers(instance);
    instance.mSharePresenter = mSharePresenterProvider.get();
    instance.classifyDetailPresenter = classifyDetailPresenterProvider.get();
  }

  /**
   * Static factory that only passes the three arguments to the constructor.
   */
  public static MembersInjector<InformationDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShareDataPresenter> mSharePresenterProvider,
      Provider<ClassifyDetailPresenter> classifyDetailPresenterProvider) {
    return new InformationDetailActivity_MembersInjector(
        supertypeInjector, mSharePresenterProvider, classifyDetailPresenterProvider);
  }
}
