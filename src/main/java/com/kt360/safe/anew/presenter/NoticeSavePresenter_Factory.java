/*
 * Dagger factory for NoticeSavePresenter. Each get() pulls a RetrofitHelper and a RealmHelper from
 * their providers and passes them to the constructor. It then runs the members injector on the new
 * object before returning it. Nothing is cached, so every get() yields a fresh presenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeSavePresenter_Factory implements Factory<NoticeSavePresenter> {
  /**
   * Applies field and method injection after the constructor has run.
   */
  private final MembersInjector<NoticeSavePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public NoticeSavePresenter_Factory(
      MembersInjector<NoticeSavePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public NoticeSavePresenter get() {
    // Each provider is asked once per get(), in constructor-argument order.
    NoticeSavePresenter instance =
        new NoticeSavePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Because this runs after construction, injected members are not yet set while the constructor
    // body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wiring entry point; it has the same effect as calling the constructor directly.
   */
  public static Factory<NoticeSavePresenter> create(
      MembersInjector<NoticeSavePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new NoticeSavePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
