/*
 * Builds WeeklyDiningHandlePresenter objects for Dagger. It draws a RetrofitHelper and a
 * RealmHelper from the providers, calls the injecting constructor, and then lets the members
 * injector finish the object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDiningHandlePresenter_Factory
    implements Factory<WeeklyDiningHandlePresenter> {
  private final MembersInjector<WeeklyDiningHandlePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyDiningHandlePresenter_Factory(
      MembersInjector<WeeklyDiningHandlePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public WeeklyDiningHandlePresenter get() {
    WeeklyDiningHandlePresenter instance =
        new WeeklyDiningHandlePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection happens only after construction, so injected members are not available in the
    // constructor. Each get call returns a new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper with the same result as the public constructor.
   */
  public static Factory<WeeklyDiningHandlePresenter> create(
      MembersInjector<WeeklyDiningHandlePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyDiningHandlePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
