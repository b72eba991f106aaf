package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.presenter.FollowPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FollowPresenter through provideFollowPresenter. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class FollowModule_ProvideFollowPresenterFactory
    implements Factory<FollowPresenter> {
  private final FollowModule module;

  private final Provider<FollowUseCase> useCaseProvider;

  public FollowModule_ProvideFollowPresenterFactory(
      FollowModule module,
      Provider<FollowUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FollowPresenter get() {
    FollowPresenter provided =
        module.provideFollowPresenter(useCaseProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FollowPresenter> create(
      FollowModule module,
      Provider<FollowUseCase> useCaseProvider) {
    return new FollowModule_ProvideFollowPresenterFactory(module, useCaseProvider);
  }
}
