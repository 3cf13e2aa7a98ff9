/*
 * Creates PlanSafetyInfoTypesPresenter for Dagger. The constructor stores the members injector and
 * both providers, and get() combines them into a ready presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public class PlanSafetyInfoTypesPresenter_Factory implements Factory<PlanSafetyInfoTypesPresenter> {
  private final MembersInjector<PlanSafetyInfoTypesPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanSafetyInfoTypesPresenter_Factory(
      MembersInjector<PlanSafetyInfoTypesPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanSafetyInfoTypesPresenter get() {
    // The constructor arguments come from the providers at call time. Two get() calls therefore
    // give two separate presenters, although they share helpers if the providers return the same
    // objects.
    PlanSafetyInfoTypesPresenter instance =
        new PlanSafetyInfoTypesPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Field and method injection needs the instance, so it must come after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanSafetyInfoTypesPresenter> create(
      MembersInjector<PlanSafetyInfoTypesPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanSafetyInfoTypesPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
