/*
 * searchType and currentPage go in as strings. Unlike the two check schedule contracts, the result
 * is a HomeRiskListBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.HomeRiskListBean;

/**
 * Contract for one page of the hazard schedule.
 */
public interface HomeRiskContract {
    interface View extends BaseView{
        void getRisksInfoScheduleListSuccess(HomeRiskListBean dangerList);
    }
    interface Presenter extends BasePresenter<View>{
        void getRisksInfoScheduleList(String searchType,String currentPage);
    }
}
