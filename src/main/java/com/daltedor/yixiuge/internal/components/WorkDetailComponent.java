/*
 * Injects WorkDetailActivity and WorkHotListFragment from ApplicationComponent plus the activity,
 * work-detail and share-data modules, under @PerActivity scope.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.fragment.WorkHotListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                WorkDetailModule.class,
                ShareDataModule.class
        })
public interface WorkDetailComponent {
    void inject(WorkDetailActivity workDetailActivity);
    // The fragment shares the activity's scoped objects only when it is injected from the same
    // component instance the activity built.
    void inject(WorkHotListFragment workHotListFragment);
}
