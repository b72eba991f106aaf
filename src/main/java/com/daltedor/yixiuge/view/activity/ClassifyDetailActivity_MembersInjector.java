package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ClassifyDetailActivity: the BaseActivity members first, then mPresenter.
 */
public final class ClassifyDetailActivity_MembersInjector
    implements MembersInjector<ClassifyDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ClassifyDetailPresenter> mPresenterProvider;

  public ClassifyDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ClassifyDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ClassifyDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    return new ClassifyDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
