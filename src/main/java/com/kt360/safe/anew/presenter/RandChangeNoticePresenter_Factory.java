/*
 * Builds a RandChangeNoticePresenter for the Dagger graph. Each get() call takes a RetrofitHelper
 * and a RealmHelper from their providers and passes them to the constructor. It then runs the
 * members injector on the object. Nothing is cached, so every get() produces a separate presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandChangeNoticePresenter_Factory implements Factory<RandChangeNoticePresenter> {
  private final MembersInjector<RandChangeNoticePresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandChangeNoticePresenter_Factory(
      MembersInjector<RandChangeNoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandChangeNoticePresenter get() {
    // injectMembers runs after the constructor returns, so injected members are unset during
    // construction.
    RandChangeNoticePresenter instance =
        new RandChangeNoticePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Captures the three arguments only; none of the providers is called until get().
   */
  public static Factory<RandChangeNoticePresenter> create(
      MembersInjector<RandChangeNoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new RandChangeNoticePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
