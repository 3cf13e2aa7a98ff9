/*
 * Builds ReportEditPresenter instances. get() asks each Provider for a RetrofitHelper and a
 * RealmHelper, passes both to the constructor, and then runs the MembersInjector on the new object
 * before returning it. Every get() call builds a separate presenter. The static create() only
 * bundles the three dependencies into a factory.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportEditPresenter_Factory implements Factory<ReportEditPresenter> {
  private final MembersInjector<ReportEditPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ReportEditPresenter_Factory(
      MembersInjector<ReportEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The providers are resolved on each call, so whether two presenters share a helper depends on
   * how those providers are scoped.
   */
  @Override
  public ReportEditPresenter get() {
    ReportEditPresenter presenter =
        new ReportEditPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs after the constructor has finished, so any injected fields are set
    // only after construction.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReportEditPresenter> create(
      MembersInjector<ReportEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ReportEditPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
