/*
 * Wires the dependencies for user-profile, messaging, earnings and PK screens and injects them
 * into those activities and fragments. Builder collects an ApplicationComponent, a required
 * ActivityModule and an optional UserInfoModule, then hands itself to the private constructor,
 * which runs initialize once. The providers form a chain: context feeds the repository, the
 * repository plus the two executors feed the use case, and the use case plus the mapper feed the
 * presenter. Each inject method passes its target to a MembersInjector built from these providers.
 * The repository, use case, mapper and presenter are held in ScopedProvider, so every screen
 * injected through the same component instance shares one instance of each.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.UserInfoUseCase;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.UserInfoModule;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoMapperFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoPresenterFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoRepositoryFactory;
import com.daltedor.yixiuge.internal.modules.UserInfoModule_ProvideUserInfoUseCaseFactory;
import com.daltedor.yixiuge.mapper.UserInfoDataMapper;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.activity.ActiveCenterActivity;
import com.daltedor.yixiuge.view.activity.ActiveCenterActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.AlterGenderActivity;
import com.daltedor.yixiuge.view.activity.AlterGenderActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.AlterNickNameActivity;
import com.daltedor.yixiuge.view.activity.AlterNickNameActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.AreaActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.BirthDayActivity;
import com.daltedor.yixiuge.view.activity.BirthDayActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.ChangePaswActivity;
import com.daltedor.yixiuge.view.activity.ChangePaswActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.CommentActivity;
import com.daltedor.yixiuge.view.activity.CommentActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.EarningsActivity;
import com.daltedor.yixiuge.view.activity.EarningsActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MessageActivity;
import com.daltedor.yixiuge.view.activity.MessageActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.MyDraftActivity;
import com.daltedor.yixiuge.view.activity.MyDraftActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.NotifyActivity;
import com.daltedor.yixiuge.view.activity.NotifyActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.NotifyMessageActivity;
import com.daltedor.yixiuge.view.activity.NotifyMessageActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PhoneActivity;
import com.daltedor.yixiuge.view.activity.PhoneActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PkActivity;
import com.daltedor.yixiuge.view.activity.PkActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour_MembersInjector;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityThree;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityThree_MembersInjector;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityTwo;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityTwo_MembersInjector;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PriseActivity;
import com.daltedor.yixiuge.view.activity.PriseActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.PubishSuccessForTicketShareActivity;
import com.daltedor.yixiuge.view.activity.PubishSuccessForTicketShareActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.TiXianRecordActivity;
import com.daltedor.yixiuge.view.activity.TiXianRecordActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.TixianActivity;
import com.daltedor.yixiuge.view.activity.TixianActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.UserInfoActivity;
import com.daltedor.yixiuge.view.activity.UserInfoActivity_MembersInjector;
import com.daltedor.yixiuge.view.activity.UserMoneyActivity;
import com.daltedor.yixiuge.view.activity.UserMoneyActivity_MembersInjector;
import com.daltedor.yixiuge.view.fragment.ActiveCenterWorkFragment;
import com.daltedor.yixiuge.view.fragment.ActiveCenterWorkFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment_MembersInjector;
import com.daltedor.yixiuge.view.fragment.PkRankListDataFragment;
import com.daltedor.yixiuge.view.fragment.PkRankListDataFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerUserInfoComponent implements UserInfoComponent {
  /**
   * Not cached, so each get asks the ApplicationComponent again; the repository factory only reads
   * it when the scoped repository is first built.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped, so the repository is created on the first get and the same object is returned
   * afterwards for this component.
   */
  private Provider<UserInfoRepository> provideUserInfoRepositoryProvider;

  /**
   * Taken from ApplicationComponent on each get; the scoped use case reads it only once, when the
   * use case is created.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Scoped; the first get pulls the repository and both executors, so all three providers above
   * must already be assigned.
   */
  private Provider<UserInfoUseCase> provideUserInfoUseCaseProvider;

  private Provider<UserInfoDataMapper> provideUserInfoMapperProvider;

  /**
   * Scoped presenter handed to every activity and fragment injector below, so screens injected
   * through one component see the same presenter object.
   */
  private Provider<UserInfoPresenter> provideUserInfoPresenterProvider;

  /**
   * Injects the fields BaseActivity declares; every activity injector in this class uses it as its
   * supertype step, fragments do not.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private MembersInjector<AlterNickNameActivity> alterNickNameActivityMembersInjector;

  private MembersInjector<AlterGenderActivity> alterGenderActivityMembersInjector;

  /**
   * Delegates only to the BaseActivity injector, so AreaActivity receives no presenter from this
   * component.
   */
  private MembersInjector<AreaActivity> areaActivityMembersInjector;

  private MembersInjector<BirthDayActivity> birthDayActivityMembersInjector;

  private MembersInjector<PhoneActivity> phoneActivityMembersInjector;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private MembersInjector<ChangePaswActivity> changePaswActivityMembersInjector;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  private MembersInjector<PriseActivity> priseActivityMembersInjector;

  private MembersInjector<NotifyMessageActivity> notifyMessageActivityMembersInjector;

  private MembersInjector<ActiveCenterActivity> activeCenterActivityMembersInjector;

  private MembersInjector<NotifyActivity> notifyActivityMembersInjector;

  private MembersInjector<MyDraftActivity> myDraftActivityMembersInjector;

  private MembersInjector<PkDescriptionActivity> pkDescriptionActivityMembersInjector;

  private MembersInjector<PkActivity> pkActivityMembersInjector;

  private MembersInjector<UserMoneyActivity> userMoneyActivityMembersInjector;

  private MembersInjector<EarningsActivity> earningsActivityMembersInjector;

  private MembersInjector<TixianActivity> tixianActivityMembersInjector;

  private MembersInjector<PkDescriptionActivityTwo> pkDescriptionActivityTwoMembersInjector;

  /**
   * Fragment injectors use a no-op supertype step and set only the presenter.
   */
  private MembersInjector<ActiveCenterWorkFragment> activeCenterWorkFragmentMembersInjector;

  private MembersInjector<PubishSuccessForTicketShareActivity>
      pubishSuccessForTicketShareActivityMembersInjector;

  private MembersInjector<PkDescriptionActivityThree> pkDescriptionActivityThreeMembersInjector;

  private MembersInjector<PkListDataFragment> pkListDataFragmentMembersInjector;

  private MembersInjector<PkRankListDataFragment> pkRankListDataFragmentMembersInjector;

  private MembersInjector<TiXianRecordActivity> tiXianRecordActivityMembersInjector;

  private MembersInjector<PkDescriptionActivityFour> pkDescriptionActivityFourMembersInjector;

  /**
   * Only Builder.build reaches this, after its checks, so every provider field is set before any
   * inject call.
   */
  private DaggerUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a Builder; activityModule and applicationComponent must be supplied before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of a field, so a
   * provider used as an argument must be assigned above its use; moving the presenter line above
   * the use case line would pass null into the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Supertype step is a no-op and the Navigator provider is not wrapped in ScopedProvider, so
    // this component does not cache a Navigator between injections.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    // Adapts ApplicationComponent.context() to a Provider; the component reference is copied from
    // the builder when this object is created, so later builder changes do not affect it.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            // Rejects a null context here instead of letting the repository factory receive it.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Wrapping in ScopedProvider makes the repository a single lazily built instance per
    // component, built from the context returned on the first get.
    this.provideUserInfoRepositoryProvider =
        ScopedProvider.create(
            UserInfoModule_ProvideUserInfoRepositoryFactory.create(
                builder.userInfoModule, contextProvider));

    // Same adapter pattern as the context provider, with its own null check on the executor.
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
    // Same adapter for the post-execution thread; a null from ApplicationComponent throws
    // NullPointerException on get.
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
    // Depends on the repository provider and both executor providers, all assigned above; the
    // scoped wrapper means the use case and its repository are built together on first demand.
    this.provideUserInfoUseCaseProvider =
        ScopedProvider.create(
            UserInfoModule_ProvideUserInfoUseCaseFactory.create(
                builder.userInfoModule,
                provideUserInfoRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Mapper depends only on the module, so it can be built independently of the use case chain.
    this.provideUserInfoMapperProvider =
        ScopedProvider.create(UserInfoModule_ProvideUserInfoMapperFactory.create(builder.userInfoModule));

    // Presenter combines the scoped use case and scoped mapper; since it is scoped as well, its
    // use case and mapper are fixed after the first get.
    this.provideUserInfoPresenterProvider =
        ScopedProvider.create(
            UserInfoModule_ProvideUserInfoPresenterFactory.create(
                builder.userInfoModule, provideUserInfoUseCaseProvider, provideUserInfoMapperProvider));

    // Activity injectors run the BaseActivity step as their supertype and then set the presenter;
    // the same pairing repeats for each activity below except AreaActivity.
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.alterNickNameActivityMembersInjector =
        AlterNickNameActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.alterGenderActivityMembersInjector =
        AlterGenderActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    // Only the BaseActivity members are injected for AreaActivity.
    this.areaActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.birthDayActivityMembersInjector =
        BirthDayActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.phoneActivityMembersInjector =
        PhoneActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.changePaswActivityMembersInjector =
        ChangePaswActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.commentActivityMembersInjector =
        CommentActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.priseActivityMembersInjector =
        PriseActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.notifyMessageActivityMembersInjector =
        NotifyMessageActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.activeCenterActivityMembersInjector =
        ActiveCenterActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.notifyActivityMembersInjector =
        NotifyActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.myDraftActivityMembersInjector =
        MyDraftActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.pkDescriptionActivityMembersInjector =
        PkDescriptionActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.pkActivityMembersInjector =
        PkActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.userMoneyActivityMembersInjector =
        UserMoneyActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.earningsActivityMembersInjector =
        EarningsActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.tixianActivityMembersInjector =
        TixianActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.pkDescriptionActivityTwoMembersInjector =
        PkDescriptionActivityTwo_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    // Fragments get MembersInjectors.noOp() instead of the BaseActivity injector, so only the
    // presenter is set on them.
    this.activeCenterWorkFragmentMembersInjector =
        ActiveCenterWorkFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideUserInfoPresenterProvider);

    this.pubishSuccessForTicketShareActivityMembersInjector =
        PubishSuccessForTicketShareActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.pkDescriptionActivityThreeMembersInjector =
        PkDescriptionActivityThree_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.pkListDataFragmentMembersInjector =
        PkListDataFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideUserInfoPresenterProvider);

    this.pkRankListDataFragmentMembersInjector =
        PkRankListDataFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideUserInfoPresenterProvider);

    this.tiXianRecordActivityMembersInjector =
        TiXianRecordActivity_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);

    this.pkDescriptionActivityFourMembersInjector =
        PkDescriptionActivityFour_MembersInjector.create(
            baseActivityMembersInjector, provideUserInfoPresenterProvider);
  }

  /**
   * The overload is picked by the argument's static type at compile time, so an object passed
   * under a parent type is injected with that parent's members only.
   */
  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(AlterNickNameActivity alterNickNameActivity) {
    alterNickNameActivityMembersInjector.injectMembers(alterNickNameActivity);
  }

  @Override
  public void inject(AlterGenderActivity alterGenderActivity) {
    alterGenderActivityMembersInjector.injectMembers(alterGenderActivity);
  }

  @Override
  public void inject(AreaActivity areaActivity) {
    // Runs just the BaseActivity injection; AreaActivity gets no presenter here.
    areaActivityMembersInjector.injectMembers(areaActivity);
  }

  @Override
  public void inject(BirthDayActivity birthDayActivity) {
    birthDayActivityMembersInjector.injectMembers(birthDayActivity);
  }

  @Override
  public void inject(PhoneActivity phoneActivity) {
    phoneActivityMembersInjector.injectMembers(phoneActivity);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  @Override
  public void inject(ChangePaswActivity changePhoneActivity) {
    changePaswActivityMembersInjector.injectMembers(changePhoneActivity);
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityMembersInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(PriseActivity commentActivity) {
    priseActivityMembersInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(NotifyMessageActivity commentActivity) {
    notifyMessageActivityMembersInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(ActiveCenterActivity commentActivity) {
    activeCenterActivityMembersInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(NotifyActivity notifyActivity) {
    notifyActivityMembersInjector.injectMembers(notifyActivity);
  }

  @Override
  public void inject(MyDraftActivity myDraftActivity) {
    myDraftActivityMembersInjector.injectMembers(myDraftActivity);
  }

  @Override
  public void inject(PkDescriptionActivity pkDescriptionActivity) {
    pkDescriptionActivityMembersInjector.injectMembers(pkDescriptionActivity);
  }

  @Override
  public void inject(PkActivity pkActivity) {
    pkActivityMembersInjector.injectMembers(pkActivity);
  }

  @Override
  public void inject(UserMoneyActivity pkActivity) {
    userMoneyActivityMembersInjector.injectMembers(pkActivity);
  }

  @Override
  public void inject(EarningsActivity earningsActivity) {
    earningsActivityMembersInjector.injectMembers(earningsActivity);
  }

  @Override
  public void inject(TixianActivity earningsActivity) {
    tixianActivityMembersInjector.injectMembers(earningsActivity);
  }

  @Override
  public void inject(PkDescriptionActivityTwo pkDescriptionActivityTwo) {
    pkDescriptionActivityTwoMembersInjector.injectMembers(pkDescriptionActivityTwo);
  }

  @Override
  public void inject(ActiveCenterWorkFragment activeCenterWorkFragment) {
    // Sets only the presenter, because this injector's supertype step is a no-op.
    activeCenterWorkFragmentMembersInjector.injectMembers(activeCenterWorkFragment);
  }

  @Override
  public void inject(
      PubishSuccessForTicketShareActivity pubishSuccessForTicketShareActivity) {
    pubishSuccessForTicketShareActivityMembersInjector.injectMembers(
        pubishSuccessForTicketShareActivity);
  }

  @Override
  public void inject(PkDescriptionActivityThree pkDescriptionActivityThree) {
    pkDescriptionActivityThreeMembersInjector.injectMembers(pkDescriptionActivityThree);
  }

  @Override
  public void inject(PkListDataFragment pkListDataFragment) {
    // Fragment injection, like the one above: no BaseActivity step, presenter only.
    pkListDataFragmentMembersInjector.injectMembers(pkListDataFragment);
  }

  @Override
  public void inject(PkRankListDataFragment pkRankListDataFragment) {
    pkRankListDataFragmentMembersInjector.injectMembers(pkRankListDataFragment);
  }

  @Override
  public void inject(TiXianRecordActivity tiXianRecordActivity) {
    tiXianRecordActivityMembersInjector.injectMembers(tiXianRecordActivity);
  }

  @Override
  public void inject(PkDescriptionActivityFour pkDescriptionActivityFour) {
    pkDescriptionActivityFourMembersInjector.injectMembers(pkDescriptionActivityFour);
  }

  /**
   * Holds the inputs for one component; the setters reject null, and build fills in a default
   * UserInfoModule but not the other two.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in order: a missing activityModule is reported before a missing
     * applicationComponent. Each call builds a separate component with its own scoped repository,
     * use case, mapper and presenter.
     */
    public UserInfoComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // A default UserInfoModule is created with its no-arg constructor when none was supplied,
      // and it is stored on the builder so later builds reuse it.
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    /**
     * Null throws NullPointerException at once rather than at build; calling again overwrites the
     * earlier value, and returning this allows chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional; the value set here takes the place of the default module that build would
     * otherwise create.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      if (userInfoModule == null) {
        throw new NullPointerException("userInfoModule");
      }
      this.userInfoModule = userInfoModule;
      return this;
    }

    /**
     * Required; it is the source of the context, ThreadExecutor and PostExecutionThread read by
     * the providers in initialize.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
