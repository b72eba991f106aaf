/*
 * Builds the object graph for the search screens. A Builder collects an ActivityModule, an
 * optional SearchModule and an ApplicationComponent, and the private constructor runs initialize
 * once. initialize links providers in a chain: the application context feeds the repository, the
 * repository and both executors feed the use case, and the use case and mapper feed the presenter.
 * Each of the three inject overloads passes its activity to a members injector that pairs the
 * BaseActivity injector with that one presenter provider. As a result, activities injected through
 * the same component instance receive the same SearchPresenter.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SearchUseCase;
import com.daltedor.yixiuge.appdomain.repository.SearchRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.SearchModule;
import com.daltedor.yixiuge.internal.modules.SearchModule_ProvideSearchMapperFactory;
import com.daltedor.yixiuge.internal.modules.SearchModule_ProvideSearchPresenterFactory;
import com.daltedor.yixiuge.internal.modules.SearchModule_ProvideSearchRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.SearchModule_ProvideSearchUseCaseFactory;
import com.daltedor.yixiuge.mapper.SearchDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.SearchPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CourseSearchActivity;
import com.daltedor.yixiuge.view.activity.CourseSearchActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.LiveRoomDetailActivity;
import com.daltedor.yixiuge.view.activity.LiveRoomDetailActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.SearchActivity;
import com.daltedor.yixiuge.view.activity.SearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires SearchModule into the activities and fragments listed in SearchComponent, with the context
 * and executors taken from an ApplicationComponent. Every module binding is wrapped in
 * ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Serves as the supertype injector for all three activity injectors. Its own supertype step is
   * noOp, and it draws from Navigator_Factory with no ScopedProvider around it, so this component
   * caches nothing it provides.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Forwards to the ApplicationComponent on every get() and holds no Context itself. The
   * repository factory is its only consumer in this component.
   */
  private Provider<Context> contextProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<SearchUseCase> provideSearchUseCaseProvider;

  private Provider<SearchDataMapper> provideSearchMapperProvider;

  /**
   * The only presenter source in this component, and all three activity injectors share it.
   */
  private Provider<SearchPresenter> provideSearchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

  private MembersInjector<LiveRoomDetailActivity> liveRoomDetailActivityMembersInjector;

  /**
   * Private, so a component can only come from Builder.build(), which has already checked the
   * required inputs and supplied a default SearchModule.
   */
  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call; separate builders share no state.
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

    // Assigned first because all three activity injectors take it as their supertype injector.
    // Moving it below them would hand them null.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Copies builder.applicationComponent when initialize runs, so changing the builder
          // afterwards cannot redirect this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Re-read on every request. A null Context becomes a NullPointerException at injection
            // time, not at build().
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Takes contextProvider, which is why the context factory is assigned just above.
    this.provideSearchRepositoryProvider =
        ScopedProvider.create(
            SearchModule_ProvideSearchRepositoryFactory.create(
                builder.searchModule,
                contextProvider));

    // Both executor providers use the context pattern: they forward to the ApplicationComponent on
    // each call and turn a null result into a NullPointerException.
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

    // The use case needs the repository and both executors, so all three of those fields must
    // already be set when this factory is created.
    this.provideSearchUseCaseProvider =
        ScopedProvider.create(
            SearchModule_ProvideSearchUseCaseFactory.create(
                builder.searchModule,
                provideSearchRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Depends only on the module, so it can sit anywhere in initialize as long as it comes before
    // the presenter.
    this.provideSearchMapperProvider =
        ScopedProvider.create(SearchModule_ProvideSearchMapperFactory.create(builder.searchModule));

    // Ends the chain: SearchPresenter is built from the scoped use case (repository, context,
    // executors) and the scoped mapper.
    this.provideSearchPresenterProvider =
        ScopedProvider.create(
            SearchModule_ProvideSearchPresenterFactory.create(
                builder.searchModule,
                provideSearchUseCaseProvider,
                provideSearchMapperProvider));

    // The three activity injectors differ only in the activity type they target; each receives the
    // same presenter provider.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSearchPresenterProvider);

    this.courseSearchActivityMembersInjector =
        CourseSearchActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSearchPresenterProvider);

    this.liveRoomDetailActivityMembersInjector =
        LiveRoomDetailActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSearchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    // Injecting two SearchActivity objects through one component gives both the same presenter
    // instance.
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(CourseSearchActivity courseSearchActivity) {
    courseSearchActivityMembersInjector.injectMembers(courseSearchActivity);
  }

  @Override
  public void inject(LiveRoomDetailActivity liveRoomDetailActivity) {
    liveRoomDetailActivityMembersInjector.injectMembers(liveRoomDetailActivity);
  }

  /**
   * Holds the inputs for one component; build() may be called repeatedly, and each call yields a
   * new component with its own scoped instances.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public SearchComponent build() {
      // Checked before anything else, so with neither activityModule nor applicationComponent set,
      // the exception names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (searchModule == null) {
        // The default is stored back into the builder, so a second build() reuses this same
        // SearchModule object.
        this.searchModule = new SearchModule();
      }
      // Tested only after the SearchModule default is stored. A build that fails here still leaves
      // that default in the builder.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the argument. A later call replaces
     * the earlier value, and the other two setters follow the same rule.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      if (searchModule == null) {
        throw new NullPointerException("searchModule");
      }
      this.searchModule = searchModule;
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
