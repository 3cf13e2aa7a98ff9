/*
 * Builds a ClassMainPresenter on demand. Each get() pulls a RetrofitHelper and a RealmHelper from
 * their providers and passes them to the presenter's constructor. It then runs the members
 * injector on the new instance before returning it, so every call yields a fresh presenter. create
 * is a static shorthand for the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassMainPresenter_Factory implements Factory<ClassMainPresenter> {
  private final MembersInjector<ClassMainPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassMainPresenter_Factory(
      MembersInjector<ClassMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassMainPresenter get() {
    ClassMainPresenter instance =
        new ClassMainPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after construction so that any injected members are set before a caller receives the
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassMainPresenter> create(
      MembersInjector<ClassMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassMainPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
