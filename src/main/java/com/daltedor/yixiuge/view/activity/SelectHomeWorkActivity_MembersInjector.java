/*
 * Fills a SelectHomeWorkActivity's injected members: first everything BaseActivity declares,
 * through the supertype injector, then mDataMapper from its provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectHomeWorkActivity_MembersInjector
    implements MembersInjector<SelectHomeWorkActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomeWorkFragDataMapper> mDataMapperProvider;

  public SelectHomeWorkActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeWorkFragDataMapper> mDataMapperProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDataMapperProvider = mDataMapperProvider;
  }

  @Override
  public void injectMembers(SelectHomeWorkActivity instance) {
    // A null instance is rejected up front, with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the provider, so the scope bound to HomeWorkFragDataMapper
    // decides whether instances are shared.
    instance.mDataMapper = mDataMapperProvider.get();
  }

  public static MembersInjector<SelectHomeWorkActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeWorkFragDataMapper> mDataMapperProvider) {
    return new SelectHomeWorkActivity_MembersInjector(supertypeInjector, mDataMapperProvider);
  }
}
