/*
 * Dagger factory for SpecialCheckRecordListPresenter. Each get() takes a RetrofitHelper and a
 * RealmHelper from their providers, constructs the presenter with them, and then runs the members
 * injector on it. The static create method builds the factory from a members injector and the two
 * providers.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialCheckRecordListPresenter_Factory implements Factory<SpecialCheckRecordListPresenter> {
  /**
   * Injects any members into the presenter once its constructor has finished.
   */
  private final MembersInjector<SpecialCheckRecordListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialCheckRecordListPresenter_Factory(
      MembersInjector<SpecialCheckRecordListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialCheckRecordListPresenter get() {
    // The providers are consulted again on every call, so each get() yields a separate presenter.
    SpecialCheckRecordListPresenter instance =
        new SpecialCheckRecordListPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection comes second because it needs the constructed instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialCheckRecordListPresenter> create(
      MembersInjector<SpecialCheckRecordListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialCheckRecordListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
