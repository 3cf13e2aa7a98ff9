/*
 * Supplies DailyPointSelectPresenter objects to the injection graph. get() pulls one
 * RetrofitHelper and one RealmHelper from the stored providers and constructs the presenter with
 * them. It then lets the members injector fill any injected fields before returning. Nothing is
 * cached, so each get() yields a fresh presenter. The static create() only forwards its three
 * arguments to the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPointSelectPresenter_Factory implements Factory<DailyPointSelectPresenter> {
  private final MembersInjector<DailyPointSelectPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public DailyPointSelectPresenter_Factory(
      MembersInjector<DailyPointSelectPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DailyPointSelectPresenter get() {
    DailyPointSelectPresenter presenter =
        new DailyPointSelectPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Because injection comes after construction, injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DailyPointSelectPresenter> create(
      MembersInjector<DailyPointSelectPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new DailyPointSelectPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
