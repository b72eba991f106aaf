/*
 * Fills a PraiseListActivity's dependencies by running the BaseActivity injector on it first and
 * then setting mPresenter to a DynamicDetailPresenter from a provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PraiseListActivity: the BaseActivity members first, then mPresenter.
 */
public final class PraiseListActivity_MembersInjector
    implements MembersInjector<PraiseListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<DynamicDetailPresenter> mPresenterProvider;

  public PraiseListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DynamicDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PraiseListActivity instance) {
    // A null activity is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, so mPresenter must stay non-private. If the BaseActivity
    // step throws, this line is never reached.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PraiseListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DynamicDetailPresenter> mPresenterProvider) {
    return new PraiseListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
