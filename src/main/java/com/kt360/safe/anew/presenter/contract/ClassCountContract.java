/*
 * Requests checking statistics for a class and query time, with a type string, and returns them to
 * the view as a list of ClassStaticsBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassStaticsBean;

import java.util.List;

public interface ClassCountContract {


    interface View extends BaseView {
        void getCheckingStatisSuccess(List<ClassStaticsBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * classId limits the statistics to one class on queryTime.
         */
        void getCheckingStatis( String classId, String queryTime,String type);
    }
}
