/*
 * Produces CodeSafePresenter instances for injection. Each get() pulls fresh dependencies from the
 * RetrofitHelper and RealmHelper providers, calls the presenter constructor and then runs the
 * members injector. The result is a new presenter per call. create builds the factory from the
 * same three inputs.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeSafePresenter_Factory implements Factory<CodeSafePresenter> {
  private final MembersInjector<CodeSafePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public CodeSafePresenter_Factory(
      MembersInjector<CodeSafePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public CodeSafePresenter get() {
    CodeSafePresenter instance =
        new CodeSafePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Members are injected only after the constructor has stored both helpers.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CodeSafePresenter> create(
      MembersInjector<CodeSafePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new CodeSafePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
