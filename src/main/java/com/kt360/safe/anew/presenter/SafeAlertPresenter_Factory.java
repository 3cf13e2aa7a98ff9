/*
 * Builds SafeAlertPresenter instances. get() takes a RetrofitHelper and a RealmHelper from the
 * providers, constructs the presenter with them, and runs the MembersInjector on the object before
 * returning it. create() is a static helper that stores the three dependencies in a new factory. A
 * separate presenter is produced on every get() call.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeAlertPresenter_Factory implements Factory<SafeAlertPresenter> {
  private final MembersInjector<SafeAlertPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SafeAlertPresenter_Factory(
      MembersInjector<SafeAlertPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The providers are queried each time, so sharing of helpers across presenters follows the
   * providers' own scope.
   */
  @Override
  public SafeAlertPresenter get() {
    SafeAlertPresenter presenter =
        new SafeAlertPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Applied after construction, so member-injected fields are set only once the constructor has
    // returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SafeAlertPresenter> create(
      MembersInjector<SafeAlertPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SafeAlertPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
