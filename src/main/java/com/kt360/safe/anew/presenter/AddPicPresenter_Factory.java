/*
 * Dagger factory that creates a new AddPicPresenter on each get(). The constructor receives the
 * provided RetrofitHelper and RealmHelper, and member injection then completes the instance.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPicPresenter_Factory implements Factory<AddPicPresenter> {
  private final MembersInjector<AddPicPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public AddPicPresenter_Factory(
      MembersInjector<AddPicPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public AddPicPresenter get() {
    AddPicPresenter presenter =
        new AddPicPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after construction, so injected members of the presenter or its base class are filled
    // in before the caller receives it.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddPicPresenter> create(
      MembersInjector<AddPicPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Stores the providers in a new factory; no dependency is resolved at this point.
    return new AddPicPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
