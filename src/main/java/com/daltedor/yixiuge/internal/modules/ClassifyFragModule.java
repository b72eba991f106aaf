/*
 * Declares four provide methods that together build the ClassifyPresenter graph. A mapper is made
 * with no inputs, and a repository is made from the injected Context. A use case combines that
 * repository with two executors, and a presenter is built from the use case and mapper. Dagger
 * supplies each method's parameters from matching bindings, and every method carries the
 * @PerActivity annotation.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.ClassifyFragDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.presenter.ClassifyPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the course-category presenter with its mapper, use case and repository.
 */
@Module
public class ClassifyFragModule {

    @PerActivity
    @Provides
    ClassifyFragDataMapper provideClassifyFragModelMapper() {
        return new ClassifyFragDataMapper();
    }

    @PerActivity
    @Provides
    ClassifyFragUseCase provideClassifyFragUseCase(final ClassifyFragRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new ClassifyFragUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ClassifyFragRepository provideClassifyFragRepository(final Context context) {
        // The Context is cast to Application, so the bound Context must be an Application instance
        // or this throws ClassCastException.
        return new ClassifyFragDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    ClassifyPresenter provideClassifyFragPresenter(final ClassifyFragUseCase useCase, final ClassifyFragDataMapper mapper) {
        return new ClassifyPresenter(useCase, mapper);
    }
}
