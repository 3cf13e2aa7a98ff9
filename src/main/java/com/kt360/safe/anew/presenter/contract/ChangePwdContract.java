package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

/**
 * Contract for changing the password and requesting verification codes.
 */
public interface ChangePwdContract {
    interface View extends BaseView{
        void updateUserPasswordSuccess(String s);

        /**
         * type is echoed back so the view knows which code request succeeded.
         */
        void getAuthCodeSuccess(String s,String type);
    }
    interface Presenter extends BasePresenter<View>{
        void updateUserPassword(String oldPwd, String newPwd, String userCode);

        /**
         * type selects the purpose of the code request, and authCode is sent along with it.
         */
        void getAuthCode(String phone, String type, String authCode);
    }
}
