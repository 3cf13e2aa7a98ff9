package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;

import okhttp3.MultipartBody;

/**
 * Contract for handling the rectification of a random-inspection problem: reading the rectification, uploading a
 * picture and submitting it.
 */
public interface RandhandleContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * The result arrives as a SpecialChangeHandlePo, the same type that
         * SpecialChangeHandleContract uses.
         */
        void getCheckRecityInfo(String checkRecityId);

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);

        /**
         * These are the same twelve string fields, in the same order, as
         * SpecialChangeHandleContract.saveOrUpdateRectify. A swapped pair still compiles.
         */
        void saveOrUpdateRectify(String images, String videoLength, String videoImgUrl, String description,
                                 String checkRecityId, String checkContentId, String videoUrl, String checkTemplateId,
                                 String audioLength, String audioUrl, String checkedOrgCode, String scoreId);
    }

    interface View extends BaseView {

        void getCheckRecityInfoSuccess(SpecialChangeHandlePo po);

        void phoneUploadSuccess(FileBean data, String type);

        void saveOrUpdateRectifySuccess(String result);
    }
}
