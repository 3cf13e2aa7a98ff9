/*
 * Supplies WeeklyDiningChangePresenter instances to Dagger. Each get call pulls fresh values from
 * the RetrofitHelper and RealmHelper providers, constructs the presenter with them, and then
 * applies members injection.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDiningChangePresenter_Factory
    implements Factory<WeeklyDiningChangePresenter> {
  private final MembersInjector<WeeklyDiningChangePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyDiningChangePresenter_Factory(
      MembersInjector<WeeklyDiningChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public WeeklyDiningChangePresenter get() {
    WeeklyDiningChangePresenter instance =
        new WeeklyDiningChangePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection runs after construction. Any member it sets is therefore unset inside the
    // constructor, and every call returns a separate object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method that wraps the given arguments exactly as the constructor does.
   */
  public static Factory<WeeklyDiningChangePresenter> create(
      MembersInjector<WeeklyDiningChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyDiningChangePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
