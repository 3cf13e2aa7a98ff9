/*
 * Dagger factory that creates a new SchoolMainPresenter on each get. It uses the RetrofitHelper
 * and RealmHelper providers for the constructor, then applies the members injector to the fresh
 * instance. The factory holds no presenter of its own.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolMainPresenter_Factory implements Factory<SchoolMainPresenter> {
  private final MembersInjector<SchoolMainPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SchoolMainPresenter_Factory(
      MembersInjector<SchoolMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SchoolMainPresenter get() {
    // Both helpers are passed in through the constructor before member injection runs, so any
    // injected members see a fully built presenter.
    SchoolMainPresenter instance =
        new SchoolMainPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static way to obtain the factory; it stores the injector and both providers unchanged.
   */
  public static Factory<SchoolMainPresenter> create(
      MembersInjector<SchoolMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SchoolMainPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
