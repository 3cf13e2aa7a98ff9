/*
 * Produces PlanTaskPresenter for Dagger. It constructs the presenter with a RetrofitHelper and a
 * RealmHelper taken from the providers, then applies the members injector.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanTaskPresenter_Factory implements Factory<PlanTaskPresenter> {
  private final MembersInjector<PlanTaskPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanTaskPresenter_Factory(
      MembersInjector<PlanTaskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanTaskPresenter get() {
    // Both providers are called, left to right, on each get(), and a new presenter is built every
    // time.
    PlanTaskPresenter instance =
        new PlanTaskPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after construction, so injected members are set before the presenter is returned but
    // cannot be seen in its constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanTaskPresenter> create(
      MembersInjector<PlanTaskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanTaskPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
