/*
 * Builds the object graph that gives one ReceiverAddressPresenter to nine screens. Seven
 * activities also get the BaseActivity Navigator, and two fragments get only the presenter. A
 * Builder gathers the ReceiverAddressModule and the ApplicationComponent, build() validates them,
 * and the constructor runs initialize once. That call links context, repository, executors, use
 * case and presenter into a chain of providers. Each inject method passes its target to the
 * matching members injector, which reads from that chain. Module bindings are cached per
 * component, so every screen injected through one component shares the same presenter, use case
 * and repository.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ReceiverAddressCase;
import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ReceiverAddressModule;
import com.daltedor.yixiuge.internal.modules.ReceiverAddressModule_ProvideReceiverAddressCaseFactory;
import com.daltedor.yixiuge.internal.modules.ReceiverAddressModule_ProvideReceiverAddressPresenterFactory;
import com.daltedor.yixiuge.internal.modules.ReceiverAddressModule_ProvideReceiverAddressRepositoryFactory;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.view.activity.AddNewReceiverAddress;
import com.daltedor.yixiuge.view.activity.AddNewReceiverAddress_MembersInjector;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.DetailAccountActivity;
import com.daltedor.yixiuge.view.activity.DetailAccountActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.ExchangeRecorderActivity;
import com.daltedor.yixiuge.view.activity.ExchangeRecorderActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.FeedBackActivity;
import com.daltedor.yixiuge.view.activity.FeedBackActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MyReceiverAddress;
import com.daltedor.yixiuge.view.activity.MyReceiverAddress_MembersInjector;
import com.daltedor.yixiuge.view.activity.ShopManagerActivity;
import com.daltedor.yixiuge.view.activity.ShopManagerActivity_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PayInComeFragment;
import com.daltedor.yixiuge.view.fragment.PayInComeFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PayOutFragment;
import com.daltedor.yixiuge.view.fragment.PayOutFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Wires ReceiverAddressModule into the activities and fragments listed in ReceiverAddressComponent,
 * with the context and executors taken from an ApplicationComponent. Every module binding is
 * wrapped in ScopedProvider, so one component instance builds at most one object per binding.
 */
public final class DaggerReceiverAddressComponent implements ReceiverAddressComponent {
  /**
   * Used by the seven activity injectors. The two fragment injectors get a noOp supertype injector
   * instead, so fragments receive no Navigator from this component.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<ReceiverAddressRepository> provideReceiverAddressRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ReceiverAddressCase> provideReceiverAddressCaseProvider;

  /**
   * One presenter per component, reached from all nine members injectors.
   */
  private Provider<ReceiverAddressPresenter> provideReceiverAddressPresenterProvider;

  private MembersInjector<MyReceiverAddress> myReceiverAddressMembersInjector;

  private MembersInjector<AddNewReceiverAddress> addNewReceiverAddressMembersInjector;

  private MembersInjector<MyGoldMoneyActivity> myGoldMoneyActivityMembersInjector;

  private MembersInjector<ShopManagerActivity> shopManagerActivityMembersInjector;

  private MembersInjector<PayInComeFragment> payInComeFragmentMembersInjector;

  private MembersInjector<PayOutFragment> payOutFragmentMembersInjector;

  private MembersInjector<DetailAccountActivity> detailAccountActivityMembersInjector;

  private MembersInjector<ExchangeRecorderActivity> exchangeRecorderActivityMembersInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  /**
   * Private, so a component exists only after Builder.build() has checked its inputs.
   */
  private DaggerReceiverAddressComponent(Builder builder) {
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

    // Assigned before the activity injectors that take it. Its noOp argument leaves anything above
    // BaseActivity untouched.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.contextProvider =
        new Factory<Context>() {
          // Captured when initialize runs. Later changes to the builder's ApplicationComponent
          // have no effect on this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // Rejects a null context here, before it can reach the repository factory.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The repository is built on the first get() only, from the context returned at that time.
    // Every later request in this component gets that same object.
    this.provideReceiverAddressRepositoryProvider =
        ScopedProvider.create(
            ReceiverAddressModule_ProvideReceiverAddressRepositoryFactory.create(
                builder.receiverAddressModule,
                contextProvider));

    // Not cached. Each get() asks the ApplicationComponent again, but it is reached only when the
    // use case is first built, because that result is cached.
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

    // Receives the cached repository, so the use case and any later reader of that provider hold
    // one repository per component.
    this.provideReceiverAddressCaseProvider =
        ScopedProvider.create(
            ReceiverAddressModule_ProvideReceiverAddressCaseFactory.create(
                builder.receiverAddressModule,
                provideReceiverAddressRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // This presenter is built from the use case alone. Its first get() therefore builds the
    // repository, then the use case, then the presenter; later calls return the cached presenter.
    this.provideReceiverAddressPresenterProvider =
        ScopedProvider.create(
            ReceiverAddressModule_ProvideReceiverAddressPresenterFactory.create(
                builder.receiverAddressModule,
                provideReceiverAddressCaseProvider));

    // Each activity injector pairs the BaseActivity injector with the shared presenter provider.
    // Only the target type changes from one to the next.
    this.myReceiverAddressMembersInjector =
        MyReceiverAddress_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);

    this.addNewReceiverAddressMembersInjector =
        AddNewReceiverAddress_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);

    this.myGoldMoneyActivityMembersInjector =
        MyGoldMoneyActivity_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);

    this.shopManagerActivityMembersInjector =
        ShopManagerActivity_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);

    // A noOp supertype injector is used here rather than the BaseActivity one. The fragment gets
    // its presenter field set and nothing else from this component.
    this.payInComeFragmentMembersInjector =
        PayInComeFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideReceiverAddressPresenterProvider);

    // Same shape as the PayInComeFragment injector: the presenter only, with no Navigator.
    this.payOutFragmentMembersInjector =
        PayOutFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideReceiverAddressPresenterProvider);

    this.detailAccountActivityMembersInjector =
        DetailAccountActivity_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);

    this.exchangeRecorderActivityMembersInjector =
        ExchangeRecorderActivity_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(
            baseActivityMembersInjector, provideReceiverAddressPresenterProvider);
  }

  /**
   * Delegates to the matching members injector. Repeated calls, on the same or different screens,
   * hand out the single presenter held by this component.
   */
  @Override
  public void inject(MyReceiverAddress myReceiverAddress) {
    myReceiverAddressMembersInjector.injectMembers(myReceiverAddress);
  }

  @Override
  public void inject(AddNewReceiverAddress addNewReceiverAddress) {
    addNewReceiverAddressMembersInjector.injectMembers(addNewReceiverAddress);
  }

  @Override
  public void inject(MyGoldMoneyActivity myGoldMoneyActivity) {
    myGoldMoneyActivityMembersInjector.injectMembers(myGoldMoneyActivity);
  }

  @Override
  public void inject(ShopManagerActivity shopManagerActivity) {
    shopManagerActivityMembersInjector.injectMembers(shopManagerActivity);
  }

  /**
   * Sets only the presenter on the fragment. It is the same instance that the activities injected
   * through this component hold.
   */
  @Override
  public void inject(PayInComeFragment payInComeFragment) {
    payInComeFragmentMembersInjector.injectMembers(payInComeFragment);
  }

  @Override
  public void inject(PayOutFragment payOutFragment) {
    payOutFragmentMembersInjector.injectMembers(payOutFragment);
  }

  @Override
  public void inject(DetailAccountActivity detailAccountActivity) {
    detailAccountActivityMembersInjector.injectMembers(detailAccountActivity);
  }

  @Override
  public void inject(ExchangeRecorderActivity exchangeRecorderActivity) {
    exchangeRecorderActivityMembersInjector.injectMembers(exchangeRecorderActivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  /**
   * Holds the inputs for one component. Setters can be called in any order and repeated, with the
   * last value kept.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ReceiverAddressModule receiverAddressModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required; the other modules default to a new
     * instance.
     */
    public ReceiverAddressComponent build() {
      // Validation order: activityModule is checked first. So when both required inputs are
      // missing, the error names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (receiverAddressModule == null) {
        // The default is written back into the builder. A second build() on the same builder
        // reuses this ReceiverAddressModule instance.
        this.receiverAddressModule = new ReceiverAddressModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerReceiverAddressComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Fails fast with the parameter name as the message, rather than leaving the field unset for
      // build() to reject.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder receiverAddressModule(ReceiverAddressModule receiverAddressModule) {
      if (receiverAddressModule == null) {
        throw new NullPointerException("receiverAddressModule");
      }
      this.receiverAddressModule = receiverAddressModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null ApplicationComponent is rejected here. The providers in initialize would otherwise
      // capture it and fail on their first get().
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
