/*
 * Builds the object graph for the user dynamic list screen. The Builder collects an
 * ApplicationComponent and modules, and the constructor runs initialize once to link a chain of
 * providers; each inject method then hands its target to one members injector. Context,
 * ThreadExecutor and PostExecutionThread are fetched from the ApplicationComponent on every
 * request, while the repository, use case, mapper and presenter are cached per component instance.
 * All four news and painting fragments read the same presenter provider, UserDynamicListActivity
 * only gets what BaseActivity needs, and ProductionFragment gets nothing.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragModelMapperFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragPresenterFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.NewsFragModule_ProvideNewsFragUseCaseFactory;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.UserDynamicListActivity;
import com.daltedor.yixiuge.view.fragment.NewsFragment;
import com.daltedor.yixiuge.view.fragment.NewsFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PaintingFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.ProductionFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires NewsFragModule into the activities and fragments listed in UserDynamicListComponent, with
 * the context and executors taken from an ApplicationComponent. Every module binding is wrapped in
 * ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerUserDynamicListComponent implements UserDynamicListComponent {
  /**
   * Injects BaseActivity's members, using a navigator factory and nothing from any superclass; the
   * activity injector below forwards to it.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Delegates wholly to the BaseActivity injector, so UserDynamicListActivity receives no members
   * of its own from this component.
   */
  private MembersInjector<UserDynamicListActivity> userDynamicListActivityMembersInjector;

  /**
   * Not cached here: every get() asks the ApplicationComponent again, so any scoping that
   * component applies is kept.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached repository, built from the context on first use; feeds the use case.
   */
  private Provider<NewsFragRepository> provideNewsFragRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Cached use case that combines the repository with both executors.
   */
  private Provider<NewsFragUseCase> provideNewsFragUseCaseProvider;

  private Provider<NewsFragDataMapper> provideNewsFragModelMapperProvider;

  /**
   * Cached presenter, shared by all four fragment injectors below.
   */
  private Provider<NewsFragPresenter> provideNewsFragPresenterProvider;

  /**
   * Each fragment injector takes noOp as its superclass injector, so only the fragment's own
   * presenter member is filled in.
   */
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<PaintingFragment> paintingFragmentMembersInjector;

  private MembersInjector<PaintingFragmentHot> paintingFragmentHotMembersInjector;

  private MembersInjector<PaintingFragmentAttention> paintingFragmentAttentionMembersInjector;

  /**
   * Only Builder.build reaches this, and only after the required inputs have been checked.
   */
  private DaggerUserDynamicListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder has every field null until its setters are called.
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

    // noOp as the supertype injector means nothing above BaseActivity is injected.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    // delegatingTo reuses the injector built above, so that field must already be set.
    this.userDynamicListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.contextProvider =
        new Factory<Context>() {
          // The component is read from the builder when this provider is made, so later changes to
          // the builder do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null from the ApplicationComponent fails here with NullPointerException rather
            // than reaching the repository factory.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider makes the first get() build the repository and every later get() return that
    // same object; it reads contextProvider, assigned just above.
    this.provideNewsFragRepositoryProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragRepositoryFactory.create(
                builder.newsFragModule,
                contextProvider));

    // Same pattern as the context provider: the executor is fetched fresh from the
    // ApplicationComponent on each get().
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

    // The repository and both executor providers must be assigned before this line, or create
    // would receive null fields.
    this.provideNewsFragUseCaseProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragUseCaseFactory.create(
                builder.newsFragModule,
                provideNewsFragRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // The mapper depends on nothing but the module.
    this.provideNewsFragModelMapperProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragModelMapperFactory.create(
                builder.newsFragModule));

    // The first get() cascades: the presenter factory asks the use case provider, which asks the
    // repository provider, which asks contextProvider; later calls return the cached presenter
    // without touching any of them.
    this.provideNewsFragPresenterProvider =
        ScopedProvider.create(
            NewsFragModule_ProvideNewsFragPresenterFactory.create(
                builder.newsFragModule,
                provideNewsFragUseCaseProvider,
                provideNewsFragModelMapperProvider));

    // Because all four injectors share one cached provider, fragments injected through one
    // component end up holding the same NewsFragPresenter.
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideNewsFragPresenterProvider);

    this.paintingFragmentMembersInjector =
        PaintingFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideNewsFragPresenterProvider);

    this.paintingFragmentHotMembersInjector =
        PaintingFragmentHot_MembersInjector.create(
            MembersInjectors.noOp(), provideNewsFragPresenterProvider);

    this.paintingFragmentAttentionMembersInjector =
        PaintingFragmentAttention_MembersInjector.create(
            MembersInjectors.noOp(), provideNewsFragPresenterProvider);
  }

  @Override
  public void inject(UserDynamicListActivity userDynamicListActivity) {
    // Runs the delegating injector, which in turn runs the BaseActivity injector.
    userDynamicListActivityMembersInjector.injectMembers(userDynamicListActivity);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    // The first fragment injected through this component triggers creation of the whole presenter
    // chain.
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(PaintingFragment paintingFragment) {
    paintingFragmentMembersInjector.injectMembers(paintingFragment);
  }

  @Override
  public void inject(PaintingFragmentHot paintingFragmentHot) {
    paintingFragmentHotMembersInjector.injectMembers(paintingFragmentHot);
  }

  @Override
  public void inject(PaintingFragmentAttention paintingFragmentAttention) {
    paintingFragmentAttentionMembersInjector.injectMembers(paintingFragmentAttention);
  }

  @Override
  public void inject(ProductionFragment productionFragment) {
    // A no-op injector: this call leaves the fragment unchanged.
    MembersInjectors.<ProductionFragment>noOp().injectMembers(productionFragment);
  }

  /**
   * Each setter rejects null at once and returns the builder for chaining; calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private NewsFragModule newsFragModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public UserDynamicListComponent build() {
      // A missing activityModule fails here with IllegalStateException rather than at the first
      // injection.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // An unset NewsFragModule is replaced by a new instance made with its no-argument
      // constructor.
      if (newsFragModule == null) {
        this.newsFragModule = new NewsFragModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder itself is passed on, and initialize reads its fields directly.
      return new DaggerUserDynamicListComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejecting null here means a null can never be stored and later be taken as simply unset by
      // build.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder newsFragModule(NewsFragModule newsFragModule) {
      if (newsFragModule == null) {
        throw new NullPointerException("newsFragModule");
      }
      this.newsFragModule = newsFragModule;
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
