/*
 * Builds NewsPublishPresenter instances for Dagger. The factory keeps the members injector and the
 * providers for RetrofitHelper and RealmHelper. Each get() turns them into a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPublishPresenter_Factory implements Factory<NewsPublishPresenter> {
  private final MembersInjector<NewsPublishPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public NewsPublishPresenter_Factory(MembersInjector<NewsPublishPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Steps run in order: pull both helpers from their providers, call the constructor, then
   * injectMembers on the result. Member injection needs the finished object, so swapping the steps
   * would not work.
   */
  @Override
  public NewsPublishPresenter get() {
    NewsPublishPresenter instance =
        new NewsPublishPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsPublishPresenter> create(
      MembersInjector<NewsPublishPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NewsPublishPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
