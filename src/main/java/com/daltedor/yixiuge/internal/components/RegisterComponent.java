/*
 * Injects RegisterActivity and LoginActivity from ApplicationComponent plus the activity, register
 * and login modules, under @PerActivity scope.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.LoginModule;
import com.daltedor.yixiuge.internal.modules.RegisterModule;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.RegisterActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                RegisterModule.class,
                LoginModule.class
        })
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
    // LoginActivity is also declared in LoginComponent with the same three modules, so either
    // component can fill it.
    void inject(LoginActivity loginActivity);
}
