/*
 * Builds the object graph that gives a PublishPresenter, and through BaseActivity a Navigator, to
 * PubDynamicActivity, PublishActivity and PubDynamicActivityTwo. A Builder collects the modules
 * and the ApplicationComponent, and build() checks them. The constructor then runs initialize once
 * to link the providers into a chain: context and executors from the ApplicationComponent feed the
 * repository, the repository and executors feed the use case, and the use case plus the data
 * mapper feed the presenter. Each inject call hands an activity to its members injector, which
 * pulls values from that chain. Because the chain is built once per component, every activity
 * injected by the same component shares one presenter, use case, repository and mapper.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.PublishUseCase;
import com.daltedor.yixiuge.appdomain.repository.PublishRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.PublishModule;
import com.daltedor.yixiuge.internal.modules.PublishModule_ProvidePublishDataMapperFactory;
import com.daltedor.yixiuge.internal.modules.PublishModule_ProvidePublishPresenterFactory;
import com.daltedor.yixiuge.internal.modules.PublishModule_ProvidePublishRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.PublishModule_ProvidePublishUseCaseFactory;
import com.daltedor.yixiuge.mapper.PublishDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.PublishPresenter;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PubDynamicActivity;
import com.daltedor.yixiuge.view.activity.PubDynamicActivityTwo;
import com.daltedor.yixiuge.view.activity.PubDynamicActivityTwo_MembersInjector;
import com.daltedor.yixiuge.view.activity.PubDynamicActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PublishActivity;
import com.daltedor.yixiuge.view.activity.PublishActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires PublishModule into the activities and fragments listed in PublishComponent, with the
 * context and executors taken from an ApplicationComponent. Every module binding is wrapped in
 * ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerPublishComponent implements PublishComponent {
  /**
   * Passed to every activity injector below as the supertype injector. The noOp argument means
   * nothing above BaseActivity is filled. The Navigator comes from Navigator_Factory, which is not
   * wrapped in ScopedProvider here.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<PublishRepository> providePublishRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<PublishUseCase> providePublishUseCaseProvider;

  private Provider<PublishDataMapper> providePublishDataMapperProvider;

  /**
   * All three activity injectors read this one provider, so they receive the same presenter
   * instance per component.
   */
  private Provider<PublishPresenter> providePublishPresenterProvider;

  private MembersInjector<PubDynamicActivity> pubDynamicActivityMembersInjector;

  private MembersInjector<PublishActivity> publishActivityMembersInjector;

  private MembersInjector<PubDynamicActivityTwo> pubDynamicActivityTwoMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), after its checks have run.
   */
  private DaggerPublishComponent(Builder builder) {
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

    // Assigned first because each activity injector at the end of initialize takes it as an
    // argument.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Read from the builder while initialize runs. Setting a different ApplicationComponent
          // on the builder afterwards does not reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // A null context becomes an immediate NullPointerException instead of being passed
            // into the repository.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider calls the factory only on the first get() and returns that result afterwards.
    // So the repository is built once, from the context returned at that moment.
    this.providePublishRepositoryProvider =
        ScopedProvider.create(
            PublishModule_ProvidePublishRepositoryFactory.create(
                builder.publishModule,
                contextProvider));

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

    // The use case receives the cached repository but the unscoped executor providers. The
    // executors are therefore fetched only when the use case itself is first built.
    this.providePublishUseCaseProvider =
        ScopedProvider.create(
            PublishModule_ProvidePublishUseCaseFactory.create(
                builder.publishModule,
                providePublishRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // The mapper needs nothing but the module, yet it is still cached to one instance per
    // component.
    this.providePublishDataMapperProvider =
        ScopedProvider.create(
            PublishModule_ProvidePublishDataMapperFactory.create(
                builder.publishModule));

    // The first get() here builds the whole chain on demand: the presenter asks the use case, the
    // use case asks the repository, and the repository asks the context. Later calls return the
    // cached presenter.
    this.providePublishPresenterProvider =
        ScopedProvider.create(
            PublishModule_ProvidePublishPresenterFactory.create(
                builder.publishModule,
                providePublishUseCaseProvider,
                providePublishDataMapperProvider));

    // Takes the same two inputs as the two injectors below; only the target activity type differs.
    this.pubDynamicActivityMembersInjector =
        PubDynamicActivity_MembersInjector.create(
            baseActivityMembersInjector, providePublishPresenterProvider);

    this.publishActivityMembersInjector =
        PublishActivity_MembersInjector.create(
            baseActivityMembersInjector, providePublishPresenterProvider);

    this.pubDynamicActivityTwoMembersInjector =
        PubDynamicActivityTwo_MembersInjector.create(
            baseActivityMembersInjector, providePublishPresenterProvider);
  }

  /**
   * Sets the Navigator and presenter fields of the given activity. A second activity injected
   * later receives the same presenter object.
   */
  @Override
  public void inject(PubDynamicActivity pubDynamicActivity) {
    pubDynamicActivityMembersInjector.injectMembers(pubDynamicActivity);
  }

  @Override
  public void inject(PublishActivity publishActivity) {
    publishActivityMembersInjector.injectMembers(publishActivity);
  }

  @Override
  public void inject(PubDynamicActivityTwo pubDynamicActivity) {
    pubDynamicActivityTwoMembersInjector.injectMembers(pubDynamicActivity);
  }

  /**
   * Collects the inputs for one component. Setters may be called in any order and more than once;
   * the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PublishModule publishModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public PublishComponent build() {
      // Checks run in this order. With neither activityModule nor applicationComponent set, the
      // error names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (publishModule == null) {
        // The default is stored on the builder itself. If the same builder is used for another
        // build(), that PublishModule instance is reused.
        this.publishModule = new PublishModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPublishComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at once, with the parameter name as the message, instead of surfacing
      // later as the build() IllegalStateException.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder publishModule(PublishModule publishModule) {
      if (publishModule == null) {
        throw new NullPointerException("publishModule");
      }
      this.publishModule = publishModule;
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
