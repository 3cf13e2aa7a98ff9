package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;

import java.util.List;

/**
 * Contract for listing leave records in the class manager view.
 */
public interface ClassManagerContract {

    interface View extends BaseView {

        void getClassLeaveListSuccess(List<ClassLeaveBean> data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Only a class and a query time are sent, so any user context comes from the presenter.
         */
        void getClassLeaveList(String classId, String queryTime);
    }
}
