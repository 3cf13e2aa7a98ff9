/*
 * Callback contract with a single method for ending the current login.
 */
package com.kt360.safe.anew.model.http;

public interface IGlobalManager {
    void exitLogin();
}
