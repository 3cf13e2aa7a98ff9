/*
 * Produces ClassCountPresenter objects for the dependency graph from a members injector and two
 * helper providers. On each get call it pulls one RetrofitHelper and one RealmHelper and builds a
 * new presenter with them. It then injects the presenter's members before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassCountPresenter_Factory implements Factory<ClassCountPresenter> {
  private final MembersInjector<ClassCountPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassCountPresenter_Factory(
      MembersInjector<ClassCountPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassCountPresenter get() {
    // No instance is cached here, so two get calls yield two separate presenters.
    ClassCountPresenter instance =
        new ClassCountPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The factory is built without touching the providers. They are first read inside get.
   */
  public static Factory<ClassCountPresenter> create(
      MembersInjector<ClassCountPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassCountPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
