package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the navigator into a BaseActivity. Every activity injector chains to this one, so the
 * navigator is set before the subclass fields. The supertype injector accepts any injector of
 * BaseActivity or one of its supertypes; the components pass MembersInjectors.noOp().
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<? super BaseActivity> supertypeInjector;

  private final Provider<Navigator> navigatorProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<? super BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    this.supertypeInjector = supertypeInjector;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<? super BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(supertypeInjector, navigatorProvider);
  }
}
