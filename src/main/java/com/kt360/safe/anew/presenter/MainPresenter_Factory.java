/*
 * Builds a new MainPresenter on each get(). It pulls a RetrofitHelper and a RealmHelper from their
 * Dagger providers and passes them to the constructor. It then runs the MembersInjector on the
 * instance before returning it. create is a static shortcut for the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;
  
  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, 
      Provider<RetrofitHelper> mRetrofitHelperProvider, 
      Provider<RealmHelper> mRealmHelperProvider) {  
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public MainPresenter get() {  
    MainPresenter instance = new MainPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection follows the constructor call, so the constructor cannot rely on anything
    // injected here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider, Provider<RealmHelper> mRealmHelperProvider) {  
    return new MainPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
