/*
 * Dagger factory for AccountChangePresenter. Each get() constructs a fresh presenter from the
 * current RetrofitHelper and RealmHelper provider values, then applies member injection before
 * returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountChangePresenter_Factory implements Factory<AccountChangePresenter> {
  private final MembersInjector<AccountChangePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public AccountChangePresenter_Factory(
      MembersInjector<AccountChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public AccountChangePresenter get() {
    AccountChangePresenter presenter =
        new AccountChangePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection happens after the constructor runs, so members set by injection are not yet
    // available inside the constructor itself.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AccountChangePresenter> create(
      MembersInjector<AccountChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Only stores the injector and the providers; no dependency is created until get() is called.
    return new AccountChangePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
