/*
 * Dagger factory that builds a new SpecialChangeListPresenter each time get is called. It feeds
 * the provided RetrofitHelper and RealmHelper to the constructor, then applies the members
 * injector. No instance is kept between calls.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialChangeListPresenter_Factory implements Factory<SpecialChangeListPresenter> {
  private final MembersInjector<SpecialChangeListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialChangeListPresenter_Factory(
      MembersInjector<SpecialChangeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialChangeListPresenter get() {
    // Construction with both helpers happens before member injection, so the presenter is complete
    // when the injector sees it.
    SpecialChangeListPresenter instance =
        new SpecialChangeListPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that stores the injector and providers; it creates no presenter until get
   * is called.
   */
  public static Factory<SpecialChangeListPresenter> create(
      MembersInjector<SpecialChangeListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialChangeListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
