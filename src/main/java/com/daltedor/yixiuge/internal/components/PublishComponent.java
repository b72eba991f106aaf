/*
 * Builds a @PerActivity graph from ApplicationComponent, ActivityModule and PublishModule and uses
 * it to inject the three publish screens.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.PublishModule;
import com.daltedor.yixiuge.view.activity.PubDynamicActivity;
import com.daltedor.yixiuge.view.activity.PubDynamicActivityTwo;
import com.daltedor.yixiuge.view.activity.PublishActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                PublishModule.class
        })
public interface PublishComponent {
    void inject(PubDynamicActivity pubDynamicActivity);
    void inject(PublishActivity publishActivity);
    // Dagger selects the overload by the argument's static type, so each host has to pass itself
    // with its own class as the declared type.
    void inject(PubDynamicActivityTwo pubDynamicActivity);
}
