/*
 * Dagger factory for PaperEditPresenter. Each get() obtains both helpers from their providers,
 * constructs the presenter, and then runs member injection on it. No instance is cached, so every
 * get() builds a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaperEditPresenter_Factory implements Factory<PaperEditPresenter> {
  /**
   * Applies member injection after the presenter has been constructed.
   */
  private final MembersInjector<PaperEditPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PaperEditPresenter_Factory(
      MembersInjector<PaperEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PaperEditPresenter get() {
    // Each provider is queried once per get(), in the order the constructor takes its arguments.
    PaperEditPresenter instance =
        new PaperEditPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after construction, so injected members are not yet set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wiring entry point that simply delegates to the constructor.
   */
  public static Factory<PaperEditPresenter> create(
      MembersInjector<PaperEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PaperEditPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
