/*
 * Assembles the course-detail graph. Builder collects an ActivityModule, a CourseDetailModule, a
 * ShareDataModule and a parent ApplicationComponent. The constructor wires every provider once in
 * dependency order, and each inject method hands one activity or fragment to its members injector.
 * Context and executors are fetched from the parent through unscoped factories. The course chain
 * and the share chain are cached per component, so all fifteen screens taking a
 * CourseDetailPresenter from one instance get the same object, and the two that also take a
 * ShareDataPresenter share that one too.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.CourseDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailPresenterFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule_ProvideCourseDetailUseCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareDataCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideSharePresenterFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareRepositoryFactory;
import com.daltedor.yixiuge.mapper.CourseDetailDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CouponActivity;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MyCardActivity;
import com.daltedor.yixiuge.view.activity.MyCardActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MyCouponActivity;
import com.daltedor.yixiuge.view.activity.PkRankActivity;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWork;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWorkTwo;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWorkTwo_MembersInjector;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWork_MembersInjector;
import com.daltedor.yixiuge.view.activity.VipInfoActivity;
import com.daltedor.yixiuge.view.activity.VipInfoActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.WorkListActivity;
import com.daltedor.yixiuge.view.fragment.CouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.CouptonNormalFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.CouptonSelectFragment;
import com.daltedor.yixiuge.view.fragment.CouptonSelectFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.CourseAppraiseFragment;
import com.daltedor.yixiuge.view.fragment.CourseAppraiseFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.CourseCatalogFragment;
import com.daltedor.yixiuge.view.fragment.CourseCatalogFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.CourseIntroduceFragment;
import com.daltedor.yixiuge.view.fragment.CourseWorkFragment;
import com.daltedor.yixiuge.view.fragment.CourseWorkFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.MineCouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.MineCouptonNormalFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PkRankFragment;
import com.daltedor.yixiuge.view.fragment.PkRankFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.StudentWorkFragment;
import com.daltedor.yixiuge.view.fragment.StudentWorkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires CourseDetailModule and ShareDataModule into the activities and fragments listed in
 * CourseDetailComponent, with the context and executors taken from an ApplicationComponent. Every
 * module binding is wrapped in ScopedProvider, so one component instance builds at most one object
 * per binding.
 */
public final class DaggerCourseDetailComponent implements CourseDetailComponent {
  /**
   * Parent of every activity injector here, passing on BaseActivity's members; the fragment
   * injectors use a no-op parent instead.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped bridge to the parent's context(), called on every get().
   */
  private Provider<Context> contextProvider;

  /**
   * Cached course repository, created from the module and the parent's context on first use.
   */
  private Provider<CourseDetailRepository> provideCourseDetailRepositoryProvider;

  /**
   * Unscoped bridge to the parent's threadExecutor(); shared by the course and share use cases.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Unscoped bridge to the parent's postExecutionThread(), used by the same two use cases.
   */
  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Cached use case, built from the course repository and both parent executors.
   */
  private Provider<CourseDetailUseCase> provideCourseDetailUseCaseProvider;

  /**
   * Cached mapper built from the module alone.
   */
  private Provider<CourseDetailDataMapper> provideCourseDetailDataMapperProvider;

  /**
   * One presenter per component, handed to fifteen injectors: seven activities and eight
   * fragments.
   */
  private Provider<CourseDetailPresenter> provideCourseDetailPresenterProvider;

  /**
   * Cached share repository, also made from the bridged context.
   */
  private Provider<ShareRepository> provideShareRepositoryProvider;

  /**
   * Cached share use case over the share repository and both executors.
   */
  private Provider<ShareDataCase> provideShareDataCaseProvider;

  /**
   * Cached share presenter, injected only into CourseDetailActivity and
   * CourseCatalogHomeWorkActivity.
   */
  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  /**
   * Needs the course presenter and the share presenter, on top of BaseActivity's members.
   */
  private MembersInjector<CourseDetailActivity> courseDetailActivityMembersInjector;

  private MembersInjector<CourseCatalogHomeWorkActivity>
      courseCatalogHomeWorkActivityMembersInjector;

  /**
   * This injector through saveCompleteHomeWorkTwo set BaseActivity members plus the course
   * presenter only.
   */
  private MembersInjector<ActiveRuleActivity> activeRuleActivityMembersInjector;

  private MembersInjector<MyCardActivity> myCardActivityMembersInjector;

  private MembersInjector<VipInfoActivity> vipInfoActivityMembersInjector;

  private MembersInjector<SaveCompleteHomeWork> saveCompleteHomeWorkMembersInjector;

  private MembersInjector<SaveCompleteHomeWorkTwo> saveCompleteHomeWorkTwoMembersInjector;

  /**
   * This and the next three activity injectors only forward to the BaseActivity injector; these
   * screens get no presenter from this component.
   */
  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;

  private MembersInjector<WorkListActivity> workListActivityMembersInjector;

  private MembersInjector<PkRankActivity> pkRankActivityMembersInjector;

  /**
   * Fragment injectors: each sets only the course presenter.
   */
  private MembersInjector<CourseCatalogFragment> courseCatalogFragmentMembersInjector;

  private MembersInjector<CourseAppraiseFragment> courseAppraiseFragmentMembersInjector;

  private MembersInjector<CourseWorkFragment> courseWorkFragmentMembersInjector;

  private MembersInjector<StudentWorkFragment> studentWorkFragmentMembersInjector;

  private MembersInjector<PkRankFragment> pkRankFragmentMembersInjector;

  private MembersInjector<CouptonNormalFragment> couptonNormalFragmentMembersInjector;

  private MembersInjector<CouptonSelectFragment> couptonSelectFragmentMembersInjector;

  private MembersInjector<MineCouptonNormalFragment> mineCouptonNormalFragmentMembersInjector;


  private DaggerCourseDetailComponent(Builder builder) {
    // All wiring happens here once; inject methods never create providers.
    initialize(builder);
  }

  public static Builder builder() {
    // Every component must start from this Builder, since the constructor is private.
    return new Builder();
  }

  /**
   * Each create(...) call captures the provider fields as they stand, so a provider is assigned
   * before anything that depends on it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Navigator comes from an unscoped factory, unlike every module binding here, which is cached.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Reads builder.applicationComponent once, when the factory is created, so later changes
          // to the Builder do not reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null from the parent is turned into an exception when a dependent binding is first
            // built, not during construction.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The context bridge is not called yet; the repository is made on this provider's first get().
    this.provideCourseDetailRepositoryProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailRepositoryFactory.create(
                builder.courseDetailModule,
                contextProvider));

    // Set before the use case binding, which captures this field's current value.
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

    // Last of the three bridges; all three must exist before the use case bindings capture them.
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

    // Example: on the first get(), the module receives the course repository (just built from the
    // parent's context) and the parent's two executors. Later get() calls return that cached use
    // case.
    this.provideCourseDetailUseCaseProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailUseCaseFactory.create(
                builder.courseDetailModule,
                provideCourseDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Needs nothing but the module, so it never reaches the parent.
    this.provideCourseDetailDataMapperProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailDataMapperFactory.create(
                builder.courseDetailModule));

    // The first get() builds the use case chain and the mapper, then the presenter; every injector
    // below receives this one cached presenter.
    this.provideCourseDetailPresenterProvider =
        ScopedProvider.create(
            CourseDetailModule_ProvideCourseDetailPresenterFactory.create(
                builder.courseDetailModule,
                provideCourseDetailUseCaseProvider,
                provideCourseDetailDataMapperProvider));

    // The share chain follows the same pattern and shares the bridged context and executors with
    // the course chain.
    this.provideShareRepositoryProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideShareRepositoryFactory.create(
                builder.shareDataModule,
                contextProvider));

    // Example: the first get() builds the share repository from the context, then this use case
    // with the parent's executors; the presenter below reuses it.
    this.provideShareDataCaseProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideShareDataCaseFactory.create(
                builder.shareDataModule,
                provideShareRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // One share presenter per component, given to two activity injectors.
    this.provideSharePresenterProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideSharePresenterFactory.create(
                builder.shareDataModule,
                provideShareDataCaseProvider));

    // Course presenter then share presenter; the catalog homework injector below takes the same
    // two in the same order.
    this.courseDetailActivityMembersInjector =
        CourseDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideCourseDetailPresenterProvider,
            provideSharePresenterProvider);

    this.courseCatalogHomeWorkActivityMembersInjector =
        CourseCatalogHomeWorkActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideCourseDetailPresenterProvider,
            provideSharePresenterProvider);

    // The five activity injectors from here on take only the course presenter, on top of
    // BaseActivity's members.
    this.activeRuleActivityMembersInjector =
        ActiveRuleActivity_MembersInjector.create(
            baseActivityMembersInjector, provideCourseDetailPresenterProvider);

    this.myCardActivityMembersInjector =
        MyCardActivity_MembersInjector.create(
            baseActivityMembersInjector, provideCourseDetailPresenterProvider);

    this.vipInfoActivityMembersInjector =
        VipInfoActivity_MembersInjector.create(
            baseActivityMembersInjector, provideCourseDetailPresenterProvider);

    this.saveCompleteHomeWorkMembersInjector =
        SaveCompleteHomeWork_MembersInjector.create(
            baseActivityMembersInjector, provideCourseDetailPresenterProvider);

    this.saveCompleteHomeWorkTwoMembersInjector =
        SaveCompleteHomeWorkTwo_MembersInjector.create(
            baseActivityMembersInjector, provideCourseDetailPresenterProvider);

    // delegatingTo reuses the BaseActivity injector for the subtype, so only BaseActivity's
    // declared members are set on a CouponActivity.
    this.couponActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.myCouponActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.workListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // Same forwarding for PkRankActivity, while PkRankFragment below does receive the course
    // presenter.
    this.pkRankActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // No-op parent: nothing from a supertype is injected, so the fragment gets the presenter but
    // no Navigator.
    this.courseCatalogFragmentMembersInjector =
        CourseCatalogFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    this.courseAppraiseFragmentMembersInjector =
        CourseAppraiseFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    // The course work and student work fragments both receive the same presenter object.
    this.courseWorkFragmentMembersInjector =
        CourseWorkFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    this.studentWorkFragmentMembersInjector =
        StudentWorkFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    this.pkRankFragmentMembersInjector =
        PkRankFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    // The coupon fragment injectors also receive the course presenter, the same instance the
    // course screens get.
    this.couptonNormalFragmentMembersInjector =
        CouptonNormalFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    this.couptonSelectFragmentMembersInjector =
        CouptonSelectFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);

    // Last binding; every provider it uses is already assigned.
    this.mineCouptonNormalFragmentMembersInjector =
        MineCouptonNormalFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCourseDetailPresenterProvider);
  }

  @Override
  public void inject(CourseDetailActivity courseDetailActivity) {
    // Sets BaseActivity members and both presenters.
    courseDetailActivityMembersInjector.injectMembers(courseDetailActivity);
  }

  @Override
  public void inject(CourseCatalogHomeWorkActivity courseCatalogHomeWorkActivity) {
    // Receives the same course and share presenters as CourseDetailActivity when both come from
    // one component.
    courseCatalogHomeWorkActivityMembersInjector.injectMembers(courseCatalogHomeWorkActivity);
  }

  @Override
  public void inject(ActiveRuleActivity activeRuleActivity) {
    // Gets BaseActivity members and the shared course presenter.
    activeRuleActivityMembersInjector.injectMembers(activeRuleActivity);
  }

  @Override
  public void inject(MyCardActivity myCardActivity) {
    myCardActivityMembersInjector.injectMembers(myCardActivity);
  }

  @Override
  public void inject(VipInfoActivity vipInfoActivity) {
    vipInfoActivityMembersInjector.injectMembers(vipInfoActivity);
  }

  @Override
  public void inject(SaveCompleteHomeWork saveCompleteHomeWork) {
    // The homework save screens receive the presenter also held by the catalog homework activity.
    saveCompleteHomeWorkMembersInjector.injectMembers(saveCompleteHomeWork);
  }

  @Override
  public void inject(SaveCompleteHomeWorkTwo saveCompleteHomeWorkTwo) {
    saveCompleteHomeWorkTwoMembersInjector.injectMembers(saveCompleteHomeWorkTwo);
  }

  @Override
  public void inject(CouponActivity couponActivity) {
    // Only BaseActivity members are set; no presenter.
    couponActivityMembersInjector.injectMembers(couponActivity);
  }

  @Override
  public void inject(MyCouponActivity myCouponActivity) {
    // Forwards to the BaseActivity injector, like CouponActivity.
    myCouponActivityMembersInjector.injectMembers(myCouponActivity);
  }

  @Override
  public void inject(WorkListActivity workListActivity) {
    workListActivityMembersInjector.injectMembers(workListActivity);
  }

  @Override
  public void inject(PkRankActivity pkRankActivity) {
    // Unlike PkRankFragment, this activity gets no presenter here.
    pkRankActivityMembersInjector.injectMembers(pkRankActivity);
  }

  @Override
  public void inject(CourseIntroduceFragment courseIntroduceFragment) {
    // No-op: this component sets nothing on CourseIntroduceFragment.
    MembersInjectors.<CourseIntroduceFragment>noOp().injectMembers(courseIntroduceFragment);
  }

  @Override
  public void inject(CourseCatalogFragment courseCatalogFragment) {
    // Same presenter instance as every other screen injected by this component.
    courseCatalogFragmentMembersInjector.injectMembers(courseCatalogFragment);
  }

  @Override
  public void inject(CourseAppraiseFragment courseAppraiseFragment) {
    courseAppraiseFragmentMembersInjector.injectMembers(courseAppraiseFragment);
  }

  @Override
  public void inject(CourseWorkFragment courseWorkFragment) {
    courseWorkFragmentMembersInjector.injectMembers(courseWorkFragment);
  }

  @Override
  public void inject(StudentWorkFragment studentWorkFragment) {
    studentWorkFragmentMembersInjector.injectMembers(studentWorkFragment);
  }

  @Override
  public void inject(PkRankFragment pkRankFragment) {
    // Sets only the course presenter, since its parent injection is a no-op.
    pkRankFragmentMembersInjector.injectMembers(pkRankFragment);
  }

  @Override
  public void inject(CouptonNormalFragment couptonNormalFragment) {
    couptonNormalFragmentMembersInjector.injectMembers(couptonNormalFragment);
  }

  @Override
  public void inject(CouptonSelectFragment couptonSelectFragment) {
    // Sets the course presenter; the select and normal coupon fragments get the same instance.
    couptonSelectFragmentMembersInjector.injectMembers(couptonSelectFragment);
  }

  @Override
  public void inject(MineCouptonNormalFragment mineCouptonNormalFragment) {
    // Last injector; like the other fragment ones, it sets only the course presenter.
    mineCouptonNormalFragmentMembersInjector.injectMembers(mineCouptonNormalFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CourseDetailModule courseDetailModule;

    private ShareDataModule shareDataModule;

    /**
     * Required source of the context and executors for every bridge factory.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public CourseDetailComponent build() {
      // activityModule is checked first, so it is the reported error when both required inputs are
      // missing.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Defaults are made only for modules the caller did not supply.
      if (courseDetailModule == null) {
        this.courseDetailModule = new CourseDetailModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      // Checked after the defaults, so a failure here still leaves the default modules stored in
      // the Builder.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each build() makes an independent component with its own cached presenters.
      return new DaggerCourseDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at once; calling again replaces the earlier module.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder courseDetailModule(CourseDetailModule courseDetailModule) {
      // Optional; if unset, build() uses a new CourseDetailModule.
      if (courseDetailModule == null) {
        throw new NullPointerException("courseDetailModule");
      }
      this.courseDetailModule = courseDetailModule;
      return this;
    }

    public Builder shareDataModule(ShareDataModule shareDataModule) {
      // Optional; if unset, build() uses a new ShareDataModule.
      if (shareDataModule == null) {
        throw new NullPointerException("shareDataModule");
      }
      this.shareDataModule = shareDataModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Must be non-null and set before build().
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
