/*
 * Fills the injected field of TutorialFragment for a dependency-injection component. injectMembers
 * first lets the BaseFragment injector fill inherited fields. It then takes a presenter from the
 * provider and stores it in turtorialPresenter. create is the factory the component uses to build
 * this injector from its two dependencies.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.TurtorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TurtorialPresenter> turtorialPresenterProvider;

  public TutorialFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.turtorialPresenterProvider = turtorialPresenterProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // A null instance is rejected before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first so inherited fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns the same presenter depends on the
    // provider's scope.
    instance.turtorialPresenter = turtorialPresenterProvider.get();
  }

  public static MembersInjector<TutorialFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TurtorialPresenter> turtorialPresenterProvider) {
    return new TutorialFragment_MembersInjector(supertypeInjector, turtorialPresenterProvider);
  }
}
