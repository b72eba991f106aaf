/*
 * Declares a per-activity component that injects FansActivity and PersonalHomePageActivity from
 * ActivityModule, MyProductModule, FansModule and the ApplicationComponent it depends on.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.FansModule;
import com.daltedor.yixiuge.internal.modules.MyProductModule;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {ActivityModule.class, MyProductModule.class, FansModule.class}
)
public interface FansComponent {
    void inject(FansActivity fansActivity);

    void inject(PersonalHomePageActivity personalHomePageActivity);

}
