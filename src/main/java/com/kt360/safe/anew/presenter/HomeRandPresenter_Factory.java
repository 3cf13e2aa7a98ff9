/*
 * Dagger factory for HomeRandPresenter: each get() constructs a new presenter with the helpers its
 * two providers currently supply, then runs members injection on it; create wraps the three
 * dependencies in a new factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRandPresenter_Factory implements Factory<HomeRandPresenter> {
  /**
   * Used after the constructor, so member injection always acts on a fully constructed presenter.
   */
  private final MembersInjector<HomeRandPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public HomeRandPresenter_Factory(
      MembersInjector<HomeRandPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public HomeRandPresenter get() {
    // Both providers are queried on every get(), so whether helpers are shared between presenters
    // depends on how each one is bound.
    HomeRandPresenter instance = new HomeRandPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeRandPresenter> create(
      MembersInjector<HomeRandPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new HomeRandPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
