/*
 * Dagger MembersInjector for PerPaintActivity. injectMembers rejects a null activity, lets the
 * BaseActivity injector fill inherited fields first, then sets turtorialPresenter from its
 * provider. create only calls the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.TurtorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerPaintActivity_MembersInjector implements MembersInjector<PerPaintActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TurtorialPresenter> turtorialPresenterProvider;

  public PerPaintActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.turtorialPresenterProvider = turtorialPresenterProvider;
  }

  @Override
  public void injectMembers(PerPaintActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on each injectMembers call, so the activity gets whatever
    // instance the provider's binding yields at that moment.
    instance.turtorialPresenter = turtorialPresenterProvider.get();
  }

  public static MembersInjector<PerPaintActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {
    return new PerPaintActivity_MembersInjector(supertypeInjector, turtorialPresenterProvider);
  }
}
