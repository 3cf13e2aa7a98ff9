/*
 * Supplies ClassStudentPresenter instances. On each get() it asks both providers for a
 * RetrofitHelper and a RealmHelper, builds the presenter with them and then runs the members
 * injector on it. As a result, no presenter is shared between calls. create is a static wrapper
 * around the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassStudentPresenter_Factory implements Factory<ClassStudentPresenter> {
  private final MembersInjector<ClassStudentPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassStudentPresenter_Factory(
      MembersInjector<ClassStudentPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassStudentPresenter get() {
    ClassStudentPresenter instance =
        new ClassStudentPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Injection runs on the fully constructed presenter, just before it is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassStudentPresenter> create(
      MembersInjector<ClassStudentPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassStudentPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
