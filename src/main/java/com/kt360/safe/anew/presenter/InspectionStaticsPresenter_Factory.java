/*
 * Produces InspectionStaticsPresenter objects for dependency injection. get fetches the network
 * and database helpers from their providers and passes them to the constructor. It then runs
 * member injection on the result before returning it. create is a static convenience that calls
 * the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionStaticsPresenter_Factory implements Factory<InspectionStaticsPresenter> {
  private final MembersInjector<InspectionStaticsPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public InspectionStaticsPresenter_Factory(
      MembersInjector<InspectionStaticsPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public InspectionStaticsPresenter get() {
    // Each get builds another presenter, asking both providers again for their helpers.
    InspectionStaticsPresenter instance =
        new InspectionStaticsPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection only starts once construction has finished and both helpers are stored.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InspectionStaticsPresenter> create(
      MembersInjector<InspectionStaticsPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new InspectionStaticsPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
