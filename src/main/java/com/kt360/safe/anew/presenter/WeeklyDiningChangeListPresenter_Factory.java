/*
 * Creates WeeklyDiningChangeListPresenter objects for Dagger. It takes one RetrofitHelper and one
 * RealmHelper from the providers, calls the injecting constructor, and then runs the members
 * injector on the result.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDiningChangeListPresenter_Factory
    implements Factory<WeeklyDiningChangeListPresenter> {
  private final MembersInjector<WeeklyDiningChangeListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyDiningChangeListPresenter_Factory(
      MembersInjector<WeeklyDiningChangeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The providers are asked again on each get call, and the presenter is always new. Members
   * injection follows construction, so injected members do not exist yet while the constructor
   * runs.
   */
  @Override
  public WeeklyDiningChangeListPresenter get() {
    WeeklyDiningChangeListPresenter instance =
        new WeeklyDiningChangeListPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static Factory<WeeklyDiningChangeListPresenter> create(
      MembersInjector<WeeklyDiningChangeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyDiningChangeListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
