/*
 * Loads one page of patrol tasks filtered by status, search time, site and check cycle. The
 * resulting list of DailyPointListBean items goes to queryMyPatrolTaskListSuccess.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DailyPointListBean;

import java.util.List;

public interface DailyListContract {
    interface View extends BaseView {
        void queryMyPatrolTaskListSuccess(List<DailyPointListBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * All values are passed as strings, page included.
         */
        void queryMyPatrolTaskList(String status, String searchTime,
                                   String siteId, String checkCycle, String page);
    }
}
