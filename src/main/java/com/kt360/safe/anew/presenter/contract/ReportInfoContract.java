/*
 * Declares a one-call presenter and view pair: the presenter takes a duty id as a string, and the
 * view's success callback receives a ReportInfoBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ReportInfoBean;

public interface ReportInfoContract {

    interface Presenter extends BasePresenter<ReportInfoContract.View> {

        void queryDutyById(String id);
    }

    interface View extends BaseView {

        void queryDutyByIdSuccess(ReportInfoBean reportInfoBean);
    }
}
