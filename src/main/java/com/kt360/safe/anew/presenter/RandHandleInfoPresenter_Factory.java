/*
 * Dagger factory for RandHandleInfoPresenter. Each get() builds a new instance from the current
 * provider values and then runs the members injector on it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandHandleInfoPresenter_Factory implements Factory<RandHandleInfoPresenter> {
  /**
   * Runs after the constructor, so it sees the helpers already assigned.
   */
  private final MembersInjector<RandHandleInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandHandleInfoPresenter_Factory(
      MembersInjector<RandHandleInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandHandleInfoPresenter get() {
    // The constructor takes the helpers in the order RetrofitHelper, then RealmHelper, matching
    // the two providers below.
    RandHandleInfoPresenter instance = new RandHandleInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RandHandleInfoPresenter> create(
      MembersInjector<RandHandleInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Returns a new factory holding the three arguments as given.
    return new RandHandleInfoPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
