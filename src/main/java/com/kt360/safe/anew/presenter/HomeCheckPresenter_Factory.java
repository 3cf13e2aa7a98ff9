/*
 * Makes HomeCheckPresenter objects from the two helper providers and then runs member injection on
 * each one.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCheckPresenter_Factory implements Factory<HomeCheckPresenter> {
  /**
   * Used after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<HomeCheckPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public HomeCheckPresenter_Factory(
      MembersInjector<HomeCheckPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Returns a new presenter on every call, asking the providers for helpers at that moment, so
   * sharing of helpers is decided by the providers.
   */
  @Override
  public HomeCheckPresenter get() {
    HomeCheckPresenter instance =
        new HomeCheckPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Follows construction because injection acts on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper equivalent to the public constructor with the same arguments.
   */
  public static Factory<HomeCheckPresenter> create(
      MembersInjector<HomeCheckPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new HomeCheckPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
