/*
 * Declares the tutorial bindings: the repository comes from the Context, the use case from that
 * repository and the two executors, and the presenter from the use case and the mapper. All four
 * are @PerActivity, so one component instance hands out a single shared object of each type.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.TurtorialFragDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.TurtorialUseCase;
import com.daltedor.yixiuge.appdomain.repository.TurtorialRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.TurtorialDataMapper;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the tutorial presenter with its mapper, use case and repository. The method names say
 * HomeFrag, but the bindings follow the return types only.
 */
@Module
public class TurtorialModule {

    @PerActivity
    @Provides
    TurtorialDataMapper provideTurtorialDataMapper() {
        return new TurtorialDataMapper();
    }

    @PerActivity
    @Provides
    TurtorialUseCase provideHomeFragUseCase(final TurtorialRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new TurtorialUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    TurtorialRepository provideHomeFragRepository(final Context context) {
        // The bound Context has to be an Application, or this cast throws ClassCastException when
        // the repository is first needed.
        return new TurtorialFragDataRepository((Application) context);
    }

    /**
     * Dagger matches these parameters by type, not by position, so their order only has to fit
     * TurtorialPresenter's constructor.
     */
    @PerActivity
    @Provides
    TurtorialPresenter provideHomeFragPresenter(final TurtorialUseCase useCase, final TurtorialDataMapper mapper) {
        return new TurtorialPresenter(useCase, mapper);
    }
}
