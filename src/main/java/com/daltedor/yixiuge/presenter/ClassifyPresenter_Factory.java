/*
 * Builds ClassifyPresenter instances for dagger. It holds one provider for each constructor
 * argument, and each get call asks both providers for a value and passes them to the constructor.
 * Whether the use case and mapper are shared or new therefore depends on how the providers are
 * scoped.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyPresenter_Factory implements Factory<ClassifyPresenter> {
    private final Provider<ClassifyFragUseCase> useCaseProvider;
    private final Provider<ClassifyFragDataMapper> dataMapperProvider;

    public ClassifyPresenter_Factory(Provider<ClassifyFragUseCase> useCaseProvider,
                                     Provider<ClassifyFragDataMapper> dataMapperProvider) {
        this.useCaseProvider = useCaseProvider;
        this.dataMapperProvider = dataMapperProvider;
    }

    @Override
    public ClassifyPresenter get() {
        return new ClassifyPresenter(useCaseProvider.get(), dataMapperProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<ClassifyPresenter> create(Provider<ClassifyFragUseCase> useCaseProvider,
                                                    Provider<ClassifyFragDataMapper> dataMapperProvider) {
        return new ClassifyPresenter_Factory(useCaseProvider, dataMapperProvider);
    }
}
