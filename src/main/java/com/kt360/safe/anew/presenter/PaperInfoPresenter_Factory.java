/*
 * Dagger factory for PaperInfoPresenter. Each get() takes a RetrofitHelper and a RealmHelper from
 * the providers and constructs the presenter. It then applies member injection before returning.
 * No instance is cached, so each get() returns a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaperInfoPresenter_Factory implements Factory<PaperInfoPresenter> {
  /**
   * Applies member injection to each presenter built by get().
   */
  private final MembersInjector<PaperInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PaperInfoPresenter_Factory(
      MembersInjector<PaperInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PaperInfoPresenter get() {
    // Each provider is queried once per get(), in constructor-argument order.
    PaperInfoPresenter instance =
        new PaperInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after the constructor, so injected members are not yet set during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wiring entry point that simply delegates to the constructor.
   */
  public static Factory<PaperInfoPresenter> create(
      MembersInjector<PaperInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PaperInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
