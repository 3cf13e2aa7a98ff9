/*
 * Hands BroadFmPresenter instances to the Dagger graph. create stores a members injector and
 * providers for the Retrofit and Realm helpers, and each get() builds a presenter from freshly
 * provided helpers and then runs field injection on it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new BroadFmPresenter per get() and then member-injecting it.
 */
public final class BroadFmPresenter_Factory implements Factory<BroadFmPresenter> {
  private final MembersInjector<BroadFmPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadFmPresenter_Factory(
      MembersInjector<BroadFmPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadFmPresenter get() {
    // Each call asks both providers again, so whether presenters share helpers depends on the
    // providers' scope.
    BroadFmPresenter instance =
        new BroadFmPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Field injection comes after construction, so injected members are unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadFmPresenter> create(
      MembersInjector<BroadFmPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new BroadFmPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
