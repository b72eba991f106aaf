/*
 * Builds one object graph per screen from ApplicationComponent plus nine modules, and uses it to
 * fill the @Inject members of home-area fragments and of sale, order, publish and painting
 * activities. Dagger generates DaggerHomeFragComponent, whose builder takes an
 * ApplicationComponent and any listed module that lacks a no-argument constructor. Every inject
 * call made on the built instance draws on the same graph, so its @PerActivity bindings are shared
 * across those calls. A caller builds the component, then calls the inject overload that matches
 * its own type before reading any injected field.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.ClassifyFragModule;
import com.daltedor.yixiuge.internal.modules.HomeFragModule;
import com.daltedor.yixiuge.internal.modules.HomeWorkFragModule;
import com.daltedor.yixiuge.internal.modules.NewsFragModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.internal.modules.TurtorialModule;
import com.daltedor.yixiuge.internal.modules.UserCenterFragModule;
import com.daltedor.yixiuge.internal.modules.UserInfoModule;
import com.daltedor.yixiuge.view.activity.AllSaleContentActivity;
import com.daltedor.yixiuge.view.activity.CourseShareActivity;
import com.daltedor.yixiuge.view.activity.ElectricPptActivity;
import com.daltedor.yixiuge.view.activity.OrderDetailActivity;
import com.daltedor.yixiuge.view.activity.OrderPayActivity;
import com.daltedor.yixiuge.view.activity.PerPaintActivity;
import com.daltedor.yixiuge.view.activity.PkRankActivity;
import com.daltedor.yixiuge.view.activity.PublishPreDayCourseActivity;
import com.daltedor.yixiuge.view.activity.PublishPreViewActivity;
import com.daltedor.yixiuge.view.activity.PublishSingleActivity;
import com.daltedor.yixiuge.view.activity.PublishUpCourseActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;
import com.daltedor.yixiuge.view.activity.SelectHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.TeacherOnlinActivity;
import com.daltedor.yixiuge.view.fragment.ActiveCenterFragment;
import com.daltedor.yixiuge.view.fragment.BookAppraiseFragment;
import com.daltedor.yixiuge.view.fragment.BookCatalogFragment;
import com.daltedor.yixiuge.view.fragment.BookIntroduceFragment;
import com.daltedor.yixiuge.view.fragment.CircleFragment;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.fragment.CoursePicTextFragment;
import com.daltedor.yixiuge.view.fragment.DirectBroadcastFragment;
import com.daltedor.yixiuge.view.fragment.HomeFragment;
import com.daltedor.yixiuge.view.fragment.HomeWorkFragment;
import com.daltedor.yixiuge.view.fragment.NewsFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentAttention;
import com.daltedor.yixiuge.view.fragment.PaintingFragmentHot;
import com.daltedor.yixiuge.view.fragment.PrePaintFragment;
import com.daltedor.yixiuge.view.fragment.TutorialFragment;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                HomeFragModule.class,
                ClassifyFragModule.class,
                HomeWorkFragModule.class,
                TurtorialModule.class,
                UserCenterFragModule.class,
                ShareDataModule.class,
                NewsFragModule.class,
                UserInfoModule.class
        })
public interface HomeFragComponent {
    // Dagger picks the overload by the argument's static type and fills only @Inject members
    // declared on that type and its superclasses. A subclass passed through a parent-typed
    // reference therefore gets none of its own fields filled.
    void inject(HomeFragment homeFragment);
    void inject(ClassifyFragment classifyFragment);
    void inject(HomeWorkFragment homeWorkFragment);
    void inject(TutorialFragment tutorialFragment);
    void inject(UserCenterFragment userCenterFragment);
    void inject(ActiveCenterFragment activeCenterFragment);
    void inject(AllSaleContentActivity allSaleContentActivity);
    void inject(SaleBookActivity saleBookActivity);
    void inject(SaleBookActivityTwo saleBookActivityTwo);
    void inject(ElectricPptActivity electricPptActivity);
    void inject(SaleVideoDetailActivity saleVideoDetailActivity);
    // PaintingFragment and its hot and attention variants are also listed in other components, so
    // which module set fills them depends on which component the caller built.
    void inject(PaintingFragment paintingFragment);
    void inject(PaintingFragmentHot paintingFragmentHot);
    void inject(PaintingFragmentAttention fragmentAttention);
    void inject(OrderPayActivity orderPayActivity);
    void inject(OrderDetailActivity orderDetailActivity);
    void inject(SelectHomeWorkActivity selectHomeWorkActivity);
    void inject(PkRankActivity pkRankActivity);
    void inject(TeacherOnlinActivity teacherOnlinActivity);
    void inject(PublishPreViewActivity publishPreViewActivity);
    void inject(PublishSingleActivity publishSingleActivity);
    void inject(PublishPreDayCourseActivity publishPreDayCourseActivity);
    // Fragments and activities share this one list, and each injected field stays null until its
    // host's inject call runs, so that call must come before any use of the field.
    void inject(CoursePicTextFragment coursePicTextFragment);
    void inject(DirectBroadcastFragment directsFragment);
    void inject(NewsFragment newsFragment);
    void inject(CircleFragment circleFragment);
    void inject(BookCatalogFragment bookCatalogFragment);
    void inject(BookIntroduceFragment bookIntroduceFragment);
    void inject(BookAppraiseFragment bookAppraiseFragment);
    void inject(PrePaintFragment prePaintFragment);
    void inject(PublishUpCourseActivity publishUpCourseActivity);
    void inject(CourseShareActivity courseShareActivity);
    void inject(PerPaintActivity perPaintActivity);
}
