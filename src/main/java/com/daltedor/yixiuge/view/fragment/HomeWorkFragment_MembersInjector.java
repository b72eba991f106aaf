/*
 * Dagger members injector for HomeWorkFragment. It holds a provider for the HomeWorkFragPresenter
 * and passes the inherited fields to the BaseFragment injector it was given. The static create
 * method builds the same object as the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.HomeWorkFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a HomeWorkFragment: the BaseFragment members first, then homeWorkFragPresenter.
 */
public final class HomeWorkFragment_MembersInjector
    implements MembersInjector<HomeWorkFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<HomeWorkFragPresenter> homeWorkFragPresenterProvider;

  public HomeWorkFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomeWorkFragPresenter> homeWorkFragPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.homeWorkFragPresenterProvider = homeWorkFragPresenterProvider;
  }

  @Override
  public void injectMembers(HomeWorkFragment instance) {
    // A null instance fails here with a clear message instead of later inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection. Whether the presenter is shared depends on how it
    // is bound.
    instance.homeWorkFragPresenter = homeWorkFragPresenterProvider.get();
  }

  public static MembersInjector<HomeWorkFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomeWorkFragPresenter> homeWorkFragPresenterProvider) {
    return new HomeWorkFragment_MembersInjector(supertypeInjector, homeWorkFragPresenterProvider);
  }
}
