/*
 * Dagger factory producing NoticeGroupInfoPresenter instances. Each get() call constructs a new
 * presenter from the RetrofitHelper and RealmHelper providers, then applies members injection
 * before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeGroupInfoPresenter_Factory implements Factory<NoticeGroupInfoPresenter> {
  private final MembersInjector<NoticeGroupInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public NoticeGroupInfoPresenter_Factory(
      MembersInjector<NoticeGroupInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public NoticeGroupInfoPresenter get() {
    NoticeGroupInfoPresenter instance =
        new NoticeGroupInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection of members happens after the constructor, so injected fields or methods cannot be
    // relied on while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static method that only wraps its arguments in a new factory; no presenter is created until
   * get() is called.
   */
  public static Factory<NoticeGroupInfoPresenter> create(
      MembersInjector<NoticeGroupInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NoticeGroupInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
