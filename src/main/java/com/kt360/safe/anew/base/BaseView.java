/*
 * Contract every view implements so it can show an ApiException error.
 */
package com.kt360.safe.anew.base;

import com.kt360.safe.anew.model.http.exception.ApiException;

public interface BaseView {

    void showError(ApiException e);

}
