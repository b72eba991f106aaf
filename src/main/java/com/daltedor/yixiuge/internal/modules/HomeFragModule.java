/*
 * Declares the Dagger bindings for the home fragment. A Context becomes a HomeFragDataRepository,
 * which joins two executors to form a HomeFragUseCase, and that use case plus a HomeFragDataMapper
 * builds the HomeFragPresenter. All four bindings are @PerActivity, so inside one component every
 * consumer gets the same mapper, use case and presenter.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.HomeFragDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.HomeFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.HomeFragRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.HomeFragDataMapper;
import com.daltedor.yixiuge.presenter.HomeFragPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the home-page presenter with its mapper, use case and repository.
 */
@Module
public class HomeFragModule {

    @PerActivity
    @Provides
    HomeFragDataMapper provideHomeFragDataMapper() {
        return new HomeFragDataMapper();
    }

    @PerActivity
    @Provides
    HomeFragUseCase provideHomeFragUseCase(final HomeFragRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new HomeFragUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    HomeFragRepository provideHomeFragRepository(final Context context) {
        // Precondition: the Context binding must be an Application, otherwise this cast throws
        // ClassCastException when the repository is first needed.
        return new HomeFragDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    HomeFragPresenter provideHomeFragPresenter(final HomeFragUseCase useCase, final HomeFragDataMapper mapper) {
        return new HomeFragPresenter(useCase, mapper);
    }
}
