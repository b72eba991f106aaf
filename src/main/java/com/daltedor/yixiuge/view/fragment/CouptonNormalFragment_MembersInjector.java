/*
 * Fills the injected field of a CouptonNormalFragment. It runs the BaseFragment injector on the
 * instance first, then sets mPresenter from its provider. create builds an injector from the same
 * two parts as the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouptonNormalFragment_MembersInjector implements MembersInjector<CouptonNormalFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CourseDetailPresenter> mPresenterProvider;

  public CouptonNormalFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CouptonNormalFragment instance) {
    // Fails at once on a null instance instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call. Whether fragments share one presenter depends on how it
    // is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CouptonNormalFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CourseDetailPresenter> mPresenterProvider) {
    return new CouptonNormalFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
