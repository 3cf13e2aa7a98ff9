/*
 * Follows the same shape as the check schedule contract. searchType and currentPage go in as
 * strings, and a HomeCheckListBean comes back, here holding random check entries.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;

/**
 * Contract for one page of the random check schedule.
 */
public interface HomeRandContract {
    interface View extends BaseView{
        void getRandomCheckScheduleListSuccess(HomeCheckListBean randList);
    }
    interface Presenter extends BasePresenter<View>{
        void getRandomCheckScheduleList(String searchType,String currentPage);
    }
}
