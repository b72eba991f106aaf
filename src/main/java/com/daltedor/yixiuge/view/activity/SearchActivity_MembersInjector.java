/*
 * Fills a SearchActivity's injected members: a null check, delegation to the BaseActivity
 * injector, then a SearchPresenter from the provider stored in mPresenter. The injector does not
 * change after construction, and create offers a static way to build it.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SearchActivity: the BaseActivity members first, then mPresenter.
 */
public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  /**
   * Handles the fields inherited from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Null targets throw NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider.get per injection call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
