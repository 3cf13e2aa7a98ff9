/*
 * Builds DangerSchoolPresenter instances from providers of its two helpers and then applies member
 * injection to each new instance.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerSchoolPresenter_Factory implements Factory<DangerSchoolPresenter> {
  /**
   * Performs any field or method injection on the presenter after its constructor has run.
   */
  private final MembersInjector<DangerSchoolPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public DangerSchoolPresenter_Factory(
      MembersInjector<DangerSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Every call returns a new presenter. Each provider is asked for its helper at that moment, so
   * whether helpers are shared between presenters is decided by the providers, not here.
   */
  @Override
  public DangerSchoolPresenter get() {
    DangerSchoolPresenter instance =
        new DangerSchoolPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Has to follow construction, because member injection works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static alternative to the constructor that takes the same three arguments.
   */
  public static Factory<DangerSchoolPresenter> create(
      MembersInjector<DangerSchoolPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new DangerSchoolPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
