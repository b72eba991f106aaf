/*
 * Builds the objects that MyCourseActivity receives from a single chain: MyCourseModule makes a
 * repository from the context, a use case from that repository and two executors, and a presenter
 * from the use case and a data mapper. The context and executors come from the
 * ApplicationComponent set on the Builder, through unscoped providers that query it on every get.
 * Builder.build checks its inputs, the private constructor runs initialize once, and
 * inject(MyCourseActivity) applies the finished members injector.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.MyCourseUseCase;
import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.MyCourseModule;
import com.daltedor.yixiuge.internal.modules.MyCourseModule_ProvideMyCourseDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.MyCourseModule_ProvideMyCoursePresenterFactory;
import com.daltedor.yixiuge.internal.modules.MyCourseModule_ProvideMyCourseRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.MyCourseModule_ProvideMyCourseUseCaseFactory;
import com.daltedor.yixiuge.mapper.MyCourseDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.MyCoursePresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MyCourseActivity;
import com.daltedor.yixiuge.view.activity.MyCourseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires MyCourseModule into the activities and fragments listed in MyCourseComponent, with the
 * context and executors taken from an ApplicationComponent. Every module binding is wrapped in
 * ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerMyCourseComponent implements MyCourseComponent {
  /**
   * Injector for the BaseActivity part, passed to the MyCourseActivity injector as its supertype
   * injector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped; each get() calls applicationComponent.context() again.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped, so within one component the use case always receives the same repository.
   */
  private Provider<MyCourseRepository> provideMyCourseRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Reads the repository provider and both executor providers, so it is assigned only after all
   * three.
   */
  private Provider<MyCourseUseCase> provideMyCourseUseCaseProvider;

  private Provider<MyCourseDataMapper> provideMyCourseDataMapperProvider;

  /**
   * One presenter per component instance; MyCourseActivity objects injected from the same
   * component share it.
   */
  private Provider<MyCoursePresenter> provideMyCoursePresenterProvider;

  /**
   * Assigned last because it reads the base injector and the presenter provider.
   */
  private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which guarantees applicationComponent is set and
   * myCourseModule is filled in.
   */
  private DaggerMyCourseComponent(Builder builder) {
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

    // noOp() stops the supertype chain at BaseActivity; the navigator factory is used unscoped.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Copied from the Builder when this Factory is created inside initialize, so later
          // changes to the Builder do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null context fails when a dependent object is first built, not at build().
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Only the module and the context are needed, so this can come before the executor providers.
    this.provideMyCourseRepositoryProvider =
        ScopedProvider.create(
            MyCourseModule_ProvideMyCourseRepositoryFactory.create(
                builder.myCourseModule,
                contextProvider));

    // Assigned after the repository provider, which does not read it, but before the use case,
    // which does.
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

    // If this assignment moved above the executor providers, the factory would be handed their
    // default null values.
    this.provideMyCourseUseCaseProvider =
        ScopedProvider.create(
            MyCourseModule_ProvideMyCourseUseCaseFactory.create(
                builder.myCourseModule,
                provideMyCourseRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // The mapper needs nothing but the module.
    this.provideMyCourseDataMapperProvider =
        ScopedProvider.create(
            MyCourseModule_ProvideMyCourseDataMapperFactory.create(
                builder.myCourseModule));

    // Combines the scoped use case and mapper; the presenter is built on its first get() and
    // reused after that.
    this.provideMyCoursePresenterProvider =
        ScopedProvider.create(
            MyCourseModule_ProvideMyCoursePresenterFactory.create(
                builder.myCourseModule,
                provideMyCourseUseCaseProvider,
                provideMyCourseDataMapperProvider));

    // Argument order follows MyCourseActivity_MembersInjector.create: the base injector first,
    // then the presenter provider.
    this.myCourseActivityMembersInjector =
        MyCourseActivity_MembersInjector.create(
            baseActivityMembersInjector, provideMyCoursePresenterProvider);
  }

  @Override
  public void inject(MyCourseActivity myCourseActivity) {
    // Fills the activity's injected members from the providers assigned in initialize.
    myCourseActivityMembersInjector.injectMembers(myCourseActivity);
  }

  /**
   * Each setter rejects null immediately; build supplies a default MyCourseModule but requires the
   * other two values.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MyCourseModule myCourseModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public MyCourseComponent build() {
      // Checked before the default module is created, so a missing activityModule leaves the
      // Builder unchanged.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Stored in the Builder, so a repeated build reuses this MyCourseModule instance.
      if (myCourseModule == null) {
        this.myCourseModule = new MyCourseModule();
      }
      // When this throws, the default MyCourseModule has already been stored in the Builder.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMyCourseComponent(this);
    }

    /**
     * Returns this for chaining; null is rejected at once rather than left for build to catch.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder myCourseModule(MyCourseModule myCourseModule) {
      if (myCourseModule == null) {
        throw new NullPointerException("myCourseModule");
      }
      this.myCourseModule = myCourseModule;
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
