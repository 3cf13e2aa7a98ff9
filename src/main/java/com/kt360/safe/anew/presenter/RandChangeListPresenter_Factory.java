/*
 * Builds a RandChangeListPresenter for the Dagger graph. Each get() call takes a RetrofitHelper
 * and a RealmHelper from their providers and calls the constructor with them. It then applies the
 * members injector. No instance is reused, so every request for the presenter gets a new one.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandChangeListPresenter_Factory implements Factory<RandChangeListPresenter> {
  private final MembersInjector<RandChangeListPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandChangeListPresenter_Factory(
      MembersInjector<RandChangeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandChangeListPresenter get() {
    // Constructor injection runs before member injection, so injected fields are not visible while
    // the constructor runs.
    RandChangeListPresenter instance =
        new RandChangeListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Keeps references to the injector and providers only; get() does the actual resolution.
   */
  public static Factory<RandChangeListPresenter> create(
      MembersInjector<RandChangeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new RandChangeListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
