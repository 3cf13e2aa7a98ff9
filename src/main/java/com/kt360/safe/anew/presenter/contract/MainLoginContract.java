/*
 * Drives the login screen with three requests: get an auth code for a phone and device, list the
 * accounts tied to a phone, and log in to obtain an Account. showLoginError lets the view display
 * a failure message.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;

public interface MainLoginContract {
    interface View extends BaseView {
        /**
         * type goes back with the code result so the view can pass it on.
         */
        void getAuthCodeSuccess(String data,String type);
        void getPhoneAccountsSuccess(UserListBean data);
        void phoneLoginSuccess(Account account);
        void showLoginError(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthCode(String phone, String phoneIMEI, String type);
        void getPhoneAccounts(String phone, String schoolId, String deviceId);
        /**
         * Takes the same parameters as the code-safe login, including the authCode obtained
         * through getAuthCode.
         */
        void phoneLogin(String password,String userCode,String authCode,String userPhone,String phoneIMEI,String loginType);
    }
}
