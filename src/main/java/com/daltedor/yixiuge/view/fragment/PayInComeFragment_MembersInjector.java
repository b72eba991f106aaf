/*
 * Dagger injector for PayInComeFragment. injectMembers rejects a null instance with a
 * NullPointerException, runs the BaseFragment injector, and then sets payInComePresenter from its
 * provider, calling get once per injection. create is a static factory that only wraps its two
 * arguments.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayInComeFragment_MembersInjector implements MembersInjector<PayInComeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> payInComePresenterProvider;

  public PayInComeFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReceiverAddressPresenter> payInComePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.payInComePresenterProvider = payInComePresenterProvider;
  }

  @Override
  public void injectMembers(PayInComeFragment instance) {
    // This check runs before either injector, so a null instance is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.payInComePresenter = payInComePresenterProvider.get();
  }

  public static MembersInjector<PayInComeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReceiverAddressPresenter> payInComePresenterProvider) {
    return new PayInComeFragment_MembersInjector(supertypeInjector, payInComePresenterProvider);
  }
}
