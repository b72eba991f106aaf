/*
 * Joins the course, homework, coupon, VIP, card and PK ranking screens and their fragments into
 * one per-activity graph that depends on ApplicationComponent, with ActivityModule providing the
 * host activity. Scoped bindings are shared by everything injected through the same component
 * instance, while an activity that builds its own instance gets fresh ones. A screen needs its own
 * inject method here; without one, Dagger generates no injector for it and its injected fields
 * stay null.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.CourseDetailModule;
import com.daltedor.yixiuge.internal.modules.ShareDataModule;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.CouponActivity;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.MyCardActivity;
import com.daltedor.yixiuge.view.activity.MyCouponActivity;
import com.daltedor.yixiuge.view.activity.PkRankActivity;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWork;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWorkTwo;
import com.daltedor.yixiuge.view.activity.VipInfoActivity;
import com.daltedor.yixiuge.view.activity.WorkListActivity;
import com.daltedor.yixiuge.view.fragment.CouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.CouptonSelectFragment;
import com.daltedor.yixiuge.view.fragment.CourseAppraiseFragment;
import com.daltedor.yixiuge.view.fragment.CourseCatalogFragment;
import com.daltedor.yixiuge.view.fragment.CourseIntroduceFragment;
import com.daltedor.yixiuge.view.fragment.CourseWorkFragment;
import com.daltedor.yixiuge.view.fragment.MineCouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.PkRankFragment;
import com.daltedor.yixiuge.view.fragment.StudentWorkFragment;

import dagger.Component;

/**
 * Course screens and the fragments they host. ShareDataModule is here because CourseDetailActivity
 * and CourseCatalogHomeWorkActivity also carry a ShareDataPresenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                CourseDetailModule.class,
                ShareDataModule.class
        })
public interface CourseDetailComponent {
    void inject(CourseDetailActivity courseDetailActivity);
    void inject(CourseCatalogHomeWorkActivity courseCatalogHomeWorkActivity);
    void inject(ActiveRuleActivity activeRuleActivity);
    void inject(MyCardActivity myCardActivity);
    void inject(VipInfoActivity vipInfoActivity);
    // The two homework save screens get separate methods because Dagger matches an inject method
    // by exact parameter type, not by supertype.
    void inject(SaveCompleteHomeWork saveCompleteHomeWork);
    void inject(SaveCompleteHomeWorkTwo saveCompleteHomeWorkTwo);
    void inject(CouponActivity couponActivity);
    void inject(MyCouponActivity myCouponActivity);
    void inject(WorkListActivity workListActivity);
    void inject(PkRankActivity pkRankActivity);
    // The fragments are injected from the same graph as the activities, so through a host's
    // component instance they reuse that host's scoped objects.
    void inject(CourseIntroduceFragment courseIntroduceFragment);
    void inject(CourseCatalogFragment courseCatalogFragment);
    void inject(CourseAppraiseFragment courseAppraiseFragment);
    void inject(CourseWorkFragment courseWorkFragment);
    void inject(StudentWorkFragment studentWorkFragment);
    void inject(PkRankFragment pkRankFragment);
    // Coupon pages hosted by CouponActivity and MyCouponActivity.
    void inject(CouptonNormalFragment couptonNormalFragment);
    void inject(CouptonSelectFragment couptonSelectFragment);
    void inject(MineCouptonNormalFragment mineCouptonNormalFragment);
}
