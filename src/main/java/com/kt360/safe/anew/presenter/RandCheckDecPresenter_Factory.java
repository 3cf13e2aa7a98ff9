/*
 * Dagger factory for RandCheckDecPresenter: get() takes one helper from each provider, constructs
 * the presenter with them, and then applies the members injector.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandCheckDecPresenter_Factory implements Factory<RandCheckDecPresenter> {
  /**
   * Applied to each instance after its constructor has run.
   */
  private final MembersInjector<RandCheckDecPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandCheckDecPresenter_Factory(
      MembersInjector<RandCheckDecPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandCheckDecPresenter get() {
    // A new presenter is built on every call; it is not stored here.
    RandCheckDecPresenter instance = new RandCheckDecPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RandCheckDecPresenter> create(
      MembersInjector<RandCheckDecPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Only wraps the injector and both providers in a new factory.
    return new RandCheckDecPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
