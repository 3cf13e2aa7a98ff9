/*
 * Creates ClassInfoPresenter instances for the dependency graph. The members injector and both
 * helper providers are kept in final fields. Each get call feeds one RetrofitHelper and one
 * RealmHelper to the presenter constructor, then injects members into the new object before
 * handing it back.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassInfoPresenter_Factory implements Factory<ClassInfoPresenter> {
  private final MembersInjector<ClassInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassInfoPresenter_Factory(
      MembersInjector<ClassInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassInfoPresenter get() {
    // A new presenter is made on each call, and none is kept by this factory.
    ClassInfoPresenter instance =
        new ClassInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * create only forwards its three arguments to the constructor.
   */
  public static Factory<ClassInfoPresenter> create(
      MembersInjector<ClassInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
