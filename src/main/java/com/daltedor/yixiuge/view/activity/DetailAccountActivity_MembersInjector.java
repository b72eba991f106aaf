/*
 * Dagger member injector for DetailAccountActivity: it fills BaseActivity's injected members
 * first, then sets detailAccountPresenter from its provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailAccountActivity_MembersInjector implements MembersInjector<DetailAccountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> detailAccountPresenterProvider;

  public DetailAccountActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> detailAccountPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.detailAccountPresenterProvider = detailAccountPresenterProvider;
  }

  @Override
  public void injectMembers(DetailAccountActivity instance) {  
    // A null instance is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get runs on each injection; whether it returns a shared or a fresh presenter
    // depends on the provider's binding.
    instance.detailAccountPresenter = detailAccountPresenterProvider.get();
  }

  /**
   * Static factory that wraps both injectors and adds nothing beyond the constructor.
   */
  public static MembersInjector<DetailAccountActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> detailAccountPresenterProvider) {  
      return new DetailAccountActivity_MembersInjector(
          supertypeInjector, detailAccountPresenterProvider);
  }
}
