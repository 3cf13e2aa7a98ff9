/*
 * Pairs the presenter and view for handling a weekly dining exception: uploading media as
 * multipart parts and submitting the handling record. Each call has its own success callback, and
 * the submit result arrives as a plain string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

public interface WeeklyDiningHandleContract {

    /**
     * In dealwithResultException the exception id is the last of eight string arguments, after
     * seven media and text values, so argument order must be kept exactly.
     */
    interface Presenter extends BasePresenter<WeeklyDiningHandleContract.View> {

        /**
         * images carries the uploaded photo references.
         */
        void dealwithResultException(String images, String videoLength, String videoImgUrl, String videoUrl,
                                     String audioLength, String audioUrl, String rectify, String id);

        /**
         * type is echoed back in phoneUploadSuccess.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);
    }

    interface View extends BaseView {

        void dealwithResultExceptionSuccess(String result);

        void phoneUploadSuccess(FileBean data, String type);
    }
}
