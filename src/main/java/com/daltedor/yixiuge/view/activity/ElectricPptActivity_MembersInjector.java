/*
 * Wires an ElectricPptActivity with a UserCenterPresenter, the same presenter type the
 * CourseShareActivity injector supplies. Inherited members are injected through the chained
 * injector before the presenter field is written.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ElectricPptActivity: the BaseActivity members first, then mPresenter.
 */
public final class ElectricPptActivity_MembersInjector
    implements MembersInjector<ElectricPptActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public ElectricPptActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ElectricPptActivity instance) {
    // A null target stops injection with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory; the result behaves exactly like a constructor-built injector.
   */
  public static MembersInjector<ElectricPptActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new ElectricPptActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
