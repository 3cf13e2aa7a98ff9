/*
 * Declares the request-and-callback pair for student lists: each Presenter method has a View
 * callback with the same name plus Success, which receives the list. getStuList takes a class id
 * and gets plain students back, while getAllStuByUserCode takes no argument and gets grouped beans
 * back.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassStudentBean;
import com.kt360.safe.anew.model.bean.ClassStudentGroupBean;

import java.util.List;

public interface ClassStudentContract {

    interface View extends BaseView {
        void getStuListSuccess(List<ClassStudentBean> list);

        void getAllStuByUserCodeSuccess(List<ClassStudentGroupBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getStuList(String classId);

        void getAllStuByUserCode();
    }
}
