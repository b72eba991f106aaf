/*
 * Fills the @Inject members of twenty-seven account screens from ApplicationComponent,
 * ActivityModule and UserInfoModule: profile edits, money and withdrawal records, PK pages,
 * notifications, drafts and activity-centre views. Each built instance carries its own
 * @PerActivity objects. Hosts that share one instance, such as a fragment injected from its
 * activity's component, share those objects.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.UserInfoModule;
import com.daltedor.yixiuge.view.activity.ActiveCenterActivity;
import com.daltedor.yixiuge.view.activity.AlterGenderActivity;
import com.daltedor.yixiuge.view.activity.AlterNickNameActivity;
import com.daltedor.yixiuge.view.activity.AreaActivity;
import com.daltedor.yixiuge.view.activity.BirthDayActivity;
import com.daltedor.yixiuge.view.activity.ChangePaswActivity;
import com.daltedor.yixiuge.view.activity.CommentActivity;
import com.daltedor.yixiuge.view.activity.EarningsActivity;
import com.daltedor.yixiuge.view.activity.MessageActivity;
import com.daltedor.yixiuge.view.activity.MyDraftActivity;
import com.daltedor.yixiuge.view.activity.NotifyActivity;
import com.daltedor.yixiuge.view.activity.NotifyMessageActivity;
import com.daltedor.yixiuge.view.activity.PhoneActivity;
import com.daltedor.yixiuge.view.activity.PkActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityThree;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityTwo;
import com.daltedor.yixiuge.view.activity.PriseActivity;
import com.daltedor.yixiuge.view.activity.PubishSuccessForTicketShareActivity;
import com.daltedor.yixiuge.view.activity.TiXianRecordActivity;
import com.daltedor.yixiuge.view.activity.TixianActivity;
import com.daltedor.yixiuge.view.activity.UserInfoActivity;
import com.daltedor.yixiuge.view.activity.UserMoneyActivity;
import com.daltedor.yixiuge.view.fragment.ActiveCenterWorkFragment;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment;
import com.daltedor.yixiuge.view.fragment.PkRankListDataFragment;

import dagger.Component;

/**
 * UserInfoModule is the single feature module for all these hosts, so every field any of them
 * injects must be bound there, in ActivityModule, or exposed by ApplicationComponent. A missing
 * binding fails code generation rather than leaving a field null at run time.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                UserInfoModule.class,

        })
public interface UserInfoComponent {
    void inject(UserInfoActivity userInfoActivity);
    void inject(UserMoneyActivity userMoneyActivity);
    void inject(EarningsActivity earningsActivity);
    void inject(TiXianRecordActivity tiXianRecordActivity);
    void inject(TixianActivity tixianActivity);
    void inject(ChangePaswActivity changePaswActivity);
    void inject(PhoneActivity phoneActivity);
    // The four PK description activities each need their own overload, because Dagger chooses by
    // static type and generates one injector per listed type.
    void inject(PkDescriptionActivity pkDescriptionActivity);
    void inject(PkDescriptionActivityTwo pkDescriptionActivityTwo);
    void inject(PkDescriptionActivityThree pkDescriptionActivityThree);
    void inject(PkDescriptionActivityFour pkDescriptionActivityFour);
    void inject(PkActivity pkActivity);
    void inject(NotifyActivity notifyActivity);
    void inject(NotifyMessageActivity notifyMessageActivity);
    void inject(MessageActivity messageActivity);
    void inject(CommentActivity commentActivity);
    void inject(AlterNickNameActivity nickNameActivity);
    void inject(AlterGenderActivity alterGenderActivity);
    void inject(BirthDayActivity birthDayActivity);
    void inject(AreaActivity areaActivity);
    void inject(ActiveCenterActivity activeCenterActivity);
    // The PK list and rank fragments, and the work fragment below, rely on their host calling
    // inject with this component before reading injected fields; until then those fields stay
    // null.
    void inject(PkListDataFragment pkListDataFragment);
    void inject(PkRankListDataFragment pkRankListDataFragment);
    void inject(MyDraftActivity myDraftActivity);
    void inject(ActiveCenterWorkFragment activeCenterWorkFragment);
    void inject(PriseActivity priseActivity);
    void inject(PubishSuccessForTicketShareActivity pubishSuccessForTicketShareActivity);
}
