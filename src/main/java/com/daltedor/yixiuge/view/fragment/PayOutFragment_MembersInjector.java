/*
 * Dagger injector for PayOutFragment. injectMembers throws a NullPointerException for a null
 * instance, lets the BaseFragment injector fill inherited members, then assigns payOutPresenter
 * from its provider with one get call per injection. The static create method simply constructs
 * the injector from its two arguments.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayOutFragment_MembersInjector implements MembersInjector<PayOutFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> payOutPresenterProvider;

  public PayOutFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReceiverAddressPresenter> payOutPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.payOutPresenterProvider = payOutPresenterProvider;
  }

  @Override
  public void injectMembers(PayOutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.payOutPresenter = payOutPresenterProvider.get();
  }

  public static MembersInjector<PayOutFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReceiverAddressPresenter> payOutPresenterProvider) {
    return new PayOutFragment_MembersInjector(supertypeInjector, payOutPresenterProvider);
  }
}
