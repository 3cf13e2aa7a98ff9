/*
 * Loads one page of patrol tasks under nine string filters and returns a PatrolTaskListBean. The
 * filters are those of the statistics lists plus queryType, typeId and personUserCode.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PatrolTaskListBean;

public interface InspectionStaticsListContract {
    interface View extends BaseView {
        void patrolStatisticPersonPointListSuccess(PatrolTaskListBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void patrolStatisticPersonPointList(String searchType, String dateType, String queryDate, String finishType, String queryType, String typeId, String personUserCode, String currentPage, String searchRange);
    }
}
