/*
 * Creates NewsAreaPresenter instances for Dagger. It holds the members injector and the providers
 * for RetrofitHelper and RealmHelper, and create() simply wraps them in a new factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAreaPresenter_Factory implements Factory<NewsAreaPresenter> {
  private final MembersInjector<NewsAreaPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public NewsAreaPresenter_Factory(MembersInjector<NewsAreaPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Each call asks both providers for a helper, builds the presenter through its constructor, and
   * then applies member injection before returning it. A new object is produced every time.
   */
  @Override
  public NewsAreaPresenter get() {
    NewsAreaPresenter instance =
        new NewsAreaPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsAreaPresenter> create(
      MembersInjector<NewsAreaPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NewsAreaPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
