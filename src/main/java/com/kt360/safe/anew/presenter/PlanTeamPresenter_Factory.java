/*
 * Builds a PlanTeamPresenter for the Dagger graph. Each get() call takes a RetrofitHelper and a
 * RealmHelper from their providers and passes them to the constructor. It then runs the members
 * injector on the new object before returning it. Nothing is cached, so every call yields a fresh
 * presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanTeamPresenter_Factory implements Factory<PlanTeamPresenter> {
  private final MembersInjector<PlanTeamPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanTeamPresenter_Factory(
      MembersInjector<PlanTeamPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanTeamPresenter get() {
    // Constructor arguments are resolved first; injectMembers then fills any injected fields or
    // methods, so those are not yet set while the constructor runs.
    PlanTeamPresenter instance =
        new PlanTeamPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the three providers; nothing is resolved until get() is called.
   */
  public static Factory<PlanTeamPresenter> create(
      MembersInjector<PlanTeamPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanTeamPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
