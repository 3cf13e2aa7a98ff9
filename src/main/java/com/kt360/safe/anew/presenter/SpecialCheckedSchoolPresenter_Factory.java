/*
 * Dagger factory for SpecialCheckedSchoolPresenter. get() builds a new presenter from the
 * RetrofitHelper and RealmHelper providers and then runs the members injector on it before
 * returning it. The static create() wires the three collaborators into a factory instance, and
 * each get() call returns a separate presenter object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialCheckedSchoolPresenter_Factory implements Factory<SpecialCheckedSchoolPresenter> {
  private final MembersInjector<SpecialCheckedSchoolPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialCheckedSchoolPresenter_Factory(
      MembersInjector<SpecialCheckedSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialCheckedSchoolPresenter get() {
    SpecialCheckedSchoolPresenter instance =
        new SpecialCheckedSchoolPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs only after the constructor has finished, so any injected members are
    // set on a fully built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialCheckedSchoolPresenter> create(
      MembersInjector<SpecialCheckedSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialCheckedSchoolPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
