package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SpecialExaminationPresenter, using constructor injection and then member
 * injection.
 */
public final class SpecialExaminationPresenter_Factory implements Factory<SpecialExaminationPresenter> {
  private final MembersInjector<SpecialExaminationPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public SpecialExaminationPresenter_Factory(
      MembersInjector<SpecialExaminationPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public SpecialExaminationPresenter get() {
    // New instance each call; whether it is shared depends on the component's scoping.
    SpecialExaminationPresenter instance =
        new SpecialExaminationPresenter(
            mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
    // Runs after the constructor, so member-injected fields are not available inside it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator used by the generated component.
   */
  public static Factory<SpecialExaminationPresenter> create(
      MembersInjector<SpecialExaminationPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new SpecialExaminationPresenter_Factory(
        membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
  }
}
