package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

/**
 * Contract for cancelling a broadcast by controlling devices.
 */
public interface BroadCancelContract {
    interface View extends BaseView {
        /**
         * from is echoed back so the view knows which control action succeeded.
         */
        void controlDeviceByphoneSuccess(String from, String message);

    }

    interface Presenter extends BasePresenter<View> {
        void controlDeviceByphone(String type, String taskId, String date, String operation, String from);

    }
}
