package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

/**
 * Contract for confirming a leave: load it, upload photos, then save the confirmation.
 */
public interface LeaveConfirmContract {
    interface View extends BaseView {
        void getCheckinginLeaveByIdSuccess(ClassLeaveInfoBean classLeaveInfoBean);

        void saveOutConfirmInfoSuccess(String data);

        void phoneUploadSuccess(FileBean data, String type);

    }

    interface Presenter extends BasePresenter<View> {
        void getCheckinginLeaveById(String leaveId);

        /**
         * names, phones and photos are each one string, so several values must be packed by the
         * caller.
         */
        void saveOutConfirmInfo(String id, String remark, String longitude, String latitude, String names, String phones, String photos, String isNew);

        /**
         * Upload callback returns a type string so the view can match the result.
         */
        void phoneUpload(String sessionId, MultipartBody.Part file, String type);


    }

}
