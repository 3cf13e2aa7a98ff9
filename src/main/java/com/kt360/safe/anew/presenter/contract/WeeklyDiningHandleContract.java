package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

/**
 * Contract for handling one weekly dining exception with photos.
 */
public interface WeeklyDiningHandleContract {

    interface Presenter extends BasePresenter<WeeklyDiningHandleContract.View> {

        /**
         * Deduction score and meal details are strings, and pictureJson carries the uploaded photo
         * references.
         */
        void dealwithResultException(String mealTime, String mealType, String deductScore, String handlingType,
                                     String rectifyRequest, String remark, String diningResultId, String pictureJson);

        /**
         * type is echoed back in phoneUploadSuccess.
         */
        void phoneUpload(String category, MultipartBody.Part file, String type);
    }

    interface View extends BaseView {

        void dealwithResultExceptionSuccess(String result);

        void phoneUploadSuccess(FileBean data, String type);
    }
}
