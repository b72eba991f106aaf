/*
 * Gives a PublishActivity its Dagger-injected state: after a null check, the base-class injector
 * runs on the instance and mPresenter is then set to a PublishPresenter from the provider. create
 * is a static factory with the same arguments as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PublishActivity: the BaseActivity members first, then mPresenter.
 */
public final class PublishActivity_MembersInjector
    implements MembersInjector<PublishActivity> {
  /**
   * Covers BaseActivity's injected fields for this subclass.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<PublishPresenter> mPresenterProvider;

  public PublishActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so each injection takes whatever instance it supplies
    // then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PublishActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider) {
    return new PublishActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
