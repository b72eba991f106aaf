package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a CourseDetailRepository through provideCourseDetailRepository. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class CourseDetailModule_ProvideCourseDetailRepositoryFactory
    implements Factory<CourseDetailRepository> {
  private final CourseDetailModule module;

  private final Provider<Context> contextProvider;

  public CourseDetailModule_ProvideCourseDetailRepositoryFactory(
      CourseDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CourseDetailRepository get() {
    CourseDetailRepository provided =
        module.provideCourseDetailRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseDetailRepository> create(
      CourseDetailModule module,
      Provider<Context> contextProvider) {
    return new CourseDetailModule_ProvideCourseDetailRepositoryFactory(module, contextProvider);
  }
}
