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
         * isCompress is echoed back in phoneUploadSuccess.
         */
        void phoneUpload(String token, MultipartBody.Part file, String isCompress);
    }

    interface View extends BaseView {

        void dealwithResultExceptionSuccess(String result);

        void phoneUploadSuccess(FileBean data, String isCompress);
    }
}
