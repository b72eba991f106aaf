/*
 * Fills WorkDetailActivity's two presenter fields from providers. injectMembers first lets the
 * BaseActivity injector handle inherited members, then asks each provider for a presenter, so
 * whether a new instance comes back depends on the provider. create is a static factory that takes
 * the same arguments as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.WorkDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailActivity_MembersInjector implements MembersInjector<WorkDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WorkDetailPresenter> mDetailPresenterProvider;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public WorkDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WorkDetailPresenter> mDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDetailPresenterProvider = mDetailPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(WorkDetailActivity instance) {
    // A null activity is rejected before any injector or provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseActivity's injected state is ready before the
    // presenters are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mDetailPresenter = mDetailPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<WorkDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WorkDetailPresenter> mDetailPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    return new WorkDetailActivity_MembersInjector(
        supertypeInjector, mDetailPresenterProvider, mSharePresenterProvider);
  }
}
