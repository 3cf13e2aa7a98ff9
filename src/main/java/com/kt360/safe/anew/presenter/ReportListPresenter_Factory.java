/*
 * Creates ReportListPresenter instances on demand. get() fetches a RetrofitHelper and a
 * RealmHelper from the two providers, passes them to the presenter's constructor, then calls
 * injectMembers on the result before returning it. create() simply constructs this factory from
 * the three dependencies. Because get() builds a new object each time, two calls never return the
 * same presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportListPresenter_Factory implements Factory<ReportListPresenter> {
  private final MembersInjector<ReportListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ReportListPresenter_Factory(
      MembersInjector<ReportListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The providers are consulted on every call, not once when the factory is created.
   */
  @Override
  public ReportListPresenter get() {
    ReportListPresenter presenter =
        new ReportListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after the constructor, so member-injected fields are only available once construction
    // is complete.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReportListPresenter> create(
      MembersInjector<ReportListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ReportListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
