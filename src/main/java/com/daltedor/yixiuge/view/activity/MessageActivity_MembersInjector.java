/*
 * Fills a MessageActivity's dependencies by running a BaseActivity injector on it and then taking
 * a UserInfoPresenter from a provider for mPresenter.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a MessageActivity: the BaseActivity members first, then mPresenter.
 */
public final class MessageActivity_MembersInjector
    implements MembersInjector<MessageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, so mPresenter must stay non-private and reachable from this
    // package. If the BaseActivity step throws, this line is never reached.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
