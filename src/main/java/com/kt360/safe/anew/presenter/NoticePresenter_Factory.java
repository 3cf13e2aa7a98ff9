/*
 * Dagger factory yielding a new NoticePresenter on each get() call. It constructs the presenter
 * with helpers from its two providers, then runs members injection on it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public NoticePresenter get() {
    NoticePresenter instance =
        new NoticePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection is applied only after the constructor, so anything it supplies is not set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static method that simply wraps the injector and providers in a new factory, without creating
   * a presenter.
   */
  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NoticePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
