package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

/**
 * Rectification list for one checked organisation and template.
 */
public interface RandChangeListContract {
    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList specialChangeBeanList);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Uses the same arguments as the notice contract.
         */
        void getRectifyList(String checkedOrgCode, String checkTemplateId, String pageNo);
    }
}
