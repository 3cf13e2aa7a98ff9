/*
 * Supplies ReportInfoPresenter objects. get() pulls one RetrofitHelper and one RealmHelper from
 * their providers, constructs the presenter with them, then lets the MembersInjector fill in
 * injectable members before returning it. create() is a static shortcut that wraps the same three
 * dependencies in a new factory. Each get() call produces a distinct instance.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInfoPresenter_Factory implements Factory<ReportInfoPresenter> {
  private final MembersInjector<ReportInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ReportInfoPresenter_Factory(
      MembersInjector<ReportInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The order is constructor first, member injection second, so the constructor cannot rely on
   * member-injected fields.
   */
  @Override
  public ReportInfoPresenter get() {
    ReportInfoPresenter presenter =
        new ReportInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Holds the given dependencies as they are. Nothing is resolved until get() is called.
   */
  public static Factory<ReportInfoPresenter> create(
      MembersInjector<ReportInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ReportInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
