/*
 * Reads device information, delivered as a DeviceInfo to queryDeviceInfoSuccess, and issues
 * control commands through phoneControlDevice.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DeviceInfo;

public interface DeviceInfoContract {
    interface View extends BaseView{
        void queryDeviceInfoSuccess(DeviceInfo data);
        void phoneControlDeviceSuccess(String msg);
    }
    interface Presenter extends BasePresenter<View>{
        void queryDeviceInfo();
        /**
         * outputId is passed through; the reply arrives as a message string.
         */
        void phoneControlDevice(String cmd, String outputId);
    }
}
