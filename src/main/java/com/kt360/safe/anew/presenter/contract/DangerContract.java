package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.RiskCountBean;

/**
 * Contract for the hazard count summary.
 */
public interface DangerContract {
    interface View extends BaseView {
        void queryRisksinfoListCountSuccess(RiskCountBean data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Filters by org, date and search range; the count arrives as a RiskCountBean.
         */
        void queryRisksinfoListCount(String orgCode, String queryDate, String dateType, String
                searchRange,String fromPosition);
    }
}
