package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

/**
 * Contract for creating or editing a broadcast task: an optional voice file upload, then the task
 * itself.
 */
public interface BroadNewTaskContract {
    /**
     * Each Presenter call answers through its own success method.
     */
    interface View extends BaseView {
        /**
         * flag is the type passed to phoneUpload, handed back unchanged.
         */
        void phoneUploadSuccess(FileBean fileBean, String flag);

        void phoneTaskUploadSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * partFile is the multipart part carrying the file itself.
         */
        void phoneUpload(String componentKey, MultipartBody.Part partFile, String type);

        /**
         * command is "taskControl" for a normal submit and "FORCE" to override a broadcast
         * conflict; the other values are the task's fields.
         */
        void phoneTaskUpload(String command, String resname, String taskname, String timelong, String taskid, String taskcontent, String exectimes, String outputid, String pstarttime, String restype, String resid, String exectype);
    }
}
