/*
 * Creates a fresh WeeklyMainPresenter on every get from the two helper providers, then applies the
 * members injector to it. create builds a factory around the same providers.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyMainPresenter_Factory implements Factory<WeeklyMainPresenter> {
  private final MembersInjector<WeeklyMainPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyMainPresenter_Factory(
      MembersInjector<WeeklyMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public WeeklyMainPresenter get() {
    WeeklyMainPresenter instance =
        new WeeklyMainPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection needs the built instance, so it follows the constructor and comes before
    // the return.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Each factory made here holds the providers it was given and caches no presenter.
   */
  public static Factory<WeeklyMainPresenter> create(
      MembersInjector<WeeklyMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyMainPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
