/*
 * Links three presenter requests to view callbacks named after each request with a Success suffix:
 * reading the current account, loading a user's info by code, and updating the profile. The
 * profile update returns only a message string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserInfo;

public interface AccountChangeContract {

    interface View extends BaseView {

        void getCurrentSuccess(Account data);

        void queryUserInfoSuccess(UserInfo data);

        void updateUserInfoSuccess(String s);
    }

    interface Presenter extends BasePresenter<View> {

        void getCurrentAccount();

        void queryUserInfo(String userCode);

        void updateUserInfo(String himg, String nickname, String signature, String sex);
    }
}
