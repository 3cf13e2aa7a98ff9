/*
 * Contract for listing plan execution history: the presenter's only request takes a page as a
 * string, and the view receives the records as a list of PlanHistoryBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PlanHistoryBean;

import java.util.List;

public interface PlanHistoryContract {
    interface View extends BaseView{
        void getPlanExecuteInfoListSuccess(List<PlanHistoryBean> planHistoryBeanList);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * currentPage selects the page of history records returned.
         */
        void getPlanExecuteInfoList(String currentPage);
    }
}
