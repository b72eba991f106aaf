/*
 * Supplies a PaintingFragmentAttention with its dependencies. injectMembers rejects a null
 * instance with NullPointerException. It then fills the members inherited from BaseFragment and
 * sets mPresenter from its provider. create builds the same injector the constructor does.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.NewsFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaintingFragmentAttention_MembersInjector
    implements MembersInjector<PaintingFragmentAttention> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NewsFragPresenter> mPresenterProvider;

  public PaintingFragmentAttention_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaintingFragmentAttention instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled first, so they are already set when the subclass field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Whether this is a new or a shared presenter depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaintingFragmentAttention> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewsFragPresenter> mPresenterProvider) {
    return new PaintingFragmentAttention_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
