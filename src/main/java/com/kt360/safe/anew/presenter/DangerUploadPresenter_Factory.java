/*
 * Creates DangerUploadPresenter objects by pulling a RetrofitHelper and a RealmHelper from their
 * providers, then running member injection on the result.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerUploadPresenter_Factory implements Factory<DangerUploadPresenter> {
  /**
   * Applied to each presenter after construction to fill any injected fields or methods.
   */
  private final MembersInjector<DangerUploadPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public DangerUploadPresenter_Factory(
      MembersInjector<DangerUploadPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Builds a new presenter on each call instead of caching one. Its helpers are fetched from the
   * providers at call time, so their sharing or scope comes from the providers.
   */
  @Override
  public DangerUploadPresenter get() {
    DangerUploadPresenter instance =
        new DangerUploadPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs only after the constructor, since injection needs an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static way to obtain this factory; equivalent to calling the constructor with the same
   * arguments.
   */
  public static Factory<DangerUploadPresenter> create(
      MembersInjector<DangerUploadPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new DangerUploadPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
