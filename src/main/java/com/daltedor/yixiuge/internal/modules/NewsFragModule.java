/*
 * Declares how the dependency graph builds the painting-feed chain. The presenter takes the use
 * case and the mapper, the use case takes the repository plus a ThreadExecutor and a
 * PostExecutionThread, and the repository takes a Context. ThreadExecutor, PostExecutionThread and
 * Context are not bound in this module, so the component that installs it has to supply them.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.NewsFragDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the painting-feed presenter with its mapper, use case and repository.
 */
@Module
public class NewsFragModule {

    @PerActivity
    @Provides
    NewsFragDataMapper provideNewsFragModelMapper() {
        return new NewsFragDataMapper();
    }

    @PerActivity
    @Provides
    NewsFragUseCase provideNewsFragUseCase(final NewsFragRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new NewsFragUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    NewsFragRepository provideNewsFragRepository(final Context context) {
        // The Context is cast to Application, so the bound Context must be the application object;
        // any other Context, such as an Activity, throws ClassCastException here.
        return new NewsFragDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    NewsFragPresenter provideNewsFragPresenter(final NewsFragUseCase useCase, final NewsFragDataMapper mapper) {
        return new NewsFragPresenter(useCase, mapper);
    }
}
