/*
 * Builds the category detail chain from the bottom up: the Context becomes a repository, the
 * repository plus the two executors become a use case, and that use case with its mapper feeds the
 * presenter. Every binding is @PerActivity, so within one component each is created once and
 * shared.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.ClassifyDetailDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the category detail presenter with its mapper, use case and repository. The presenter also
 * takes the classify use case and mapper, which come from ClassifyFragModule.
 */
@Module
public class ClassifyDetailModule {

    /**
     * Needs no inputs and is cached once per component.
     */
    @PerActivity
    @Provides
    ClassifyDetailDataMapper provideClassifyDetailDataMapper() {
        return new ClassifyDetailDataMapper();
    }

    /**
     * Combines the repository with the background executor and the main-thread scheduler supplied
     * by the ApplicationComponent.
     */
    @PerActivity
    @Provides
    ClassifyDetailUseCase provideClassifyDetailUseCase(final ClassifyDetailRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new ClassifyDetailUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ClassifyDetailRepository provideClassifyDetailRepository(final Context context) {
        // Any Context that is not an Application makes this cast throw ClassCastException.
        return new ClassifyDetailDataRepository((Application) context);
    }

    /**
     * Takes four inputs, two from this module and two from outside it, so the component must
     * include both modules or building it fails.
     */
    @PerActivity
    @Provides
    ClassifyDetailPresenter provideClassifyDetailPresenter(final ClassifyDetailUseCase useCase, final ClassifyDetailDataMapper mapper, final ClassifyFragUseCase classifyFragUseCase, final ClassifyFragDataMapper classifyFragDataMapper) {
        return new ClassifyDetailPresenter(useCase, mapper, classifyFragUseCase, classifyFragDataMapper);
    }
}
