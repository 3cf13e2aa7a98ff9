/*
 * Builds BroadcastPresenter instances for the injection graph. get takes a RetrofitHelper and a
 * RealmHelper from their providers and passes them to the constructor. It then runs the members
 * injector on the new object, so field injection follows construction. Each get call returns a new
 * presenter. create is a static shortcut that wraps the three dependencies in a factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastPresenter_Factory implements Factory<BroadcastPresenter> {
  private final MembersInjector<BroadcastPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadcastPresenter_Factory(
      MembersInjector<BroadcastPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadcastPresenter get() {
    BroadcastPresenter instance =
        new BroadcastPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadcastPresenter> create(
      MembersInjector<BroadcastPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new BroadcastPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
