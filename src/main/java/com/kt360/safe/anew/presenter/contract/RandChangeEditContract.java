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

        /**
         * scoreId picks the record whose detail comes back as a SpecialChangePo.
         */
        void getCheckScoreInfo(String scoreId);

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);

        /**
         * These are the same fields, in the same order, as
         * SpecialInfoContract.saveOrUpdateCheckRecord, with rectifyLimitTime added first. A swap
         * still compiles.
         */
        void saveOrUpdateCheckRecord(String rectifyLimitTime, String checkContentId, String videoUrl, String scoreId, String checkedOrgCode,
                                     String videoLength, String checkTemplateId, String audioLength, String problemContent,
                                     String images, String score, String videoImgUrl, String audioUrl, String isRectify);
    }

    interface View extends BaseView {

        void getCheckScoreInfoSuccess(SpecialChangePo po);

        void phoneUploadSuccess(FileBean data, String type);

        void saveOrUpdateCheckRecordSuccess(String result);
    }
}
