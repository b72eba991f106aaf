/*
 * Supplies UserInfoUseCase objects to Dagger. A component obtains the factory through create, and
 * each get() call reads the repository, thread executor and post-execution thread from their
 * providers, constructs the use case with them and then runs member injection on it.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public  final class UserInfoUseCase_Factory implements Factory<UserInfoUseCase> {
  private final MembersInjector<UserInfoUseCase> membersInjector;

  private final Provider<UserInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserInfoUseCase_Factory(
      MembersInjector<UserInfoUseCase> membersInjector,
      Provider<UserInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserInfoUseCase get() {
    UserInfoUseCase instance =
        new UserInfoUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection happens after the constructor returns, so members annotated with @Inject are
    // filled on the finished instance; the constructor arguments are not supplied a second time.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the four arguments. It performs no checks, so a null
   * provider fails later, when get() dereferences it.
   */
  public static Factory<UserInfoUseCase> create(
      MembersInjector<UserInfoUseCase> membersInjector,
      Provider<UserInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserInfoUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
