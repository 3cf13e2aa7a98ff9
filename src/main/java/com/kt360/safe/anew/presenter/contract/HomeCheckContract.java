/*
 * The presenter takes searchType and currentPage as strings and answers through the View callback
 * with a HomeCheckListBean. The random-check contract returns the same bean type.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;

/**
 * Contract for one page of the check schedule.
 */
public interface HomeCheckContract {
    interface View extends BaseView{
        void getCheckManageScheduleListSuccess(HomeCheckListBean recheckList);
    }
    interface Presenter extends BasePresenter<View>{
        void getCheckManageScheduleList(String searchType, String currentPage);
    }
}
