package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

/**
 * Stops a plan from its detail view.
 */
public interface PlanInfoContract {
    interface View extends BaseView{
        void stopPlanSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * phaseType is passed through as a string along with the plan id.
         */
        void stopPlan(String planId,String phaseType);
    }
}
