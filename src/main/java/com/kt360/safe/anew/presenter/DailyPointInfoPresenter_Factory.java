/*
 * Builds DailyPointInfoPresenter instances for injection. get() takes a RetrofitHelper and a
 * RealmHelper from their providers, passes them to the constructor, then runs the members injector
 * on the new presenter before returning it. Each get() call builds a new presenter and asks both
 * providers again. create() is a static shorthand for the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPointInfoPresenter_Factory implements Factory<DailyPointInfoPresenter> {
  private final MembersInjector<DailyPointInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public DailyPointInfoPresenter_Factory(
      MembersInjector<DailyPointInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public DailyPointInfoPresenter get() {
    DailyPointInfoPresenter presenter =
        new DailyPointInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection runs after construction, so injected fields are filled only after the
    // constructor has stored both helpers.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DailyPointInfoPresenter> create(
      MembersInjector<DailyPointInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new DailyPointInfoPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
