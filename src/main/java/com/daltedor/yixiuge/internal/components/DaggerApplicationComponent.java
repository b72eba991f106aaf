/*
 * Builds the app-wide object graph once. Builder requires an ApplicationModule, and the
 * constructor runs initialize to wire every provider. After that, the three accessors and
 * inject(BaseActivity) only read those providers. The thread executor is produced from the
 * JobExecutor provider and the post-execution thread from the UIThread provider, so both inputs
 * are assigned before the bindings that consume them.
 */
package com.daltedor.yixiuge.internal.components;

import android.content.Context;

import com.daltedor.yixiuge.appdata.executor.JobExecutor;
import com.daltedor.yixiuge.appdata.executor.JobExecutor_Factory;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.internal.modules.ApplicationModule;
import com.daltedor.yixiuge.internal.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.daltedor.yixiuge.internal.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.daltedor.yixiuge.internal.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.daltedor.yixiuge.navigation.Navigator_Factory;
import com.daltedor.yixiuge.view.UIThread;
import com.daltedor.yixiuge.view.UIThread_Factory;
import com.daltedor.yixiuge.view.activity.BaseActivity;
import com.daltedor.yixiuge.view.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The application-wide component built by AppApplication. The context, the job executor and the
 * UI thread are @Singleton, so each is created once per component and shared by every feature
 * component that depends on this one.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Its parent injector is a no-op, so injection stops at the members BaseActivity itself
   * declares.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached JobExecutor, used only as the input to the ThreadExecutor binding; no accessor returns
   * it directly.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  /**
   * Cached UIThread, used only as the input to the PostExecutionThread binding.
   */
  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Navigator is unscoped, so every injected activity gets a new one.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), Navigator_Factory.create());

    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Assigned before the thread executor binding, because create(...) receives the field's
    // current value, not a later one.
    this.jobExecutorProvider = ScopedProvider.create(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    this.uIThreadProvider = ScopedProvider.create(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public Context context() {
    // Goes through ScopedProvider, so the module method runs on the first call and every later
    // call, including those from feature components, returns the same Context.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    // Returns the same cached ThreadExecutor on every call, built by the module from the single
    // JobExecutor.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * applicationModule has no default: it needs the application instance.
     */
    public ApplicationComponent build() {
      // Checked here because initialize passes builder.applicationModule straight into three
      // factories.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejecting null on set reports the mistake at the call site; calling the setter again
      // replaces the earlier module.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
