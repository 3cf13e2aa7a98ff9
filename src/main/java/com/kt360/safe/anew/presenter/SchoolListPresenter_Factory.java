/*
 * Dagger factory that builds a new SchoolListPresenter each time get is called. It takes a
 * RetrofitHelper and a RealmHelper from their providers for the constructor, then runs the members
 * injector on the new instance. The factory keeps no presenter of its own, so two get calls yield
 * two separate presenters.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolListPresenter_Factory implements Factory<SchoolListPresenter> {
  private final MembersInjector<SchoolListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SchoolListPresenter_Factory(
      MembersInjector<SchoolListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SchoolListPresenter get() {
    // Constructor injection comes first, so the presenter already holds both helpers before member
    // injection runs on it.
    SchoolListPresenter instance =
        new SchoolListPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point used to wire the factory; it only stores the three arguments for later get
   * calls.
   */
  public static Factory<SchoolListPresenter> create(
      MembersInjector<SchoolListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SchoolListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
