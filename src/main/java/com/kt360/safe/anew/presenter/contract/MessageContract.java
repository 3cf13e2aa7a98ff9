/*
 * Fetches the safety status of one plan by planId and delivers it to
 * getPlanSafetyInfoStatusSuccess as a PlanStatusBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanStatusBean;

public interface MessageContract {
    interface View extends BaseView {
        void getPlanSafetyInfoStatusSuccess(PlanStatusBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getPlanSafetyInfoStatus(String planId);
    }

}
