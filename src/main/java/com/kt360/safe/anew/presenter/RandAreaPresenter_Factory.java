/*
 * Builds a RandAreaPresenter for the Dagger graph. Each get() call takes a RetrofitHelper and a
 * RealmHelper from their providers and hands them to the constructor. It then applies the members
 * injector to the result. No instance is kept, so every call returns a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandAreaPresenter_Factory implements Factory<RandAreaPresenter> {
  private final MembersInjector<RandAreaPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandAreaPresenter_Factory(
      MembersInjector<RandAreaPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandAreaPresenter get() {
    // The constructor runs before injectMembers, so injected fields are still unset during
    // construction.
    RandAreaPresenter instance =
        new RandAreaPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Stores the providers without calling them; resolution is deferred to get().
   */
  public static Factory<RandAreaPresenter> create(
      MembersInjector<RandAreaPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new RandAreaPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
