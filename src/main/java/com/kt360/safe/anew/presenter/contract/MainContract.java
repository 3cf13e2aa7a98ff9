/*
 * Handles two startup requests. phoneUpdateInfo checks for an update by version id and returns
 * UpdateInfo. phoneLoginRegister reports the device's system, identifiers, software version,
 * network and screen resolution, and its reply is a string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.UpdateInfo;

public interface MainContract {
    interface View extends BaseView {
        void phoneUpdateInfoSuccess(UpdateInfo data);

        void phoneLoginRegisterSuccess(String data);

    }

    interface Presenter extends BasePresenter<View> {
        void phoneUpdateInfo(String versionId);

        void phoneLoginRegister(String os, String osVersion,
                                String uuid,
                                String machineCode,
                                String sVersion,
                                String network,
                                String resolution);
    }
}
