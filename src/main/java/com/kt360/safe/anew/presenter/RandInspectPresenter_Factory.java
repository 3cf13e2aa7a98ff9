/*
 * Builds RandInspectPresenter instances for Dagger. get() pulls a RetrofitHelper and a RealmHelper
 * from their providers and passes them to the @Inject constructor. It then runs the members
 * injector on the new object before returning it. Nothing is cached, so every get() call asks both
 * providers again and yields a fresh presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandInspectPresenter_Factory implements Factory<RandInspectPresenter> {
  private final MembersInjector<RandInspectPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public RandInspectPresenter_Factory(
      MembersInjector<RandInspectPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public RandInspectPresenter get() {
    RandInspectPresenter presenter =
        new RandInspectPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members injection runs only after the constructor has finished, so injected fields are set
    // on a fully built presenter.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RandInspectPresenter> create(
      MembersInjector<RandInspectPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Static shortcut that wraps the same three arguments in a new factory.
    return new RandInspectPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
