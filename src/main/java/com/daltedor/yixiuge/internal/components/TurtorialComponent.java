/*
 * Provides a @PerActivity graph of ApplicationComponent, ActivityModule and TurtorialModule, used
 * only to inject TutorialFragment; HomeFragComponent can also inject that fragment, with a wider
 * module set.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.TurtorialModule;
import com.daltedor.yixiuge.view.fragment.TutorialFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                TurtorialModule.class
        })
public interface TurtorialComponent {
    void inject(TutorialFragment tutorialFragment);
}
