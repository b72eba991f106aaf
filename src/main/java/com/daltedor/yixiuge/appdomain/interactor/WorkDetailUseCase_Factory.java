/*
 * Creates WorkDetailUseCase instances when Dagger requests them. The static create builds a
 * factory that holds a members injector and three providers. Each get() asks every provider for
 * its value, passes the results to the use case constructor, runs member injection and returns the
 * object.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public  final class WorkDetailUseCase_Factory implements Factory<WorkDetailUseCase> {
    private final MembersInjector<WorkDetailUseCase> membersInjector;

    private final Provider<WorkDetailRepository> mRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public WorkDetailUseCase_Factory(
            MembersInjector<WorkDetailUseCase> membersInjector,
            Provider<WorkDetailRepository> mRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.membersInjector = membersInjector;
        this.mRepositoryProvider = mRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public WorkDetailUseCase get() {
        // The providers are read in constructor order (repository, thread executor, post-execution
        // thread) and read again on every get(), so each call yields a new use case even when the
        // dependencies themselves are shared.
        WorkDetailUseCase instance =
                new WorkDetailUseCase(
                        mRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Injection must follow construction; returning before this step would hand out an object
        // whose @Inject members are still unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WorkDetailUseCase> create(
            MembersInjector<WorkDetailUseCase> membersInjector,
            Provider<WorkDetailRepository> mRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new WorkDetailUseCase_Factory(
                membersInjector, mRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
