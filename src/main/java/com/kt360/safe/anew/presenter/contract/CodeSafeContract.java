/*
 * Sets out a two-step phone login. getAuthCode requests a code for a phone and device and reports
 * it to getAuthCodeSuccess as a string. phoneLogin then sends the credentials, and its result
 * comes back as an Account in phoneLoginSuccess.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.Account;

public interface CodeSafeContract {
    interface View extends BaseView {
        void getAuthCodeSuccess(String data);

        void phoneLoginSuccess(Account account);
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthCode(String phone, String phoneIMEI);

        /**
         * authCode is the one requested through getAuthCode, so that call comes first.
         */
        void phoneLogin(String password,String userCode,String authCode,String userPhone,String phoneIMEI,String loginType);
    }
}
