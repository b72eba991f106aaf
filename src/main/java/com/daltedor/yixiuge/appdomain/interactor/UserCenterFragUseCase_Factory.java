/*
 * Builds UserCenterFragUseCase instances for Dagger. The factory holds one provider per
 * constructor argument plus a members injector, and each get() pulls values from the providers,
 * runs the constructor and then injects any annotated members before returning the object. The
 * static create method is how a component obtains the factory, and the instance constructor only
 * stores the four references.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public  final class UserCenterFragUseCase_Factory implements Factory<UserCenterFragUseCase> {
  private final MembersInjector<UserCenterFragUseCase> membersInjector;

  private final Provider<UserCenterFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserCenterFragUseCase_Factory(
      MembersInjector<UserCenterFragUseCase> membersInjector,
      Provider<UserCenterFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserCenterFragUseCase get() {
    // Providers are consulted on every get(), so whether the repository and executors are shared
    // between use cases depends on how those providers are scoped, not on this factory.
    UserCenterFragUseCase instance =
        new UserCenterFragUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection runs after construction so that @Inject fields or methods are filled on the
    // finished object; leaving it out would leave them unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserCenterFragUseCase> create(
      MembersInjector<UserCenterFragUseCase> membersInjector,
      Provider<UserCenterFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserCenterFragUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
