/*
 * Supplies the MyApplication instance to Dagger. Each get() call asks
 * AppModule.provideApplicationContext() again, with no caching here. create() wraps a module in a
 * new factory.
 */
package com.kt360.safe.anew.dagger.module;

import com.kt360.safe.MyApplication;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationContextFactory
        implements Factory<MyApplication> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MyApplication get() {
        MyApplication provided = module.provideApplicationContext();
        // A null from the module is refused at once, so no consumer ever receives a null
        // MyApplication.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MyApplication> create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }
}
