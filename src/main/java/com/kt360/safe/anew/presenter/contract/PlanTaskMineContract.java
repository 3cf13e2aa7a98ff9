/*
 * Contract that lists plan tasks with the same arguments and bean type as PlanTaskContract.
 * updateExecuteReceipt sends a receipt for one task, and the result is answered by a string in
 * updateExecuteReceiptSuccess.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanTaskBean;

import java.util.List;

public interface PlanTaskMineContract {
    interface View extends BaseView{
        void getPlanSafetyInfoTaskSuccess(List<PlanTaskBean> planTaskBeanList);
        void updateExecuteReceiptSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        void getPlanSafetyInfoTask(String planId, String phaseType);
        /**
         * The receipt update takes the receipt text as well as the task id.
         */
        void updateExecuteReceipt(String id, String receipt);
    }
}
