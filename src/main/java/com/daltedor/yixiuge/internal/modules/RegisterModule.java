/*
 * Declares the Dagger bindings for registration. A repository built from the application context
 * feeds RegisterUseCase, and the presenter receives that use case together with a
 * RegisterDataMapper. All four bindings are @PerActivity, so one activity-scoped component reuses
 * a single instance of each. The factory classes take their names from these provider methods, so
 * renaming a method also renames its factory class.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.RegisterDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.RegisterUseCase;
import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.RegisterDataMapper;
import com.daltedor.yixiuge.presenter.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    @PerActivity
    @Provides
    RegisterDataMapper provideLoginModelMapper() {
        return new RegisterDataMapper();
    }

    @PerActivity
    @Provides
    RegisterUseCase provideLoginUseCase(final RegisterRepository repository, final ThreadExecutor executor, final PostExecutionThread postExecutionThread) {
        return new RegisterUseCase(repository, executor, postExecutionThread);
    }

    @PerActivity
    @Provides
    RegisterRepository provideLoginRepository(final Context application) {
        // The cast requires the injected Context to be the Application itself; any other Context
        // subclass fails with ClassCastException at injection time.
        return new RegisterDataRepository((Application) application);
    }

    @PerActivity
    @Provides
    RegisterPresenter provideLoginPresenter(final RegisterUseCase useCase,
                                            final RegisterDataMapper mapper) {
        return new RegisterPresenter(useCase, mapper);
    }

}
