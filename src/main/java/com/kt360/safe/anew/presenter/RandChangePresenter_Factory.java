/*
 * Dagger factory that builds a RandChangePresenter each time get() is called. It pulls a
 * RetrofitHelper and a RealmHelper from their providers and passes them to the constructor. It
 * then runs the members injector on the new instance before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandChangePresenter_Factory implements Factory<RandChangePresenter> {
  /**
   * Runs after construction, so anything it injects sees a presenter whose helpers are already
   * set.
   */
  private final MembersInjector<RandChangePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandChangePresenter_Factory(
      MembersInjector<RandChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandChangePresenter get() {
    // The providers are asked again on every call, so each get() returns a new presenter; whether
    // the helpers themselves are shared depends on the providers.
    RandChangePresenter instance = new RandChangePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RandChangePresenter> create(
      MembersInjector<RandChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Static entry point that only wraps the three arguments in a new factory.
    return new RandChangePresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
