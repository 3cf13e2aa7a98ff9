/*
 * Scope annotation for bindings shared within one activity-level component.
 */
package com.kt360.safe.anew.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
