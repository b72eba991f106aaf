package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.internal.modules.ApplicationModule;
import com.daltedor.yixiuge.view.activity.BaseActivity;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Built once by AppApplication. Injects BaseActivity and hands the context and the two executors
 * to the feature components that depend on it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject(BaseActivity baseActivity);

    // Read by the dependent components.
    Context context();
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
}
