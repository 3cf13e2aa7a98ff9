/*
 * Builds BroadCastCallPresenter for Dagger. Each get() asks both providers for a value and passes
 * them to the constructor. It then runs the members injector on the finished object, so every call
 * yields a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new BroadCastCallPresenter per get() and then member-injecting it.
 */
public final class BroadCastCallPresenter_Factory implements Factory<BroadCastCallPresenter> {
  /**
   * Runs after construction, so any field it injects is set once the constructor fields already
   * hold their helpers.
   */
  private final MembersInjector<BroadCastCallPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadCastCallPresenter_Factory(
      MembersInjector<BroadCastCallPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadCastCallPresenter get() {
    // Provider values must follow the constructor's parameter order: RetrofitHelper first, then
    // RealmHelper.
    BroadCastCallPresenter instance =
        new BroadCastCallPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadCastCallPresenter> create(
      MembersInjector<BroadCastCallPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Only wraps the constructor; the factory caches no instance itself.
    return new BroadCastCallPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
