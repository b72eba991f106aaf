/*
 * Declares a per-activity component that injects fans, personal home page, painting detail and
 * news detail screens, using six modules plus ApplicationComponent. It repeats the two inject
 * targets of FansComponent, so the component that injects a given screen instance decides which
 * module bindings that screen receives.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.FansModule;
import com.daltedor.yixiuge.internal.modules.FollowModule;
import com.daltedor.yixiuge.internal.modules.MyProductModule;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.view.activity.FansActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {ActivityModule.class, MyProductModule.class, FansModule.class, FollowModule
          .class,ShareDataModule.class, ProductionDetailModule.class}
)
public interface FollowComponent {
    void inject(FansActivity fansActivity);

    void inject(PersonalHomePageActivity personalHomePageActivity);

    // The detail screens are injected only by this component, which also includes ShareDataModule
    // and ProductionDetailModule.
    void inject(PaittingDetailActivity paittingDetailActivity);

    void inject(NewsDetailActivity newsDetailActivity);


}
