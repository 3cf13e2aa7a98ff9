/*
 * Supplies RetrofitHelper objects to Dagger. Each get() calls AppModule.provideRetrofitHelper()
 * again, and nothing is cached between calls.
 */
package com.kt360.safe.anew.dagger.module;

import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;

    public AppModule_ProvideRetrofitHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RetrofitHelper get() {
        RetrofitHelper provided = module.provideRetrofitHelper();
        // The module must return a non-null helper; a null result throws NullPointerException with
        // the message below.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RetrofitHelper> create(AppModule module) {
        return new AppModule_ProvideRetrofitHelperFactory(module);
    }
}
