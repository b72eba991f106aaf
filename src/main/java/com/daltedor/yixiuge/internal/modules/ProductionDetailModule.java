/*
 * Declares Dagger providers that build two parallel chains. In each, the injected Context becomes
 * a repository, that repository plus the two executors becomes a use case, and the use case plus a
 * mapper becomes a presenter. One chain ends in ProductionDetailPresenter with
 * ProductionDetailDataMapper, the other in DynamicDetailPresenter with
 * ProductionDetailDataMapper2. The chains share only the injected Context and executors. Dagger
 * resolves every argument before it calls a method, so no call order is handled here.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.DynamicDetailDataRepository;
import com.daltedor.yixiuge.appdata.repository.ProductionDetailDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.ProductionDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the student-work detail presenter and the dynamic detail presenter, each with its mapper,
 * use case and repository.
 */
@Module
public class ProductionDetailModule {

    @PerActivity
    @Provides
    ProductionDetailDataMapper provideProductionDetailDataMapper() {
        return new ProductionDetailDataMapper();
    }

    @PerActivity
    @Provides
    ProductionDetailUseCase provideProductionDetailUseCase(final ProductionDetailRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        // The executor and post-execution thread pass through unchanged, and the repository
        // argument is the object built by provideProductionDetailRepository.
        return new ProductionDetailUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ProductionDetailRepository provideProductionDetailRepository(final Context context) {
        // The cast requires the injected Context to be the Application itself; an Activity or any
        // other Context throws ClassCastException when this binding is resolved.
        return new ProductionDetailDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    ProductionDetailPresenter provideProductionDetailPresenter(final ProductionDetailUseCase useCase, final ProductionDetailDataMapper mapper) {
        return new ProductionDetailPresenter(useCase, mapper);
    }

    @PerActivity
    @Provides
    DynamicDetailUseCase provideDynamicDetailUseCase(final DynamicDetailRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        // The repository argument is the object built by provideDynamicDetailRepository, so the
        // two chains never share a repository.
        return new DynamicDetailUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    DynamicDetailRepository provideDynamicDetailRepository(final Context context) {
        // This uses the same Application cast as the production repository, so the same Context
        // requirement applies.
        return new DynamicDetailDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    ProductionDetailDataMapper2 provideProductionDetailDataMapper2() {
        return new ProductionDetailDataMapper2();
    }

    @PerActivity
    @Provides
    DynamicDetailPresenter provideDynamicDetailPresenter(final DynamicDetailUseCase useCase, final ProductionDetailDataMapper2 mapper) {
        // The dynamic presenter takes ProductionDetailDataMapper2, not the mapper given to
        // ProductionDetailPresenter, so swapping the two mappers would not compile.
        return new DynamicDetailPresenter(useCase, mapper);
    }
}
