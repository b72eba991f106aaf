/*
 * Builds the presenters for five screens (ProductionDetailActivity, NewsDetailActivity,
 * PraiseListActivity, MomentListActivity and PaittingDetailActivity) from four modules.
 * ProductionDetailModule supplies two chains, production detail and dynamic detail; MomentModule,
 * ShareDataModule and FollowModule supply one chain each. Every chain makes a repository from the
 * context, then a use case with the two executors, then a presenter, with a mapper where the
 * module has one. The context and executors come from the ApplicationComponent through unscoped
 * providers. Several presenter providers go to more than one activity injector, so activities
 * injected from one component instance share those presenter objects.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.appdomain.interactor.MomentListUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;
import com.daltedor.yixiuge.appdomain.repository.MomentListRepository;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.FollowModule;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowPresenterFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.MomentModule;
import com.daltedor.yixiuge.internal.modules.MomentModule_ProvideMomentListDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.MomentModule_ProvideMomentListPresenterFactory;
import com.daltedor.yixiuge.internal.modules.MomentModule_ProvideMomentListRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.MomentModule_ProvideMomentListUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideDynamicDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideDynamicDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideDynamicDetailUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideProductionDetailDataMapper2Factory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideProductionDetailDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideProductionDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideProductionDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule_ProvideProductionDetailUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareDataCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideSharePresenterFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareRepositoryFactory;
import com.daltedor.yixiuge.mapper.MomentListDataMapper;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.FollowPresenter;
import com.daltedor.yixiuge.presenter.MomentListPresenter;
import com.daltedor.yixiuge.presenter.ProductionDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MomentListActivity;
import com.daltedor.yixiuge.view.activity.MomentListActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.activity.PraiseListActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires ProductionDetailModule, MomentModule, ShareDataModule and FollowModule into the activities
 * and fragments listed in ProductionDetailComponent, with the context and executors taken from an
 * ApplicationComponent. Every module binding is wrapped in ScopedProvider, so one component
 * instance builds at most one object per binding.
 */
public final class DaggerProductionDetailComponent implements ProductionDetailComponent {
  /**
   * Injector for the BaseActivity part, passed as the supertype injector to all five activity
   * injectors.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped; each get() asks the ApplicationComponent again. Read by every repository in this
   * component.
   */
  private Provider<Context> contextProvider;

  private Provider<ProductionDetailRepository> provideProductionDetailRepositoryProvider;

  /**
   * Read by all five use cases; unscoped like contextProvider.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ProductionDetailUseCase> provideProductionDetailUseCaseProvider;

  private Provider<ProductionDetailDataMapper> provideProductionDetailDataMapperProvider;

  /**
   * Injected only into ProductionDetailActivity.
   */
  private Provider<ProductionDetailPresenter> provideProductionDetailPresenterProvider;

  /**
   * ShareRepository from ShareDataModule, built from the same contextProvider.
   */
  private Provider<ShareRepository> provideShareRepositoryProvider;

  private Provider<ShareDataCase> provideShareDataCaseProvider;

  /**
   * The share presenter goes to the ProductionDetailActivity, NewsDetailActivity and
   * PaittingDetailActivity injectors, so all three receive one ShareDataPresenter per component
   * instance.
   */
  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  /**
   * Combines the base injector with the production detail and share presenters.
   */
  private MembersInjector<ProductionDetailActivity> productionDetailActivityMembersInjector;

  /**
   * Second repository from ProductionDetailModule; it has its own ScopedProvider, apart from
   * provideProductionDetailRepositoryProvider.
   */
  private Provider<DynamicDetailRepository> provideDynamicDetailRepositoryProvider;

  private Provider<DynamicDetailUseCase> provideDynamicDetailUseCaseProvider;

  /**
   * Mapper for the dynamic detail presenter; a different type from ProductionDetailDataMapper.
   */
  private Provider<ProductionDetailDataMapper2> provideProductionDetailDataMapper2Provider;

  /**
   * Shared by the NewsDetailActivity, PraiseListActivity and PaittingDetailActivity injectors.
   */
  private Provider<DynamicDetailPresenter> provideDynamicDetailPresenterProvider;

  private Provider<FollowRepository> provideFollowRepositoryProvider;

  private Provider<FollowUseCase> provideFollowUseCaseProvider;

  /**
   * Built from the follow use case alone, with no mapper; shared by NewsDetailActivity and
   * PaittingDetailActivity.
   */
  private Provider<FollowPresenter> provideFollowPresenterProvider;

  private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;

  private MembersInjector<PraiseListActivity> praiseListActivityMembersInjector;

  /**
   * Start of the MomentModule chain, whose presenter reaches only MomentListActivity.
   */
  private Provider<MomentListRepository> provideMomentListRepositoryProvider;

  private Provider<MomentListUseCase> provideMomentListUseCaseProvider;

  private Provider<MomentListDataMapper> provideMomentListDataMapperProvider;

  private Provider<MomentListPresenter> provideMomentListPresenterProvider;

  private MembersInjector<MomentListActivity> momentListActivityMembersInjector;

  /**
   * Takes the same presenter providers as the NewsDetailActivity injector.
   */
  private MembersInjector<PaittingDetailActivity> paittingDetailActivityMembersInjector;

  /**
   * Private, so only Builder.build creates instances, after it has checked applicationComponent
   * and filled in every default module.
   */
  private DaggerProductionDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with nothing set.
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

    // noOp() ends the supertype chain at BaseActivity; Navigator_Factory is not wrapped in a
    // ScopedProvider.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Captured from the Builder when this Factory is created, so later Builder changes do
          // not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null context throws when a repository is first requested, not when the component
            // is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needs only the module and the context, which is why it can precede the executor providers.
    this.provideProductionDetailRepositoryProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailRepositoryFactory.create(
                builder.productionDetailModule,
                contextProvider));

    // Assigned after the first repository, which does not read it, but before every use case
    // below, all of which do.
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

    // If this moved above the two executor providers, the factory would capture their default null
    // values.
    this.provideProductionDetailUseCaseProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailUseCaseFactory.create(
                builder.productionDetailModule,
                provideProductionDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideProductionDetailDataMapperProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailDataMapperFactory.create(
                builder.productionDetailModule));

    // The presenter, use case and mapper are all scoped, so repeated get() calls return one
    // ProductionDetailPresenter per component.
    this.provideProductionDetailPresenterProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailPresenterFactory.create(
                builder.productionDetailModule,
                provideProductionDetailUseCaseProvider,
                provideProductionDetailDataMapperProvider));

    // The share chain uses the shared contextProvider and, below, the shared executors.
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

    // The share presenter takes only its use case; ShareDataModule supplies no mapper here.
    this.provideSharePresenterProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideSharePresenterFactory.create(
                builder.shareDataModule,
                provideShareDataCaseProvider));

    // Created as soon as its two presenter providers exist; nothing assigned after it is read
    // here.
    this.productionDetailActivityMembersInjector =
        ProductionDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideProductionDetailPresenterProvider,
            provideSharePresenterProvider);

    // Reads builder.productionDetailModule like the first chain, but caches its objects
    // separately.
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

    // Needs nothing but the module.
    this.provideProductionDetailDataMapper2Provider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailDataMapper2Factory.create(
                builder.productionDetailModule));

    // Pairs the dynamic detail use case with ProductionDetailDataMapper2, not
    // ProductionDetailDataMapper.
    this.provideDynamicDetailPresenterProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideDynamicDetailPresenterFactory.create(
                builder.productionDetailModule,
                provideDynamicDetailUseCaseProvider,
                provideProductionDetailDataMapper2Provider));

    // The follow chain follows the same repository, use case and presenter order as the others.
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

    // The follow presenter reads only the follow use case.
    this.provideFollowPresenterProvider =
        ScopedProvider.create(
            FollowModule_ProvideFollowPresenterFactory.create(
                builder.followModule,
                provideFollowUseCaseProvider));

    // Needs the dynamic detail, share and follow presenter providers, so it comes after all three
    // chains. The argument order must match NewsDetailActivity_MembersInjector.create.
    this.newsDetailActivityMembersInjector =
        NewsDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideDynamicDetailPresenterProvider,
            provideSharePresenterProvider,
            provideFollowPresenterProvider);

    // Only the dynamic detail presenter is passed, the same scoped instance that
    // NewsDetailActivity receives.
    this.praiseListActivityMembersInjector =
        PraiseListActivity_MembersInjector.create(
            baseActivityMembersInjector, provideDynamicDetailPresenterProvider);

    // The MomentModule chain reads only shared providers and its own fields, so it could sit
    // anywhere after the executor providers.
    this.provideMomentListRepositoryProvider =
        ScopedProvider.create(
            MomentModule_ProvideMomentListRepositoryFactory.create(
                builder.momentModule,
                contextProvider));

    this.provideMomentListUseCaseProvider =
        ScopedProvider.create(
            MomentModule_ProvideMomentListUseCaseFactory.create(
                builder.momentModule,
                provideMomentListRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideMomentListDataMapperProvider =
        ScopedProvider.create(
            MomentModule_ProvideMomentListDataMapperFactory.create(
                builder.momentModule));

    // Combines the moment list use case and its mapper; only MomentListActivity receives this
    // presenter.
    this.provideMomentListPresenterProvider =
        ScopedProvider.create(
            MomentModule_ProvideMomentListPresenterFactory.create(
                builder.momentModule,
                provideMomentListUseCaseProvider,
                provideMomentListDataMapperProvider));

    this.momentListActivityMembersInjector =
        MomentListActivity_MembersInjector.create(
            baseActivityMembersInjector, provideMomentListPresenterProvider);

    // Same three presenter providers in the same order as the NewsDetailActivity injector, so a
    // NewsDetailActivity and a PaittingDetailActivity injected from one component get the same
    // presenter objects.
    this.paittingDetailActivityMembersInjector =
        PaittingDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideDynamicDetailPresenterProvider,
            provideSharePresenterProvider,
            provideFollowPresenterProvider);
  }

  @Override
  public void inject(ProductionDetailActivity productionDetailActivity) {
    // The overloads are chosen at compile time by the argument's static type; each one applies
    // only its own activity's injector.
    productionDetailActivityMembersInjector.injectMembers(productionDetailActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityMembersInjector.injectMembers(newsDetailActivity);
  }

  @Override
  public void inject(PraiseListActivity praiseListActivity) {
    praiseListActivityMembersInjector.injectMembers(praiseListActivity);
  }

  @Override
  public void inject(MomentListActivity momentListActivity) {
    momentListActivityMembersInjector.injectMembers(momentListActivity);
  }

  @Override
  public void inject(PaittingDetailActivity paittingDetailActivity) {
    paittingDetailActivityMembersInjector.injectMembers(paittingDetailActivity);
  }

  /**
   * Collects four optional modules and two required values; each setter rejects null at once.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ProductionDetailModule productionDetailModule;

    private MomentModule momentModule;

    private ShareDataModule shareDataModule;

    private FollowModule followModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public ProductionDetailComponent build() {
      // Checked first, so a missing activityModule throws before any default module is created.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Each missing module gets a new default that stays in the Builder, so a second build shares
      // these module objects with the first component.
      if (productionDetailModule == null) {
        this.productionDetailModule = new ProductionDetailModule();
      }
      if (momentModule == null) {
        this.momentModule = new MomentModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      if (followModule == null) {
        this.followModule = new FollowModule();
      }
      // The defaults above are already stored when this check throws.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerProductionDetailComponent(this);
    }

    /**
     * Returns this for chaining; null throws NullPointerException immediately instead of counting
     * as unset.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Replaces any module set earlier; both the production detail and dynamic detail chains read
     * this one instance.
     */
    public Builder productionDetailModule(ProductionDetailModule productionDetailModule) {
      if (productionDetailModule == null) {
        throw new NullPointerException("productionDetailModule");
      }
      this.productionDetailModule = productionDetailModule;
      return this;
    }

    public Builder momentModule(MomentModule momentModule) {
      if (momentModule == null) {
        throw new NullPointerException("momentModule");
      }
      this.momentModule = momentModule;
      return this;
    }

    public Builder shareDataModule(ShareDataModule shareDataModule) {
      if (shareDataModule == null) {
        throw new NullPointerException("shareDataModule");
      }
      this.shareDataModule = shareDataModule;
      return this;
    }

    public Builder followModule(FollowModule followModule) {
      if (followModule == null) {
        throw new NullPointerException("followModule");
      }
      this.followModule = followModule;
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
