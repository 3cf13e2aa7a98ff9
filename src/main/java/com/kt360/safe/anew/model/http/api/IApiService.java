/*
 * Retrofit API that posts a form field named "data" and returns an observable of the account list
 * wrapped in ApiModel.
 */
package com.kt360.safe.anew.model.http.api;

import com.kt360.safe.anew.model.bean.UserListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IApiService {

    @FormUrlEncoded
    @POST("/phone/getPhoneAccounts")
    Observable<ApiModel<UserListBean>> getPhoneAccounts(@Field("data") String data);

}
