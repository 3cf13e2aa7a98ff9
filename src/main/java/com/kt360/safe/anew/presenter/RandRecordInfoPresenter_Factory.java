/*
 * Supplies RandRecordInfoPresenter objects through Dagger's Factory interface. get() builds a
 * presenter from the current values of the RetrofitHelper and RealmHelper providers and then
 * applies members injection. It returns a new instance on every call, since no presenter is stored
 * in the factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandRecordInfoPresenter_Factory implements Factory<RandRecordInfoPresenter> {
  private final MembersInjector<RandRecordInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandRecordInfoPresenter_Factory(
      MembersInjector<RandRecordInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandRecordInfoPresenter get() {
    RandRecordInfoPresenter presenter =
        new RandRecordInfoPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after construction, so any field injection sees the constructor-set helpers already in
    // place.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RandRecordInfoPresenter> create(
      MembersInjector<RandRecordInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Equivalent to calling the public constructor with the same providers.
    return new RandRecordInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
