/*
 * Supplies RealmHelper objects to Dagger. Every get() calls AppModule.provideRealmHelper() afresh.
 * create() wraps a module in a new factory.
 */
package com.kt360.safe.anew.dagger.module;

import com.kt360.safe.anew.model.db.RealmHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
    private final AppModule module;

    public AppModule_ProvideRealmHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RealmHelper get() {
        RealmHelper provided = module.provideRealmHelper();
        // Failing here on null keeps a missing RealmHelper from surfacing later as a
        // harder-to-trace error.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RealmHelper> create(AppModule module) {
        return new AppModule_ProvideRealmHelperFactory(module);
    }
}
