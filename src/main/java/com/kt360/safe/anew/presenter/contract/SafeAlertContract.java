/*
 * Declares a presenter that takes a plan id string and a view whose success callback receives a
 * PlanStatusBean, both built on the shared BasePresenter and BaseView bases.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanStatusBean;

public interface SafeAlertContract {

    interface Presenter extends BasePresenter<SafeAlertContract.View> {
        void getPlanSafetyInfoStatus(String planId);
    }

    interface View extends BaseView {
        void getPlanSafetyInfoStatusSuccess(PlanStatusBean statusBean);
    }
}
