/*
 * Builds a per-activity object graph: the Builder collects an ActivityModule, an
 * ApplicationComponent and optional SplashModule and ShareDataModule. build() then hands them to a
 * private constructor that links every provider once in initialize. The splash and share use cases
 * are each built from a repository plus the thread executor and post-execution thread taken from
 * the application component, and then wrapped into presenters. SplashActivity and MainActivity
 * receive these through member injectors that also run the BaseActivity injector. Both injectors
 * read the same scoped splash presenter provider, so the two activities injected by one component
 * instance get the same SplashPresenter.
 */
package com.daltedor.yixiuge.internal.components;

import android.app.Activity;
import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.interactor.SplashUseCase;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.appdomain.repository.SplashRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ActivityModule_ActivityFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareDataCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideSharePresenterFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashMapperFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashPresenterFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashUseCaseFactory;
import com.daltedor.yixiuge.mapper.SplashMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.SplashPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MainActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires SplashModule and ShareDataModule into the activities and fragments listed in
 * SplashComponent, with the context and executors taken from an ApplicationComponent. Every module
 * binding is wrapped in ScopedProvider, so one component instance builds at most one object per
 * binding.
 */
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Passed as the parent to the SplashActivity and MainActivity injectors, so fields declared in
   * BaseActivity are filled on every inject call. Its own parent is a no-op, so injection stops at
   * BaseActivity.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Activity> activityProvider;

  private Provider<SplashMapper> provideSplashMapperProvider;

  private Provider<Context> contextProvider;

  private Provider<SplashRepository> provideSplashRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<SplashUseCase> provideSplashUseCaseProvider;

  private Provider<SplashPresenter> provideSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ShareRepository> provideShareRepositoryProvider;

  private Provider<ShareDataCase> provideShareDataCaseProvider;

  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * inputs and filled in default modules.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) call captures the provider fields as they stand, so a provider is assigned
   * before anything that depends on it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    // Scoped, so every activity() call on this component returns the Activity the module supplied
    // first.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.provideSplashMapperProvider =
        ScopedProvider.create(SplashModule_ProvideSplashMapperFactory.create(builder.splashModule));

    // Not wrapped in ScopedProvider: every get() asks the application component again, so whether
    // the Context is shared is decided there.
    this.contextProvider =
        new Factory<Context>() {
          // Copied out of the builder when initialize runs, so later changes to the builder do not
          // reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // Checked on each get(), so a null from the application component fails at the first
            // injection that needs it, not when build() runs.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Assigned after contextProvider because create() captures the provider passed in; moving it
    // earlier would hand the factory a null provider.
    this.provideSplashRepositoryProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashRepositoryFactory.create(
                builder.splashModule,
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

    // Needs the repository and both executor providers, which are all assigned above; reordering
    // these steps would pass null providers into the factory.
    this.provideSplashUseCaseProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashUseCaseFactory.create(
                builder.splashModule,
                provideSplashRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // The mapper and the use case are both scoped, so the single presenter this provider builds
    // holds one mapper and one use case for the component's life.
    this.provideSplashPresenterProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashPresenterFactory.create(
                builder.splashModule,
                provideSplashMapperProvider,
                provideSplashUseCaseProvider));

    // Traced for one inject(SplashActivity): the BaseActivity injector runs, then the presenter
    // provider builds presenter ← mapper + use case ← repository ← context, with executors taken
    // from the application component.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSplashPresenterProvider);

    // The share chain mirrors the splash chain and reuses the same context and executor providers,
    // so both use cases run on the same threads.
    this.provideShareRepositoryProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideShareRepositoryFactory.create(
                builder.shareDataModule,
                contextProvider));

    this.provideShareDataCaseProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideShareDataCaseFactory.create(
                builder.shareDataModule,
                provideShareRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideSharePresenterProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideSharePresenterFactory.create(
                builder.shareDataModule,
                provideShareDataCaseProvider));

    // Reads the same splash presenter provider as SplashActivity, so within one component both
    // activities hold one SplashPresenter instance.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSplashPresenterProvider,
            provideSharePresenterProvider);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Setters reject null immediately with NullPointerException, while missing required values are
   * only detected in build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SplashModule splashModule;

    private ShareDataModule shareDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public SplashComponent build() {
      // Checked before the defaults and before applicationComponent, so when both required inputs
      // are missing, the error names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // The default module is stored back into the builder, so a second build() from the same
      // builder reuses this module instance but creates new scoped providers and therefore new
      // presenters.
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The constructor reads the builder's fields during initialize, so changes made to this
      // builder after build() do not affect the returned component.
      return new DaggerSplashComponent(this);
    }

    /**
     * Returns the builder itself so calls can be chained; calling it again replaces the module set
     * earlier.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      if (splashModule == null) {
        throw new NullPointerException("splashModule");
      }
      this.splashModule = splashModule;
      return this;
    }

    public Builder shareDataModule(ShareDataModule shareDataModule) {
      if (shareDataModule == null) {
        throw new NullPointerException("shareDataModule");
      }
      this.shareDataModule = shareDataModule;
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
