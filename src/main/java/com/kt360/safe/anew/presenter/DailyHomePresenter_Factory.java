/*
 * Creates DailyHomePresenter instances for Dagger: get() takes a RetrofitHelper and a RealmHelper
 * from the providers, passes them to the constructor, then runs member injection, so every call
 * returns a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyHomePresenter_Factory implements Factory<DailyHomePresenter> {
  private final MembersInjector<DailyHomePresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public DailyHomePresenter_Factory(
          MembersInjector<DailyHomePresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DailyHomePresenter get() {
    // Constructor injection happens before injectMembers, so the members injector sees a fully
    // built presenter.
    DailyHomePresenter instance =
        new DailyHomePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method that stores the given injector and providers in a new factory without
   * invoking them.
   */
  public static Factory<DailyHomePresenter> create(
          MembersInjector<DailyHomePresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    return new DailyHomePresenter_Factory(
            membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
