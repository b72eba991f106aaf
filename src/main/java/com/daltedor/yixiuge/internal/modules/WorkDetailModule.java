/*
 * Dagger module that wires the work-detail feature: the repository, ThreadExecutor and
 * PostExecutionThread feed the use case, and the use case plus the data mapper feed the presenter.
 * Every provider here is marked with the PerActivity scope. The mapper is built directly with no
 * inputs.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.WorkDetailDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;
import com.daltedor.yixiuge.presenter.WorkDetailPresenter;

import dagger.Provides;

@dagger.Module
public class WorkDetailModule {

    @PerActivity
    @Provides
    WorkDetailDataMapper provideWorkDetailDataMapper(){
        return new WorkDetailDataMapper();
    }

    @PerActivity
    @Provides
    WorkDetailUseCase provideWorkDetailUseCase(WorkDetailRepository workDetailRepository,ThreadExecutor threadExecutor,PostExecutionThread postExecutionThread){
        return new WorkDetailUseCase(workDetailRepository,threadExecutor,postExecutionThread);
    }

    @PerActivity
    @Provides
    WorkDetailRepository provideWorkDetailRepository(Context application){
        return new WorkDetailDataRepository((Application)application);
    }

    @PerActivity
    @Provides
    WorkDetailPresenter provideWorkDetailPresenter(WorkDetailUseCase workDetailUseCase,WorkDetailDataMapper workDetailDataMapper){
        return new WorkDetailPresenter(workDetailUseCase,workDetailDataMapper);
    }
}
