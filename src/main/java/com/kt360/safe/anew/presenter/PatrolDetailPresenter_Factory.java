/*
 * Builds PatrolDetailPresenter instances for Dagger. The constructor stores one MembersInjector
 * and two Providers, and create() is only a static shortcut to that constructor. get() combines
 * the stored pieces into a new presenter on every call and keeps no instance of its own.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatrolDetailPresenter_Factory implements Factory<PatrolDetailPresenter> {
  private final MembersInjector<PatrolDetailPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PatrolDetailPresenter_Factory(
      MembersInjector<PatrolDetailPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PatrolDetailPresenter get() {
    // Each call asks both providers for a helper before constructing the presenter. Whether the
    // helpers are shared therefore depends on the providers' scope. Member injection runs only
    // after the constructor has returned.
    PatrolDetailPresenter presenter =
        new PatrolDetailPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PatrolDetailPresenter> create(
      MembersInjector<PatrolDetailPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PatrolDetailPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
