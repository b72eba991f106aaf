/*
 * Builds a WorkDetailUseCase by fetching a repository, a ThreadExecutor and a PostExecutionThread
 * from their providers and passing them to WorkDetailModule.provideWorkDetailUseCase. It keeps
 * only the module and the three providers, and no result is cached. Each get() therefore repeats
 * the three lookups and the module call, and any sharing of instances depends on the providers it
 * was given.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDetailModule_ProvideWorkDetailUseCaseFactory implements Factory<WorkDetailUseCase> {
    private final WorkDetailModule module;
    /**
     * Providers are stored instead of their values, so each lookup is deferred until get() runs.
     */
    private final Provider<WorkDetailRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public WorkDetailModule_ProvideWorkDetailUseCaseFactory(WorkDetailModule module,
        Provider<WorkDetailRepository> repositoryProvider,
        Provider<ThreadExecutor> threadExecutorProvider,
        Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public WorkDetailUseCase get() {
        // Providers are queried in the order repository, thread executor, post-execution thread,
        // on every call.
        WorkDetailUseCase provided = module.provideWorkDetailUseCase(repositoryProvider.get(), threadExecutorProvider
            .get(), postExecutionThreadProvider.get());
        // The module method must not return null; a null result becomes a NullPointerException
        // here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Creates the factory without touching any provider; the first lookups happen on get().
     */
    public static Factory<WorkDetailUseCase> create(WorkDetailModule module,
        Provider<WorkDetailRepository> repositoryProvider,
        Provider<ThreadExecutor> threadExecutorProvider,
        Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new WorkDetailModule_ProvideWorkDetailUseCaseFactory(module, repositoryProvider, threadExecutorProvider,
            postExecutionThreadProvider);
    }
}
