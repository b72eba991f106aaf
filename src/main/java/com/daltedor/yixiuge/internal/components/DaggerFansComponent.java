/*
 * Builds the object graph for the fans and personal home page screens, then injects it into a
 * FansActivity or a PersonalHomePageActivity. The Builder collects the modules and an
 * ApplicationComponent, creates any optional module left unset, and passes itself to the private
 * constructor. The constructor's initialize step turns each binding into a Provider field.
 * Context, ThreadExecutor and PostExecutionThread are fetched from the ApplicationComponent on
 * every request. Repositories, use cases, mappers and presenters are built on first request and
 * then reused. The inject methods only run MembersInjectors prepared during construction, so the
 * wiring is fixed once build() returns.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.FansUseCase;
import com.daltedor.yixiuge.appdomain.interactor.MyProductUseCase;
import com.daltedor.yixiuge.appdomain.repository.FansRepository;
import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.FansModule;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansPresenterFactory;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductPresenterFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductUseCaseFactory;
import com.daltedor.yixiuge.mapper.FansDataMapper;
import com.daltedor.yixiuge.mapper.MyProductDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.FansPresenter;
import com.daltedor.yixiuge.presenter.MyProductPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.FansActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires MyProductModule and FansModule into the activities and fragments listed in FansComponent,
 * with the context and executors taken from an ApplicationComponent. Every module binding is
 * wrapped in ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerFansComponent implements FansComponent {
  /**
   * Chained into both activity injectors, so every inject call also fills in the fields declared
   * on BaseActivity.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped bridge to the ApplicationComponent; both repositories receive it as their only
   * provider input.
   */
  private Provider<Context> contextProvider;

  private Provider<FansRepository> provideFansRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<FansUseCase> provideFansUseCaseProvider;

  private Provider<FansDataMapper> provideFansDataMapperProvider;

  /**
   * Scoped, so every screen injected by one component that asks for a FansPresenter receives the
   * same instance.
   */
  private Provider<FansPresenter> provideFansPresenterProvider;

  private MembersInjector<FansActivity> fansActivityMembersInjector;

  private Provider<MyProductRepository> provideMyProductRepositoryProvider;

  private Provider<MyProductUseCase> provideMyProductUseCaseProvider;

  private Provider<MyProductDataMapper> provideMyProductDataMapperProvider;

  private Provider<MyProductPresenter> provideMyProductPresenterProvider;

  private MembersInjector<PersonalHomePageActivity> personalHomePageActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * inputs and filled in the default modules.
   */
  private DaggerFansComponent(Builder builder) {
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

    // The no-op supertype injector means nothing above BaseActivity is injected. Navigator_Factory
    // is passed without a ScopedProvider wrapper, unlike the module bindings below.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    // Copies builder.applicationComponent into a final field when initialize runs, so later
    // changes to the builder do not reach this component. Nothing is cached: every get() calls
    // context() again and throws NullPointerException on a null result, so a null never reaches a
    // repository.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Example of the ordering rule: moving this assignment above the contextProvider block would
    // hand the factory a null provider.
    this.provideFansRepositoryProvider =
        ScopedProvider.create(
            FansModule_ProvideFansRepositoryFactory.create(
                builder.fansModule,
                contextProvider));

    // The executor providers are assigned after the fans repository but before
    // provideFansUseCaseProvider, the first binding that reads them.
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

    // The first get() builds the use case from the one scoped repository and the executors current
    // at that moment; later calls return that same object.
    this.provideFansUseCaseProvider =
        ScopedProvider.create(
            FansModule_ProvideFansUseCaseFactory.create(
                builder.fansModule,
                provideFansRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Depends only on the module, so it only has to come before the presenter that reads it.
    this.provideFansDataMapperProvider =
        ScopedProvider.create(FansModule_ProvideFansDataMapperFactory.create(builder.fansModule));

    this.provideFansPresenterProvider =
        ScopedProvider.create(
            FansModule_ProvideFansPresenterFactory.create(
                builder.fansModule,
                provideFansUseCaseProvider,
                provideFansDataMapperProvider));

    this.fansActivityMembersInjector =
        FansActivity_MembersInjector.create(
            baseActivityMembersInjector, provideFansPresenterProvider);

    // The product bindings mirror the fans chain: the repository comes from the context, the use
    // case from the repository and the executors, the mapper from the module alone, and the
    // presenter from the use case and the mapper.
    this.provideMyProductRepositoryProvider =
        ScopedProvider.create(
            MyProductModule_ProvideMyProductRepositoryFactory.create(
                builder.myProductModule,
                contextProvider));

    this.provideMyProductUseCaseProvider =
        ScopedProvider.create(
            MyProductModule_ProvideMyProductUseCaseFactory.create(
                builder.myProductModule,
                provideMyProductRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideMyProductDataMapperProvider =
        ScopedProvider.create(
            MyProductModule_ProvideMyProductDataMapperFactory.create(
                builder.myProductModule));

    this.provideMyProductPresenterProvider =
        ScopedProvider.create(
            MyProductModule_ProvideMyProductPresenterFactory.create(
                builder.myProductModule,
                provideMyProductUseCaseProvider,
                provideMyProductDataMapperProvider));

    // Receives the same provideFansPresenterProvider as the FansActivity injector. Two screens
    // injected from one component therefore share one FansPresenter.
    this.personalHomePageActivityMembersInjector =
        PersonalHomePageActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideMyProductPresenterProvider,
            provideFansPresenterProvider);
  }

  /**
   * Only delegates to the injector prepared in initialize. Injecting the same activity again
   * assigns the same scoped presenters again.
   */
  @Override
  public void inject(FansActivity fansActivity) {
    fansActivityMembersInjector.injectMembers(fansActivity);
  }

  @Override
  public void inject(PersonalHomePageActivity personalHomePageActivity) {
    personalHomePageActivityMembersInjector.injectMembers(personalHomePageActivity);
  }

  /**
   * Build can run more than once. Each call makes a new component that shares these module
   * instances but keeps its own scoped objects.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MyProductModule myProductModule;

    private FansModule fansModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public FansComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Defaults are stored in the builder before the applicationComponent check. A build that
      // throws there still leaves these modules set for a later attempt.
      if (myProductModule == null) {
        this.myProductModule = new MyProductModule();
      }
      if (fansModule == null) {
        this.fansModule = new FansModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFansComponent(this);
    }

    /**
     * Rejects null immediately, so build() sees a missing value only when this setter was never
     * called. A second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder myProductModule(MyProductModule myProductModule) {
      if (myProductModule == null) {
        throw new NullPointerException("myProductModule");
      }
      this.myProductModule = myProductModule;
      return this;
    }

    public Builder fansModule(FansModule fansModule) {
      if (fansModule == null) {
        throw new NullPointerException("fansModule");
      }
      this.fansModule = fansModule;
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
