/*
 * Declares a single request keyed by checkRecityId and a view callback that receives a
 * SpecialChangeHandlePo from the beanpo package rather than a model bean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;

public interface SpecialHandleInfoContract {

    interface Presenter extends BasePresenter<View> {
        void getCheckRecityInfo(String checkRecityId);
    }

    interface View extends BaseView {
        void getCheckRecityInfoSuccess(SpecialChangeHandlePo specialChangeHandlePo);
    }
}
