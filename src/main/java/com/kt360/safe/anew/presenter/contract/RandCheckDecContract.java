package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

/**
 * Saves one inspection description for a random check.
 */
public interface RandCheckDecContract {
    interface View extends BaseView {
        void saveOrUpdateSpecialCheckInspectionSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * A save or update call, chosen by the ids that are passed.
         */
        void saveOrUpdateSpecialCheckInspection(String checkTemplateId,String checkedOrgCode,String isInspected,String inspectionDesc);
    }
}
