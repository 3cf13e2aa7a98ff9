/*
 * Produces ReportPatrolPresenter objects. get() obtains a RetrofitHelper and a RealmHelper from
 * their providers, hands them to the presenter's constructor, and then applies the MembersInjector
 * to the new instance before returning it. The static create() only packages the three
 * dependencies into a factory. Each get() call yields a new presenter rather than reusing an
 * earlier one.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPatrolPresenter_Factory implements Factory<ReportPatrolPresenter> {
  private final MembersInjector<ReportPatrolPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ReportPatrolPresenter_Factory(
      MembersInjector<ReportPatrolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The constructor arguments are fetched fresh from the providers on every call.
   */
  @Override
  public ReportPatrolPresenter get() {
    ReportPatrolPresenter presenter =
        new ReportPatrolPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection comes after construction, so injected fields are not set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReportPatrolPresenter> create(
      MembersInjector<ReportPatrolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ReportPatrolPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
