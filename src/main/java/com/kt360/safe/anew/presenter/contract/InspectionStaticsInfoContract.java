package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.model.bean.StaticsPointList;

/**
 * Contract for patrol statistics broken down by person and by point, plus a reminder action.
 */
public interface InspectionStaticsInfoContract {
    interface View extends BaseView {
        void patrolStatisticPersonListSuccess(StaticsPersonList data);

        void patrolStatisticPointListSuccess(StaticsPointList datas);

        /**
         * pos is handed back unchanged to mark which row the reminder was sent for.
         */
        void sendRMDMessageNewSuccess(String data, int pos);
    }

    interface Presenter extends BasePresenter<View> {
        void patrolStatisticPersonList(String areaId, String recordId, String startDate, String endDate, String pageNo, String isNew);

        /**
         * The point list takes userCode to narrow to one person, but has no isNew argument.
         */
        void patrolStatisticPointList(String areaId, String recordId, String userCode, String startDate, String endDate, String pageNo);

        void sendRMDMessageNew(String riskId, String isNew, String addRMMessage, int pos);
    }
}
