package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;

/**
 * Contract for one institution's check records within a time range.
 */
public interface SpecialCheckRecordListContract {

    interface Presenter extends BasePresenter<SpecialCheckRecordListContract.View> {
        void getCheckRecordList(String instId, String startTime, String endTime);
    }

    interface View extends BaseView {
        void getCheckRecordListSuccess(SpecialChangeRecordListBean recordListBean);
    }
}
