/*
 * Pages through risk records and sends reminder messages about single entries. Each request is
 * answered by its matching View callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.RiskInfoListBean;

public interface DangerListContract {
    interface View extends BaseView {
        void queryRisksInfoListSuccess(RiskInfoListBean data);

        void sendRMDMessageSuccess(String data, int pos);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * All seven filters are strings, the page index included.
         */
        void queryRisksInfoList(String searchType, String pageIndex, String orgCode,
                                String queryDate, String dateType, String searchRange, String fromPosition);

        /**
         * sendRMDMessageSuccess carries a pos of its own, so the view can match each reply to a
         * list position.
         */
        void sendRMDMessage(String type, String module, String id, int pos);
    }
}
