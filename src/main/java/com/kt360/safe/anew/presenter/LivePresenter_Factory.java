/*
 * Builds a new LivePresenter on each get(). It pulls a RetrofitHelper and a RealmHelper from their
 * Dagger providers and passes them to the constructor. It then applies the MembersInjector to that
 * instance before returning it. create is a static shortcut for the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;
  
  public LivePresenter_Factory(
      MembersInjector<LivePresenter> membersInjector, 
      Provider<RetrofitHelper> mRetrofitHelperProvider, 
      Provider<RealmHelper> mRealmHelperProvider) {  
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public LivePresenter get() {  
    LivePresenter instance = new LivePresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on anything this
    // step sets.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LivePresenter> create(MembersInjector<LivePresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider, Provider<RealmHelper> mRealmHelperProvider) {  
    return new LivePresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
