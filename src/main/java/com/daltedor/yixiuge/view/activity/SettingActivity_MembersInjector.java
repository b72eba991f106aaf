package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SettingActivity: the BaseActivity members first, then mPresenter.
 */
public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
