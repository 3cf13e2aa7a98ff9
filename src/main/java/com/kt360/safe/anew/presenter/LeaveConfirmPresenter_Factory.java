/*
 * Builds LeaveConfirmPresenter objects for dependency injection. get obtains a network helper and
 * a database helper from their providers and constructs the presenter with them. It then applies
 * member injection and returns the result. create is a static shortcut that forwards its three
 * arguments to the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveConfirmPresenter_Factory implements Factory<LeaveConfirmPresenter> {
  private final MembersInjector<LeaveConfirmPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public LeaveConfirmPresenter_Factory(
      MembersInjector<LeaveConfirmPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public LeaveConfirmPresenter get() {
    // Every get call yields a distinct presenter built from helpers requested anew from the
    // providers.
    LeaveConfirmPresenter instance =
        new LeaveConfirmPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection into members happens after the constructor has run, never before.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LeaveConfirmPresenter> create(
      MembersInjector<LeaveConfirmPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new LeaveConfirmPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
