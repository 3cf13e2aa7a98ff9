/*
 * Supplies InspectionStaticsListPresenter objects to dependency injection. get pulls the network
 * and database helpers from their providers, constructs the presenter with them, and runs member
 * injection on it before returning it. create is a static method that just calls the constructor
 * with the same three arguments.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionStaticsListPresenter_Factory implements Factory<InspectionStaticsListPresenter> {
  private final MembersInjector<InspectionStaticsListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public InspectionStaticsListPresenter_Factory(
      MembersInjector<InspectionStaticsListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public InspectionStaticsListPresenter get() {
    // Each call to get constructs a separate presenter from freshly requested helpers.
    InspectionStaticsListPresenter instance =
        new InspectionStaticsListPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection is applied to the finished object, after the constructor has set both
    // helper fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InspectionStaticsListPresenter> create(
      MembersInjector<InspectionStaticsListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new InspectionStaticsListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
