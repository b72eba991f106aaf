/*
 * Creates SettingPresenter instances by fetching a SettingUseCase and a SettingDataMapper from
 * their providers and passing them to SettingModule.provideSettingPresenter. Both dependencies are
 * looked up only inside get(), and each call constructs a new presenter.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.SettingUseCase;
import com.daltedor.yixiuge.mapper.SettingDataMapper;
import com.daltedor.yixiuge.presenter.SettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory
    implements Factory<SettingPresenter> {
  private final SettingModule module;

  private final Provider<SettingUseCase> useCaseProvider;

  private final Provider<SettingDataMapper> mapperProvider;

  public SettingModule_ProvideSettingPresenterFactory(
      SettingModule module,
      Provider<SettingUseCase> useCaseProvider,
      Provider<SettingDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SettingPresenter get() {
    // The use case is requested before the mapper, which is the order of the module method's
    // parameters.
    SettingPresenter provided =
        module.provideSettingPresenter(useCaseProvider.get(), mapperProvider.get());
    // The binding is not @Nullable, so a null presenter is rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingPresenter> create(
      SettingModule module,
      Provider<SettingUseCase> useCaseProvider,
      Provider<SettingDataMapper> mapperProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, useCaseProvider, mapperProvider);
  }
}
