/*
 * Fills the @Inject members of the production, news, praise-list, moment-list and painting detail
 * activities from ApplicationComponent and five modules, with @PerActivity bindings held once per
 * built instance. Several of these activities are also listed in ShareDataComponent, so the graph
 * that fills them depends on which component the caller builds.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.FollowModule;
import com.daltedor.yixiuge.internal.modules.MomentModule;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.view.activity.MomentListActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;

import dagger.Component;

/**
 * A key bound by more than one of these five modules makes code generation fail, so
 * ShareDataModule and FollowModule cannot bind anything the detail and moment modules also bind.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        ProductionDetailModule.class,
        MomentModule.class,
        ShareDataModule.class ,
        FollowModule.class})
public interface ProductionDetailComponent {
    void inject(ProductionDetailActivity productionDetailActivity);
    void inject(NewsDetailActivity newsDetailActivity);
    void inject(PraiseListActivity praiseListActivity);
    void inject(MomentListActivity momentListActivity);
    void inject(PaittingDetailActivity paittingDetailActivity);
}
