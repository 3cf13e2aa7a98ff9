/*
 * Dagger factory for RandHandlePresenter: get() builds the presenter from one RetrofitHelper and
 * one RealmHelper provider value, then applies the members injector.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandHandlePresenter_Factory implements Factory<RandHandlePresenter> {
  /**
   * Used after construction on every instance returned by get().
   */
  private final MembersInjector<RandHandlePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandHandlePresenter_Factory(
      MembersInjector<RandHandlePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandHandlePresenter get() {
    // Nothing is cached, so each get() yields a distinct presenter.
    RandHandlePresenter instance = new RandHandlePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RandHandlePresenter> create(
      MembersInjector<RandHandlePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Only stores the three arguments in a new factory.
    return new RandHandlePresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
