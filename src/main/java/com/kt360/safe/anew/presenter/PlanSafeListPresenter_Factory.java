/*
 * Supplies PlanSafeListPresenter objects to Dagger. It pulls a RetrofitHelper and a RealmHelper
 * from the stored providers, constructs the presenter with them, and then lets the members
 * injector set any injectable members on the new object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanSafeListPresenter_Factory implements Factory<PlanSafeListPresenter> {
  private final MembersInjector<PlanSafeListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanSafeListPresenter_Factory(
      MembersInjector<PlanSafeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanSafeListPresenter get() {
    // get() builds a new presenter on every call. The two providers are queried every time,
    // RetrofitHelper first and then RealmHelper, following Java's left-to-right argument order.
    PlanSafeListPresenter instance =
        new PlanSafeListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static shortcut does the same as the public constructor and returns the factory typed as
   * Factory.
   */
  public static Factory<PlanSafeListPresenter> create(
      MembersInjector<PlanSafeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanSafeListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
