/*
 * Injects the two presenter fields of MainActivity for Dagger. A component obtains this injector
 * through create. Each injectMembers call lets the supertype injector fill the inherited
 * BaseActivity fields, then reads mPresenter and mSharePresenter from their providers.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is responsible for injecting members of the {@link com.daltedor.yixiuge.view.activity.MainActivity}.
 * Following is the list of the injectable members.
 *
 * <ul>
 *   <li>{@link com.daltedor.yixiuge.view.activity.MainActivity#mPresenter}
 *   <li>{@link MainActivity#mSharePresenter}
 * </ul>
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Handles the fields MainActivity inherits from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SplashPresenter> mPresenterProvider;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails at once with a NullPointerException, before any field is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider is asked exactly once per injectMembers call, in the order the fields appear
    // here.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSharePresenterProvider);
  }
}
