/*
 * Loads the students under checking for a class code and saves leave entries for a whole list of
 * students in one call. The load returns a ClassStuListBean, and the save returns only a message.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassStuListBean;
import com.kt360.safe.anew.model.bean.ClassStudentBean;

import java.util.List;

public interface ClassMainContract {

    interface View extends BaseView {


        void saveAllCheckinginLeaveSuccess(String s);

        void getStudentsByMyCheckinginSuccess(ClassStuListBean data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * classId applies to the whole list of students being saved in this call.
         */
        void saveAllCheckinginLeave(String classId, List<ClassStudentBean> list);

        void getStudentsByMyCheckingin(String classCode);

    }
}
