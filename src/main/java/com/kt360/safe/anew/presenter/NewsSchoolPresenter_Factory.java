/*
 * Dagger factory that builds a new NewsSchoolPresenter on each get() call. It takes a
 * RetrofitHelper and a RealmHelper from its providers, runs the constructor, then applies members
 * injection to the new object before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsSchoolPresenter_Factory implements Factory<NewsSchoolPresenter> {
  private final MembersInjector<NewsSchoolPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public NewsSchoolPresenter_Factory(
      MembersInjector<NewsSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public NewsSchoolPresenter get() {
    NewsSchoolPresenter instance =
        new NewsSchoolPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection runs only after the constructor returns, so anything set by field or
    // method injection is not yet available inside the constructor body.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory; it holds no shared
   * presenter instance.
   */
  public static Factory<NewsSchoolPresenter> create(
      MembersInjector<NewsSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NewsSchoolPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
