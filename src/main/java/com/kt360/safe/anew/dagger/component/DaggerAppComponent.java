/*
 * Assembled through Builder: appModule must be set before build, and the constructor passes the
 * builder to initialize, which wraps each AppModule factory once. The three accessors only
 * delegate to those providers, so after the first call each returns the instance its
 * ScopedProvider keeps.
 */
package com.kt360.safe.anew.dagger.component;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.dagger.module.AppModule;
import com.kt360.safe.anew.dagger.module.AppModule_ProvideApplicationContextFactory;
import com.kt360.safe.anew.dagger.module.AppModule_ProvideRealmHelperFactory;
import com.kt360.safe.anew.dagger.module.AppModule_ProvideRetrofitHelperFactory;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Singleton component: each provider is wrapped in ScopedProvider, so one component instance hands
 * out one application object, one RealmHelper and one RetrofitHelper.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RealmHelper> provideRealmHelperProvider;

  private Provider<MyApplication> provideApplicationContextProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerAppComponent(Builder builder) {  
    // The assert only runs when assertions are enabled; the private constructor is called only by
    // build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The factories receive the module now but call it only when the scoped provider is first
    // asked, so each helper is created on first use.
    this.provideRealmHelperProvider = ScopedProvider.create(AppModule_ProvideRealmHelperFactory.create(builder.appModule));
    this.provideApplicationContextProvider = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitHelperProvider = ScopedProvider.create(AppModule_ProvideRetrofitHelperFactory.create(builder.appModule));
  }

  @Override
  public RealmHelper realmHelper() {  
    return provideRealmHelperProvider.get();
  }

  @Override
  public MyApplication getContext() {  
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {  
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
  
    private Builder() {  
    }
  
    public AppComponent build() {  
      // Checked here because AppModule needs the application object and cannot be created without
      // it.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }
  
    public Builder appModule(AppModule appModule) {  
      // Null is refused at once, so the check in build only catches a module that was never set.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
