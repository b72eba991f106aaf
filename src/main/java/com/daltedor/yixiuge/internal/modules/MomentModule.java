/*
 * Declares how the dependency graph builds the moment-list chain. The presenter takes the use case
 * and the mapper, the use case takes the repository plus a ThreadExecutor and a
 * PostExecutionThread, and the repository takes a Context. ThreadExecutor, PostExecutionThread and
 * Context are not bound in this module, so the component that installs it has to supply them.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.MomentListDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.MomentListUseCase;
import com.daltedor.yixiuge.appdomain.repository.MomentListRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.MomentListDataMapper;
import com.daltedor.yixiuge.presenter.MomentListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the moment-list presenter with its mapper, use case and repository.
 */
@Module
public class MomentModule {

    @PerActivity
    @Provides
    MomentListDataMapper provideMomentListDataMapper() {
        return new MomentListDataMapper();
    }

    @PerActivity
    @Provides
    MomentListUseCase provideMomentListUseCase(final MomentListRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new MomentListUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    MomentListRepository provideMomentListRepository(final Context context) {
        // The Context is cast to Application, so the bound Context must be the application object;
        // any other Context, such as an Activity, throws ClassCastException here.
        return new MomentListDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    MomentListPresenter provideMomentListPresenter(final MomentListUseCase useCase, final MomentListDataMapper mapper) {
        return new MomentListPresenter(useCase, mapper);
    }
}
