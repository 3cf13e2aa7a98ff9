package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;

/**
 * Contract for the paged, date-ranged and name-filtered list of check records.
 */
public interface SpecialCheckRecordContract {

    interface Presenter extends BasePresenter<SpecialCheckRecordContract.View> {
        void getcheckRecordList(String orgId, String typeId, String startTime, String endTime, String ledgerName, String pageNum, String pageSize);
    }

    interface View extends BaseView {
        void getcheckRecordListSuccess(SpecialCheckRecordBeanList recordList);
    }
}
