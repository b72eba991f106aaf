package com.daltedor.yixiuge.internal.components;

import android.app.Activity;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;

import dagger.Component;

/**
 * Base of the activity components (SplashComponent extends it): exposes the activity of the
 * ActivityModule.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity activity();
}
