/*
 * Declares the settings component, which injects SettingActivity using ActivityModule,
 * SettingModule and ApplicationComponent.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.SettingModule;
import com.daltedor.yixiuge.view.activity.SettingActivity;

import dagger.Component;

/**
 * An ApplicationComponent must be supplied to build this component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                SettingModule.class
        })
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
