/*
 * Builds PublishPresenter instances for dependency injection. Each get() pulls a use case and a
 * mapper from the providers and passes them to the injected constructor.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.PublishUseCase;
import com.daltedor.yixiuge.mapper.PublishDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final Provider<PublishUseCase> useCaseProvider;

  private final Provider<PublishDataMapper> mapperProvider;

  public PublishPresenter_Factory(
      Provider<PublishUseCase> useCaseProvider, Provider<PublishDataMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PublishPresenter get() {
    // The presenter is constructed again on every call, so any scoping or reuse comes from whoever
    // holds this factory.
    return new PublishPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is fetched until get().
   */
  public static Factory<PublishPresenter> create(
      Provider<PublishUseCase> useCaseProvider, Provider<PublishDataMapper> mapperProvider) {
    return new PublishPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
