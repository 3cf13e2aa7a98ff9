/*
 * Dagger factory for PlanHistoryPresenter. It holds a members injector and two providers, and
 * get() builds a new presenter from them on every call. create() simply forwards to the
 * constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanHistoryPresenter_Factory implements Factory<PlanHistoryPresenter> {
  private final MembersInjector<PlanHistoryPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanHistoryPresenter_Factory(
      MembersInjector<PlanHistoryPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanHistoryPresenter get() {
    // Both providers are queried before construction. injectMembers then runs on the new
    // presenter, so injected members are absent while its constructor executes.
    PlanHistoryPresenter presenter =
        new PlanHistoryPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PlanHistoryPresenter> create(
      MembersInjector<PlanHistoryPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanHistoryPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
