/*
 * Declares how the dependency graph builds the my-course chain. The presenter takes the use case
 * and the mapper, the use case takes the repository plus a ThreadExecutor and a
 * PostExecutionThread, and the repository takes a Context. ThreadExecutor, PostExecutionThread and
 * Context are not bound in this module, so the component that installs it has to supply them.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.MyCourseDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.MyCourseUseCase;
import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.MyCourseDataMapper;
import com.daltedor.yixiuge.presenter.MyCoursePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the my-course presenter with its mapper, use case and repository.
 */
@Module
public class MyCourseModule {

    @PerActivity
    @Provides
    MyCourseDataMapper provideMyCourseDataMapper() {
        return new MyCourseDataMapper();
    }

    @PerActivity
    @Provides
    MyCourseUseCase provideMyCourseUseCase(final MyCourseRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new MyCourseUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    MyCourseRepository provideMyCourseRepository(final Context context) {
        // The Context is cast to Application, so the bound Context must be the application object;
        // any other Context, such as an Activity, throws ClassCastException here.
        return new MyCourseDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    MyCoursePresenter provideMyCoursePresenter(final MyCourseUseCase useCase, final MyCourseDataMapper mapper) {
        return new MyCoursePresenter(useCase, mapper);
    }
}
