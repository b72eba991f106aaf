/*
 * Declares the splash bindings, which Dagger chains together: the repository is built from the
 * Context, the use case from that repository plus the two executors, and the presenter from the
 * mapper and the use case. Every method is @PerActivity, so within one component instance each
 * object is made once and shared by everything that asks for it.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.SplashDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SplashUseCase;
import com.daltedor.yixiuge.appdomain.repository.SplashRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.SplashMapper;
import com.daltedor.yixiuge.presenter.SplashPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the splash presenter with its mapper, use case and repository. MainActivity gets the same
 * presenter through SplashComponent and ShareDataComponent.
 */
@Module
public class SplashModule {

    @PerActivity
    @Provides
    SplashMapper provideSplashMapper() {
        return new SplashMapper();
    }

    @PerActivity
    @Provides
    SplashUseCase provideSplashUseCase(final SplashRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new SplashUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    SplashRepository provideSplashRepository(final Context context) {
        // The Context bound in the graph must be an Application; any other Context makes this cast
        // throw ClassCastException the first time the repository is requested.
        return new SplashDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    SplashPresenter provideSplashPresenter(final SplashMapper mapper, final SplashUseCase useCase) {
        return new SplashPresenter(mapper, useCase);
    }
}
