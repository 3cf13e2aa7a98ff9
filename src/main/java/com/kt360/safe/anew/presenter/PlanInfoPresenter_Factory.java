/*
 * Builds PlanInfoPresenter objects for Dagger. get() takes a RetrofitHelper and a RealmHelper from
 * their providers and passes them to the constructor, then runs the members injector on the new
 * object before returning it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanInfoPresenter_Factory implements Factory<PlanInfoPresenter> {
  private final MembersInjector<PlanInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public PlanInfoPresenter_Factory(
      MembersInjector<PlanInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public PlanInfoPresenter get() {
    // Each call asks both providers again and builds a new presenter, so no instance is cached
    // here.
    PlanInfoPresenter instance =
        new PlanInfoPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static helper has the same effect as calling the public constructor with the same three
   * arguments.
   */
  public static Factory<PlanInfoPresenter> create(
      MembersInjector<PlanInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new PlanInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
