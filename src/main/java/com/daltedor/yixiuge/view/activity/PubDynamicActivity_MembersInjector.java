/*
 * Fills a PubDynamicActivity's injected state for Dagger: injectMembers rejects null, passes the
 * instance to the BaseActivity injector, then stores a PublishPresenter from the provider in
 * mPresenter. The injector keeps only its two final collaborators, and create is a static factory
 * equivalent to the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PubDynamicActivity: the BaseActivity members first, then mPresenter.
 */
public final class PubDynamicActivity_MembersInjector
    implements MembersInjector<PubDynamicActivity> {
  /**
   * Handles the fields declared on BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<PublishPresenter> mPresenterProvider;

  public PubDynamicActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PubDynamicActivity instance) {
    // Null fails fast with a NullPointerException before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PubDynamicActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider) {
    return new PubDynamicActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
