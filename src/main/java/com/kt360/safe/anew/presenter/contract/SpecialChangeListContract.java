/*
 * Declares a single request taking checkedOrgCode, checkTemplateId and countyCode strings, with a
 * view callback that receives a SpecialChangeBeanList.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

/**
 * Contract for the rectification list filtered by checked organisation and template.
 */
public interface SpecialChangeListContract {
    interface Presenter extends BasePresenter<SpecialChangeListContract.View> {

        /**
         * countyCode is a third filter beyond the two named in the interface comment.
         */
        void getRectifyList(String checkedOrgCode, String checkTemplateId, String countyCode);
    }

    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList beanList);
    }
}
