/*
 * Fills the presenter fields of a PaittingDetailActivity for Dagger, using a BaseActivity injector
 * plus one Provider per presenter. create passes the four collaborators to the constructor.
 * injectMembers first runs the supertype injector so inherited fields are set. It then asks each
 * provider for an instance and assigns it to mPresenter, mSharePresenter and mFollowPresenter, in
 * that order.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.FollowPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaittingDetailActivity_MembersInjector implements MembersInjector<PaittingDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DynamicDetailPresenter> mPresenterProvider;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;
  private final Provider<FollowPresenter> mFollowPresenterProvider;

  public PaittingDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<DynamicDetailPresenter> mPresenterProvider, Provider<ShareDataPresenter> mSharePresenterProvider,
      Provider<FollowPresenter> mFollowPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
    this.mFollowPresenterProvider = mFollowPresenterProvider;
  }

  @Override
  public void injectMembers(PaittingDetailActivity instance) {
    // A null target is rejected with an exception before any provider is asked, so no presenter is
    // built for an activity that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's injected fields are filled before this class's own, so superclass members are
    // always set first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
    instance.mFollowPresenter = mFollowPresenterProvider.get();
  }

  public static MembersInjector<PaittingDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<DynamicDetailPresenter> mPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider, Provider<FollowPresenter> mFollowPresenterProvider) {
    return new PaittingDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider, mSharePresenterProvider,
        mFollowPresenterProvider);
  }
}
