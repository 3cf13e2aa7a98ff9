package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.BroadTaskBean;

import java.util.List;

/**
 * Contract for creating and listing broadcast tasks and controlling devices.
 */
public interface BroadCommTaskContract {
    interface View extends BaseView {
        void phoneTaskUploadSuccess(String s);

        void queryBroadcastTaskListSuccess(List<BroadTaskBean> data);

        /**
         * fromType is echoed back so the view can tell control actions apart.
         */
        void controlDeviceByphoneSuccess(String fromType, String message);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Each value is sent as the task field of the same name.
         */
        void phoneTaskUpload(String command, String resname, String taskname, String timelong, String taskid, String taskcontent, String exectimes, String outputid, String pstarttime, String restype, String resid, String exectype);

        void queryBroadcastTaskList();

        void controlDeviceByphone(String type, String taskId, String date, String operation, String fromType);

    }
}
