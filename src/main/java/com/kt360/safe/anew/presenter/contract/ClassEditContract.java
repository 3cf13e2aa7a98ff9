/*
 * Supports editing a leave record by loading it by id, loading the illness list, uploading files
 * and saving the record. The save call takes file path and length strings rather than file data,
 * and its success callback returns a ClassEditBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassEditBean;
import com.kt360.safe.anew.model.bean.ClassIllListBean;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

public interface ClassEditContract {
    interface View extends BaseView {

        void saveOrUpdateCheckinginLeaveSuccess(ClassEditBean data);

        void getCheckinginLeaveByIdSuccess(ClassLeaveInfoBean data);

        void getIllListSuccess(ClassIllListBean data);

        /**
         * Takes a type string alongside the FileBean, as phoneUpload takes one alongside the file
         * part.
         */
        void phoneUploadSuccess(FileBean data, String type);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * checkingInLeaveId identifies the record being edited. filePath refers to files already uploaded
         * through phoneUpload.
         */
        void saveOrUpdateCheckinginLeave(String checkingInStatus, String illTime, String filePath, String resultDataLength, String stuCode, String illType, String symptom, String checkingInLeaveId, String leaveReason, String startTime, String endTime, String diagnoseTime);

        /**
         * Answers through getCheckinginLeaveByIdSuccess with a ClassLeaveInfoBean.
         */
        void getCheckinginLeaveById(String checkingInLeaveId);

        void getIllList();

        void phoneUpload(String module, MultipartBody.Part fileData, String type);
    }
}
