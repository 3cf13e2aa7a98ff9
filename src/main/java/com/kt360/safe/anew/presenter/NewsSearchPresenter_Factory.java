/*
 * Dagger factory for NewsSearchPresenter that creates a fresh presenter on each get() call. It
 * passes the helpers from its two providers to the constructor, then runs members injection on the
 * result.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsSearchPresenter_Factory implements Factory<NewsSearchPresenter> {
  private final MembersInjector<NewsSearchPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public NewsSearchPresenter_Factory(
      MembersInjector<NewsSearchPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public NewsSearchPresenter get() {
    NewsSearchPresenter instance =
        new NewsSearchPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection comes after construction, so anything injected into fields or methods is
    // set only once the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that just builds a factory from the given injector and providers; it caches
   * nothing.
   */
  public static Factory<NewsSearchPresenter> create(
      MembersInjector<NewsSearchPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NewsSearchPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
