/*
 * Dagger factory for SpecialCheckInfoPresenter. It obtains a RetrofitHelper and a RealmHelper from
 * their providers, constructs the presenter with them and then applies the members injector;
 * create is a static shortcut to the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialCheckInfoPresenter_Factory implements Factory<SpecialCheckInfoPresenter> {
  /**
   * Used in get() to inject members into each newly built presenter.
   */
  private final MembersInjector<SpecialCheckInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialCheckInfoPresenter_Factory(
      MembersInjector<SpecialCheckInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialCheckInfoPresenter get() {
    // Both providers are asked again on each get(), giving a new presenter per call.
    SpecialCheckInfoPresenter instance =
        new SpecialCheckInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Called only after construction, since it fills in the members of an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialCheckInfoPresenter> create(
      MembersInjector<SpecialCheckInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialCheckInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
