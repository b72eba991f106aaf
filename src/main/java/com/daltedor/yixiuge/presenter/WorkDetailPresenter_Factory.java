/*
 * Dagger factory for WorkDetailPresenter: each get call builds a new presenter from the use case
 * and mapper its two providers supply.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDetailPresenter_Factory implements Factory<WorkDetailPresenter> {
  private final Provider<WorkDetailUseCase> mUseCaseProvider;
  private final Provider<WorkDetailDataMapper> mDataMapperProvider;

  public WorkDetailPresenter_Factory(
      Provider<WorkDetailUseCase> mUseCaseProvider,
      Provider<WorkDetailDataMapper> mDataMapperProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mDataMapperProvider = mDataMapperProvider;
  }

  @Override
  public WorkDetailPresenter get() {
    // Nothing is cached here. Both providers are asked again on each call, so any scoping depends
    // on them.
    return new WorkDetailPresenter(mUseCaseProvider.get(), mDataMapperProvider.get());
  }

  public static Factory<WorkDetailPresenter> create(
      Provider<WorkDetailUseCase> mUseCaseProvider,
      Provider<WorkDetailDataMapper> mDataMapperProvider) {
    return new WorkDetailPresenter_Factory(mUseCaseProvider, mDataMapperProvider);
  }
}
