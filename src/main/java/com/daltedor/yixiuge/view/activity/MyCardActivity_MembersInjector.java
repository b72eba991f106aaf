/*
 * Fills the injected fields of a MyCardActivity: injectMembers rejects a null instance with a
 * NullPointerException, lets the BaseActivity injector fill the inherited members first, then
 * stores a presenter taken from the provider. The provider is asked again on every injection, so
 * whether instances are shared depends on how it is scoped. create builds an injector from the
 * same two collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardActivity_MembersInjector implements MembersInjector<MyCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  public MyCardActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.courseDetailPresenterProvider = courseDetailPresenterProvider;
  }

  @Override
  public void injectMembers(MyCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.courseDetailPresenter = courseDetailPresenterProvider.get();
  }

  public static MembersInjector<MyCardActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CourseDetailPresenter> courseDetailPresenterProvider) {
    return new MyCardActivity_MembersInjector(supertypeInjector, courseDetailPresenterProvider);
  }
}
