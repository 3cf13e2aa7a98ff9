/*
 * Creates ClassManagerPresenter instances. Each get() takes a RetrofitHelper and a RealmHelper
 * from their providers, constructs the presenter with them and then applies the members injector.
 * Every call therefore returns a new presenter. The static create method just wraps the
 * constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassManagerPresenter_Factory implements Factory<ClassManagerPresenter> {
  private final MembersInjector<ClassManagerPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public ClassManagerPresenter_Factory(
      MembersInjector<ClassManagerPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public ClassManagerPresenter get() {
    ClassManagerPresenter instance =
        new ClassManagerPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection follows construction, so both constructor and injected state are set before
    // the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassManagerPresenter> create(
      MembersInjector<ClassManagerPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new ClassManagerPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
