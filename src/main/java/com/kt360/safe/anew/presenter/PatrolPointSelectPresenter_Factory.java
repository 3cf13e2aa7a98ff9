/*
 * Dagger factory that produces PatrolPointSelectPresenter objects. It stores the members injector
 * and two providers. get() builds a new presenter from them on every call, and create() just wraps
 * the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatrolPointSelectPresenter_Factory implements Factory<PatrolPointSelectPresenter> {
  private final MembersInjector<PatrolPointSelectPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PatrolPointSelectPresenter_Factory(
      MembersInjector<PatrolPointSelectPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PatrolPointSelectPresenter get() {
    // The helpers are fetched from the providers to satisfy the constructor. Only then does
    // injectMembers run on the new object, so constructor code cannot rely on injected members.
    PatrolPointSelectPresenter presenter =
        new PatrolPointSelectPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PatrolPointSelectPresenter> create(
      MembersInjector<PatrolPointSelectPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PatrolPointSelectPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
