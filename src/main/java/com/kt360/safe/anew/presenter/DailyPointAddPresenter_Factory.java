/*
 * Builds DailyPointAddPresenter objects for Dagger. Each get() takes a RetrofitHelper and a
 * RealmHelper from the providers, hands them to the constructor, then runs the members injector,
 * so every call gives a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPointAddPresenter_Factory implements Factory<DailyPointAddPresenter> {
  private final MembersInjector<DailyPointAddPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public DailyPointAddPresenter_Factory(
          MembersInjector<DailyPointAddPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DailyPointAddPresenter get() {
    // The presenter is fully constructed before member injection, and both providers are asked
    // afresh on each call.
    DailyPointAddPresenter instance =
        new DailyPointAddPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that keeps the given injector and providers in a new factory; the providers
   * are first used when get() runs.
   */
  public static Factory<DailyPointAddPresenter> create(
          MembersInjector<DailyPointAddPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    return new DailyPointAddPresenter_Factory(
            membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
