/*
 * Declares one request keyed by a resultExceptionId string and a view callback that receives a
 * WeeklyHandlePo from the beanpo package.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.beanpo.WeeklyHandlePo;

public interface WeeklyDiningHandleInfoContract {

    interface Presenter extends BasePresenter<WeeklyDiningHandleInfoContract.View> {

        void queryExceptionHandlingDetails(String resultExceptionId);
    }

    interface View extends BaseView {

        void queryExceptionHandlingDetailsSuccess(WeeklyHandlePo weeklyHandlePo);
    }
}
