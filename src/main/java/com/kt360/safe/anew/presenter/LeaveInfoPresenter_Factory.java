/*
 * Creates LeaveInfoPresenter objects for dependency injection. get asks the two providers for the
 * network and database helpers and passes them to the constructor. It then runs member injection
 * on the new object before returning it. create is a static method that calls the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveInfoPresenter_Factory implements Factory<LeaveInfoPresenter> {
  private final MembersInjector<LeaveInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public LeaveInfoPresenter_Factory(
      MembersInjector<LeaveInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public LeaveInfoPresenter get() {
    // Each get produces a new presenter and asks both providers again for their helpers.
    LeaveInfoPresenter instance =
        new LeaveInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs on the object only after it has been fully constructed.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LeaveInfoPresenter> create(
      MembersInjector<LeaveInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new LeaveInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
