/*
 * Hands BroadModePresenter instances to the Dagger graph. create stores a members injector and the
 * two helper providers, and each get() builds a presenter from freshly provided Retrofit and Realm
 * helpers and then injects its fields.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new BroadModePresenter per get() and then member-injecting it.
 */
public final class BroadModePresenter_Factory implements Factory<BroadModePresenter> {
  private final MembersInjector<BroadModePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadModePresenter_Factory(
      MembersInjector<BroadModePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadModePresenter get() {
    // The providers are asked again on every call, so any sharing of helpers comes from their
    // scope.
    BroadModePresenter instance =
        new BroadModePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection follows construction, so members injected here are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadModePresenter> create(
      MembersInjector<BroadModePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new BroadModePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
