/*
 * Declares the user-center bindings, which Dagger chains together: the repository comes from the
 * Context, the use case from that repository and the two executors, and the presenter from the use
 * case and the mapper. Each method carries @PerActivity, so a given component instance creates
 * each object once and reuses it.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.UserCenterFragDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.UserCenterFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.UserCenterFragDataMapper;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the user-center presenter with its mapper, use case and repository.
 */
@Module
public class UserCenterFragModule {

    @PerActivity
    @Provides
    UserCenterFragDataMapper provideUserCenterFragModelMapper() {
        return new UserCenterFragDataMapper();
    }

    @PerActivity
    @Provides
    UserCenterFragUseCase provideUserCenterFragUseCase(final UserCenterFragRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new UserCenterFragUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    UserCenterFragRepository provideUserCenterFragRepository(final Context context) {
        // The bound Context must be an Application; anything else throws ClassCastException here
        // when the repository is first resolved.
        return new UserCenterFragDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    UserCenterPresenter provideUserCenterFragPresenter(final UserCenterFragUseCase useCase, final UserCenterFragDataMapper mapper) {
        return new UserCenterPresenter(useCase, mapper);
    }
}
