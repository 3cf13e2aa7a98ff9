/*
 * Supplies DailyExceptionPresenter objects to Dagger. get() pulls a RetrofitHelper and a
 * RealmHelper from their providers, builds the presenter with them, and then applies member
 * injection, returning a new presenter on each call.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyExceptionPresenter_Factory implements Factory<DailyExceptionPresenter> {
  private final MembersInjector<DailyExceptionPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public DailyExceptionPresenter_Factory(
          MembersInjector<DailyExceptionPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DailyExceptionPresenter get() {
    // The providers are asked anew on each get(), and member injection runs only after the
    // constructor has stored both helpers.
    DailyExceptionPresenter instance =
        new DailyExceptionPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only captures the injector and providers in a new factory; nothing is
   * provided until get() is called.
   */
  public static Factory<DailyExceptionPresenter> create(
          MembersInjector<DailyExceptionPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    return new DailyExceptionPresenter_Factory(
            membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
