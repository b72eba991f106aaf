/*
 * Declares how the dependency graph builds the my-product chain. The presenter takes the use case
 * and the mapper, the use case takes the repository plus a ThreadExecutor and a
 * PostExecutionThread, and the repository takes a Context. ThreadExecutor, PostExecutionThread and
 * Context are not bound in this module, so the component that installs it has to supply them.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.MyProductDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.MyProductUseCase;
import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.MyProductDataMapper;
import com.daltedor.yixiuge.presenter.MyProductPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the personal home page presenter with its mapper, use case and repository.
 */
@Module
public class MyProductModule {

    @PerActivity
    @Provides
    MyProductDataMapper provideMyProductDataMapper() {
        return new MyProductDataMapper();
    }

    @PerActivity
    @Provides
    MyProductUseCase provideMyProductUseCase(final MyProductRepository repository, final ThreadExecutor threadExecutor, final PostExecutionThread postExecutionThread) {
        return new MyProductUseCase(repository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    MyProductRepository provideMyProductRepository(final Context context) {
        // The Context is cast to Application, so the bound Context must be the application object;
        // any other Context, such as an Activity, throws ClassCastException here.
        return new MyProductDataRepository((Application) context);
    }

    @PerActivity
    @Provides
    MyProductPresenter provideMyProductPresenter(final MyProductUseCase useCase, final MyProductDataMapper mapper) {
        return new MyProductPresenter(useCase, mapper);
    }
}
