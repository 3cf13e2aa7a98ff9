/*
 * Application-wide Dagger component whose @Singleton bindings live as long as its instance;
 * dependent components see only its three provision methods.
 */
package com.kt360.safe.anew.dagger.component;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.dagger.module.AppModule;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    RealmHelper realmHelper();
    MyApplication getContext();
    RetrofitHelper retrofitHelper();
}
