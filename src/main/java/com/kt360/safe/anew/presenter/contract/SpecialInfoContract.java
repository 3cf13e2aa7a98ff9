/*
 * Declares both sides of a special-examination check screen. The presenter loads a template's
 * content for the checked organisation, saves one check record and creates a review check. Each of
 * the three requests has a matching success callback on View.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBeanList;

/**
 * Contract for a special-examination check: reading its content, saving a check record and
 * creating a review check.
 */
public interface SpecialInfoContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * The content is looked up by the pair of checked organisation and template, not by a
         * single id.
         */
        void getCheckContentInfo(String checkedOrgCode, String checkTemplateId);

        /**
         * Takes the same fields in the same order as RandChangeEditContract's
         * saveOrUpdateCheckRecord, but without its leading rectifyLimitTime.
         */
        void saveOrUpdateCheckRecord(String checkContentId, String videoUrl, String scoreId, String checkedOrgCode,
                                     String videoLength, String checkTemplateId, String audioLength, String problemContent,
                                     String images, String score, String videoImgUrl, String audioUrl,
                                     String isRectify);

        /**
         * Only the template id is sent, and the outcome comes back as a string in
         * createReviewCheckSuccess.
         */
        void createReviewCheck(String checkTemplateId);
    }

    interface View extends BaseView {

        void getCheckContentInfoSuccess(SpecialCheckInfoParentBeanList list);

        void saveOrUpdateCheckRecordSuccess(String result);

        void createReviewCheckSuccess(String result);
    }
}
