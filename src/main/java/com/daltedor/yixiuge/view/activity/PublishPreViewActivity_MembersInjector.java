/*
 * Completes Dagger injection for a PublishPreViewActivity by chaining the base-class injector and
 * then storing a provider-supplied UserCenterPresenter in the activity's mPresenter field. Both
 * collaborators arrive through the constructor or the static create method and are kept in final
 * fields.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PublishPreViewActivity: the BaseActivity members first, then mPresenter.
 */
public final class PublishPreViewActivity_MembersInjector
    implements MembersInjector<PublishPreViewActivity> {
  /**
   * Fills the fields inherited from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public PublishPreViewActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PublishPreViewActivity instance) {
    // Fails fast on null with a NullPointerException, before the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider lookup per injection call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PublishPreViewActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new PublishPreViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
