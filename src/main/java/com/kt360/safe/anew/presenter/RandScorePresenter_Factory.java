/*
 * Supplies RandScorePresenter objects to Dagger. get() builds the presenter from the current
 * values of the RetrofitHelper and RealmHelper providers, then runs members injection on it.
 * Because the factory stores only its three collaborators and no presenter, each get() call yields
 * a separate instance and asks both providers again.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandScorePresenter_Factory implements Factory<RandScorePresenter> {
  private final MembersInjector<RandScorePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandScorePresenter_Factory(
      MembersInjector<RandScorePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandScorePresenter get() {
    RandScorePresenter presenter =
        new RandScorePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Field injection follows construction, so it works on a presenter that already holds both
    // helpers.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RandScorePresenter> create(
      MembersInjector<RandScorePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Same as the public constructor, offered as a static call.
    return new RandScorePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
