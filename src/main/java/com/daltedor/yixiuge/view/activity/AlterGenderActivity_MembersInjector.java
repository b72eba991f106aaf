package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a AlterGenderActivity: the BaseActivity members first, then mPresenter.
 */
public final class AlterGenderActivity_MembersInjector
    implements MembersInjector<AlterGenderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public AlterGenderActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AlterGenderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AlterGenderActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new AlterGenderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
