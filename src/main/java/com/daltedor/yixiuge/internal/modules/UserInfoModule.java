/*
 * Declares the user-info bindings: the repository is built from the Context, the use case from
 * that repository and the two executors, and the presenter from the use case and the mapper.
 * Because each method is @PerActivity, one component instance builds each object once and shares
 * it.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.UserInfoDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.UserInfoUseCase;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.UserInfoDataMapper;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the user-info presenter with its mapper, use case and repository.
 */
@Module
public class UserInfoModule {

    @PerActivity
    @Provides
    UserInfoDataMapper provideUserInfoMapper() {
        return new UserInfoDataMapper();
    }

    @PerActivity
    @Provides
    UserInfoUseCase provideUserInfoUseCase(final UserInfoRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new UserInfoUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    UserInfoRepository provideUserInfoRepository(final Context context) {
        // This cast works only when the bound Context is an Application; otherwise it throws
        // ClassCastException when the repository is first requested.
        return new UserInfoDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    UserInfoPresenter provideUserInfoPresenter(final UserInfoUseCase useCase, final UserInfoDataMapper mapper) {
        return new UserInfoPresenter(useCase, mapper);
    }
}
