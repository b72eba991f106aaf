/*
 * Performs field injection for a PublishSingleActivity: a null check, then the BaseActivity
 * injector, then a UserCenterPresenter pulled from the provider into mPresenter. create is the
 * static entry point that returns a new injector over the same two collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PublishSingleActivity: the BaseActivity members first, then mPresenter.
 */
public final class PublishSingleActivity_MembersInjector
    implements MembersInjector<PublishSingleActivity> {
  /**
   * Base-class injector, run first on each instance.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public PublishSingleActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PublishSingleActivity instance) {
    // No injection happens for a null argument; a NullPointerException is thrown instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter comes straight from the provider at this moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PublishSingleActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new PublishSingleActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
