package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;

import okhttp3.MultipartBody;

/**
 * Contract for editing a random-inspection check record: reading its score detail, uploading a
 * picture and saving the record.
 */
public interface RandChangeEditContract {

    interface Presenter extends BasePresenter<View> {

        void getCheckScoreInfo(String id);

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String id, MultipartBody.Part file, String type);

        void saveOrUpdateCheckRecord(String id, String gridX, String gridY, String checkerName, String partOrUnit,
                                     String gridValue, String gridDetail, String gridProblem, String gridImg1,
                                     String gridImg2, String gridImg3, String result, String resultImg, String status);
    }

    interface View extends BaseView {

        void getCheckScoreInfoSuccess(SpecialChangePo po);

        void phoneUploadSuccess(FileBean data, String type);

        void saveOrUpdateCheckRecordSuccess(String result);
    }
}
