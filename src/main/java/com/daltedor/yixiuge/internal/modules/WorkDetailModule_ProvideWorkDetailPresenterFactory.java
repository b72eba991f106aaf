/*
 * Builds a WorkDetailPresenter on demand. It pulls a use case and a data mapper from their
 * providers and hands them to WorkDetailModule.provideWorkDetailPresenter. Nothing is cached here,
 * so every get() queries both providers again and calls the module method again.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;
import com.daltedor.yixiuge.presenter.WorkDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDetailModule_ProvideWorkDetailPresenterFactory implements Factory<WorkDetailPresenter> {
    private final WorkDetailModule module;
    private final Provider<WorkDetailUseCase> useCaseProvider;
    private final Provider<WorkDetailDataMapper> mapperProvider;

    public WorkDetailModule_ProvideWorkDetailPresenterFactory(WorkDetailModule module,
        Provider<WorkDetailUseCase> useCaseProvider,
        Provider<WorkDetailDataMapper> mapperProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.mapperProvider = mapperProvider;
    }

    public WorkDetailPresenter get() {
        // Dependencies are resolved in argument order: the use case first, then the mapper.
        WorkDetailPresenter provided = module.provideWorkDetailPresenter(useCaseProvider.get(), mapperProvider.get());
        // A null result from the module is turned into a NullPointerException rather than being
        // returned to the caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static alternative to the constructor. It returns a fresh factory and does not call any
     * provider yet.
     */
    public static Factory<WorkDetailPresenter> create(WorkDetailModule module,
        Provider<WorkDetailUseCase> useCaseProvider,
        Provider<WorkDetailDataMapper> mapperProvider) {
        return new WorkDetailModule_ProvideWorkDetailPresenterFactory(module, useCaseProvider, mapperProvider);
    }
}
