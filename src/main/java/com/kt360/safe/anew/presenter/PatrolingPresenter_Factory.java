/*
 * Dagger factory for PatrolingPresenter. It keeps the members injector and both helper providers
 * from its constructor, and create() is a static alias for that constructor. get() produces a new
 * presenter each time.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatrolingPresenter_Factory implements Factory<PatrolingPresenter> {
  private final MembersInjector<PatrolingPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public PatrolingPresenter_Factory(
      MembersInjector<PatrolingPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PatrolingPresenter get() {
    // The helpers come from the providers for constructor injection. After that, injectMembers
    // completes the object before it is returned.
    PatrolingPresenter presenter =
        new PatrolingPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PatrolingPresenter> create(
      MembersInjector<PatrolingPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PatrolingPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
