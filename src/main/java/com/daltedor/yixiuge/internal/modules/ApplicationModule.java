/*
 * Supplies the three bindings every feature component draws from an ApplicationComponent: the
 * application as its Context, a JobExecutor as the ThreadExecutor, and a UIThread as the
 * PostExecutionThread.
 */
package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdata.executor.JobExecutor;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.view.UIThread;
import com.daltedor.yixiuge.view.activity.AppApplication;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application as Context, the background executor and the
 * main-thread scheduler. Each is created once.
 */
@Module
public class ApplicationModule {
    /**
     * The object handed out as Context, so every consumer receives the application and never an
     * activity.
     */
    private final AppApplication application;

    public ApplicationModule(AppApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // ClassifyDetailModule casts the bound Context to Application, and it is this binding that
        // lets the cast succeed.
        return this.application;
    }

    /**
     * The JobExecutor parameter is supplied by the graph; this method only exposes it under the
     * ThreadExecutor interface.
     */
    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }
}
