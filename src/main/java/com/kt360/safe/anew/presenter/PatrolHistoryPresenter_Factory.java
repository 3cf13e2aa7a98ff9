/*
 * Dagger factory for PatrolHistoryPresenter. It holds the members injector and the RetrofitHelper
 * and RealmHelper providers it is given. Every get() builds one fresh presenter from them instead
 * of caching an instance.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatrolHistoryPresenter_Factory implements Factory<PatrolHistoryPresenter> {
  private final MembersInjector<PatrolHistoryPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PatrolHistoryPresenter_Factory(
      MembersInjector<PatrolHistoryPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PatrolHistoryPresenter get() {
    // Constructor arguments are pulled from the providers first. injectMembers then fills any
    // injected members on the finished object, so such members are not yet set while the
    // constructor runs.
    PatrolHistoryPresenter presenter =
        new PatrolHistoryPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PatrolHistoryPresenter> create(
      MembersInjector<PatrolHistoryPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PatrolHistoryPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
