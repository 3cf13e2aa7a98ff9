/*
 * Dagger factory for OutputPresenter. Each get() takes a RetrofitHelper and a RealmHelper from the
 * providers, constructs the presenter, and then applies member injection before returning. No
 * instance is cached, so each get() returns a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutputPresenter_Factory implements Factory<OutputPresenter> {
  /**
   * Applies member injection to each freshly built presenter.
   */
  private final MembersInjector<OutputPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public OutputPresenter_Factory(
      MembersInjector<OutputPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public OutputPresenter get() {
    // Each provider is queried once per get(), in constructor-argument order.
    OutputPresenter instance =
        new OutputPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after the constructor, so injected members are not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wiring entry point that simply delegates to the constructor.
   */
  public static Factory<OutputPresenter> create(
      MembersInjector<OutputPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new OutputPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
