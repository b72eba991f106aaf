/*
 * Dagger members injector for UserCenterFragment. It holds a UserCenterPresenter provider and
 * passes the inherited fields to the BaseFragment injector it was built with. create builds the
 * same object as the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a UserCenterFragment: the BaseFragment members first, then mPresenter.
 */
public final class UserCenterFragment_MembersInjector
    implements MembersInjector<UserCenterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public UserCenterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    // A null instance fails here with a clear message instead of later inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection. Whether the presenter is shared with other screens
    // depends on how it is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserCenterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new UserCenterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
