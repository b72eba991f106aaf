/*
 * Holds one @PerActivity graph built from ApplicationComponent, ActivityModule and MyCourseModule,
 * used only to fill MyCourseActivity's @Inject members through its single inject method.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.MyCourseModule;
import com.daltedor.yixiuge.view.activity.MyCourseActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                MyCourseModule.class
        })
public interface MyCourseComponent {
    void inject(MyCourseActivity myCourseActivity);
}
