package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;

/**
 * Login contract: request a code, list the accounts for a phone, then log in.
 */
public interface MainLoginContract {
    interface View extends BaseView {
        /**
         * registId goes back with the code result so the view can pass it on.
         */
        void getAuthCodeSuccess(String data,String registId);
        void getPhoneAccountsSuccess(UserListBean data);
        void phoneLoginSuccess(Account account);
        /**
         * Login errors go to this callback with a message.
         */
        void showLoginError(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthCode(String phone, String appKey, String registId);
        void getPhoneAccounts(String phone, String appKey, String registId);
        void phoneLogin(String phone,String code,String deviceId,String appVersion,String platform,String appKey);
    }
}
