/*
 * Retrofit service declaration that currently declares no endpoints.
 */
package com.kt360.safe.anew.model.http.api;

public interface SHApiService {
}
