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
         * type is echoed back so the view can tell control actions apart.
         */
        void controlDeviceByphoneSuccess(String s, String type);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Dates and times are sent as separate start and end strings, and repeatType sets whether
         * the task repeats.
         */
        void phoneTaskUpload(String taskName, String startDate, String endDate, String startTime, String endTime, String repeatType, String taskType, String output, String volume, String classCode, String broadContent, String appCode);

        void queryBroadcastTaskList();

        void controlDeviceByphone(String type, String deviceIds, String partitionId, String broadOrg, String token);

    }
}
