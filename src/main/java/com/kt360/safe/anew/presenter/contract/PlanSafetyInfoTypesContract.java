/*
 * Contract for loading plan types: getPlanSafetyInfoTypes takes no arguments, and the view
 * receives one PlanSafetyInfoTypes object.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoTypes;

public interface PlanSafetyInfoTypesContract {
    interface View extends BaseView {
        void getPlanSafetyInfoTypesSuccess(PlanSafetyInfoTypes planSafetyInfoTypes);
    }
    interface Presenter extends BasePresenter<View>{
        void getPlanSafetyInfoTypes();
    }
}
