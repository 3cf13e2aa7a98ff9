/*
 * Backs a patrol statistics detail screen with two paged lists, one by person and one by point. It
 * also has a reminder message request addressed by personUserCode.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.model.bean.StaticsPointList;

public interface InspectionStaticsInfoContract {
    interface View extends BaseView {
        void patrolStatisticPersonListSuccess(StaticsPersonList data);

        void patrolStatisticPointListSuccess(StaticsPointList datas);

        void sendRMDMessageNewSuccess(String data, int pos);
    }

    interface Presenter extends BasePresenter<View> {
        void patrolStatisticPersonList(String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange);

        /**
         * The point list takes the same filters as the person list.
         */
        void patrolStatisticPointList(String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange);

        /**
         * sendRMDMessageNewSuccess carries a pos of its own, so the view can match each reply to a
         * list row.
         */
        void sendRMDMessageNew(String type, String module, String personUserCode, int pos);
    }
}
