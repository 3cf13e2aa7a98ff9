/*
 * Builds BroadCommTaskPresenter for Dagger. Each get() takes one value from each provider,
 * constructs the presenter, then member-injects it, so every call yields a new instance.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new BroadCommTaskPresenter per get() and then member-injecting it.
 */
public final class BroadCommTaskPresenter_Factory implements Factory<BroadCommTaskPresenter> {
  /**
   * Applied after the constructor returns, so injected members never run before the helpers are
   * set.
   */
  private final MembersInjector<BroadCommTaskPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadCommTaskPresenter_Factory(
      MembersInjector<BroadCommTaskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadCommTaskPresenter get() {
    // Provider values must follow the constructor's parameter order: RetrofitHelper first, then
    // RealmHelper.
    BroadCommTaskPresenter instance =
        new BroadCommTaskPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadCommTaskPresenter> create(
      MembersInjector<BroadCommTaskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Only wraps the constructor; no instance is cached here.
    return new BroadCommTaskPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
