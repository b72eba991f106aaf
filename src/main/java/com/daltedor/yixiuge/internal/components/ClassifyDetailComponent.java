/*
 * Dagger builds this graph on top of ApplicationComponent, which supplies the context and
 * executors. Its bindings are scoped per activity, so each component instance holds its own scoped
 * objects. Each inject method fills the @Inject fields of exactly one screen type, so a screen
 * must call its matching method on a built component before it uses those fields.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.view.activity.ClassifyDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.fragment.ClassifyDetailFragment;

import dagger.Component;

/**
 * ClassifyDetailPresenter also takes the classify use case and mapper, so ClassifyFragModule is
 * part of this graph. The two detail activities carry a ShareDataPresenter as well.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                ClassifyDetailModule.class,
                ClassifyFragModule.class,
                ShareDataModule.class
        })
public interface ClassifyDetailComponent {
    void inject(ClassifyDetailActivity classifyDetailActivity);
    void inject(InformationDetailActivity informationDetailActivity);
    void inject(CourseInformationDetailActivity courseInformationDetailActivity);
    // The fragment is injected from this same graph, so with the host's component instance it
    // shares that activity's @PerActivity bindings.
    void inject(ClassifyDetailFragment classifyDetailFragment);
}
