/*
 * Contract for loading one record by its checkRecityId; the view receives it as a
 * SpecialChangeHandlePo rather than a bean class.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;

public interface RandHandleInfoContract {
    interface View extends BaseView {
        void getCheckRecityInfoSuccess(SpecialChangeHandlePo specialChangeHandlePo);
    }
    interface Presenter extends BasePresenter<View>{
        void getCheckRecityInfo(String checkRecityId);

    }
}
