/*
 * Dagger factory for SpecialCheckRecordPresenter. It resolves both helpers from their providers,
 * calls the @Inject constructor with them and then runs member injection on the result. create
 * constructs the factory itself from the injector and the two providers.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialCheckRecordPresenter_Factory implements Factory<SpecialCheckRecordPresenter> {
  /**
   * Applied to each presenter right after it is constructed in get().
   */
  private final MembersInjector<SpecialCheckRecordPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialCheckRecordPresenter_Factory(
      MembersInjector<SpecialCheckRecordPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialCheckRecordPresenter get() {
    // Each call fetches fresh values from both providers and returns a new presenter.
    SpecialCheckRecordPresenter instance =
        new SpecialCheckRecordPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs on the finished object, after the constructor has stored both helpers.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialCheckRecordPresenter> create(
      MembersInjector<SpecialCheckRecordPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialCheckRecordPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
