/*
 * Provides the publish chain to Dagger. The injected Context becomes a PublishDataRepository. That
 * repository and the two executors become a PublishUseCase. The use case and PublishDataMapper
 * become a PublishPresenter.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.PublishDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.PublishUseCase;
import com.daltedor.yixiuge.appdomain.repository.PublishRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.PublishDataMapper;
import com.daltedor.yixiuge.presenter.PublishPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the publish presenter with its mapper, use case and repository.
 */
@Module
public class PublishModule {

    @PerActivity
    @Provides
    PublishDataMapper providePublishDataMapper() {
        return new PublishDataMapper();
    }

    @PerActivity
    @Provides
    PublishUseCase providePublishUseCase(final PublishRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new PublishUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    PublishRepository providePublishRepository(final Context context) {
        // The cast requires the injected Context to be the Application; any other Context throws
        // ClassCastException when this binding is resolved.
        return new PublishDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    PublishPresenter providePublishPresenter(final PublishUseCase useCase, final PublishDataMapper mapper) {
        // Dagger resolves the use case and mapper through the two providers above before it calls
        // this method.
        return new PublishPresenter(useCase, mapper);
    }
}
