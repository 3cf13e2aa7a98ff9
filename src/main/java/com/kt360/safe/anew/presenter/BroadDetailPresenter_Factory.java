/*
 * Hands BroadDetailPresenter instances to the Dagger graph. create stores a members injector and
 * providers for the Retrofit and Realm helpers, and each get() asks both providers for a helper,
 * passes them to the presenter's constructor, and then runs field injection on the new object.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new BroadDetailPresenter per get() and then member-injecting it.
 */
public final class BroadDetailPresenter_Factory implements Factory<BroadDetailPresenter> {
  private final MembersInjector<BroadDetailPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public BroadDetailPresenter_Factory(
      MembersInjector<BroadDetailPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public BroadDetailPresenter get() {
    // Both providers are asked again on every call, so whether presenters share helpers depends on
    // how those providers are scoped.
    BroadDetailPresenter instance =
        new BroadDetailPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection runs only after the constructor returns, so injected fields are still unset inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BroadDetailPresenter> create(
      MembersInjector<BroadDetailPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new BroadDetailPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
