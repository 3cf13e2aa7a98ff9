/*
 * Dagger factory for SpecialCheckDecPresenter. get() resolves both helper providers, passes them
 * to the @Inject constructor and then calls injectMembers on the result; the static create builds
 * the factory from the same three dependencies.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialCheckDecPresenter_Factory implements Factory<SpecialCheckDecPresenter> {
  /**
   * Completes injection of any members after the constructor has run.
   */
  private final MembersInjector<SpecialCheckDecPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialCheckDecPresenter_Factory(
      MembersInjector<SpecialCheckDecPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialCheckDecPresenter get() {
    // The providers are queried on every get(), and every call returns a newly constructed
    // presenter.
    SpecialCheckDecPresenter instance =
        new SpecialCheckDecPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection must follow construction because it operates on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialCheckDecPresenter> create(
      MembersInjector<SpecialCheckDecPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialCheckDecPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
