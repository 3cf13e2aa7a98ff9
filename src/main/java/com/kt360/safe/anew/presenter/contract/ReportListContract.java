/*
 * Pairs a duty report list presenter with its view: a no-argument authority query and a paged
 * report query on one side, and a boolean switch for the add-report button plus a ReportListBean
 * callback on the other.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ReportListBean;

public interface ReportListContract {

    interface Presenter extends BasePresenter<ReportListContract.View> {

        void queryDutyAuthority();

        void queryDutyReportList(String pageIndex);
    }

    interface View extends BaseView {
        void showAddReportBtn(boolean addAble);

        void queryDutyReportListSuccess(ReportListBean reportListBean);
    }
}
