/*
 * Dagger factory for MyMenuPresenter. It stores the members injector and the two helper providers.
 * On each get() it builds a presenter from fresh provider values and runs member injection on it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMenuPresenter_Factory implements Factory<MyMenuPresenter> {
  private final MembersInjector<MyMenuPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public MyMenuPresenter_Factory(MembersInjector<MyMenuPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * The presenter is constructed before injectMembers sees it, because member injection works on
   * an existing object. A new MyMenuPresenter is returned on every call.
   */
  @Override
  public MyMenuPresenter get() {
    MyMenuPresenter instance =
        new MyMenuPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyMenuPresenter> create(
      MembersInjector<MyMenuPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new MyMenuPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
