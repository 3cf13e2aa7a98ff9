/*
 * Declares a presenter that fetches statistics for a settingId string and a view whose success
 * callback receives a ClassSchoolStaticsBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassSchoolStaticsBean;

public interface SchoolMainContract {

    interface Presenter extends BasePresenter<SchoolMainContract.View> {

        void getSchCheckingStatis(String settingId);
    }

    interface View extends BaseView {
        void getSchCheckingStatisSuccess(ClassSchoolStaticsBean staticsBean);

    }
}
