/*
 * Assembles the classify-detail graph. Builder collects an ActivityModule, the three feature
 * modules and a parent ApplicationComponent. The constructor wires every provider once in
 * dependency order, and each inject method hands its screen to a members injector. Context and
 * both executors are not built here; unscoped factories fetch them from the parent on every get().
 * Repositories, use cases, mappers and presenters are cached per component, so screens injected by
 * one instance share one ClassifyDetailPresenter, and InformationDetailActivity and
 * CourseInformationDetailActivity also share one ShareDataPresenter.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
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
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareDataCaseFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideSharePresenterFactory;
import com.daltedor.yixiuge.internal.modules.ShareDataModule_ProvideShareRepositoryFactory;
import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.ClassifyDetailActivity;
import com.daltedor.yixiuge.view.activity.ClassifyDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.fragment.ClassifyDetailFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires ClassifyDetailModule, ClassifyFragModule and ShareDataModule into the activities and
 * fragments listed in ClassifyDetailComponent, with the context and executors taken from an
 * ApplicationComponent. Every module binding is wrapped in ScopedProvider, so one component
 * instance builds at most one object per binding.
 */
public final class DaggerClassifyDetailComponent implements ClassifyDetailComponent {
  /**
   * Parent injector for the three activity injectors below, so each of those screens also receives
   * BaseActivity's members; its own parent is a no-op.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Unscoped bridge to the parent's context(); whatever caching applies is the parent's.
   */
  private Provider<Context> contextProvider;

  private Provider<ClassifyDetailRepository> provideClassifyDetailRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Built from the detail repository and both parent executors on the first get(), then reused.
   */
  private Provider<ClassifyDetailUseCase> provideClassifyDetailUseCaseProvider;

  private Provider<ClassifyDetailDataMapper> provideClassifyDetailDataMapperProvider;

  private Provider<ClassifyFragRepository> provideClassifyFragRepositoryProvider;

  private Provider<ClassifyFragUseCase> provideClassifyFragUseCaseProvider;

  private Provider<ClassifyFragDataMapper> provideClassifyFragModelMapperProvider;

  /**
   * Needs both the detail and frag use cases and mappers, so one get() builds both module chains;
   * the single cached instance goes to all three activity injectors.
   */
  private Provider<ClassifyDetailPresenter> provideClassifyDetailPresenterProvider;

  private MembersInjector<ClassifyDetailActivity> classifyDetailActivityMembersInjector;

  /**
   * Share chain: the repository comes from the context, the use case from the repository and
   * executors, and the presenter from the use case.
   */
  private Provider<ShareRepository> provideShareRepositoryProvider;

  private Provider<ShareDataCase> provideShareDataCaseProvider;

  private Provider<ShareDataPresenter> provideSharePresenterProvider;

  private MembersInjector<InformationDetailActivity> informationDetailActivityMembersInjector;

  private MembersInjector<CourseInformationDetailActivity>
      courseInformationDetailActivityMembersInjector;

  private DaggerClassifyDetailComponent(Builder builder) {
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

    this.contextProvider =
        new Factory<Context>() {
          // The field initializer reads builder.applicationComponent when this factory is created,
          // so a later setter call on the same Builder does not change the parent this component
          // uses.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null from the parent surfaces as this exception when a dependent binding is first
            // built, not while the component is constructed.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Nothing is created yet: the context bridge is only called on this provider's first get().
    this.provideClassifyDetailRepositoryProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailRepositoryFactory.create(
                builder.classifyDetailModule,
                contextProvider));

    // The executor bridges are assigned before the use-case bindings, which capture the fields'
    // current values.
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

    // Example: the first get() calls the module with the detail repository (built now from the
    // parent's context) and the parent's ThreadExecutor and PostExecutionThread. A second get()
    // returns that same use case without calling the module again.
    this.provideClassifyDetailUseCaseProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailUseCaseFactory.create(
                builder.classifyDetailModule,
                provideClassifyDetailRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Depends only on the module, so building it never touches the parent.
    this.provideClassifyDetailDataMapperProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailDataMapperFactory.create(
                builder.classifyDetailModule));

    // Separate repository for the frag module, also built from the parent's context on first use.
    this.provideClassifyFragRepositoryProvider =
        ScopedProvider.create(
            ClassifyFragModule_ProvideClassifyFragRepositoryFactory.create(
                builder.classifyFragModule,
                contextProvider));

    // Mirrors the detail use case binding, but over the frag repository.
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

    // Must come after the four providers it receives; its first get() in turn builds both use
    // cases, both repositories and both mappers.
    this.provideClassifyDetailPresenterProvider =
        ScopedProvider.create(
            ClassifyDetailModule_ProvideClassifyDetailPresenterFactory.create(
                builder.classifyDetailModule,
                provideClassifyDetailUseCaseProvider,
                provideClassifyDetailDataMapperProvider,
                provideClassifyFragUseCaseProvider,
                provideClassifyFragModelMapperProvider));

    // Chains to the BaseActivity injector and adds the cached detail presenter.
    this.classifyDetailActivityMembersInjector =
        ClassifyDetailActivity_MembersInjector.create(
            baseActivityMembersInjector, provideClassifyDetailPresenterProvider);

    this.provideShareRepositoryProvider =
        ScopedProvider.create(
            ShareDataModule_ProvideShareRepositoryFactory.create(
                builder.shareDataModule,
                contextProvider));

    // Uses the same parent executors as the classify use cases.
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

    // Takes the share presenter before the detail presenter, while the next injector takes them
    // the other way round; any reordering has to match the respective create method.
    this.informationDetailActivityMembersInjector =
        InformationDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSharePresenterProvider,
            provideClassifyDetailPresenterProvider);

    this.courseInformationDetailActivityMembersInjector =
        CourseInformationDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideClassifyDetailPresenterProvider,
            provideSharePresenterProvider);
  }

  @Override
  public void inject(ClassifyDetailActivity classifyDetailActivity) {
    // The activity receives BaseActivity members and the cached detail presenter; injecting twice
    // hands over the same presenter again.
    classifyDetailActivityMembersInjector.injectMembers(classifyDetailActivity);
  }

  @Override
  public void inject(InformationDetailActivity informationDetailActivity) {
    // Gets the component's single share presenter and single detail presenter.
    informationDetailActivityMembersInjector.injectMembers(informationDetailActivity);
  }

  @Override
  public void inject(CourseInformationDetailActivity courseInformationDetailActivity) {
    courseInformationDetailActivityMembersInjector.injectMembers(courseInformationDetailActivity);
  }

  @Override
  public void inject(ClassifyDetailFragment classifyDetailFragment) {
    // No-op injector: the fragment is accepted, but this component sets none of its fields.
    MembersInjectors.<ClassifyDetailFragment>noOp().injectMembers(classifyDetailFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ClassifyDetailModule classifyDetailModule;

    private ClassifyFragModule classifyFragModule;

    private ShareDataModule shareDataModule;

    /**
     * Source of the context and executors; required, unlike the three feature modules.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public ClassifyDetailComponent build() {
      // Checked before the defaults are filled in, so a missing activityModule fails even when
      // everything else is set; applicationComponent is checked last.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (classifyDetailModule == null) {
        // A fresh module is created only when the caller supplied none; a supplied one is kept.
        this.classifyDetailModule = new ClassifyDetailModule();
      }
      if (classifyFragModule == null) {
        this.classifyFragModule = new ClassifyFragModule();
      }
      if (shareDataModule == null) {
        this.shareDataModule = new ShareDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // build() can be called again on the same Builder, producing a second component with its own
      // cached objects.
      return new DaggerClassifyDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately; a second call replaces the first module.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder classifyDetailModule(ClassifyDetailModule classifyDetailModule) {
      // Optional: leaving it unset makes build() use a new ClassifyDetailModule.
      if (classifyDetailModule == null) {
        throw new NullPointerException("classifyDetailModule");
      }
      this.classifyDetailModule = classifyDetailModule;
      return this;
    }

    public Builder classifyFragModule(ClassifyFragModule classifyFragModule) {
      if (classifyFragModule == null) {
        throw new NullPointerException("classifyFragModule");
      }
      this.classifyFragModule = classifyFragModule;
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
      // Null is refused here, and leaving it unset makes build() throw, so every component has a
      // parent.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
