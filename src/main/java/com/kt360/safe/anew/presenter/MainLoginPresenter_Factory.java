/*
 * Builds a new MainLoginPresenter on each get(). It takes a RetrofitHelper and a RealmHelper from
 * their Dagger providers, constructs the presenter with them, and applies the MembersInjector
 * before returning it. create is a static shortcut for the constructor, taking the same three
 * arguments.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainLoginPresenter_Factory implements Factory<MainLoginPresenter> {
  private final MembersInjector<MainLoginPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;
  
  public MainLoginPresenter_Factory(
      MembersInjector<MainLoginPresenter> membersInjector, 
      Provider<RetrofitHelper> mRetrofitHelperProvider, 
      Provider<RealmHelper> mRealmHelperProvider) {  
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public MainLoginPresenter get() {  
    MainLoginPresenter instance = new MainLoginPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection follows construction, so fields it fills are not set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainLoginPresenter> create(MembersInjector<MainLoginPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider, Provider<RealmHelper> mRealmHelperProvider) {  
    return new MainLoginPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
