/*
 * Produces RandSchoolPresenter objects for Dagger. get() takes a RetrofitHelper and a RealmHelper
 * from their providers, constructs the presenter with them, then lets the members injector fill
 * any injected members. No instance is kept, so every get() call returns a new presenter built
 * from whatever the providers yield at that moment.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandSchoolPresenter_Factory implements Factory<RandSchoolPresenter> {
  private final MembersInjector<RandSchoolPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandSchoolPresenter_Factory(
      MembersInjector<RandSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandSchoolPresenter get() {
    RandSchoolPresenter presenter =
        new RandSchoolPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs only after the constructor, so member injection never sees a presenter without its
    // helpers.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RandSchoolPresenter> create(
      MembersInjector<RandSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Static helper that builds the factory from the same three collaborators.
    return new RandSchoolPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
