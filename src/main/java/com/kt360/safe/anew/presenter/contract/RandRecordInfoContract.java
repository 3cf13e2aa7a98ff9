package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;

/**
 * Contract for showing one check record's details, keyed by checked organisation and template.
 */
public interface RandRecordInfoContract {

    interface Presenter extends BasePresenter<RandRecordInfoContract.View> {

        /**
         * Both ids are needed, and the detail comes back through getcheckRecordInfoSuccess.
         */
        void getcheckRecordInfo(String checkedOrgCode, String checkTemplateId);
    }

    interface View extends BaseView {

        void getcheckRecordInfoSuccess(SpecialCheckRecordInfoBean infoBean);
    }
}
