/*
 * Serves the address, gold-money, shop, account-detail, exchange-record and feedback screens, plus
 * the income and payout fragments, from one graph of ApplicationComponent, ActivityModule and
 * ReceiverAddressModule. Every injected type draws on that single feature module, so a binding
 * changed there affects all nine hosts.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ReceiverAddressModule;
import com.daltedor.yixiuge.view.activity.AddNewReceiverAddress;
import com.daltedor.yixiuge.view.activity.DetailAccountActivity;
import com.daltedor.yixiuge.view.activity.ExchangeRecorderActivity;
import com.daltedor.yixiuge.view.activity.FeedBackActivity;
import com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity;
import com.daltedor.yixiuge.view.activity.MyReceiverAddress;
import com.daltedor.yixiuge.view.activity.ShopManagerActivity;
import com.daltedor.yixiuge.view.fragment.PayInComeFragment;
import com.daltedor.yixiuge.view.fragment.PayOutFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                ReceiverAddressModule.class
        })
public interface ReceiverAddressComponent {
    void inject(MyReceiverAddress myReceiverAddress);
    void inject(AddNewReceiverAddress addNewReceiverAddress);
    void inject(MyGoldMoneyActivity myGoldMoneyActivity);
    void inject(ShopManagerActivity shopManagerActivity);
    // The two fragments use the same kind of overload as the activities. A fragment given the
    // component instance its host activity built shares that activity's @PerActivity objects.
    void inject(PayInComeFragment payInComeFragment);
    void inject(PayOutFragment payOutFragment);
    void inject(DetailAccountActivity detailAccountActivity);
    void inject(ExchangeRecorderActivity exchangeRecorderActivity);
    void inject(FeedBackActivity feedBackActivity);
}
