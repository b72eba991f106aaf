/*
 * Fills the injected fields of LoginActivity when a Dagger component injects it. injectMembers
 * first runs the BaseActivity injector, then takes one value from each presenter provider and
 * assigns it. create is the factory that builds this injector from its three dependencies.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.LoginPresenter;
import com.daltedor.yixiuge.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is responsible for injecting members of the
 * {@link com.daltedor.yixiuge.view.activity.LoginActivity}. Following is the list of the injectable
 * members.
 *
 * <ul>
 *   <li>{@link com.daltedor.yixiuge.view.activity.LoginActivity#registerPresenter registerPresenter}
 *   <li>{@link com.daltedor.yixiuge.view.activity.LoginActivity#loginPresenter loginPresenter}
 * </ul>
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Injector for the BaseActivity part of the instance, passed in rather than built here.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegisterPresenter> registerPresenterProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> registerPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.registerPresenterProvider = registerPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own presenters, so they are already set
    // when the presenter fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.registerPresenter = registerPresenterProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Static factory with the same three arguments as the constructor; it returns a new injector on
   * each call.
   */
  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> registerPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(
        supertypeInjector, registerPresenterProvider, loginPresenterProvider);
  }
}
