/*
 * Builds a new LeaveManagerPresenter on each get(). It takes a RetrofitHelper and a RealmHelper
 * from their Dagger providers and passes them to the injected constructor. It then runs the
 * MembersInjector on the finished instance before returning it. create is a static shortcut for
 * the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveManagerPresenter_Factory implements Factory<LeaveManagerPresenter> {
  private final MembersInjector<LeaveManagerPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;
  private final Provider<RealmHelper> mRealmHelperProvider;
  
  public LeaveManagerPresenter_Factory(
      MembersInjector<LeaveManagerPresenter> membersInjector, 
      Provider<RetrofitHelper> mRetrofitHelperProvider, 
      Provider<RealmHelper> mRealmHelperProvider) {  
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public LeaveManagerPresenter get() {  
    LeaveManagerPresenter instance = new LeaveManagerPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Member injection runs only after the constructor body, so anything it sets is not yet
    // available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LeaveManagerPresenter> create(MembersInjector<LeaveManagerPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider, Provider<RealmHelper> mRealmHelperProvider) {  
    return new LeaveManagerPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
