/*
 * Dagger factory for NoticeGroupPresenter that builds a new instance on every get() call. It feeds
 * the two provided helpers into the constructor, then performs members injection on the object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeGroupPresenter_Factory implements Factory<NoticeGroupPresenter> {
  private final MembersInjector<NoticeGroupPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public NoticeGroupPresenter_Factory(
      MembersInjector<NoticeGroupPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public NoticeGroupPresenter get() {
    NoticeGroupPresenter instance =
        new NoticeGroupPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection is applied after construction, so anything it sets is unavailable inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that only builds a factory around the given injector and providers; it holds no
   * shared instance.
   */
  public static Factory<NoticeGroupPresenter> create(
      MembersInjector<NoticeGroupPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NoticeGroupPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
