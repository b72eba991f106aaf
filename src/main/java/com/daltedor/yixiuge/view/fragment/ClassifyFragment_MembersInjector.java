/*
 * Holds two collaborators given to the constructor or to create: an injector for the BaseFragment
 * part and a provider of ClassifyPresenter. Each injectMembers call asks the provider anew, so
 * whether fragments share a presenter depends on the provider.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.ClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ClassifyFragment: the BaseFragment members first, then classifyPresenter.
 */
public final class ClassifyFragment_MembersInjector
    implements MembersInjector<ClassifyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<ClassifyPresenter> classifyPresenterProvider;

  public ClassifyFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ClassifyPresenter> classifyPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.classifyPresenterProvider = classifyPresenterProvider;
  }

  @Override
  public void injectMembers(ClassifyFragment instance) {
    // A null fragment fails here, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // One get per injection; the result is stored directly in the field.
    instance.classifyPresenter = classifyPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ClassifyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ClassifyPresenter> classifyPresenterProvider) {
    return new ClassifyFragment_MembersInjector(supertypeInjector, classifyPresenterProvider);
  }
}
