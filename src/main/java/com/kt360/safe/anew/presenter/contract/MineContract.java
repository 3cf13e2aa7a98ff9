/*
 * Serves a profile screen with three requests. They reset the secret code with a message reply,
 * load the current Account, and list the accounts linked to a phone for a school and device.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;

public interface MineContract {
    interface View extends BaseView {
        void resetSecretCodeSuccess(String msg);

        void getCurrentSuccess(Account account);

        void getPhoneAccountsSuccess(UserListBean data);

    }

    interface Presenter extends BasePresenter<View> {
        void resetSecretCode();

        void getCurrentAccount();

        void getPhoneAccounts(String phone, String schoolId, String deviceId);

    }
}
