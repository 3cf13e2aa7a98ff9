/*
 * Builds BroadNewTaskPresenter instances for the injection graph. get takes a RetrofitHelper and a
 * RealmHelper from their providers and passes them to the constructor. It then runs the members
 * injector on the new object, so any field injection happens only after construction. Each get
 * call returns a new presenter. create is a static shortcut that wraps the three dependencies in a
 * factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadNewTaskPresenter_Factory implements Factory<BroadNewTaskPresenter> {
  private final MembersInjector<BroadNewTaskPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadNewTaskPresenter_Factory(
      MembersInjector<BroadNewTaskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadNewTaskPresenter get() {
    BroadNewTaskPresenter instance =
        new BroadNewTaskPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadNewTaskPresenter> create(
      MembersInjector<BroadNewTaskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new BroadNewTaskPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
