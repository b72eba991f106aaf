/*
 * Supplies LoginActivity with bindings from ApplicationComponent and the activity, login and
 * register modules, held once per built @PerActivity instance; the activity must call inject
 * before using its @Inject fields.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.LoginModule;
import com.daltedor.yixiuge.internal.modules.RegisterModule;
import com.daltedor.yixiuge.view.activity.LoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                LoginModule.class,
                RegisterModule.class
        })
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
