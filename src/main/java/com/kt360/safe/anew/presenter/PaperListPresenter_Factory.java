/*
 * Dagger factory for PaperListPresenter. Each get() pulls both helpers from their providers,
 * constructs the presenter, and then runs member injection on it. No instance is cached, so every
 * call yields a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaperListPresenter_Factory implements Factory<PaperListPresenter> {
  /**
   * Applies member injection after the presenter is constructed.
   */
  private final MembersInjector<PaperListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PaperListPresenter_Factory(
      MembersInjector<PaperListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PaperListPresenter get() {
    // Each provider is queried once per get(), in the order of the constructor's arguments.
    PaperListPresenter instance =
        new PaperListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after construction, so injected members are not yet set inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wiring entry point that simply delegates to the constructor.
   */
  public static Factory<PaperListPresenter> create(
      MembersInjector<PaperListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PaperListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
