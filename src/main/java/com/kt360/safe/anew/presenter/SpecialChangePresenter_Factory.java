/*
 * Dagger factory that builds SpecialChangePresenter. It takes a RetrofitHelper and a RealmHelper
 * from their providers, calls the @Inject constructor, then runs the members injector on the new
 * instance; create wraps the constructor for the component that wires it.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialChangePresenter_Factory implements Factory<SpecialChangePresenter> {
  /**
   * Applies member injection to the presenter after it has been constructed.
   */
  private final MembersInjector<SpecialChangePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialChangePresenter_Factory(
      MembersInjector<SpecialChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialChangePresenter get() {
    // Each get() asks both providers again and builds a new presenter; this factory itself never
    // reuses an instance.
    SpecialChangePresenter instance =
        new SpecialChangePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after the constructor, so injected members are set only once the constructor arguments
    // are in place.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialChangePresenter> create(
      MembersInjector<SpecialChangePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialChangePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
