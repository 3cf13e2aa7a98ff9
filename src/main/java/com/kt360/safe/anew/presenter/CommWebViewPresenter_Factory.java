/*
 * Creates CommWebViewPresenter objects. On each get() it fetches a RetrofitHelper and a
 * RealmHelper from their providers, constructs the presenter with them and runs the members
 * injector before returning. Each call therefore gives a separate presenter. The static create
 * method returns a new factory holding the three inputs.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommWebViewPresenter_Factory implements Factory<CommWebViewPresenter> {
  private final MembersInjector<CommWebViewPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public CommWebViewPresenter_Factory(
      MembersInjector<CommWebViewPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public CommWebViewPresenter get() {
    CommWebViewPresenter instance =
        new CommWebViewPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection is applied to the finished instance so that its members are in place before use.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommWebViewPresenter> create(
      MembersInjector<CommWebViewPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new CommWebViewPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
