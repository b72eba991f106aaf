/*
 * Declares the Dagger bindings for following. A Context becomes a FollowDataRepository, which
 * joins two executors to form a FollowUseCase, and that use case alone builds the FollowPresenter.
 * Every binding is @PerActivity, so within one component each object is created at most once and
 * shared.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.FollowDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.presenter.FollowPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the follow presenter with its use case and repository. FollowPresenter takes no mapper.
 */
@Module
public class FollowModule {

    @PerActivity
    @Provides
    FollowUseCase provideFollowUseCase(final FollowRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new FollowUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    FollowRepository provideFollowRepository(final Context context) {
        // Precondition: the bound Context must be an Application instance, or this cast throws
        // ClassCastException the first time a repository is requested.
        return new FollowDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    FollowPresenter provideFollowPresenter(final FollowUseCase useCase) {
        return new FollowPresenter(useCase);
    }
}
