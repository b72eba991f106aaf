/*
 * Dagger member injector for DirectBroadcastFragment. injectMembers first runs the BaseFragment
 * injector, then asks its provider for a TurtorialPresenter and stores it in the fragment's field.
 * create is a static factory that takes the same two dependencies as the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.TurtorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectBroadcastFragment_MembersInjector implements MembersInjector<DirectBroadcastFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TurtorialPresenter> turtorialPresenterProvider;

  public DirectBroadcastFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.turtorialPresenterProvider = turtorialPresenterProvider;
  }

  @Override
  public void injectMembers(DirectBroadcastFragment instance) {  
    // A null fragment is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.turtorialPresenter = turtorialPresenterProvider.get();
  }

  public static MembersInjector<DirectBroadcastFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {  
    return new DirectBroadcastFragment_MembersInjector(supertypeInjector, turtorialPresenterProvider);
  }
}
