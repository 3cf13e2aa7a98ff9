package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;

/**
 * Contract for check details and for starting a review check from a check template.
 */
public interface SpecialCheckInfoContract {

    interface Presenter extends BasePresenter<SpecialCheckInfoContract.View> {

        void getcheckRecordInfo(String checkedOrgCode, String checkTemplateId);

        void createReviewCheck(String checkTemplateId);
    }

    interface View extends BaseView {

        void getcheckRecordInfoSuccess(SpecialCheckRecordInfoBean infoBean);

        /**
         * A message string is passed back.
         */
        void createReviewCheckSuccess(String msg);
    }
}
