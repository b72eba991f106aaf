/*
 * Fills a CoursePicTextFragment's dependencies. injectMembers first lets the BaseFragment injector
 * handle inherited members, then takes a ClassifyPresenter from the provider and assigns it to the
 * fragment's field. The static create method builds the injector from those two parts.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.ClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePicTextFragment_MembersInjector implements MembersInjector<CoursePicTextFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ClassifyPresenter> classifyPresenterProvider;

  public CoursePicTextFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ClassifyPresenter> classifyPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.classifyPresenterProvider = classifyPresenterProvider;
  }

  @Override
  public void injectMembers(CoursePicTextFragment instance) {  
    // A null target fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.classifyPresenter = classifyPresenterProvider.get();
  }

  public static MembersInjector<CoursePicTextFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ClassifyPresenter> classifyPresenterProvider) {  
      return new CoursePicTextFragment_MembersInjector(supertypeInjector, classifyPresenterProvider);
  }
}
