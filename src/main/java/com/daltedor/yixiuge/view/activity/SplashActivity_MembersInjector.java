/*
 * Field injector for SplashActivity: after refusing null, it runs the BaseActivity injector on the
 * instance and then sets mPresenter to the SplashPresenter the provider supplies. It holds only
 * its two final collaborators, and create is a static alternative to the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SplashActivity: the BaseActivity members first, then mPresenter.
 */
public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  /**
   * Injector for the BaseActivity part.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Throws before injection when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is consulted on each call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
