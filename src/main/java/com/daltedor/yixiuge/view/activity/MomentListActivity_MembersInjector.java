/*
 * Fills a MomentListActivity's dependencies by running the BaseActivity injector on it first and
 * then setting mPresenter to a MomentListPresenter taken from a provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.MomentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a MomentListActivity: the BaseActivity members first, then mPresenter.
 */
public final class MomentListActivity_MembersInjector
    implements MembersInjector<MomentListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MomentListPresenter> mPresenterProvider;

  public MomentListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MomentListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MomentListActivity instance) {
    // A null activity is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is written directly, so mPresenter must not be private. An exception from the
    // BaseActivity step means this assignment never happens.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MomentListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MomentListPresenter> mPresenterProvider) {
    return new MomentListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
