/*
 * Covers a password change. getAuthCode requests a code for a phone and device IMEI, and
 * updateUserPassword submits that code with the new password and phone. getAuthCodeSuccess also
 * carries a type string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

public interface ChangePwdContract {
    interface View extends BaseView{
        void updateUserPasswordSuccess(String s);

        void getAuthCodeSuccess(String s,String type);
    }
    interface Presenter extends BasePresenter<View>{
        void updateUserPassword(String authCode, String newPwd, String userPhone);

        /**
         * type ("" or "voice") is sent with the code request.
         */
        void getAuthCode(String phone, String phoneIMEI, String type);
    }
}
