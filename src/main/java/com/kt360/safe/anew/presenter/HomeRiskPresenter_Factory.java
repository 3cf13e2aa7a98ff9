/*
 * Builds HomeRiskPresenter objects for dependency injection. get takes a network helper and a
 * database helper from their providers and passes them to the constructor. It then applies member
 * injection to the new object before returning it. create is a static shortcut to the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRiskPresenter_Factory implements Factory<HomeRiskPresenter> {
  private final MembersInjector<HomeRiskPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public HomeRiskPresenter_Factory(
      MembersInjector<HomeRiskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public HomeRiskPresenter get() {
    // Every call to get builds a fresh presenter; whether the two helpers are shared between
    // presenters depends on how their providers are scoped.
    HomeRiskPresenter instance =
        new HomeRiskPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs only after the constructor has stored both helpers.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeRiskPresenter> create(
      MembersInjector<HomeRiskPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new HomeRiskPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
