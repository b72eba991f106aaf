/*
 * Gives SplashActivity and MainActivity their @Inject members from ApplicationComponent and the
 * activity, splash and share-data modules.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.SplashModule;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;

import dagger.Component;

/**
 * Extending ActivityComponent makes this component also expose every method declared there, and
 * those methods are served from this same graph and scope.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                SplashModule.class,
                ShareDataModule.class
                
        })
public interface SplashComponent extends ActivityComponent{
    void inject(SplashActivity splashActivity);
    void inject(MainActivity mainActivity);
}
