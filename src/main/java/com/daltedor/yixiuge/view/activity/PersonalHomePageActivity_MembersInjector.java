/*
 * Fills the two presenter fields of a PersonalHomePageActivity for Dagger. The constructor stores
 * a BaseActivity injector and one Provider per presenter. injectMembers throws on a null activity
 * and runs the BaseActivity injector first so inherited fields are set. It then assigns mPresenter
 * from the MyProductPresenter provider and mFansPresenter from the FansPresenter provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.FansPresenter;
import com.daltedor.yixiuge.presenter.MyProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomePageActivity_MembersInjector implements MembersInjector<PersonalHomePageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyProductPresenter> mPresenterProvider;
  private final Provider<FansPresenter> mFansPresenterProvider;

  public PersonalHomePageActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyProductPresenter> mPresenterProvider, Provider<FansPresenter> mFansPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mFansPresenterProvider = mFansPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalHomePageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mFansPresenter = mFansPresenterProvider.get();
  }

  /**
   * Static factory that builds a new injector over the given collaborators; it keeps no cache, so
   * each call yields a separate instance.
   */
  public static MembersInjector<PersonalHomePageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MyProductPresenter> mPresenterProvider,
      Provider<FansPresenter> mFansPresenterProvider) {
    return new PersonalHomePageActivity_MembersInjector(supertypeInjector, mPresenterProvider, mFansPresenterProvider);
  }
}
