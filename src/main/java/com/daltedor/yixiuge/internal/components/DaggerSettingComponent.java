/*
 * Builds the object graph for the settings screen. A Builder gathers an ActivityModule, an
 * optional SettingModule and an ApplicationComponent, and the constructor runs initialize once.
 * initialize connects the application context to the repository, the repository and both executors
 * to the use case, and the use case and mapper to the presenter. The single inject method then
 * applies a members injector that pairs the BaseActivity injector with that presenter provider, so
 * repeated injections through one component reuse the presenter instance.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SettingUseCase;
import com.daltedor.yixiuge.appdomain.repository.SettingRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.SettingModule;
import com.daltedor.yixiuge.internal.modules.SettingModule_ProvideSettingModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.SettingModule_ProvideSettingPresenterFactory;
import com.daltedor.yixiuge.internal.modules.SettingModule_ProvideSettingRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.SettingModule_ProvideSettingUseCaseFactory;
import com.daltedor.yixiuge.mapper.SettingDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.SettingPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.SettingActivity;
import com.daltedor.yixiuge.view.activity.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires SettingModule into the activities and fragments listed in SettingComponent, with the
 * context and executors taken from an ApplicationComponent. Every module binding is wrapped in
 * ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Used as the supertype injector for SettingActivity. Its own supertype step is noOp, and its
   * Navigator_Factory source is not wrapped in ScopedProvider.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Calls the ApplicationComponent on each get() and keeps nothing itself. Only the repository
   * factory reads from it.
   */
  private Provider<Context> contextProvider;

  private Provider<SettingRepository> provideSettingRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<SettingUseCase> provideSettingUseCaseProvider;

  private Provider<SettingDataMapper> provideSettingModelMapperProvider;

  private Provider<SettingPresenter> provideSettingPresenterProvider;

  /**
   * The only injector this component exposes; inject(SettingActivity) delegates to it.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), after the required inputs have been checked and the
   * module default filled in.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a separate, empty builder.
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

    // Set first because the SettingActivity injector takes it as its supertype injector and would
    // otherwise receive null.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Captures the builder's ApplicationComponent once, so later builder changes cannot
          // affect this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Asked on every request. A null Context fails as a NullPointerException during
            // injection, not during build().
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Reads contextProvider, so the context factory has to be assigned before this line.
    this.provideSettingRepositoryProvider =
        ScopedProvider.create(
            SettingModule_ProvideSettingRepositoryFactory.create(
                builder.settingModule,
                contextProvider));

    // The executor providers mirror the context one: they forward on each call and reject null
    // from the ApplicationComponent.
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

    // The use case captures the repository and both executor providers, so all three must be
    // non-null by this point.
    this.provideSettingUseCaseProvider =
        ScopedProvider.create(
            SettingModule_ProvideSettingUseCaseFactory.create(
                builder.settingModule,
                provideSettingRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Takes nothing but the module; its only ordering constraint is to come before the presenter.
    this.provideSettingModelMapperProvider =
        ScopedProvider.create(
            SettingModule_ProvideSettingModelMapperFactory.create(
                builder.settingModule));

    // SettingPresenter is built from the scoped use case and the scoped mapper, so injecting twice
    // from one component yields the same presenter.
    this.provideSettingPresenterProvider =
        ScopedProvider.create(
            SettingModule_ProvideSettingPresenterFactory.create(
                builder.settingModule,
                provideSettingUseCaseProvider,
                provideSettingModelMapperProvider));

    // Pairs the BaseActivity members with the settings presenter for SettingActivity.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSettingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  /**
   * Collects one component's inputs. build() can run more than once, and each result has its own
   * scoped instances.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SettingModule settingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public SettingComponent build() {
      // Runs first, so a builder missing both required inputs reports activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (settingModule == null) {
        // The default is kept in the builder, so a second build() reuses this SettingModule
        // object.
        this.settingModule = new SettingModule();
      }
      // Checked after the SettingModule default is stored, so a failure here leaves that default
      // in place.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * A null argument throws a NullPointerException at once. Calling a setter again overwrites the
     * earlier value, and the other two setters follow the same rule.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder settingModule(SettingModule settingModule) {
      if (settingModule == null) {
        throw new NullPointerException("settingModule");
      }
      this.settingModule = settingModule;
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
