/*
 * Dagger members injector for RegisterActivity. injectMembers rejects a null instance with a
 * NullPointerException before touching any dependency. It then runs the BaseActivity injector and
 * finally stores a value fetched from the presenter provider in registerPresenter. create is a
 * static factory over the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> registerPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first so that inherited fields are filled before the subclass
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.registerPresenter = registerPresenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(supertypeInjector, registerPresenterProvider);
  }
}
