/*
 * Sets the injected fields of a TiXianRecordActivity by running the base-class injector and then
 * storing a UserInfoPresenter from the provider in mPresenter, after a null check on the instance.
 * create is the static factory over the same two collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a TiXianRecordActivity: the BaseActivity members first, then mPresenter.
 */
public final class TiXianRecordActivity_MembersInjector
    implements MembersInjector<TiXianRecordActivity> {
  /**
   * Fills BaseActivity's injected fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public TiXianRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TiXianRecordActivity instance) {
    // Refuses null with NullPointerException before touching either collaborator.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider lookup per injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TiXianRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new TiXianRecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
