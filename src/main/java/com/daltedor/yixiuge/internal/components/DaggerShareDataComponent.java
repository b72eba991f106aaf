/*
 * Builds one object graph shared by the main, course, work, production, information, painting and
 * news screens. A Builder collects an ActivityModule, ten feature modules and an
 * ApplicationComponent, and the constructor runs initialize once. initialize links chains in which
 * a repository reads the application context, a use case combines that repository with the two
 * executors, and a presenter combines the use case with a mapper where one exists. Ten activity
 * injectors and one fragment injector each take the presenters their screen needs, and every
 * inject overload simply passes its argument to the matching injector. Several presenters are
 * reused across screens; ShareDataPresenter goes to every activity injector, so screens injected
 * through one component share that instance.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.CourseDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.interactor.SplashUseCase;
import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.appdomain.repository.SplashRepository;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule_ProvideClassifyDetailDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule_ProvideClassifyDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule_ProvideClassifyDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule_ProvideClassifyDetailUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowPresenterFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.FollowModule_ProvideFollowUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.MomentModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragUseCaseFactory;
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
import com.daltedor.yixiuge.internal.modules.SplashModule;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashMapperFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashPresenterFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.SplashModule_ProvideSplashUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule_ProvideWorkDetailUseCaseFactory;
import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.mapper.CourseDetailDataMapper;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.mapper.SplashMapper;
import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.FollowPresenter;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.presenter.ProductionDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.SplashPresenter;
import com.daltedor.yixiuge.presenter.WorkDetailPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MainActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires ShareDataModule, SplashModule, CourseDetailModule, FollowModule, WorkDetailModule,
 * ProductionDetailModule, MomentModule, ClassifyDetailModule, NewsFragModule and ClassifyFragModule
 * into the activities and fragments listed in ShareDataComponent, with the context and executors
 * taken from an ApplicationComponent. Every module binding is wrapped in ScopedProvider, so one
 * component instance builds at most one object per binding.
 */
public final class DaggerShareDataComponent implements ShareDataComponent {
  /**
   * Supertype injector for all ten activity injectors. PaintingFragment's injector uses a noOp
   * supertype step instead, so it receives nothing from this injector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Needs only the SplashModule, which is why it can be created before the context provider
   * exists.
   */
  private Provider<SplashMapper> provideSplashMapperProvider;

  /**
   * Every repository in this component reads the Context through this single provider.
   */
  private Provider<Context> contextProvider;

  private Provider<SplashRepository> provideSplashRepositoryProvider;

  /**
   * This provider and postExecutionThreadProvider are shared by all ten use case factories in
   * initialize.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<SplashUseCase> provideSplashUseCaseProvider;

  private Provider<SplashPresenter> provideSplashPresenterProvider;

  private Provider<ShareRepository> provideShareRepositoryProvider;

  private Provider<ShareDataCase> provideShareDataCaseProvider;

  /**
   * Holds the ShareDataPresenter; each of the ten activity injectors receives this same provider.
   */
  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  /**
   * MainActivity is the only injector that receives the splash presenter.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<CourseDetailRepository> provideCourseDetailRepositoryProvider;

  private Provider<CourseDetailUseCase> provideCourseDetailUseCaseProvider;

  private Provider<CourseDetailDataMapper> provideCourseDetailDataMapperProvider;

  private Provider<CourseDetailPresenter> provideCourseDetailPresenterProvider;

  private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

  private Provider<WorkDetailRepository> provideWorkDetailRepositoryProvider;

  private Provider<WorkDetailUseCase> provideWorkDetailUseCaseProvider;

  private Provider<WorkDetailDataMapper> provideWorkDetailDataMapperProvider;

  private Provider<WorkDetailPresenter> provideWorkDetailPresenterProvider;

  private MembersInjector<WorkDetailActivity> workDetailActivityMembersInjector;

  private Provider<ProductionDetailRepository> provideProductionDetailRepositoryProvider;

  private Provider<ProductionDetailUseCase> provideProductionDetailUseCaseProvider;

  private Provider<ProductionDetailDataMapper> provideProductionDetailDataMapperProvider;

  private Provider<ProductionDetailPresenter> provideProductionDetailPresenterProvider;

  private MembersInjector<ProductionDetailActivity> productionDetailActivityMembersInjector;

  private Provider<ClassifyDetailRepository> provideClassifyDetailRepositoryProvider;

  private Provider<ClassifyDetailUseCase> provideClassifyDetailUseCaseProvider;

  private Provider<ClassifyDetailDataMapper> provideClassifyDetailDataMapperProvider;

  /**
   * The ClassifyFrag repository, use case and mapper feed only the ClassifyDetail presenter; no
   * injector takes them directly.
   */
  private Provider<ClassifyFragRepository> provideClassifyFragRepositoryProvider;

  private Provider<ClassifyFragUseCase> provideClassifyFragUseCaseProvider;

  private Provider<ClassifyFragDataMapper> provideClassifyFragModelMapperProvider;

  private Provider<ClassifyDetailPresenter> provideClassifyDetailPresenterProvider;

  private MembersInjector<InformationDetailActivity> informationDetailActivityMembersInjector;

  private MembersInjector<CourseGuideActivity> courseGuideActivityMembersInjector;

  /**
   * The dynamic detail bindings come from ProductionDetailModule but form their own chain with the
   * second ProductionDetail mapper type.
   */
  private Provider<DynamicDetailRepository> provideDynamicDetailRepositoryProvider;

  private Provider<DynamicDetailUseCase> provideDynamicDetailUseCaseProvider;

  private Provider<ProductionDetailDataMapper2> provideProductionDetailDataMapper2Provider;

  private Provider<DynamicDetailPresenter> provideDynamicDetailPresenterProvider;

  private Provider<FollowRepository> provideFollowRepositoryProvider;

  private Provider<FollowUseCase> provideFollowUseCaseProvider;

  private Provider<FollowPresenter> provideFollowPresenterProvider;

  private MembersInjector<PaittingDetailActivity> paittingDetailActivityMembersInjector;

  private MembersInjector<NewsDetailActivity> newsDetailActivityMembersInjector;

  private MembersInjector<CourseCatalogHomeWorkActivity>
      courseCatalogHomeWorkActivityMembersInjector;

  private MembersInjector<CourseInformationDetailActivity>
      courseInformationDetailActivityMembersInjector;

  /**
   * The NewsFrag chain is consumed only by the PaintingFragment injector.
   */
  private Provider<NewsFragRepository> provideNewsFragRepositoryProvider;

  private Provider<NewsFragUseCase> provideNewsFragUseCaseProvider;

  private Provider<NewsFragDataMapper> provideNewsFragModelMapperProvider;

  private Provider<NewsFragPresenter> provideNewsFragPresenterProvider;

  /**
   * The only fragment injector here. It draws solely on the NewsFrag presenter.
   */
  private MembersInjector<PaintingFragment> paintingFragmentMembersInjector;

  /**
   * Private, so a component can only come from Builder.build() after its required inputs have been
   * checked.
   */
  private DaggerShareDataComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call.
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

    // Assigned first because the activity injectors further down take it as their supertype
    // injector and would otherwise capture null.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.provideSplashMapperProvider =
        ScopedProvider.create(SplashModule_ProvideSplashMapperFactory.create(builder.splashModule));

    this.contextProvider =
        new Factory<Context>() {
          // Reads builder.applicationComponent once when initialize runs, so the provider is fixed
          // to that component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Called on every request. A null Context surfaces as a NullPointerException when an
            // injection asks for it, not at build().
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The splash repository is the first consumer of contextProvider, so that provider must
    // already be assigned here.
    this.provideSplashRepositoryProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashRepositoryFactory.create(
                builder.splashModule,
                contextProvider));

    // The executor providers follow the context pattern: forward on each call and throw on null.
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

    // The splash use case takes the repository and both executors, so all three must be assigned
    // before this factory captures them.
    this.provideSplashUseCaseProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashUseCaseFactory.create(
                builder.splashModule,
                provideSplashRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Takes the mapper before the use case, the reverse of most presenter factories here, because
    // the arguments must match this factory's create signature.
    this.provideSplashPresenterProvider =
        ScopedProvider.create(
            SplashModule_ProvideSplashPresenterFactory.create(
                builder.splashModule,
                provideSplashMapperProvider,
                provideSplashUseCaseProvider));

    // The ShareData chain has no mapper: repository on the context, use case on the repository and
    // executors, then a presenter built from the use case alone.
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

    // MainActivity takes both the splash and the share presenter, so both chains must be complete
    // above this line.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSplashPresenterProvider,
            provideSharePresenterProvider);

    // The course detail chain follows the same repository, use case, mapper and presenter order;
    // its presenter also serves the catalog homework screen.
    this.provideCourseDetailRepositoryProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailRepositoryFactory.create(
                builder.courseDetailModule,
                contextProvider));

    this.provideCourseDetailUseCaseProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailUseCaseFactory.create(
                builder.courseDetailModule,
                provideCourseDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideCourseDetailDataMapperProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailDataMapperFactory.create(
                builder.courseDetailModule));

    this.provideCourseDetailPresenterProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailPresenterFactory.create(
                builder.courseDetailModule,
                provideCourseDetailUseCaseProvider,
                provideCourseDetailDataMapperProvider));

    // Besides its own presenter, the course detail screen gets the same ShareDataPresenter
    // provider as every other activity.
    this.courseDetailActivityMembersInjector =
        CourseDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideCourseDetailPresenterProvider,
            provideSharePresenterProvider);

    // The work detail chain mirrors the course detail chain with WorkDetailModule bindings.
    this.provideWorkDetailRepositoryProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailRepositoryFactory.create(
                builder.workDetailModule,
                contextProvider));

    this.provideWorkDetailUseCaseProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailUseCaseFactory.create(
                builder.workDetailModule,
                provideWorkDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideWorkDetailDataMapperProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailDataMapperFactory.create(
                builder.workDetailModule));

    this.provideWorkDetailPresenterProvider =
        ScopedProvider.create(
            WorkDetailModule_ProvideWorkDetailPresenterFactory.create(
                builder.workDetailModule,
                provideWorkDetailUseCaseProvider,
                provideWorkDetailDataMapperProvider));

    // The work detail screen gets its own presenter plus the shared ShareDataPresenter.
    this.workDetailActivityMembersInjector =
        WorkDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideWorkDetailPresenterProvider,
            provideSharePresenterProvider);

    // The production detail chain reads ProductionDetailModule, which later also supplies the
    // separate dynamic detail chain.
    this.provideProductionDetailRepositoryProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailRepositoryFactory.create(
                builder.productionDetailModule,
                contextProvider));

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

    this.provideProductionDetailPresenterProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailPresenterFactory.create(
                builder.productionDetailModule,
                provideProductionDetailUseCaseProvider,
                provideProductionDetailDataMapperProvider));

    // The production detail screen takes its own presenter and the shared ShareDataPresenter.
    this.productionDetailActivityMembersInjector =
        ProductionDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideProductionDetailPresenterProvider,
            provideSharePresenterProvider);

    // Starts the classify detail chain. Its presenter is held back until the ClassifyFrag chain
    // below has been built.
    this.provideClassifyDetailRepositoryProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailRepositoryFactory.create(
                builder.classifyDetailModule,
                contextProvider));

    this.provideClassifyDetailUseCaseProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailUseCaseFactory.create(
                builder.classifyDetailModule,
                provideClassifyDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideClassifyDetailDataMapperProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailDataMapperFactory.create(
                builder.classifyDetailModule));

    // The ClassifyFrag chain is built before the ClassifyDetail presenter because that presenter
    // takes the ClassifyFrag use case and mapper as its third and fourth inputs. Reordering them
    // would hand it null.
    this.provideClassifyFragRepositoryProvider =
        ScopedProvider.create(
            ClassifyFragModule_ProvideClassifyFragRepositoryFactory.create(
                builder.classifyFragModule,
                contextProvider));

    this.provideClassifyFragUseCaseProvider =
        ScopedProvider.create(
            ClassifyFragModule_ProvideClassifyFragUseCaseFactory.create(
                builder.classifyFragModule,
                provideClassifyFragRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideClassifyFragModelMapperProvider =
        ScopedProvider.create(
            ClassifyFragModule_ProvideClassifyFragModelMapperFactory.create(
                builder.classifyFragModule));

    // The only presenter here whose inputs come from two modules: its own use case and mapper,
    // then the ClassifyFrag use case and mapper.
    this.provideClassifyDetailPresenterProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailPresenterFactory.create(
                builder.classifyDetailModule,
                provideClassifyDetailUseCaseProvider,
                provideClassifyDetailDataMapperProvider,
                provideClassifyFragUseCaseProvider,
                provideClassifyFragModelMapperProvider));

    // Passes share then classify detail, whereas the CourseInformationDetail injector below takes
    // them in the reverse order; each order follows its own injector's create signature.
    this.informationDetailActivityMembersInjector =
        InformationDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSharePresenterProvider,
            provideClassifyDetailPresenterProvider);

    // Apart from the BaseActivity members, the course guide screen receives only the shared
    // ShareDataPresenter.
    this.courseGuideActivityMembersInjector =
        CourseGuideActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSharePresenterProvider);

    // Also built from ProductionDetailModule, but with separate factories, so this repository, its
    // use case and its presenter are distinct from the production detail ones.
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

    // Uses the second ProductionDetail mapper type, kept apart from
    // provideProductionDetailDataMapperProvider above.
    this.provideProductionDetailDataMapper2Provider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideProductionDetailDataMapper2Factory.create(
                builder.productionDetailModule));

    this.provideDynamicDetailPresenterProvider =
        ScopedProvider.create(
            ProductionDetailModule_ProvideDynamicDetailPresenterFactory.create(
                builder.productionDetailModule,
                provideDynamicDetailUseCaseProvider,
                provideProductionDetailDataMapper2Provider));

    // The follow chain has no mapper; its presenter is built from the use case alone.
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

    // The painting detail and news detail injectors take the same three presenter providers in the
    // same order. Within one component, both screens therefore get identical dynamic detail, share
    // and follow presenter instances.
    this.paittingDetailActivityMembersInjector =
        PaittingDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideDynamicDetailPresenterProvider,
            provideSharePresenterProvider,
            provideFollowPresenterProvider);

    this.newsDetailActivityMembersInjector =
        NewsDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideDynamicDetailPresenterProvider,
            provideSharePresenterProvider,
            provideFollowPresenterProvider);

    // Reuses the course detail presenter rather than a presenter of its own.
    this.courseCatalogHomeWorkActivityMembersInjector =
        CourseCatalogHomeWorkActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideCourseDetailPresenterProvider,
            provideSharePresenterProvider);

    // Reuses the classify detail presenter, the one that also spans the ClassifyFrag bindings.
    this.courseInformationDetailActivityMembersInjector =
        CourseInformationDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideClassifyDetailPresenterProvider,
            provideSharePresenterProvider);

    // The final chain, built from NewsFragModule; only the fragment injector below consumes its
    // presenter.
    this.provideNewsFragRepositoryProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragRepositoryFactory.create(
                builder.newsFragModule,
                contextProvider));

    this.provideNewsFragUseCaseProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragUseCaseFactory.create(
                builder.newsFragModule,
                provideNewsFragRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    this.provideNewsFragModelMapperProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragModelMapperFactory.create(
                builder.newsFragModule));

    this.provideNewsFragPresenterProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragPresenterFactory.create(
                builder.newsFragModule,
                provideNewsFragUseCaseProvider,
                provideNewsFragModelMapperProvider));

    // Uses noOp instead of the BaseActivity injector, so the fragment receives only the NewsFrag
    // presenter from this component.
    this.paintingFragmentMembersInjector =
        PaintingFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideNewsFragPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity gets both the splash and the share presenter through this call.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(CourseDetailActivity courseDetailActivity) {
    courseDetailActivityMembersInjector.injectMembers(courseDetailActivity);
  }

  @Override
  public void inject(WorkDetailActivity workDetailActivity) {
    workDetailActivityMembersInjector.injectMembers(workDetailActivity);
  }

  @Override
  public void inject(ProductionDetailActivity productionDetailActivity) {
    productionDetailActivityMembersInjector.injectMembers(productionDetailActivity);
  }

  @Override
  public void inject(InformationDetailActivity informationHomeActivity) {
    informationDetailActivityMembersInjector.injectMembers(informationHomeActivity);
  }

  @Override
  public void inject(CourseGuideActivity courseGuideActivity) {
    courseGuideActivityMembersInjector.injectMembers(courseGuideActivity);
  }

  @Override
  public void inject(PaittingDetailActivity paittingDetailActivity) {
    // Within one component, this call and inject(NewsDetailActivity) hand out the same three
    // presenter instances.
    paittingDetailActivityMembersInjector.injectMembers(paittingDetailActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityMembersInjector.injectMembers(newsDetailActivity);
  }

  @Override
  public void inject(CourseCatalogHomeWorkActivity courseCatalogHomeWorkActivity) {
    courseCatalogHomeWorkActivityMembersInjector.injectMembers(courseCatalogHomeWorkActivity);
  }

  @Override
  public void inject(CourseInformationDetailActivity courseInformationDetailActivity) {
    courseInformationDetailActivityMembersInjector.injectMembers(courseInformationDetailActivity);
  }

  @Override
  public void inject(PaintingFragment paintingFragment) {
    // The only overload that takes a fragment; it sets just the NewsFrag presenter.
    paintingFragmentMembersInjector.injectMembers(paintingFragment);
  }

  /**
   * Holds one slot per module plus the ApplicationComponent. build() fills unset feature modules
   * and keeps them, so repeated builds reuse those module objects while each component gets its
   * own scoped instances.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ShareDataModule shareDataModule;

    private SplashModule splashModule;

    private CourseDetailModule courseDetailModule;

    private FollowModule followModule;

    private WorkDetailModule workDetailModule;

    private ProductionDetailModule productionDetailModule;

    private MomentModule momentModule;

    private ClassifyDetailModule classifyDetailModule;

    private NewsFragModule newsFragModule;

    private ClassifyFragModule classifyFragModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public ShareDataComponent build() {
      // Checked before any default is created, so a builder missing activityModule fails with its
      // feature module slots unchanged.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (shareDataModule == null) {
        // Every feature module left unset gets a new instance stored back into this builder.
        this.shareDataModule = new ShareDataModule();
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (courseDetailModule == null) {
        this.courseDetailModule = new CourseDetailModule();
      }
      if (followModule == null) {
        this.followModule = new FollowModule();
      }
      if (workDetailModule == null) {
        this.workDetailModule = new WorkDetailModule();
      }
      if (productionDetailModule == null) {
        this.productionDetailModule = new ProductionDetailModule();
      }
      if (momentModule == null) {
        this.momentModule = new MomentModule();
      }
      if (classifyDetailModule == null) {
        this.classifyDetailModule = new ClassifyDetailModule();
      }
      if (newsFragModule == null) {
        this.newsFragModule = new NewsFragModule();
      }
      if (classifyFragModule == null) {
        this.classifyFragModule = new ClassifyFragModule();
      }
      // Checked only after all ten defaults are stored. For example, a builder with only
      // activityModule set throws here but keeps the new ShareDataModule and the other defaults
      // for the next build().
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerShareDataComponent(this);
    }

    /**
     * Null throws a NullPointerException naming the argument, and a repeated call overwrites the
     * earlier value. Every setter in this builder follows the same rule.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder shareDataModule(ShareDataModule shareDataModule) {
      if (shareDataModule == null) {
        throw new NullPointerException("shareDataModule");
      }
      this.shareDataModule = shareDataModule;
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      if (splashModule == null) {
        throw new NullPointerException("splashModule");
      }
      this.splashModule = splashModule;
      return this;
    }

    public Builder courseDetailModule(CourseDetailModule courseDetailModule) {
      if (courseDetailModule == null) {
        throw new NullPointerException("courseDetailModule");
      }
      this.courseDetailModule = courseDetailModule;
      return this;
    }

    public Builder followModule(FollowModule followModule) {
      if (followModule == null) {
        throw new NullPointerException("followModule");
      }
      this.followModule = followModule;
      return this;
    }

    public Builder workDetailModule(WorkDetailModule workDetailModule) {
      if (workDetailModule == null) {
        throw new NullPointerException("workDetailModule");
      }
      this.workDetailModule = workDetailModule;
      return this;
    }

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

    public Builder classifyDetailModule(ClassifyDetailModule classifyDetailModule) {
      if (classifyDetailModule == null) {
        throw new NullPointerException("classifyDetailModule");
      }
      this.classifyDetailModule = classifyDetailModule;
      return this;
    }

    public Builder newsFragModule(NewsFragModule newsFragModule) {
      if (newsFragModule == null) {
        throw new NullPointerException("newsFragModule");
      }
      this.newsFragModule = newsFragModule;
      return this;
    }

    public Builder classifyFragModule(ClassifyFragModule classifyFragModule) {
      if (classifyFragModule == null) {
        throw new NullPointerException("classifyFragModule");
      }
      this.classifyFragModule = classifyFragModule;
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
