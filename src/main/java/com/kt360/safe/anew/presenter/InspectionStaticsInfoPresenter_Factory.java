/*
 * Creates InspectionStaticsInfoPresenter objects for dependency injection. get asks each provider
 * for a helper, builds the presenter through its constructor, then lets the members injector fill
 * any remaining injection points before handing the object out. The static create method simply
 * wraps the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionStaticsInfoPresenter_Factory implements Factory<InspectionStaticsInfoPresenter> {
  private final MembersInjector<InspectionStaticsInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public InspectionStaticsInfoPresenter_Factory(
      MembersInjector<InspectionStaticsInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public InspectionStaticsInfoPresenter get() {
    // A new presenter results from each get call, and each call asks both providers again.
    InspectionStaticsInfoPresenter instance =
        new InspectionStaticsInfoPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // This step must follow construction, because member injection needs an existing object to
    // work on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InspectionStaticsInfoPresenter> create(
      MembersInjector<InspectionStaticsInfoPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new InspectionStaticsInfoPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
