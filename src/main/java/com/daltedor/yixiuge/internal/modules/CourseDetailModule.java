/*
 * Declares the bindings for the course detail presenter chain. A mapper is built with no
 * parameters, and a repository is created from the injected Context. A use case wraps that
 * repository with a thread executor and a post-execution thread, and a presenter takes the use
 * case and mapper. All four methods are marked @PerActivity, and Dagger resolves each parameter
 * from a matching binding.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.CourseDetailDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.CourseDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.CourseDetailDataMapper;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the course detail presenter with its mapper, use case and repository.
 */
@Module
public class CourseDetailModule {

    @PerActivity
    @Provides
    CourseDetailDataMapper provideCourseDetailDataMapper() {
        return new CourseDetailDataMapper();
    }

    @PerActivity
    @Provides
    CourseDetailUseCase provideCourseDetailUseCase(final CourseDetailRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new CourseDetailUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    CourseDetailRepository provideCourseDetailRepository(final Context context) {
        // Casting to Application means the Context bound in the graph has to be an Application;
        // any other Context fails here with ClassCastException.
        return new CourseDetailDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    CourseDetailPresenter provideCourseDetailPresenter(final CourseDetailUseCase useCase, final CourseDetailDataMapper mapper) {
        return new CourseDetailPresenter(useCase, mapper);
    }
}
