package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

/**
 * Contract for the broadcast task detail: play, cancel, reset or delete a task on the device, and
 * schedule it once more at a chosen time.
 */
public interface BroadDetailContract {
    interface View extends BaseView {
        /**
         * from is echoed back so the view can tell control actions apart.
         */
        void controlDeviceByphoneSuccess(String from, String message);

        void phoneTaskUploadSuccess(String message);
    }

    /**
     * Each call answers through its matching success method on View.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * Same argument order as BroadNewTaskContract.Presenter.phoneTaskUpload.
         */
        void phoneTaskUpload(String command, String resname, String taskname, String timelong, String taskid, String taskcontent, String exectimes, String outputid, String pstarttime, String restype, String resid, String exectype);

        /**
         * All five values are strings, so a swapped pair still compiles; keep the declared order.
         */
        void controlDeviceByphone(String type, String taskId, String date, String operation, String from);
    }
}
