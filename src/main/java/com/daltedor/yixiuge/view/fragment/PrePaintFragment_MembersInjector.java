/*
 * Fills PrePaintFragment's injected fields for Dagger. injectMembers rejects a null instance, runs
 * the BaseFragment injector first, then assigns turtorialPresenter from its Provider. create is a
 * static factory that builds the injector from those two dependencies.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.TurtorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrePaintFragment_MembersInjector
    implements MembersInjector<PrePaintFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TurtorialPresenter> turtorialPresenterProvider;

  public PrePaintFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.turtorialPresenterProvider = turtorialPresenterProvider;
  }

  @Override
  public void injectMembers(PrePaintFragment instance) {
    // Fails fast with a clear message before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether get returns a fresh or shared presenter depends on the provider's binding.
    instance.turtorialPresenter = turtorialPresenterProvider.get();
  }

  public static MembersInjector<PrePaintFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {
    return new PrePaintFragment_MembersInjector(
        supertypeInjector, turtorialPresenterProvider);
  }
}
