/*
 * Wires the presenters, use cases, repositories and data mappers for six feature areas (news,
 * classify, homework, user center, tutorial and user info) and hands them to fragments and
 * activities through their members injectors. The Builder collects the module objects and an
 * ApplicationComponent, and the private constructor runs initialize once to build every provider
 * and injector up front. Each feature chain runs repository, then use case, then mapper, then
 * presenter, and every link is wrapped in a ScopedProvider, so one component instance hands the
 * same object to every screen that asks for it. The inject methods only forward to the injector
 * prepared for that screen type.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.HomeWorkFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.TurtorialUseCase;
import com.daltedor.yixiuge.appdomain.interactor.UserCenterFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.UserInfoUseCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;
import com.daltedor.yixiuge.appdomain.repository.HomeWorkFragRepository;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;
import com.daltedor.yixiuge.appdomain.repository.TurtorialRepository;
import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule_ProvideClassifyFragUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.HomeFragModule;
import com.daltedor.yixiuge.internal.modules.HomeWorkFragModule;
import com.daltedor.yixiuge.internal.modules.HomeWorkFragModule_ProvideHomeWorkFragMapperFactory;
import com.daltedor.yixiuge.internal.modules.HomeWorkFragModule_ProvideHomeWorkFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.HomeWorkFragModule_ProvideHomeWorkFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.HomeWorkFragModule_ProvideHomeWorkFragUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.TurtorialModule;
import com.daltedor.yixiuge.internal.modules.TurtorialModule_ProvideHomeFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.TurtorialModule_ProvideHomeFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.TurtorialModule_ProvideHomeFragUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.TurtorialModule_ProvideTurtorialDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.UserCenterFragModule;
import com.daltedor.yixiuge.internal.modules.UserCenterFragModule_ProvideUserCenterFragModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.UserCenterFragModule_ProvideUserCenterFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.UserCenterFragModule_ProvideUserCenterFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.UserCenterFragModule_ProvideUserCenterFragUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoMapperFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoPresenterFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoUseCaseFactory;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.mapper.TurtorialDataMapper;
import com.daltedor.yixiuge.mapper.UserCenterFragDataMapper;
import com.daltedor.yixiuge.mapper.UserInfoDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.ClassifyPresenter;
import com.daltedor.yixiuge.presenter.HomeWorkFragPresenter;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.activity.AllSaleContentActivity;
import com.daltedor.yixiuge.view.activity.AllSaleContentActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseShareActivity;
import com.daltedor.yixiuge.view.activity.CourseShareActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.ElectricPptActivity;
import com.daltedor.yixiuge.view.activity.ElectricPptActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.OrderDetailActivity;
import com.daltedor.yixiuge.view.activity.OrderDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.OrderPayActivity;
import com.daltedor.yixiuge.view.activity.OrderPayActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PerPaintActivity;
import com.daltedor.yixiuge.view.activity.PerPaintActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PkRankActivity;
import com.daltedor.yixiuge.view.activity.PublishPreDayCourseActivity;
import com.daltedor.yixiuge.view.activity.PublishPreDayCourseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PublishPreViewActivity;
import com.daltedor.yixiuge.view.activity.PublishPreViewActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PublishSingleActivity;
import com.daltedor.yixiuge.view.activity.PublishSingleActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PublishUpCourseActivity;
import com.daltedor.yixiuge.view.activity.PublishUpCourseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.SaleBookActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo_MembersInjector;
import com.daltedor.yixiuge.view.activity.SaleBookActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.SelectHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.SelectHomeWorkActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.TeacherOnlinActivity;
import com.daltedor.yixiuge.view.activity.TeacherOnlinActivity_MembersInjector;
import com.daltedor.yixiuge.view.fragment.ActiveCenterFragment;
import com.daltedor.yixiuge.view.fragment.ActiveCenterFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.BookAppraiseFragment;
import com.daltedor.yixiuge.view.fragment.BookAppraiseFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.BookCatalogFragment;
import com.daltedor.yixiuge.view.fragment.BookCatalogFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.BookIntroduceFragment;
import com.daltedor.yixiuge.view.fragment.CircleFragment;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.CoursePicTextFragment;
import com.daltedor.yixiuge.view.fragment.CoursePicTextFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.DirectBroadcastFragment;
import com.daltedor.yixiuge.view.fragment.DirectBroadcastFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.HomeFragment;
import com.daltedor.yixiuge.view.fragment.HomeFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.HomeWorkFragment;
import com.daltedor.yixiuge.view.fragment.HomeWorkFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.NewsFragment;
import com.daltedor.yixiuge.view.fragment.NewsFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PrePaintFragment;
import com.daltedor.yixiuge.view.fragment.PrePaintFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.TutorialFragment;
import com.daltedor.yixiuge.view.fragment.TutorialFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Each inject overload forwards to a field prepared in initialize, so injecting never builds a new
 * wiring graph. Two different screens injected by the same instance share the scoped presenters. A
 * second component built from a second Builder has its own separate set.
 */
public final class DaggerHomeFragComponent implements HomeFragComponent {
  /**
   * Holds the single NewsFragRepository for this component. It is created lazily on the first
   * get() and then cached by ScopedProvider.
   */
  private Provider<NewsFragRepository> provideNewsFragRepositoryProvider;
  /**
   * Reads the Context from the ApplicationComponent on every get() call. Nothing is cached here;
   * caching happens only in the scoped providers that depend on it.
   */
  private Provider<Context> contextProvider;
  /**
   * Like contextProvider, these two are plain factories that call the ApplicationComponent each
   * time. They feed the third argument and fourth argument of every use case factory.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<NewsFragUseCase> provideNewsFragUseCaseProvider;
  private Provider<NewsFragDataMapper> provideNewsFragModelMapperProvider;
  private Provider<NewsFragPresenter> provideNewsFragPresenterProvider;
  /**
   * Injects the NewsFragPresenter into HomeFragment. Because the presenter provider is scoped,
   * this is the same instance that NewsFragment and the painting fragments receive.
   */
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<ClassifyFragRepository> provideClassifyFragRepositoryProvider;
  private Provider<ClassifyFragUseCase> provideClassifyFragUseCaseProvider;
  private Provider<ClassifyFragDataMapper> provideClassifyFragModelMapperProvider;
  private Provider<ClassifyPresenter> provideClassifyFragPresenterProvider;
  private MembersInjector<ClassifyFragment> classifyFragmentMembersInjector;
  private Provider<HomeWorkFragRepository> provideHomeWorkFragRepositoryProvider;
  private Provider<HomeWorkFragUseCase> provideHomeWorkFragUseCaseProvider;
  private Provider<HomeWorkFragDataMapper> provideHomeWorkFragMapperProvider;
  private Provider<HomeWorkFragPresenter> provideHomeWorkFragPresenterProvider;
  private MembersInjector<HomeWorkFragment> homeWorkFragmentMembersInjector;
  private Provider<UserCenterFragRepository> provideUserCenterFragRepositoryProvider;
  private Provider<UserCenterFragUseCase> provideUserCenterFragUseCaseProvider;
  private Provider<UserCenterFragDataMapper> provideUserCenterFragModelMapperProvider;
  private Provider<UserCenterPresenter> provideUserCenterFragPresenterProvider;
  private MembersInjector<UserCenterFragment> userCenterFragmentMembersInjector;
  /**
   * Runs the BaseActivity injection first, then supplies the homework data mapper rather than a
   * presenter.
   */
  private MembersInjector<SelectHomeWorkActivity> selectHomeWorkActivityMembersInjector;
  private MembersInjector<CoursePicTextFragment> coursePicTextFragmentMembersInjector;
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;
  /**
   * The field names say HomeFrag, but this chain builds TurtorialRepository, TurtorialUseCase and
   * TurtorialPresenter from TurtorialModule.
   */
  private Provider<TurtorialRepository> provideHomeFragRepositoryProvider;
  private Provider<TurtorialUseCase> provideHomeFragUseCaseProvider;
  private Provider<TurtorialDataMapper> provideTurtorialDataMapperProvider;
  private Provider<TurtorialPresenter> provideHomeFragPresenterProvider;
  private MembersInjector<TutorialFragment> tutorialFragmentMembersInjector;
  private MembersInjector<PaintingFragment> paintingFragmentMembersInjector;
  private MembersInjector<PrePaintFragment> prePaintFragmentMembersInjector;
  /**
   * Every activity injector from here down wraps baseActivityMembersInjector, so BaseActivity
   * members are filled before the subclass's own members.
   */
  private MembersInjector<PerPaintActivity> perPaintActivityMembersInjector;
  private MembersInjector<DirectBroadcastFragment> directBroadcastFragmentMembersInjector;
  private MembersInjector<TeacherOnlinActivity> teacherOnlinActivityMembersInjector;
  private MembersInjector<PublishPreDayCourseActivity> publishPreDayCourseActivityMembersInjector;
  private MembersInjector<PublishPreViewActivity> publishPreViewActivityMembersInjector;
  private MembersInjector<PublishUpCourseActivity> publishUpCourseActivityMembersInjector;
  private MembersInjector<CourseShareActivity> courseShareActivityMembersInjector;
  /**
   * Injects only the BaseActivity members, because it is created with
   * MembersInjectors.delegatingTo and adds no provider of its own.
   */
  private MembersInjector<PkRankActivity> pkRankActivityMembersInjector;
  private MembersInjector<SaleBookActivity> saleBookActivityMembersInjector;
  private MembersInjector<AllSaleContentActivity> allSaleContentActivityMembersInjector;
  private MembersInjector<SaleVideoDetailActivity> saleVideoDetailActivityMembersInjector;
  private MembersInjector<PublishSingleActivity> publishSingleActivityMembersInjector;
  private MembersInjector<ElectricPptActivity> electricPptActivityMembersInjector;
  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;
  private MembersInjector<SaleBookActivityTwo> saleBookActivityTwoMembersInjector;
  private MembersInjector<BookCatalogFragment> bookCatalogFragmentMembersInjector;
  private MembersInjector<BookAppraiseFragment> bookAppraiseFragmentMembersInjector;
  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  /**
   * Supplies the Navigator to BaseActivity through Navigator_Factory. That factory is not wrapped
   * in ScopedProvider, so this component does no caching of the Navigator.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * These four fields form the user info chain: repository, then use case, then mapper, then
   * presenter. They are built last in initialize, and only ActiveCenterFragment consumes the
   * presenter.
   */
  private Provider<UserInfoRepository> provideUserInfoRepositoryProvider;

  private Provider<UserInfoUseCase> provideUserInfoUseCaseProvider;

  private Provider<UserInfoDataMapper> provideUserInfoMapperProvider;

  private Provider<UserInfoPresenter> provideUserInfoPresenterProvider;

  private MembersInjector<ActiveCenterFragment> activeCenterFragmentMembersInjector;

  /**
   * Both painting sub-fragment injectors reuse the scoped NewsFragPresenter provider instead of
   * having a chain of their own.
   */
  private MembersInjector<PaintingFragmentHot> paintingFragmentHotMembersInjector;

  private MembersInjector<PaintingFragmentAttention> paintingFragmentAttentionMembersInjector;
  /**
   * The constructor is reachable only through Builder.build, which has already checked the
   * required inputs and defaulted the optional modules. That lets initialize read every builder
   * field without null checks of its own.
   */
  private DaggerHomeFragComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Callers must set applicationComponent and activityModule on the returned builder before
   * build() will succeed.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Field order matters here. Each create(...) call receives the current value of the provider
   * fields it depends on, so a provider must be assigned before any later line passes it on. For
   * example, moving the use case line above the repository line would hand a null repository
   * provider to the use case factory.
   */
  private void initialize(final Builder builder) {

    // Captures builder.applicationComponent once, at initialization. Later changes to the builder
    // do not reach this factory.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        Context provided = applicationComponent.context();
        // A null from the ApplicationComponent fails here with a NullPointerException at first
        // use. It does not surface later, inside a repository.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The repository factory takes the module and the Context provider. This is why
    // contextProvider is assigned above and not further down.
    this.provideNewsFragRepositoryProvider = ScopedProvider.create(NewsFragModule_ProvideNewsFragRepositoryFactory.create(builder.newsFragModule, contextProvider));
    // Assigned after the news repository provider but before any use case line, because each use
    // case factory needs this provider and postExecutionThreadProvider.
    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            ThreadExecutor provided = applicationComponent.threadExecutor();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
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
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // The use case gets the scoped repository plus both thread providers. The ScopedProvider
    // wrapper then keeps one use case for the whole component.
    this.provideNewsFragUseCaseProvider = ScopedProvider.create(NewsFragModule_ProvideNewsFragUseCaseFactory.create(builder.newsFragModule, provideNewsFragRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // The mapper needs only the module, so it has no ordering dependency on the use case.
    this.provideNewsFragModelMapperProvider = ScopedProvider.create(NewsFragModule_ProvideNewsFragModelMapperFactory.create(builder.newsFragModule));
    // The presenter is built from the cached use case and mapper. It is the shared instance for
    // HomeFragment, NewsFragment, PaintingFragment, PaintingFragmentHot and
    // PaintingFragmentAttention.
    this.provideNewsFragPresenterProvider = ScopedProvider.create(NewsFragModule_ProvideNewsFragPresenterFactory.create(builder.newsFragModule, provideNewsFragUseCaseProvider, provideNewsFragModelMapperProvider));
    // Fragments pass MembersInjectors.noOp() as the supertype injector, so only the field fed by
    // the given provider is filled.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewsFragPresenterProvider);
    // The classify chain follows the same order as the news chain: repository, then use case, then
    // mapper, then presenter. Its presenter also reaches CoursePicTextFragment.
    this.provideClassifyFragRepositoryProvider = ScopedProvider.create(ClassifyFragModule_ProvideClassifyFragRepositoryFactory.create(builder.classifyFragModule, contextProvider));
    this.provideClassifyFragUseCaseProvider = ScopedProvider.create(ClassifyFragModule_ProvideClassifyFragUseCaseFactory.create(builder.classifyFragModule, provideClassifyFragRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideClassifyFragModelMapperProvider = ScopedProvider.create(ClassifyFragModule_ProvideClassifyFragModelMapperFactory.create(builder.classifyFragModule));
    this.provideClassifyFragPresenterProvider = ScopedProvider.create(ClassifyFragModule_ProvideClassifyFragPresenterFactory.create(builder.classifyFragModule, provideClassifyFragUseCaseProvider, provideClassifyFragModelMapperProvider));
    this.classifyFragmentMembersInjector = ClassifyFragment_MembersInjector.create(MembersInjectors.noOp(), provideClassifyFragPresenterProvider);
    // The homework chain is built in the same order. Its mapper provider is reused below for
    // SelectHomeWorkActivity, so this line must come before that injector.
    this.provideHomeWorkFragRepositoryProvider = ScopedProvider.create(HomeWorkFragModule_ProvideHomeWorkFragRepositoryFactory.create(builder.homeWorkFragModule, contextProvider));
    this.provideHomeWorkFragUseCaseProvider = ScopedProvider.create(HomeWorkFragModule_ProvideHomeWorkFragUseCaseFactory.create(builder.homeWorkFragModule, provideHomeWorkFragRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideHomeWorkFragMapperProvider = ScopedProvider.create(HomeWorkFragModule_ProvideHomeWorkFragMapperFactory.create(builder.homeWorkFragModule));
    this.provideHomeWorkFragPresenterProvider = ScopedProvider.create(HomeWorkFragModule_ProvideHomeWorkFragPresenterFactory.create(builder.homeWorkFragModule, provideHomeWorkFragUseCaseProvider, provideHomeWorkFragMapperProvider));
    this.homeWorkFragmentMembersInjector = HomeWorkFragment_MembersInjector.create(MembersInjectors.noOp(), provideHomeWorkFragPresenterProvider);
    // The user center presenter built in this chain is the one most widely shared. It goes to many
    // activities and to BookCatalogFragment and BookAppraiseFragment.
    this.provideUserCenterFragRepositoryProvider = ScopedProvider.create(UserCenterFragModule_ProvideUserCenterFragRepositoryFactory.create(builder.userCenterFragModule, contextProvider));
    this.provideUserCenterFragUseCaseProvider = ScopedProvider.create(UserCenterFragModule_ProvideUserCenterFragUseCaseFactory.create(builder.userCenterFragModule, provideUserCenterFragRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideUserCenterFragModelMapperProvider = ScopedProvider.create(UserCenterFragModule_ProvideUserCenterFragModelMapperFactory.create(builder.userCenterFragModule));
    this.provideUserCenterFragPresenterProvider = ScopedProvider.create(UserCenterFragModule_ProvideUserCenterFragPresenterFactory.create(builder.userCenterFragModule, provideUserCenterFragUseCaseProvider, provideUserCenterFragModelMapperProvider));
    this.userCenterFragmentMembersInjector = UserCenterFragment_MembersInjector.create(MembersInjectors.noOp(), provideUserCenterFragPresenterProvider);
    // Must be assigned before any activity injector below, because each of those captures this
    // object as its supertype injector.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), Navigator_Factory.create());
    // Receives the scoped HomeWorkFragDataMapper provider, so the activity shares its mapper
    // instance with HomeWorkFragPresenter's chain.
    this.selectHomeWorkActivityMembersInjector = SelectHomeWorkActivity_MembersInjector.create(baseActivityMembersInjector, provideHomeWorkFragMapperProvider);
    // Reuses the classify presenter. CoursePicTextFragment and ClassifyFragment therefore hold the
    // same ClassifyPresenter.
    this.coursePicTextFragmentMembersInjector = CoursePicTextFragment_MembersInjector.create(MembersInjectors.noOp(), provideClassifyFragPresenterProvider);
    this.newsFragmentMembersInjector = NewsFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewsFragPresenterProvider);
    // The tutorial chain is built in the standard order. Its presenter reaches TutorialFragment,
    // PrePaintFragment, PerPaintActivity and DirectBroadcastFragment.
    this.provideHomeFragRepositoryProvider = ScopedProvider.create(TurtorialModule_ProvideHomeFragRepositoryFactory.create(builder.turtorialModule, contextProvider));
    this.provideHomeFragUseCaseProvider = ScopedProvider.create(TurtorialModule_ProvideHomeFragUseCaseFactory.create(builder.turtorialModule, provideHomeFragRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideTurtorialDataMapperProvider = ScopedProvider.create(TurtorialModule_ProvideTurtorialDataMapperFactory.create(builder.turtorialModule));
    this.provideHomeFragPresenterProvider = ScopedProvider.create(TurtorialModule_ProvideHomeFragPresenterFactory.create(builder.turtorialModule, provideHomeFragUseCaseProvider, provideTurtorialDataMapperProvider));
    this.tutorialFragmentMembersInjector = TutorialFragment_MembersInjector.create(MembersInjectors.noOp(), provideHomeFragPresenterProvider);
    this.paintingFragmentMembersInjector = PaintingFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewsFragPresenterProvider);
    this.prePaintFragmentMembersInjector = PrePaintFragment_MembersInjector.create(MembersInjectors.noOp(), provideHomeFragPresenterProvider);
    // This is the only activity that takes the tutorial presenter. It still runs the BaseActivity
    // injection first.
    this.perPaintActivityMembersInjector = PerPaintActivity_MembersInjector.create(baseActivityMembersInjector, provideHomeFragPresenterProvider);
    this.directBroadcastFragmentMembersInjector = DirectBroadcastFragment_MembersInjector.create(MembersInjectors.noOp(), provideHomeFragPresenterProvider);
    // From here to the order pay line, each activity or fragment is given the same scoped
    // UserCenterPresenter.
    this.teacherOnlinActivityMembersInjector = TeacherOnlinActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.publishPreDayCourseActivityMembersInjector = PublishPreDayCourseActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.publishPreViewActivityMembersInjector = PublishPreViewActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.publishUpCourseActivityMembersInjector = PublishUpCourseActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.courseShareActivityMembersInjector = CourseShareActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    // Has no subclass members to inject, so it delegates straight to the BaseActivity injector.
    this.pkRankActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.saleBookActivityMembersInjector = SaleBookActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.allSaleContentActivityMembersInjector = AllSaleContentActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.saleVideoDetailActivityMembersInjector = SaleVideoDetailActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.publishSingleActivityMembersInjector = PublishSingleActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.electricPptActivityMembersInjector = ElectricPptActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    this.saleBookActivityTwoMembersInjector = SaleBookActivityTwo_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    // These two fragments use noOp as their supertype injector, so unlike the activities they get
    // no Navigator injection.
    this.bookCatalogFragmentMembersInjector = BookCatalogFragment_MembersInjector.create(MembersInjectors.noOp(), provideUserCenterFragPresenterProvider);
    this.bookAppraiseFragmentMembersInjector = BookAppraiseFragment_MembersInjector.create(MembersInjectors.noOp(), provideUserCenterFragPresenterProvider);
    this.orderPayActivityMembersInjector = OrderPayActivity_MembersInjector.create(baseActivityMembersInjector, provideUserCenterFragPresenterProvider);
    // The user info chain is built last, but it has the same order constraints: repository, then
    // use case, then mapper, then presenter.
    this.provideUserInfoRepositoryProvider = ScopedProvider.create(UserInfoModule_ProvideUserInfoRepositoryFactory.create(builder.userInfoModule, contextProvider));
    this.provideUserInfoUseCaseProvider = ScopedProvider.create(UserInfoModule_ProvideUserInfoUseCaseFactory.create(builder.userInfoModule, provideUserInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideUserInfoMapperProvider = ScopedProvider.create(UserInfoModule_ProvideUserInfoMapperFactory.create(builder.userInfoModule));
    this.provideUserInfoPresenterProvider = ScopedProvider.create(UserInfoModule_ProvideUserInfoPresenterFactory.create(builder.userInfoModule, provideUserInfoUseCaseProvider, provideUserInfoMapperProvider));
    // This is the only consumer of the user info presenter.
    this.activeCenterFragmentMembersInjector = ActiveCenterFragment_MembersInjector.create(MembersInjectors.noOp(), provideUserInfoPresenterProvider);
    // Uses the news presenter, shared with HomeFragment and the other painting fragments.
    this.paintingFragmentHotMembersInjector = PaintingFragmentHot_MembersInjector.create(MembersInjectors.noOp(), provideNewsFragPresenterProvider);
    this.paintingFragmentAttentionMembersInjector = PaintingFragmentAttention_MembersInjector.create(MembersInjectors.noOp(), provideNewsFragPresenterProvider);
  }

  /**
   * Callers must invoke this before the fragment reads its presenter, since that field is filled
   * only by this call.
   */
  @Override
  public void inject(HomeFragment homeFragment) {  
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ClassifyFragment classifyFragment) {  
    classifyFragmentMembersInjector.injectMembers(classifyFragment);
  }

  @Override
  public void inject(HomeWorkFragment homeWorkFragment) {  
    homeWorkFragmentMembersInjector.injectMembers(homeWorkFragment);
  }

  @Override
  public void inject(UserCenterFragment userCenterFragment) {  
    userCenterFragmentMembersInjector.injectMembers(userCenterFragment);
  }

  @Override
  public void inject(SelectHomeWorkActivity activity) {  
    selectHomeWorkActivityMembersInjector.injectMembers(activity);
  }

  /**
   * CircleFragment has no injector field. Calling this leaves the fragment unchanged.
   */
  @Override
  public void inject(CircleFragment circleFragment) {  
    MembersInjectors.<CircleFragment>noOp().injectMembers(circleFragment);
  }

  @Override
  public void inject(CoursePicTextFragment coursePicTextFragment) {  
    coursePicTextFragmentMembersInjector.injectMembers(coursePicTextFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {  
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  /**
   * Fills the fragment with the shared TurtorialPresenter, despite the parameter name.
   */
  @Override
  public void inject(TutorialFragment newsFragment) {  
    tutorialFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(PaintingFragment paintingFragment) {  
    paintingFragmentMembersInjector.injectMembers(paintingFragment);
  }

  @Override
  public void inject(PrePaintFragment paintingFragment) {  
    prePaintFragmentMembersInjector.injectMembers(paintingFragment);
  }

  @Override
  public void inject(PerPaintActivity paintingFragment) {  
    perPaintActivityMembersInjector.injectMembers(paintingFragment);
  }

  @Override
  public void inject(DirectBroadcastFragment paintingFragment) {  
    directBroadcastFragmentMembersInjector.injectMembers(paintingFragment);
  }

  @Override
  public void inject(TeacherOnlinActivity teacherOnlinActivity) {  
    teacherOnlinActivityMembersInjector.injectMembers(teacherOnlinActivity);
  }

  @Override
  public void inject(PublishPreDayCourseActivity publishPreDayCourseActivity) {  
    publishPreDayCourseActivityMembersInjector.injectMembers(publishPreDayCourseActivity);
  }

  @Override
  public void inject(PublishPreViewActivity publishPreViewActivity) {  
    publishPreViewActivityMembersInjector.injectMembers(publishPreViewActivity);
  }

  @Override
  public void inject(PublishUpCourseActivity publishUpCourseActivity) {  
    publishUpCourseActivityMembersInjector.injectMembers(publishUpCourseActivity);
  }

  @Override
  public void inject(CourseShareActivity courseShareActivity) {  
    courseShareActivityMembersInjector.injectMembers(courseShareActivity);
  }

  /**
   * Sets only the Navigator inherited from BaseActivity.
   */
  @Override
  public void inject(PkRankActivity pkRankActivity) {  
    pkRankActivityMembersInjector.injectMembers(pkRankActivity);
  }

  @Override
  public void inject(SaleBookActivity saleBookActivity) {  
    saleBookActivityMembersInjector.injectMembers(saleBookActivity);
  }

  @Override
  public void inject(AllSaleContentActivity allSaleContentActivity) {  
    allSaleContentActivityMembersInjector.injectMembers(allSaleContentActivity);
  }

  @Override
  public void inject(SaleVideoDetailActivity saleVideoDetailActivity) {  
    saleVideoDetailActivityMembersInjector.injectMembers(saleVideoDetailActivity);
  }

  @Override
  public void inject(PublishSingleActivity publishSingleActivity) {  
    publishSingleActivityMembersInjector.injectMembers(publishSingleActivity);
  }

  @Override
  public void inject(ElectricPptActivity publishSingleActivity) {  
    electricPptActivityMembersInjector.injectMembers(publishSingleActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  @Override
  public void inject(SaleBookActivityTwo saleBookActivityTwo) {  
    saleBookActivityTwoMembersInjector.injectMembers(saleBookActivityTwo);
  }

  /**
   * Like CircleFragment, BookIntroduceFragment gets a no-op injection, so nothing is set.
   */
  @Override
  public void inject(BookIntroduceFragment bookIntroduceFragment) {  
    MembersInjectors.<BookIntroduceFragment>noOp().injectMembers(bookIntroduceFragment);
  }

  /**
   * Shares its UserCenterPresenter with BookAppraiseFragment and the sale and order activities.
   */
  @Override
  public void inject(BookCatalogFragment bookCatalogFragment) {  
    this.bookCatalogFragmentMembersInjector.injectMembers(bookCatalogFragment);
  }

  @Override
  public void inject(BookAppraiseFragment bookAppraiseFragment) {  
    bookAppraiseFragmentMembersInjector.injectMembers(bookAppraiseFragment);
  }

  @Override
  public void inject(OrderPayActivity orderPayActivity) {  
    this.orderPayActivityMembersInjector.injectMembers(orderPayActivity);
  }

  /**
   * Fills ActiveCenterFragment with the UserInfoPresenter, the only screen in this component that
   * receives it.
   */
  @Override
  public void inject(ActiveCenterFragment activeCenterFragment) {
    activeCenterFragmentMembersInjector.injectMembers(activeCenterFragment);
  }

  @Override
  public void inject(PaintingFragmentHot paintingFragmentHot) {
    paintingFragmentHotMembersInjector.injectMembers(paintingFragmentHot);
  }

  @Override
  public void inject(PaintingFragmentAttention paintingFragmentAttention) {
    paintingFragmentAttentionMembersInjector.injectMembers(paintingFragmentAttention);
  }

  /**
   * Collects the modules and the ApplicationComponent, and validates them in build(). Every setter
   * rejects null immediately, so a null can only appear through a field that was never set.
   */
  public static final class Builder {
    private HomeFragModule homeFragModule;

    private ClassifyFragModule classifyFragModule;

    private HomeWorkFragModule homeWorkFragModule;

    private TurtorialModule turtorialModule;
    private UserCenterFragModule userCenterFragModule;

    private ActivityModule activityModule;

    private ShareDataModule shareDataModule;

    private NewsFragModule newsFragModule;

    /**
     * This field is required, because the Context, ThreadExecutor and PostExecutionThread
     * factories all read from it.
     */
    private ApplicationComponent applicationComponent;

    private UserInfoModule userInfoModule;

    /**
     * The constructor is private, so a Builder is obtained only through
     * DaggerHomeFragComponent.builder().
     */
    private Builder() {  
    }

    /**
     * This module is required by build() even though initialize never reads it.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * This setter is optional. build() creates a HomeFragModule with its no-argument constructor
     * when none was given.
     */
    public Builder homeFragModule(HomeFragModule homeFragModule) {
      if (homeFragModule == null) {
        throw new NullPointerException("homeFragModule");
      }
      this.homeFragModule = homeFragModule;
      return this;
    }

    public Builder classifyFragModule(ClassifyFragModule classifyFragModule) {
      if (classifyFragModule == null) {
        throw new NullPointerException("classifyFragModule");
      }
      this.classifyFragModule = classifyFragModule;
      return this;
    }

    public Builder homeWorkFragModule(HomeWorkFragModule homeWorkFragModule) {
      if (homeWorkFragModule == null) {
        throw new NullPointerException("homeWorkFragModule");
      }
      this.homeWorkFragModule = homeWorkFragModule;
      return this;
    }

    public Builder turtorialModule(TurtorialModule turtorialModule) {
      if (turtorialModule == null) {
        throw new NullPointerException("turtorialModule");
      }
      this.turtorialModule = turtorialModule;
      return this;
    }

    public Builder userCenterFragModule(UserCenterFragModule userCenterFragModule) {
      if (userCenterFragModule == null) {
        throw new NullPointerException("userCenterFragModule");
      }
      this.userCenterFragModule = userCenterFragModule;
      return this;
    }

    /**
     * This setter is optional, like the other module setters apart from activityModule.
     */
    public Builder shareDataModule(ShareDataModule shareDataModule) {
      if (shareDataModule == null) {
        throw new NullPointerException("shareDataModule");
      }
      this.shareDataModule = shareDataModule;
      return this;
    }

    /**
     * A module passed here replaces the default that build() would create. Its factories then
     * supply every news repository, use case, mapper and presenter.
     */
    public Builder newsFragModule(NewsFragModule newsFragModule) {
      if (newsFragModule == null) {
        throw new NullPointerException("newsFragModule");
      }
      this.newsFragModule = newsFragModule;
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      if (userInfoModule == null) {
        throw new NullPointerException("userInfoModule");
      }
      this.userInfoModule = userInfoModule;
      return this;
    }

    /**
     * Passing null throws a NullPointerException right away, rather than failing later inside
     * build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * For example, builder().applicationComponent(app).activityModule(m).build() succeeds and
     * fills the eight unset optional modules with new default instances. The defaults are stored
     * on the builder itself, so a second build() call reuses those same module objects but makes
     * new scoped providers.
     */
    public HomeFragComponent build() {
      // This check runs first. A builder missing both required inputs therefore reports
      // activityModule rather than applicationComponent.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (homeFragModule == null) {
        this.homeFragModule = new HomeFragModule();
      }
      if (classifyFragModule == null) {
        this.classifyFragModule = new ClassifyFragModule();
      }
      if (homeWorkFragModule == null) {
        this.homeWorkFragModule = new HomeWorkFragModule();
      }
      if (turtorialModule == null) {
        this.turtorialModule = new TurtorialModule();
      }
      if (userCenterFragModule == null) {
        this.userCenterFragModule = new UserCenterFragModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      if (newsFragModule == null) {
        this.newsFragModule = new NewsFragModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      // This check is placed after the defaults are filled. A missing ApplicationComponent still
      // stops the build before any provider exists.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Every provider and injector is created inside this constructor call. Scoped objects
      // themselves are created only on their first get().
      return new DaggerHomeFragComponent(this);
    }
  }
}
