/*
 * Builds MessagePresenter objects for Dagger. get() pulls a RetrofitHelper and a RealmHelper from
 * the two providers and passes them to the constructor. It then runs the members injector on the
 * new object before returning it. The static create() only bundles the three collaborators into a
 * new factory; nothing is built until get() is called.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  /**
   * Constructor injection has to finish before injectMembers runs, because member injection needs
   * an existing object. Each call builds a new presenter, while whether the helpers are shared
   * depends on how their providers are bound.
   */
  @Override
  public MessagePresenter get() {
    MessagePresenter instance =
        new MessagePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new MessagePresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
