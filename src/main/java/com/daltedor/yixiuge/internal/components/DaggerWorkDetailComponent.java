/*
 * Builds the object graph for the work detail screen from an ApplicationComponent plus
 * WorkDetailModule and ShareDataModule. initialize links two parallel chains, context to
 * repository to use case to presenter, one for work details and one for sharing, and both draw on
 * the same context and executor providers. WorkDetailActivity receives both presenters together
 * with BaseActivity's members, while WorkHotListFragment is given nothing. The Builder must be
 * filled and build called before any inject method can run.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareDataCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideSharePresenterFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailUseCaseFactory;
import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.WorkDetailPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.fragment.WorkHotListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires WorkDetailModule and ShareDataModule into the activities and fragments listed in
 * WorkDetailComponent, with the context and executors taken from an ApplicationComponent. Every
 * module binding is wrapped in ScopedProvider, so one component instance builds at most one object
 * per binding.
 */
public final class DaggerWorkDetailComponent implements WorkDetailComponent {
  /**
   * Supplies BaseActivity's members; it is passed to the WorkDetailActivity injector as its
   * superclass injector, not used on its own.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Shared by both repositories and fetched from the ApplicationComponent on every get(), with no
   * caching at this level.
   */
  private Provider<Context> contextProvider;

  private Provider<WorkDetailRepository> provideWorkDetailRepositoryProvider;

  /**
   * Both use cases take this provider and the post-execution one, so each reaches the same
   * application-level executors.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<WorkDetailUseCase> provideWorkDetailUseCaseProvider;

  private Provider<WorkDetailDataMapper> provideWorkDetailDataMapperProvider;

  /**
   * Cached per component; its first get() builds the work detail use case, repository and mapper
   * in turn.
   */
  private Provider<WorkDetailPresenter> provideWorkDetailPresenterProvider;

  /**
   * Second chain, built from the same context as the work detail repository but cached separately.
   */
  private Provider<ShareRepository> provideShareRepositoryProvider;

  private Provider<ShareDataCase> provideShareDataCaseProvider;

  /**
   * Cached share presenter; unlike the work detail presenter it takes only a use case, with no
   * mapper.
   */
  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  /**
   * The only injector that fills fields; it combines the BaseActivity members with both
   * presenters.
   */
  private MembersInjector<WorkDetailActivity> workDetailActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked activityModule and applicationComponent.
   */
  private DaggerWorkDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A new Builder starts with every input null.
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

    // noOp means nothing above BaseActivity is injected; the navigator comes from a newly made
    // factory.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Captured from the builder when this provider is created, so later builder changes do
          // not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null context fails here with NullPointerException before it reaches either
            // repository.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The first get() builds the repository from the context; later calls return the same object.
    this.provideWorkDetailRepositoryProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailRepositoryFactory.create(
                builder.workDetailModule,
                contextProvider));

    // Executors are not cached here: each get() defers to the ApplicationComponent.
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

    // Needs the repository and both executor providers already assigned, since create captures
    // their current field values.
    this.provideWorkDetailUseCaseProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailUseCaseFactory.create(
                builder.workDetailModule,
                provideWorkDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // The mapper needs nothing but the module.
    this.provideWorkDetailDataMapperProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailDataMapperFactory.create(
                builder.workDetailModule));

    // Example of the cascade: the first presenter request asks the use case, which asks the
    // repository, which asks the context; a second request returns the cached presenter at once.
    this.provideWorkDetailPresenterProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailPresenterFactory.create(
                builder.workDetailModule,
                provideWorkDetailUseCaseProvider,
                provideWorkDetailDataMapperProvider));

    // Reuses contextProvider, so both repositories are built from the same application context.
    this.provideShareRepositoryProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideShareRepositoryFactory.create(
                builder.shareDataModule,
                contextProvider));

    // Shares the executor providers with the work detail use case.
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

    // Must come last, since it captures the BaseActivity injector and both presenter providers
    // assigned above.
    this.workDetailActivityMembersInjector =
        WorkDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideWorkDetailPresenterProvider,
            provideSharePresenterProvider);
  }

  @Override
  public void inject(WorkDetailActivity workDetailActivity) {
    // Injects BaseActivity's members first, then both presenters.
    workDetailActivityMembersInjector.injectMembers(workDetailActivity);
  }

  @Override
  public void inject(WorkHotListFragment workHotListFragment) {
    // A no-op injector: the fragment is left unchanged.
    MembersInjectors.<WorkHotListFragment>noOp().injectMembers(workHotListFragment);
  }

  /**
   * Collects inputs for build; each setter rejects null immediately and can be called again to
   * replace an earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private WorkDetailModule workDetailModule;

    private ShareDataModule shareDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public WorkDetailComponent build() {
      // Checking here makes a missing activityModule fail at build time with
      // IllegalStateException.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Either feature module, if unset, is replaced with a new instance made by its no-argument
      // constructor.
      if (workDetailModule == null) {
        this.workDetailModule = new WorkDetailModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      // Without the ApplicationComponent there is no source for the context or the executors.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // initialize reads this builder's fields directly.
      return new DaggerWorkDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused here, so build can treat a null field only as never set.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder workDetailModule(WorkDetailModule workDetailModule) {
      if (workDetailModule == null) {
        throw new NullPointerException("workDetailModule");
      }
      this.workDetailModule = workDetailModule;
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
