/*
 * Declares the Dagger bindings for search. A repository created from the application context goes
 * into SearchUseCase, and the presenter is assembled from that use case plus a SearchDataMapper.
 * Every binding carries @PerActivity, so within one activity-scoped component each type resolves
 * to a single shared instance. The executor and post-execution thread must be bound elsewhere.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.SearchDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SearchUseCase;
import com.daltedor.yixiuge.appdomain.repository.SearchRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.mapper.SearchDataMapper;
import com.daltedor.yixiuge.presenter.SearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

    @PerActivity
    @Provides
    SearchDataMapper provideSearchMapper() {
        return new SearchDataMapper();
    }

    @PerActivity
    @Provides
    SearchUseCase provideSearchUseCase(final SearchRepository repository, final ThreadExecutor executor, final PostExecutionThread postExecutionThread) {
        return new SearchUseCase(repository, executor, postExecutionThread);
    }

    @PerActivity
    @Provides
    SearchRepository provideSearchRepository(final Context application) {
        // Requires the injected Context to be the Application instance itself; any other Context
        // subclass causes a ClassCastException here.
        return new SearchDataRepository((Application) application);
    }

    @PerActivity
    @Provides
    SearchPresenter provideSearchPresenter(final SearchUseCase useCase,
                                           final SearchDataMapper mapper) {
        return new SearchPresenter(useCase, mapper);
    }
}
