/*
 * Declares the Dagger bindings for login. A Context becomes a LoginDataRepository, which joins two
 * executors to form a LoginUseCase, and that use case plus the LoginDataMapper from
 * provideLoginModelMapper builds the LoginPresenter. Each binding is @PerActivity, so one
 * component shares a single instance of each.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.LoginDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.LoginUseCase;
import com.daltedor.yixiuge.appdomain.repository.LoginRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.LoginDataMapper;
import com.daltedor.yixiuge.presenter.LoginPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the login presenter, mapper, use case and repository.
 */
@Module
public class LoginModule {

    @PerActivity
    @Provides
    LoginDataMapper provideLoginModelMapper() {
        return new LoginDataMapper();
    }

    @PerActivity
    @Provides
    LoginUseCase provideLoginUseCase(final LoginRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new LoginUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    LoginRepository provideLoginRepository(final Context context) {
        // The Context from the graph must be an Application, or this cast throws
        // ClassCastException on first use.
        return new LoginDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    LoginPresenter provideLoginPresenter(final LoginUseCase useCase, final LoginDataMapper mapper) {
        return new LoginPresenter(useCase, mapper);
    }
}
