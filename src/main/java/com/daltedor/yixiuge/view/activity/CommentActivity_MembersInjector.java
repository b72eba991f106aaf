/*
 * Injects a CommentActivity, whose mPresenter receives a UserInfoPresenter from the provider after
 * the chained base injector runs. CommentActivity's initData calls setMessageDetailView and
 * getMessageList on that field, which is why its onCreate injects before initData.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CommentActivity: the BaseActivity members first, then mPresenter.
 */
public final class CommentActivity_MembersInjector
    implements MembersInjector<CommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public CommentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // A null reference is refused with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<CommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new CommentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
