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

        void queryResultExceptionDetails(String resultExceptionId);

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String category, MultipartBody.Part file, String type);

        void resultExceptionSubmit(String id, String exceptionSolve, String noticeType, String photo1,
                                   String photo2, String photo3, String photo4, String photo5, String photo6,
                                   String submitCanteenTime, String weightChangeReason, String weightList,
                                   String remark);
    }

    interface View extends BaseView {

        void queryResultExceptionDetailsSuccess(WeeklyChangePo po);

        void phoneUploadSuccess(FileBean data, String type);

        void resultExceptionSubmitSuccess(String result);
    }
}
