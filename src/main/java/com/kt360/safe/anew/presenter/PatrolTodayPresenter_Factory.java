/*
 * Dagger factory for PatrolTodayPresenter. The constructor keeps a members injector and the
 * RetrofitHelper and RealmHelper providers, and create() only forwards to it. Each get() returns a
 * separately built presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatrolTodayPresenter_Factory implements Factory<PatrolTodayPresenter> {
  private final MembersInjector<PatrolTodayPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PatrolTodayPresenter_Factory(
      MembersInjector<PatrolTodayPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PatrolTodayPresenter get() {
    // Provider lookups happen first because the constructor needs both helpers. injectMembers must
    // follow construction, since it works on an existing object.
    PatrolTodayPresenter presenter =
        new PatrolTodayPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PatrolTodayPresenter> create(
      MembersInjector<PatrolTodayPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PatrolTodayPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
