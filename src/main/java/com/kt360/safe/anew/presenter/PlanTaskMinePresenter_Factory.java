/*
 * Hands Dagger ready PlanTaskMinePresenter objects. It combines constructor injection of
 * RetrofitHelper and RealmHelper with a members-injection pass afterwards.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanTaskMinePresenter_Factory implements Factory<PlanTaskMinePresenter> {
  /**
   * Applied to each new presenter only after it has been constructed.
   */
  private final MembersInjector<PlanTaskMinePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanTaskMinePresenter_Factory(
      MembersInjector<PlanTaskMinePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanTaskMinePresenter get() {
    // There is no caching: every get() builds a fresh presenter from the current provider values,
    // so asking twice gives two independent presenters.
    PlanTaskMinePresenter instance =
        new PlanTaskMinePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that is equal to calling the constructor with the same three arguments.
   */
  public static Factory<PlanTaskMinePresenter> create(
      MembersInjector<PlanTaskMinePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanTaskMinePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
