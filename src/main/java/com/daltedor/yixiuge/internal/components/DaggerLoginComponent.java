/*
 * Builds the object graph that LoginActivity receives from two parallel chains, one from
 * RegisterModule and one from LoginModule. In each chain a repository is made from the context, a
 * use case from that repository and the two executors, and a presenter from the use case and a
 * data mapper. The context and executors come from the ApplicationComponent handed to the Builder,
 * through providers that query it on every get. Builder.build checks and fills in the modules, the
 * private constructor runs initialize once to assign every provider field, and inject then applies
 * LoginActivity's members injector built from those providers.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.LoginUseCase;
import com.daltedor.yixiuge.appdomain.interactor.RegisterUseCase;
import com.daltedor.yixiuge.appdomain.repository.LoginRepository;
import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.LoginModule;
import com.daltedor.yixiuge.internal.modules.LoginModule_ProvideLoginModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.LoginModule_ProvideLoginPresenterFactory;
import com.daltedor.yixiuge.internal.modules.LoginModule_ProvideLoginRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.LoginModule_ProvideLoginUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.RegisterModule;
import com.daltedor.yixiuge.internal.modules.RegisterModule_ProvideLoginModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.RegisterModule_ProvideLoginPresenterFactory;
import com.daltedor.yixiuge.internal.modules.RegisterModule_ProvideLoginRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.RegisterModule_ProvideLoginUseCaseFactory;
import com.daltedor.yixiuge.mapper.LoginDataMapper;
import com.daltedor.yixiuge.mapper.RegisterDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.LoginPresenter;
import com.daltedor.yixiuge.presenter.RegisterPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires LoginModule and RegisterModule into the activities and fragments listed in LoginComponent,
 * with the context and executors taken from an ApplicationComponent. Every module binding is
 * wrapped in ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Injector for the BaseActivity part of an activity; the LoginActivity injector receives it as
   * its supertype injector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped, so each get() calls the ApplicationComponent again rather than caching its context.
   */
  private Provider<Context> contextProvider;

  /**
   * Holds the RegisterRepository from RegisterModule. The fields without a 2 suffix form the
   * RegisterModule chain, and the fields ending in 2 form the LoginModule chain.
   */
  private Provider<RegisterRepository> provideLoginRepositoryProvider;

  /**
   * Read by both use-case chains; unscoped like contextProvider.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Register use case, built from the register repository plus threadExecutorProvider and
   * postExecutionThreadProvider.
   */
  private Provider<RegisterUseCase> provideLoginUseCaseProvider;

  /**
   * Needs nothing but registerModule.
   */
  private Provider<RegisterDataMapper> provideLoginModelMapperProvider;

  /**
   * RegisterPresenter, built from the register use case and its mapper, and injected into
   * LoginActivity next to the LoginPresenter.
   */
  private Provider<RegisterPresenter> provideLoginPresenterProvider;

  /**
   * LoginRepository from LoginModule, built from the same contextProvider as the register chain.
   */
  private Provider<LoginRepository> provideLoginRepositoryProvider2;

  private Provider<LoginUseCase> provideLoginUseCaseProvider2;

  private Provider<LoginDataMapper> provideLoginModelMapperProvider2;

  /**
   * LoginPresenter, built from the login use case and LoginDataMapper.
   */
  private Provider<LoginPresenter> provideLoginPresenterProvider2;

  /**
   * Assigned last in initialize because it reads the base injector and both presenter providers.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked
   * applicationComponent and stored default modules before initialize reads them.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) call captures the provider fields as they stand, so a provider is assigned
   * before anything that depends on it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // MembersInjectors.noOp() ends the supertype chain at BaseActivity. Navigator_Factory is
    // passed without a ScopedProvider, unlike the module bindings below.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    // The anonymous Factory copies builder.applicationComponent into its own final field when it
    // is created, so a component set on the Builder later does not affect this provider.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null context fails here, when a dependent object is first requested, not when the
            // component is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The repository needs only the module and contextProvider, so it can be assigned before the
    // executor providers exist.
    this.provideLoginRepositoryProvider =
        ScopedProvider.create(
            RegisterModule_ProvideLoginRepositoryFactory.create(
                builder.registerModule,
                contextProvider));

    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            ThreadExecutor provided = applicationComponent.threadExecutor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            PostExecutionThread provided = applicationComponent.postExecutionThread();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // All three provider fields must already be assigned. If threadExecutorProvider were assigned
    // after this line, the factory would receive that field's default null.
    this.provideLoginUseCaseProvider =
        ScopedProvider.create(
            RegisterModule_ProvideLoginUseCaseFactory.create(
                builder.registerModule,
                provideLoginRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideLoginModelMapperProvider =
        ScopedProvider.create(
            RegisterModule_ProvideLoginModelMapperFactory.create(
                builder.registerModule));

    // The presenter, use case and mapper are all scoped, so every LoginActivity injected from one
    // component instance gets the same RegisterPresenter and the objects behind it.
    this.provideLoginPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideLoginPresenterFactory.create(
                builder.registerModule,
                provideLoginUseCaseProvider,
                provideLoginModelMapperProvider));

    // Same shape as the register chain, but it reads builder.loginModule and caches its objects
    // separately.
    this.provideLoginRepositoryProvider2 =
        ScopedProvider.create(
            LoginModule_ProvideLoginRepositoryFactory.create(
                builder.loginModule,
                contextProvider));

    this.provideLoginUseCaseProvider2 =
        ScopedProvider.create(
            LoginModule_ProvideLoginUseCaseFactory.create(
                builder.loginModule,
                provideLoginRepositoryProvider2,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideLoginModelMapperProvider2 =
        ScopedProvider.create(
            LoginModule_ProvideLoginModelMapperFactory.create(
                builder.loginModule));

    this.provideLoginPresenterProvider2 =
        ScopedProvider.create(
            LoginModule_ProvideLoginPresenterFactory.create(
                builder.loginModule,
                provideLoginUseCaseProvider2,
                provideLoginModelMapperProvider2));

    // Argument order must match LoginActivity_MembersInjector.create: the base injector, then the
    // RegisterPresenter provider, then the LoginPresenter provider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideLoginPresenterProvider,
            provideLoginPresenterProvider2);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Fills LoginActivity's injected members from the providers set up in initialize.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Collects the modules and the ApplicationComponent. Each setter rejects null at once, and build
   * decides which missing values are errors and which get a default.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private LoginModule loginModule;

    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public LoginComponent build() {
      // Checked first, so a missing activityModule fails before any default module is created.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // The default is stored in the Builder, so calling build a second time puts this same
      // LoginModule instance into the new component.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      // The default modules are already stored in the Builder by this point, even when this check
      // then throws.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Returns this so calls can be chained; a null argument throws at once instead of being
     * treated as unset.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }

    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
