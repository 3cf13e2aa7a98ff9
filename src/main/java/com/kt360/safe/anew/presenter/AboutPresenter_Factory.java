/*
 * Dagger factory that builds a new AboutPresenter on every get() call. It takes the RetrofitHelper
 * and RealmHelper from their providers for the constructor, then runs member injection on the new
 * object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter presenter =
        new AboutPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs after construction, so any injected fields or methods of the presenter
    // or its base class are set before it is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Only wraps the three providers; nothing is resolved until get() is called.
    return new AboutPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
