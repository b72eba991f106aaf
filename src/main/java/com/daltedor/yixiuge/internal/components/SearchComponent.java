/*
 * Declares the search feature's component, which injects three activities using ActivityModule,
 * SearchModule and the bindings exposed by ApplicationComponent.
 */
package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.internal.modules.SearchModule;
import com.daltedor.yixiuge.view.activity.CourseSearchActivity;
import com.daltedor.yixiuge.view.activity.LiveRoomDetailActivity;
import com.daltedor.yixiuge.view.activity.SearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class,
                SearchModule.class
        })
public interface SearchComponent {
    void inject(SearchActivity searchActivity);
    void inject(CourseSearchActivity courseSearchActivity);
    void inject(LiveRoomDetailActivity liveRoomDetailActivity);
}
