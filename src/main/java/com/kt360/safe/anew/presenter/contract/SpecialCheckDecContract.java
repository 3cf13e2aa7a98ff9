/*
 * Declares one save-or-update call that takes the template id, the checked organisation code, an
 * isInspected flag and a description, all as strings, and one view success callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

public interface SpecialCheckDecContract {

    interface Presenter extends BasePresenter<View> {

        void saveOrUpdateSpecialCheckInspection(String checkTemplateId, String checkedOrgCode, String isInspected, String inspectionDesc);
    }

    interface View extends BaseView {

        /**
         * Only a message string is handed to the view.
         */
        void saveOrUpdateSpecialCheckInspectionSuccess(String msg);
    }

}
