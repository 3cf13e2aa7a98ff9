/*
 * Dagger factory for SpecialInfoPresenter. get() creates a new presenter from the RetrofitHelper
 * and RealmHelper providers and then runs the members injector on it. The static create() wraps
 * the injector and both providers in a factory, and each get() returns a separate presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialInfoPresenter_Factory implements Factory<SpecialInfoPresenter> {
  private final MembersInjector<SpecialInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialInfoPresenter_Factory(
      MembersInjector<SpecialInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialInfoPresenter get() {
    SpecialInfoPresenter instance =
        new SpecialInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // This runs after the constructor and before the presenter is returned, so callers always
    // receive the instance after member injection.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialInfoPresenter> create(
      MembersInjector<SpecialInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
