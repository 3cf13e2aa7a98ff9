/*
 * Injects a BaseActivity's presenter field through Dagger. create builds the injector from the
 * supertype injector and a presenter provider, and injectMembers runs the supertype injection
 * first, then stores the provider's result in mPresenter.
 */
package com.kt360.safe.anew.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.fragmentation.SupportActivity;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<SupportActivity> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<SupportActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null target fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the presenter, so SupportActivity's own fields are
    // filled in first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<SupportActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
