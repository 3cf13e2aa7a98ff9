/*
 * Dagger factory for AddressGroupPresenter. Each get() call builds a separate presenter from the
 * current RetrofitHelper and RealmHelper supplied by the providers, then injects its members
 * before handing it out.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressGroupPresenter_Factory implements Factory<AddressGroupPresenter> {
  private final MembersInjector<AddressGroupPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public AddressGroupPresenter_Factory(
      MembersInjector<AddressGroupPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public AddressGroupPresenter get() {
    AddressGroupPresenter presenter =
        new AddressGroupPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // The order matters: the constructor must finish before injectMembers can act on the object,
    // and the caller only sees a fully injected presenter.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddressGroupPresenter> create(
      MembersInjector<AddressGroupPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Keeps the three collaborators for later; providers are queried only when get() runs.
    return new AddressGroupPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
