/*
 * Handles a leave-out confirmation in three requests. getCheckinginLeaveById loads the leave
 * record, and phoneUpload sends media files. saveOutConfirmInfo submits the description with
 * image, video and audio fields and gets a string reply.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

public interface LeaveConfirmContract {
    interface View extends BaseView {
        void getCheckinginLeaveByIdSuccess(ClassLeaveInfoBean classLeaveInfoBean);

        void saveOutConfirmInfoSuccess(String data);

        void phoneUploadSuccess(FileBean data, String type);

    }

    interface Presenter extends BasePresenter<View> {
        void getCheckinginLeaveById(String leaveId);

        /**
         * images is one string, so several values must be packed by the caller.
         */
        void saveOutConfirmInfo(String outDescription, String checkingInLeaveId, String images, String videoLength, String videoImgUrl, String videoUrl, String audioLength, String audioUrl);

        /**
         * The type given here comes back with the FileBean in phoneUploadSuccess, so the view can
         * tell which upload finished.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);


    }

}
