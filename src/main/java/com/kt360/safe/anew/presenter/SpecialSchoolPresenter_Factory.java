/*
 * Builds SpecialSchoolPresenter objects for Dagger: get takes a RetrofitHelper and a RealmHelper
 * from the two providers, passes them to the constructor, then runs the members injector on the
 * new object before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialSchoolPresenter_Factory implements Factory<SpecialSchoolPresenter> {
  private final MembersInjector<SpecialSchoolPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialSchoolPresenter_Factory(
      MembersInjector<SpecialSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialSchoolPresenter get() {
    SpecialSchoolPresenter instance =
        new SpecialSchoolPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members are injected only after the constructor returns, so nothing the injector fills in
    // can be used inside the constructor. Each get call builds a new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same effect as calling the public constructor with these three
   * arguments.
   */
  public static Factory<SpecialSchoolPresenter> create(
      MembersInjector<SpecialSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialSchoolPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
