/*
 * Injects the user dynamic list activity and the news, painting and production fragments from
 * ApplicationComponent, ActivityModule and NewsFragModule alone.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule;
import com.daltedor.yixiuge.view.activity.UserDynamicListActivity;
import com.daltedor.yixiuge.view.fragment.NewsFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot;
import com.daltedor.yixiuge.view.fragment.ProductionFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        NewsFragModule.class})
public interface UserDynamicListComponent {
    void inject(UserDynamicListActivity userDynamicListActivity);
    void inject(NewsFragment newsFragment);
    void inject(PaintingFragment paintingFragment);
    void inject(PaintingFragmentHot paintingFragmentHot);
    void inject(PaintingFragmentAttention paintingFragmentAttention);
    void inject(ProductionFragment productionFragment);
}
