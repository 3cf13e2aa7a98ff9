/*
 * Contract for the plan list screen: it loads the plans for a nature and type, reads one plan's
 * status, and starts or stops a plan. Each of the four requests is answered by a View callback of
 * the same name with a Success suffix.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.bean.planSafetyInfoList;

public interface PlanSafeListContract {
    interface View extends BaseView{
        void getPlanSafetyInfoListSuccess(planSafetyInfoList planSafetyInfoList);
        void stopPlanSuccess(String info);
        void startPlanSuccess(String info);
        void getPlanSafetyInfoStatusSuccess(PlanStatusBean planStatusBean);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Both values are strings.
         */
        void getPlanSafetyInfoList(String planNature,String typeId);
        /**
         * stopPlan takes the same two arguments as startPlan and as stopPlan in PlanInfoContract.
         */
        void stopPlan(String planId,String phaseType);
        void startPlan(String planId,String phaseType);
        void getPlanSafetyInfoStatus(String planId);
    }
}
