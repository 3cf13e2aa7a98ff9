/*
 * Dagger factory that makes a new SpecialChangeHandlePresenter for each get. It takes the
 * RetrofitHelper and RealmHelper from their providers for the constructor, then runs the members
 * injector on the result. Because nothing is cached, each screen that asks for a presenter gets
 * its own.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialChangeHandlePresenter_Factory implements Factory<SpecialChangeHandlePresenter> {
  private final MembersInjector<SpecialChangeHandlePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialChangeHandlePresenter_Factory(
      MembersInjector<SpecialChangeHandlePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialChangeHandlePresenter get() {
    // The constructor must run first, since member injection needs an existing instance to act on.
    SpecialChangeHandlePresenter instance =
        new SpecialChangeHandlePresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that stores the injector and the two providers for later get calls.
   */
  public static Factory<SpecialChangeHandlePresenter> create(
      MembersInjector<SpecialChangeHandlePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialChangeHandlePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
