/*
 * Creates RandRecordPresenter objects for Dagger. get() asks the RetrofitHelper and RealmHelper
 * providers for fresh values, builds the presenter through its @Inject constructor, and runs the
 * members injector on it before handing it back. The factory holds only its three collaborators,
 * so each get() produces a separate presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandRecordPresenter_Factory implements Factory<RandRecordPresenter> {
  private final MembersInjector<RandRecordPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandRecordPresenter_Factory(
      MembersInjector<RandRecordPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandRecordPresenter get() {
    RandRecordPresenter presenter =
        new RandRecordPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection comes second, so it acts on an object whose helpers are already set.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RandRecordPresenter> create(
      MembersInjector<RandRecordPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Static form of the constructor, taking the same three collaborators.
    return new RandRecordPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
