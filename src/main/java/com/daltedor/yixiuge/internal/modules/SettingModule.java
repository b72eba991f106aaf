/*
 * Declares the Dagger bindings for settings. A repository built from the application context is
 * passed into SettingUseCase, and the presenter combines that use case with a SettingDataMapper.
 * Each binding is @PerActivity, so a single activity-scoped component hands out one shared
 * instance per type. The executor types come from another part of the graph.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.SettingDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SettingUseCase;
import com.daltedor.yixiuge.appdomain.repository.SettingRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.SettingDataMapper;
import com.daltedor.yixiuge.presenter.SettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    @PerActivity
    @Provides
    SettingDataMapper provideSettingModelMapper() {
        return new SettingDataMapper();
    }

    @PerActivity
    @Provides
    SettingUseCase provideSettingUseCase(final SettingRepository settingRepository, final ThreadExecutor executor, final PostExecutionThread postExecutionThread) {
        return new SettingUseCase(settingRepository, executor, postExecutionThread);
    }

    @PerActivity
    @Provides
    SettingRepository provideSettingRepository(final Context application) {
        // The injected Context must be the Application object; if a different Context is bound,
        // this cast throws ClassCastException.
        return new SettingDataRepository((Application) application);
    }

    @PerActivity
    @Provides
    SettingPresenter provideSettingPresenter(final SettingUseCase useCase, final SettingDataMapper mapper) {
        return new SettingPresenter(useCase, mapper);
    }

}
