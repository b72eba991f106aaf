package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ShareDataPresenter through provideSharePresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class ShareDataModule_ProvideSharePresenterFactory
    implements Factory<ShareDataPresenter> {
  private final ShareDataModule module;

  private final Provider<ShareDataCase> shareDataCaseProvider;

  public ShareDataModule_ProvideSharePresenterFactory(
      ShareDataModule module,
      Provider<ShareDataCase> shareDataCaseProvider) {
    this.module = module;
    this.shareDataCaseProvider = shareDataCaseProvider;
  }

  @Override
  public ShareDataPresenter get() {
    ShareDataPresenter provided =
        module.provideSharePresenter(shareDataCaseProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShareDataPresenter> create(
      ShareDataModule module,
      Provider<ShareDataCase> shareDataCaseProvider) {
    return new ShareDataModule_ProvideSharePresenterFactory(module, shareDataCaseProvider);
  }
}
