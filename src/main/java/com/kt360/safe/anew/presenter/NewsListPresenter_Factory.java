/*
 * Dagger factory for NewsListPresenter. The three injected collaborators sit in final fields.
 * get() builds a presenter from the two helper providers and then runs member injection; create()
 * only constructs the factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final MembersInjector<NewsListPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public NewsListPresenter_Factory(MembersInjector<NewsListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Constructor first, then injectMembers, so injected members can be set on a complete object.
   * Each call returns a new instance.
   */
  @Override
  public NewsListPresenter get() {
    NewsListPresenter instance =
        new NewsListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsListPresenter> create(
      MembersInjector<NewsListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NewsListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
