/*
 * Builds ClassEditPresenter objects for the dependency graph. It stores a members injector plus
 * providers for the HTTP and Realm helpers. Each get call constructs a new presenter from freshly
 * requested helpers and then runs member injection on it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassEditPresenter_Factory implements Factory<ClassEditPresenter> {
  private final MembersInjector<ClassEditPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassEditPresenter_Factory(
      MembersInjector<ClassEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassEditPresenter get() {
    // Both providers are asked on each call, so any change in what they return shows up in the
    // next presenter.
    ClassEditPresenter instance =
        new ClassEditPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The create method is a static shortcut for the constructor and does no other work.
   */
  public static Factory<ClassEditPresenter> create(
      MembersInjector<ClassEditPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassEditPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
