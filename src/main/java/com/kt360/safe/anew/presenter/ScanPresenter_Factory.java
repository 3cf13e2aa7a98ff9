/*
 * Supplies ScanPresenter instances. get() takes one RetrofitHelper and one RealmHelper from their
 * providers, passes them to the constructor, and then has the MembersInjector process the new
 * presenter before returning it. create() only wraps the three dependencies in a factory. Every
 * get() call returns a newly built presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  private final MembersInjector<ScanPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ScanPresenter_Factory(
      MembersInjector<ScanPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Both helpers are resolved on each call rather than once when the factory is created.
   */
  @Override
  public ScanPresenter get() {
    ScanPresenter presenter =
        new ScanPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection follows construction, so the constructor cannot rely on member-injected
    // fields.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ScanPresenter> create(
      MembersInjector<ScanPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ScanPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
