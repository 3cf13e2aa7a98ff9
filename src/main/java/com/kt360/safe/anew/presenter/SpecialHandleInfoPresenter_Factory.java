/*
 * Dagger factory for SpecialHandleInfoPresenter. get() constructs a new presenter from the
 * RetrofitHelper and RealmHelper providers and then applies the members injector before returning
 * it. The static create() bundles the injector and both providers into a factory, and each get()
 * call produces a separate presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialHandleInfoPresenter_Factory implements Factory<SpecialHandleInfoPresenter> {
  private final MembersInjector<SpecialHandleInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialHandleInfoPresenter_Factory(
      MembersInjector<SpecialHandleInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialHandleInfoPresenter get() {
    SpecialHandleInfoPresenter instance =
        new SpecialHandleInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection comes after construction, so the constructor cannot rely on members
    // injected here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialHandleInfoPresenter> create(
      MembersInjector<SpecialHandleInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialHandleInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
