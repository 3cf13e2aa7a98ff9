/*
 * Shows one leave record and can delete it. The record comes back as a ClassLeaveInfoBean, while a
 * deletion answers with only a message string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;

public interface ClassInfoContract {

    interface View extends BaseView {

        void getCheckinginLeaveByIdSuccess(ClassLeaveInfoBean data);

        void deleteCheckinginLeaveSuccess(String s);

    }

    interface Presenter extends BasePresenter<View> {

        void getCheckinginLeaveById(String leaveId);

        /**
         * Deletion and loading are both by leaveId.
         */
        void deleteCheckinginLeave(String leaveId);

    }
}
