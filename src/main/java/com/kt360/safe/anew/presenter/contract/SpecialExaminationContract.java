/*
 * Declares a paged, filtered template list request and a request that starts a check by id, each
 * with its own view callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckBeanList;

public interface SpecialExaminationContract {

    interface Presenter extends BasePresenter<SpecialExaminationContract.View> {

        /**
         * The seven string arguments are in the same order as getcheckRecordList in
         * SpecialCheckRecordContract: page, start and end dates, then status, checkType,
         * checkLevel and checkClass.
         */
        void getCheckTemplateLst(String page, String startDate, String endDate, String status, String checkType, String checkLevel, String checkClass);

        void startSpecialCheck(String id);
    }

    interface View extends BaseView {

        void getCheckTemplateLstSuccess(SpecialCheckBeanList beanList);

        /**
         * A fixed message is passed back.
         */
        void startSpecialCheckSuccess(String msg);
    }

}
