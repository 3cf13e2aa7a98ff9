/*
 * Declares both sides of the screen that rectifies one canteen weekly-check exception. The
 * presenter loads the exception's details, uploads files one at a time and submits the
 * rectification. Each step reports back through its own View callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.beanpo.WeeklyChangePo;

import okhttp3.MultipartBody;

/**
 * Contract for rectifying a canteen weekly-check exception: reading its details, uploading photos
 * and submitting the rectification.
 */
public interface WeeklyDiningChangeContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Looks the exception up by its own id, and the result arrives as a WeeklyChangePo.
         */
        void queryResultExceptionDetails(String resultExceptionId);

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);

        /**
         * Takes the same parameters, in the same order, as
         * WeeklyDiningInfoContract.Presenter.resultExceptionSubmit, so a rectification is sent in
         * the same shape as a weekly record.
         */
        void resultExceptionSubmit(String videoUrl, String audioUrl, String videoLength, String audioLength,
                                   String images, String videoImgUrl, String situation, String id, String description,
                                   String templateId, String times, String checkContentId,
                                   String baseInfoId);
    }

    interface View extends BaseView {

        /**
         * Receives the loaded exception so the view can fill the form before anything is uploaded.
         */
        void queryResultExceptionDetailsSuccess(WeeklyChangePo po);

        void phoneUploadSuccess(FileBean data, String type);

        /**
         * result is the server's reply to the submit, as a string.
         */
        void resultExceptionSubmitSuccess(String result);
    }
}
