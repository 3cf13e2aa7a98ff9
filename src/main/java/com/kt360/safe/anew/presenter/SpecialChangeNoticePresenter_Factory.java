/*
 * Dagger factory that creates a new SpecialChangeNoticePresenter for every get. It passes the
 * provided RetrofitHelper and RealmHelper to the constructor, then runs the members injector on
 * that instance. Nothing is cached, so callers never share a presenter through this factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialChangeNoticePresenter_Factory implements Factory<SpecialChangeNoticePresenter> {
  private final MembersInjector<SpecialChangeNoticePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialChangeNoticePresenter_Factory(
      MembersInjector<SpecialChangeNoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialChangeNoticePresenter get() {
    // Constructor injection precedes member injection, so both helpers are set before the injector
    // touches the instance.
    SpecialChangeNoticePresenter instance =
        new SpecialChangeNoticePresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that keeps the injector and both providers; providers are only queried when get
   * runs.
   */
  public static Factory<SpecialChangeNoticePresenter> create(
      MembersInjector<SpecialChangeNoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialChangeNoticePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
