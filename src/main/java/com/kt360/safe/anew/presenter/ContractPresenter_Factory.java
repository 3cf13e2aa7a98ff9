/*
 * Builds ContractPresenter instances for Dagger. Each get() asks the two providers for a
 * RetrofitHelper and a RealmHelper, passes them to the injecting constructor, and then runs the
 * members injector on the new object, so every call yields a new presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractPresenter_Factory implements Factory<ContractPresenter> {
  private final MembersInjector<ContractPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public ContractPresenter_Factory(
          MembersInjector<ContractPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ContractPresenter get() {
    // Construction comes first so the helpers are set before member injection runs on the finished
    // instance.
    ContractPresenter instance =
        new ContractPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory; it stores
   * them without calling any of them.
   */
  public static Factory<ContractPresenter> create(
          MembersInjector<ContractPresenter> membersInjector,
          Provider<RetrofitHelper> mRetrofitHelperProvider,
          Provider<RealmHelper> mRealmHelperProvider) {
    return new ContractPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
