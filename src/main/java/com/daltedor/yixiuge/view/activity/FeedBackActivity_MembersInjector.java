/*
 * Fills FeedBackActivity's injected presenter: injectMembers throws NullPointerException for a
 * null activity, runs the BaseActivity injector on it first, then stores the result of
 * receiverAddressPresenterProvider in receiverAddressPresenter. create is a static factory taking
 * the same two arguments as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider;

  public FeedBackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.receiverAddressPresenterProvider = receiverAddressPresenterProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called anew on each injection; whether instances are shared is up to the provider.
    instance.receiverAddressPresenter = receiverAddressPresenterProvider.get();
  }

  public static MembersInjector<FeedBackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider) {
    return new FeedBackActivity_MembersInjector(
        supertypeInjector, receiverAddressPresenterProvider);
  }
}
