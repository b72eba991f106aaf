/*
 * Declares the fans bindings. A mapper is built with no inputs, and a repository is built from the
 * injected Context. A use case is made from that repository plus a thread executor and a
 * post-execution thread, and a presenter is made from the use case and mapper. Each method is
 * marked @PerActivity.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.FansDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.FansUseCase;
import com.daltedor.yixiuge.appdomain.repository.FansRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.FansDataMapper;
import com.daltedor.yixiuge.presenter.FansPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the fans presenter with its mapper, use case and repository.
 */
@Module
public class FansModule {

    @PerActivity
    @Provides
    FansDataMapper provideFansDataMapper() {
        return new FansDataMapper();
    }

    @PerActivity
    @Provides
    FansUseCase provideFansUseCase(final FansRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new FansUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    FansRepository provideFansRepository(final Context context) {
        // The cast requires the injected Context to be an Application; otherwise provision fails
        // with ClassCastException.
        return new FansDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    FansPresenter provideFansPresenter(final FansUseCase useCase, final FansDataMapper mapper) {
        // The use case and mapper arrive from whatever bindings the graph holds for FansUseCase
        // and FansDataMapper; in this module those are provideFansUseCase and
        // provideFansDataMapper.
        return new FansPresenter(useCase, mapper);
    }
}
