/*
 * Dagger factory that produces a new BroadCancelPresenter per get() call. It passes the provided
 * RetrofitHelper and RealmHelper to the constructor and then applies member injection to the
 * result.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadCancelPresenter_Factory implements Factory<BroadCancelPresenter> {
  private final MembersInjector<BroadCancelPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadCancelPresenter_Factory(
      MembersInjector<BroadCancelPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadCancelPresenter get() {
    BroadCancelPresenter presenter =
        new BroadCancelPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Applies field and method injection after construction, so injected members are set before
    // the presenter is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<BroadCancelPresenter> create(
      MembersInjector<BroadCancelPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Captures the injector and the providers in a new factory; nothing is constructed until get()
    // is called.
    return new BroadCancelPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
