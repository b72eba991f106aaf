/*
 * Fills ShopManagerActivity's injected members. injectMembers rejects a null instance, then runs
 * the BaseActivity injector first so inherited fields are set. After that it takes a
 * ReceiverAddressPresenter from its Provider into shopPresenter. create is a static factory over
 * the same two arguments.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopManagerActivity_MembersInjector
    implements MembersInjector<ShopManagerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> shopPresenterProvider;

  public ShopManagerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> shopPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.shopPresenterProvider = shopPresenterProvider;
  }

  @Override
  public void injectMembers(ShopManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so which instance arrives depends on the provider's
    // scope.
    instance.shopPresenter = shopPresenterProvider.get();
  }

  public static MembersInjector<ShopManagerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> shopPresenterProvider) {
    return new ShopManagerActivity_MembersInjector(supertypeInjector, shopPresenterProvider);
  }
}
