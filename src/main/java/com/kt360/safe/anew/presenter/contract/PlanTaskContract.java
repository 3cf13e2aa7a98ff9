/*
 * Contract for the tasks of one plan phase: the presenter lists them as PlanTaskBean entries and
 * starts or stops a single task, with a Success callback in View for each of these three requests.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanTaskBean;

import java.util.List;

public interface PlanTaskContract {
    interface View extends BaseView {
        void getPlanSafetyInfoTaskSuccess(List<PlanTaskBean> planTaskBeanList);
        void startTaskSuccess(String info);
        void stopTaskSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Listing needs both planId and phaseType.
         */
        void getPlanSafetyInfoTask(String planId, String phaseType);
        /**
         * Starting and stopping a task need only the task id, not the plan id or the phase.
         */
        void startTask(String id);
        void stopTask(String id);
    }
}
