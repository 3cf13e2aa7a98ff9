package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;

import java.util.List;

/**
 * Contract for choosing a patrol site: load the types for a search type, then the sites of a type.
 */
public interface DailyPointSelectContract {
    interface View extends BaseView {
        void queryPatrolTypeSuccess(List<DailyTypeBean> list);

        void queryPatrolSiteSuccess(List<DailySiteBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void queryPatrolType(String searchType);

        /**
         * Results arrive through queryPatrolSiteSuccess.
         */
        void queryPatrolSite(String typeId);
    }
}
