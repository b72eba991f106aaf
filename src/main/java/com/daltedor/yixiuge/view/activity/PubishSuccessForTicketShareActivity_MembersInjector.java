/*
 * Wires a PubishSuccessForTicketShareActivity for Dagger: injectMembers checks the target, hands
 * it to the BaseActivity injector, then stores a UserInfoPresenter taken from the provider in
 * mPresenter. The static create method builds the same injector from the two collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a PubishSuccessForTicketShareActivity: the BaseActivity members first, then mPresenter.
 */
public final class PubishSuccessForTicketShareActivity_MembersInjector
    implements MembersInjector<PubishSuccessForTicketShareActivity> {
  /**
   * Applied to the instance before mPresenter is assigned.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Asked once per injectMembers call; the presenter it yields goes into mPresenter.
   */
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public PubishSuccessForTicketShareActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PubishSuccessForTicketShareActivity instance) {
    // Rejecting null here keeps the supertype injector from ever receiving a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PubishSuccessForTicketShareActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new PubishSuccessForTicketShareActivity_MembersInjector(
        supertypeInjector,
        mPresenterProvider);
  }
}
