/*
 * Dagger factory for RandInfoPresenter. Each get() asks both providers for a helper, constructs a
 * new presenter with them, then runs the members injector.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandInfoPresenter_Factory implements Factory<RandInfoPresenter> {
  /**
   * Applied only after the constructor has assigned both helpers.
   */
  private final MembersInjector<RandInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandInfoPresenter_Factory(
      MembersInjector<RandInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandInfoPresenter get() {
    // A fresh presenter per call; this factory keeps no instance.
    RandInfoPresenter instance = new RandInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RandInfoPresenter> create(
      MembersInjector<RandInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Wraps the injector and the two providers in a new factory.
    return new RandInfoPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
