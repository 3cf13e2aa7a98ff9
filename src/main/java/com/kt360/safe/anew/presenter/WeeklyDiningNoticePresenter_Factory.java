/*
 * Builds a new WeeklyDiningNoticePresenter on each get call. It pulls a RetrofitHelper and a
 * RealmHelper from their providers for the constructor, then runs the members injector on the
 * finished instance. The static create wraps the same three arguments in a new factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyDiningNoticePresenter_Factory implements Factory<WeeklyDiningNoticePresenter> {
  private final MembersInjector<WeeklyDiningNoticePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public WeeklyDiningNoticePresenter_Factory(
      MembersInjector<WeeklyDiningNoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public WeeklyDiningNoticePresenter get() {
    WeeklyDiningNoticePresenter instance =
        new WeeklyDiningNoticePresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection needs an already constructed instance, so it runs after the constructor
    // call and before the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory over the given providers. It adds no caching, so every get still builds
   * a fresh presenter.
   */
  public static Factory<WeeklyDiningNoticePresenter> create(
      MembersInjector<WeeklyDiningNoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new WeeklyDiningNoticePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
