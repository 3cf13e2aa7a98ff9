/*
 * Declares one request whose seven string arguments are a page, start and end dates and four
 * filters (status, checkType, checkLevel, checkClass); the view callback receives a
 * SpecialCheckRecordBeanList.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;

/**
 * Contract for the paged, date-ranged and filtered list of check records.
 */
public interface SpecialCheckRecordContract {

    interface Presenter extends BasePresenter<SpecialCheckRecordContract.View> {
        /**
         * The arguments are in the same order as getCheckTemplateLst in
         * SpecialExaminationContract.
         */
        void getcheckRecordList(String page, String startDate, String endDate, String status, String checkType, String checkLevel, String checkClass);
    }

    interface View extends BaseView {
        void getcheckRecordListSuccess(SpecialCheckRecordBeanList recordList);
    }
}
