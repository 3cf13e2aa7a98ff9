/*
 * Loads class information for leave on a chosen date, and the leave list of one class at a query
 * time. Each result goes to its matching View callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassInfoForLeaveBean;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;

import java.util.List;

public interface LeaveManagerContract {
    interface View extends BaseView {
        void getClassInfoForLeaveSuccess(ClassInfoForLeaveBean classInfoForLeaveBean);

        void getClassLeaveListSuccess(List<ClassLeaveBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getClassInfoForLeave(String selDate);

        void getClassLeaveList(String classId, String queryTime);

    }
}
