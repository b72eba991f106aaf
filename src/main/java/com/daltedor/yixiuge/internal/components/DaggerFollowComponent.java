/*
 * Builds the object graph for the FansActivity, PersonalHomePageActivity, PaittingDetailActivity
 * and NewsDetailActivity screens and injects it into them. The Builder takes an ActivityModule, an
 * ApplicationComponent and five optional feature modules, creates any feature module left unset,
 * then passes itself to the private constructor. initialize turns every binding into a Provider
 * field, ordered so that each provider exists before the factories that consume it. Context and
 * both executors are fetched from the ApplicationComponent on every request. Each repository, use
 * case, mapper and presenter is created on first use and then reused for the life of the
 * component.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.FansUseCase;
import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.appdomain.interactor.MyProductUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.FansRepository;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;
import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.FansModule;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansPresenterFactory;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.FansModule_ProvideFansUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowPresenterFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductPresenterFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.MyProductModule_ProvideMyProductUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideDynamicDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideDynamicDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideDynamicDetailUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideProductionDetailDataMapper2Factory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareDataCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideSharePresenterFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareRepositoryFactory;
import com.daltedor.yixiuge.mapper.FansDataMapper;
import com.daltedor.yixiuge.mapper.MyProductDataMapper;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.FansPresenter;
import com.daltedor.yixiuge.presenter.FollowPresenter;
import com.daltedor.yixiuge.presenter.MyProductPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.FansActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires MyProductModule, FansModule, FollowModule, ShareDataModule and ProductionDetailModule into
 * the activities and fragments listed in FollowComponent, with the context and executors taken from
 * an ApplicationComponent. Every module binding is wrapped in ScopedProvider, so one component
 * instance builds at most one object per binding.
 */
public final class DaggerFollowComponent implements FollowComponent {
  /**
   * One BaseActivity injector is chained into all four activity injectors, so every inject call
   * also fills in the fields BaseActivity declares.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped bridge to the ApplicationComponent; all five repositories receive it as their only
   * provider input.
   */
  private Provider<Context> contextProvider;

  private Provider<FansRepository> provideFansRepositoryProvider;

  /**
   * Unscoped, like contextProvider. All five use cases read it together with
   * postExecutionThreadProvider, so they run on whatever executors the ApplicationComponent
   * returns.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<FansUseCase> provideFansUseCaseProvider;

  private Provider<FansDataMapper> provideFansDataMapperProvider;

  /**
   * Scoped and read by both the FansActivity and the PersonalHomePageActivity injectors, so those
   * screens share one FansPresenter within one component.
   */
  private Provider<FansPresenter> provideFansPresenterProvider;

  private MembersInjector<FansActivity> fansActivityMembersInjector;

  private Provider<MyProductRepository> provideMyProductRepositoryProvider;

  private Provider<MyProductUseCase> provideMyProductUseCaseProvider;

  private Provider<MyProductDataMapper> provideMyProductDataMapperProvider;

  private Provider<MyProductPresenter> provideMyProductPresenterProvider;

  private MembersInjector<PersonalHomePageActivity> personalHomePageActivityMembersInjector;

  private Provider<DynamicDetailRepository> provideDynamicDetailRepositoryProvider;

  private Provider<DynamicDetailUseCase> provideDynamicDetailUseCaseProvider;

  private Provider<ProductionDetailDataMapper2> provideProductionDetailDataMapper2Provider;

  /**
   * Read by both the PaittingDetailActivity and the NewsDetailActivity injectors, so those two
   * screens share one DynamicDetailPresenter within one component.
   */
  private Provider<DynamicDetailPresenter> provideDynamicDetailPresenterProvider;

  private Provider<ShareRepository> provideShareRepositoryProvider;

  private Provider<ShareDataCase> provideShareDataCaseProvider;

  /**
   * Unlike the fans, product and detail presenters, this one and provideFollowPresenterProvider
   * are built from a use case alone, with no data mapper.
   */
  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  private Provider<FollowRepository> provideFollowRepositoryProvider;

  private Provider<FollowUseCase> provideFollowUseCaseProvider;

  private Provider<FollowPresenter> provideFollowPresenterProvider;

  private MembersInjector<PaittingDetailActivity> paittingDetailActivityMembersInjector;

  private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), after the required inputs are checked
   * and the default modules are stored.
   */
  private DaggerFollowComponent(Builder builder) {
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
    // is passed without a ScopedProvider wrapper, unlike every module binding below.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    // Copies builder.applicationComponent into a final field when initialize runs, so later
    // changes to the builder do not reach this component. Nothing is cached: every get() calls
    // context() again and throws NullPointerException on a null result.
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

    // Must follow the contextProvider block. For example, swapping the two would pass a null
    // provider into the factory.
    this.provideFansRepositoryProvider =
        ScopedProvider.create(
            FansModule_ProvideFansRepositoryFactory.create(
                builder.fansModule,
                contextProvider));

    // Both executor providers are assigned after the fans repository but before
    // provideFansUseCaseProvider, the first binding that needs them. Every later use case reuses
    // these same two fields.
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

    // The same null guard as the other bridges: a null PostExecutionThread from the
    // ApplicationComponent fails here with NullPointerException instead of reaching a use case.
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
    // at that moment; later calls return that object.
    this.provideFansUseCaseProvider =
        ScopedProvider.create(
            FansModule_ProvideFansUseCaseFactory.create(
                builder.fansModule,
                provideFansRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Needs only the module, so its sole ordering constraint is to come before the presenter
    // below.
    this.provideFansDataMapperProvider =
        ScopedProvider.create(FansModule_ProvideFansDataMapperFactory.create(builder.fansModule));

    // Both inputs are already assigned, so this factory never receives a null provider.
    this.provideFansPresenterProvider =
        ScopedProvider.create(
            FansModule_ProvideFansPresenterFactory.create(
                builder.fansModule,
                provideFansUseCaseProvider,
                provideFansDataMapperProvider));

    this.fansActivityMembersInjector =
        FansActivity_MembersInjector.create(
            baseActivityMembersInjector, provideFansPresenterProvider);

    // The product chain mirrors the fans chain: the repository comes from the context, the use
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

    // Receives the same provideFansPresenterProvider as the FansActivity injector. The personal
    // home page therefore sees the same FansPresenter as the fans screen, plus its own
    // MyProductPresenter.
    this.personalHomePageActivityMembersInjector =
        PersonalHomePageActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideMyProductPresenterProvider,
            provideFansPresenterProvider);

    // Each detail binding takes builder.productionDetailModule. The repository reads the context,
    // and the use case below combines it with the two shared executor providers.
    this.provideDynamicDetailRepositoryProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideDynamicDetailRepositoryFactory.create(
                builder.productionDetailModule,
                contextProvider));

    this.provideDynamicDetailUseCaseProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideDynamicDetailUseCaseFactory.create(
                builder.productionDetailModule,
                provideDynamicDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Depends only on the module, so it may sit anywhere before the presenter that reads it.
    this.provideProductionDetailDataMapper2Provider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailDataMapper2Factory.create(
                builder.productionDetailModule));

    // Combines the scoped detail use case and the DataMapper2 mapper. Both detail activity
    // injectors below take this provider.
    this.provideDynamicDetailPresenterProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideDynamicDetailPresenterFactory.create(
                builder.productionDetailModule,
                provideDynamicDetailUseCaseProvider,
                provideProductionDetailDataMapper2Provider));

    // The share chain has no mapper. The repository reads the context, the use case adds the
    // executors, and the presenter is built from the use case alone.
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

    // The follow chain has the same shape as the share chain: repository, then use case with the
    // executors, then a presenter built only from the use case.
    this.provideFollowRepositoryProvider =
        ScopedProvider.create(
            FollowModule_ProvideFollowRepositoryFactory.create(
                builder.followModule,
                contextProvider));

    this.provideFollowUseCaseProvider =
        ScopedProvider.create(
            FollowModule_ProvideFollowUseCaseFactory.create(
                builder.followModule,
                provideFollowRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideFollowPresenterProvider =
        ScopedProvider.create(
            FollowModule_ProvideFollowPresenterFactory.create(
                builder.followModule,
                provideFollowUseCaseProvider));

    // Placed after all three presenter chains because it reads a provider from each. Example:
    // moving it above the share bindings would pass a null provideSharePresenterProvider.
    this.paittingDetailActivityMembersInjector =
        PaittingDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideDynamicDetailPresenterProvider,
            provideSharePresenterProvider,
            provideFollowPresenterProvider);

    // Gets exactly the three presenter providers that paittingDetailActivityMembersInjector gets.
    // Within one component, both detail screens therefore hold the same presenter objects.
    this.newsDetailActivityMembersInjector =
        NewsDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideDynamicDetailPresenterProvider,
            provideSharePresenterProvider,
            provideFollowPresenterProvider);
  }

  /**
   * Only delegates to the prepared injector. Re-injecting an activity assigns the same scoped
   * presenters again.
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
   * Fills in the detail, share and follow presenters together with the BaseActivity fields.
   */
  @Override
  public void inject(PaittingDetailActivity paittingDetailActivity) {
    paittingDetailActivityMembersInjector.injectMembers(paittingDetailActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityMembersInjector.injectMembers(newsDetailActivity);
  }

  /**
   * Build can run more than once. Each call makes a new component that shares these module
   * instances but keeps its own scoped objects, so presenters are never shared across components.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private MyProductModule myProductModule;

    private FansModule fansModule;

    private FollowModule followModule;

    private ShareDataModule shareDataModule;

    private ProductionDetailModule productionDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public FollowComponent build() {
      // Checked before any defaults are applied, so a missing activityModule leaves the builder
      // unchanged.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Each unset feature module is replaced by a fresh instance stored in the builder itself. A
      // later build() on the same builder reuses that instance rather than creating another.
      if (myProductModule == null) {
        this.myProductModule = new MyProductModule();
      }
      if (fansModule == null) {
        this.fansModule = new FansModule();
      }
      if (followModule == null) {
        this.followModule = new FollowModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      if (productionDetailModule == null) {
        this.productionDetailModule = new ProductionDetailModule();
      }
      // Checked last, after the defaults above are stored. Setting applicationComponent and
      // calling build() again reuses those default modules.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFollowComponent(this);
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

    /**
     * The module passed here replaces the default and is the instance all three follow factories
     * receive.
     */
    public Builder followModule(FollowModule followModule) {
      if (followModule == null) {
        throw new NullPointerException("followModule");
      }
      this.followModule = followModule;
      return this;
    }

    public Builder shareDataModule(ShareDataModule shareDataModule) {
      if (shareDataModule == null) {
        throw new NullPointerException("shareDataModule");
      }
      this.shareDataModule = shareDataModule;
      return this;
    }

    public Builder productionDetailModule(ProductionDetailModule productionDetailModule) {
      if (productionDetailModule == null) {
        throw new NullPointerException("productionDetailModule");
      }
      this.productionDetailModule = productionDetailModule;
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
