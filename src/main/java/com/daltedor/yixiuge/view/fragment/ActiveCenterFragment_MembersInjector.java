/*
 * Holds two collaborators given to the constructor or to create: an injector for the BaseFragment
 * part and a provider of UserInfoPresenter. Each injectMembers call asks the provider anew, so
 * whether fragments share a presenter depends on the provider.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ActiveCenterFragment: the BaseFragment members first, then mPresenter.
 */
public final class ActiveCenterFragment_MembersInjector
    implements MembersInjector<ActiveCenterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ActiveCenterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ActiveCenterFragment instance) {
    // A null fragment fails here, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // One get per injection; the result is stored directly in the field.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ActiveCenterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ActiveCenterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
