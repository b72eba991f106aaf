package com.daltedor.yixiuge.internal.modules;

import android.app.Activity;

import com.daltedor.yixiuge.internal.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity a feature component is built for (BaseActivity.getActivityModule).
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
