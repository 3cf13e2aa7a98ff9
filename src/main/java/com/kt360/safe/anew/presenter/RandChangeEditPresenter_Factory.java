/*
 * Builds a RandChangeEditPresenter for the Dagger graph. Each get() call asks both providers for a
 * RetrofitHelper and a RealmHelper and calls the constructor with them. It then runs the members
 * injector on the new object. No instance is held between calls, so each call returns a new
 * presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandChangeEditPresenter_Factory implements Factory<RandChangeEditPresenter> {
  private final MembersInjector<RandChangeEditPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandChangeEditPresenter_Factory(
      MembersInjector<RandChangeEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandChangeEditPresenter get() {
    // Member injection follows construction, so anything it sets is unavailable inside the
    // constructor.
    RandChangeEditPresenter instance =
        new RandChangeEditPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Just captures the injector and providers; they are first used when get() runs.
   */
  public static Factory<RandChangeEditPresenter> create(
      MembersInjector<RandChangeEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new RandChangeEditPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
