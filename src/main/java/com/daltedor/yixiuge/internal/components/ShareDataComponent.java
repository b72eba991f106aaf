/*
 * Combines ten modules with ApplicationComponent into one @PerActivity graph that injects the main
 * screen, the course, work, production, news and painting detail activities, and PaintingFragment.
 * Many of these hosts also appear in narrower components such as WorkDetailComponent,
 * SplashComponent and ProductionDetailComponent. Whichever component a host builds decides the
 * module set behind its fields.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ClassifyDetailModule;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule;
import com.daltedor.yixiuge.internal.modules.FollowModule;
import com.daltedor.yixiuge.internal.modules.MomentModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule;
import com.daltedor.yixiuge.internal.modules.ProductionDetailModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.SplashModule;
import com.daltedor.yixiuge.internal.modules.WorkDetailModule;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.NewsDetailActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;

import dagger.Component;

/**
 * Because all ten modules share one graph, any key bound in two of them fails code generation. A
 * scoped binding here is built at most once per component instance, however many hosts are
 * injected from it.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                ShareDataModule.class,
                SplashModule.class,
                CourseDetailModule.class,
                FollowModule.class,
                WorkDetailModule.class,
                ProductionDetailModule.class,
                MomentModule.class,
                ClassifyDetailModule.class,
                NewsFragModule.class,
                ClassifyFragModule.class

        })
public interface ShareDataComponent {
    void inject(MainActivity mainActivity);
    void inject(CourseDetailActivity courseDetailActivity);
    void inject(WorkDetailActivity workDetailActivity);

    void inject(ProductionDetailActivity productionDetailActivity);
    void inject(InformationDetailActivity informationHomeActivity);

    void inject(CourseGuideActivity courseGuideActivity);

    void inject(PaittingDetailActivity paittingDetailActivity);
    void inject(NewsDetailActivity newsDetailActivity);
    void inject(CourseCatalogHomeWorkActivity courseCatalogHomeWorkActivity);
    void inject(CourseInformationDetailActivity courseInformationDetailActivity);
    // PaintingFragment is the only fragment here. Injecting it from its host's component instance
    // lets it share that host's @PerActivity objects rather than receive new ones.
    void inject(PaintingFragment paintingFragment);
}
