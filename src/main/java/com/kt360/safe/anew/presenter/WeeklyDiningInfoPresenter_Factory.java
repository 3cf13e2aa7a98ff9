/*
 * Provides WeeklyDiningInfoPresenter instances to Dagger. It fetches both helpers from their
 * providers, constructs the presenter with them, and applies members injection to the new object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDiningInfoPresenter_Factory
    implements Factory<WeeklyDiningInfoPresenter> {
  private final MembersInjector<WeeklyDiningInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyDiningInfoPresenter_Factory(
      MembersInjector<WeeklyDiningInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public WeeklyDiningInfoPresenter get() {
    WeeklyDiningInfoPresenter instance =
        new WeeklyDiningInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // This step comes after the constructor, so members set here are missing during construction.
    // Every get call yields a separate presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static method that forwards its three arguments unchanged to the constructor.
   */
  public static Factory<WeeklyDiningInfoPresenter> create(
      MembersInjector<WeeklyDiningInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyDiningInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
