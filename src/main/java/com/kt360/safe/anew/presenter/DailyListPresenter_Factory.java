/*
 * Provides DailyListPresenter objects to Dagger. get() obtains both helpers from their providers,
 * constructs the presenter with them, and then applies member injection, giving a new presenter
 * each time.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyListPresenter_Factory implements Factory<DailyListPresenter> {
  private final MembersInjector<DailyListPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public DailyListPresenter_Factory(
          MembersInjector<DailyListPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DailyListPresenter get() {
    // Providers are queried on every call, and injectMembers runs only after construction has set
    // both helpers.
    DailyListPresenter instance =
        new DailyListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static method that only captures the injector and providers in a new factory; no provider is
   * called here.
   */
  public static Factory<DailyListPresenter> create(
          MembersInjector<DailyListPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    return new DailyListPresenter_Factory(
            membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
