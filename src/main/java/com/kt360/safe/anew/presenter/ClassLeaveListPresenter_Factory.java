/*
 * Supplies ClassLeaveListPresenter objects to the dependency graph. It keeps a members injector
 * and providers for the HTTP and Realm helpers. Each get call asks both providers for a helper,
 * passes them to the presenter constructor, then applies member injection before returning the new
 * presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassLeaveListPresenter_Factory implements Factory<ClassLeaveListPresenter> {
  private final MembersInjector<ClassLeaveListPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassLeaveListPresenter_Factory(
      MembersInjector<ClassLeaveListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassLeaveListPresenter get() {
    // The providers are read in constructor-parameter order, HTTP helper first.
    ClassLeaveListPresenter instance =
        new ClassLeaveListPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The static factory method does no lookup itself. It only stores the arguments in a new
   * factory.
   */
  public static Factory<ClassLeaveListPresenter> create(
      MembersInjector<ClassLeaveListPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassLeaveListPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
