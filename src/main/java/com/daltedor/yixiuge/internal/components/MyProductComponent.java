/*
 * Gives FansActivity and PersonalHomePageActivity their @Inject members from ApplicationComponent
 * plus the activity, fans and product modules.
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
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                FansModule.class,
                MyProductModule.class
        })
public interface MyProductComponent {
    // Both overloads draw on the same graph, so two activities injected from one instance share
    // its @PerActivity objects, while separate builds give separate ones.
    void inject(FansActivity fansActivity);
    void inject(PersonalHomePageActivity personalHomePageActivity);
}
