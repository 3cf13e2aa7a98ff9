/*
 * Produces WeeklyDiningHandleInfoPresenter objects for Dagger. get asks each provider for its
 * helper, passes both to the injecting constructor, and runs the members injector on the new
 * presenter before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDiningHandleInfoPresenter_Factory
    implements Factory<WeeklyDiningHandleInfoPresenter> {
  private final MembersInjector<WeeklyDiningHandleInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyDiningHandleInfoPresenter_Factory(
      MembersInjector<WeeklyDiningHandleInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Each call constructs a new presenter. Members injection comes strictly after the constructor,
   * so the constructor cannot rely on injected members.
   */
  @Override
  public WeeklyDiningHandleInfoPresenter get() {
    WeeklyDiningHandleInfoPresenter instance =
        new WeeklyDiningHandleInfoPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only forwards its three arguments to the constructor.
   */
  public static Factory<WeeklyDiningHandleInfoPresenter> create(
      MembersInjector<WeeklyDiningHandleInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyDiningHandleInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
