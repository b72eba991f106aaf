/*
 * Declares the Dagger bindings for the homework fragment. A Context becomes a
 * HomeWorkFragDataRepository, which joins two executors to form a HomeWorkFragUseCase, and that
 * use case plus a HomeWorkFragDataMapper builds the HomeWorkFragPresenter. Each binding is marked
 * @PerActivity, so a single component reuses one instance of each for all its dependents.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.HomeWorkFragDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.HomeWorkFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.HomeWorkFragRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;
import com.daltedor.yixiuge.presenter.HomeWorkFragPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the homework-list presenter with its mapper, use case and repository.
 */
@Module
public class HomeWorkFragModule {

    @PerActivity
    @Provides
    HomeWorkFragDataMapper provideHomeWorkFragMapper() {
        return new HomeWorkFragDataMapper();
    }

    @PerActivity
    @Provides
    HomeWorkFragUseCase provideHomeWorkFragUseCase(final HomeWorkFragRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new HomeWorkFragUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    HomeWorkFragRepository provideHomeWorkFragRepository(final Context context) {
        // Requires the Context bound in the graph to be an Application; any other Context type
        // fails this cast with ClassCastException.
        return new HomeWorkFragDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    HomeWorkFragPresenter provideHomeWorkFragPresenter(final HomeWorkFragUseCase useCase, final HomeWorkFragDataMapper mapper) {
        return new HomeWorkFragPresenter(useCase, mapper);
    }
}
