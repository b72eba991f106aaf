/*
 * Supplies a PaintingFragmentHot with its dependencies, in two steps: first the BaseFragment
 * members through the supertype injector, then mPresenter from its provider. A null instance is
 * rejected with NullPointerException before any work. The static create method just calls the
 * constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.NewsFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaintingFragmentHot_MembersInjector
    implements MembersInjector<PaintingFragmentHot> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NewsFragPresenter> mPresenterProvider;

  public PaintingFragmentHot_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaintingFragmentHot instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the base injector first keeps inherited members set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider decides whether each injection gets a new presenter or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaintingFragmentHot> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    return new PaintingFragmentHot_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
