/*
 * Creates DangerAreaPresenter instances. Each get() asks its two providers for a RetrofitHelper
 * and a RealmHelper, builds a new presenter with them and then applies the members injector to it.
 * create() wraps the constructor and returns the result as a Factory<DangerAreaPresenter>.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerAreaPresenter_Factory implements Factory<DangerAreaPresenter> {
  private final MembersInjector<DangerAreaPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public DangerAreaPresenter_Factory(
      MembersInjector<DangerAreaPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DangerAreaPresenter get() {
    DangerAreaPresenter presenter =
        new DangerAreaPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // This runs second because the injector needs an existing instance. The providers are queried
    // again on every call.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DangerAreaPresenter> create(
      MembersInjector<DangerAreaPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new DangerAreaPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
