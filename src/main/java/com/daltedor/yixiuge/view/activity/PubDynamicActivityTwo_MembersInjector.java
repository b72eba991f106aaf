/*
 * Fills a PubDynamicActivityTwo's dependencies by running the BaseActivity injector on it first
 * and then setting mPresenter to a PublishPresenter taken from a provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PubDynamicActivityTwo: the BaseActivity members first, then mPresenter.
 */
public final class PubDynamicActivityTwo_MembersInjector
    implements MembersInjector<PubDynamicActivityTwo> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<PublishPresenter> mPresenterProvider;

  public PubDynamicActivityTwo_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PubDynamicActivityTwo instance) {
    // A null activity is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, so mPresenter must stay non-private. If the BaseActivity
    // step throws, this line is never reached.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PubDynamicActivityTwo> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider) {
    return new PubDynamicActivityTwo_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
