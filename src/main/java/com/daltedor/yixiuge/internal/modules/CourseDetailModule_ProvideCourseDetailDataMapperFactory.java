package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.CourseDetailDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a CourseDetailDataMapper through provideCourseDetailDataMapper. Nothing is cached here;
 * every get() asks the module again.
 */
public final class CourseDetailModule_ProvideCourseDetailDataMapperFactory
    implements Factory<CourseDetailDataMapper> {
  private final CourseDetailModule module;

  public CourseDetailModule_ProvideCourseDetailDataMapperFactory(CourseDetailModule module) {
    this.module = module;
  }

  @Override
  public CourseDetailDataMapper get() {
    CourseDetailDataMapper provided =
        module.provideCourseDetailDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseDetailDataMapper> create(CourseDetailModule module) {
    return new CourseDetailModule_ProvideCourseDetailDataMapperFactory(module);
  }
}
