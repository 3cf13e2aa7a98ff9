/*
 * Pairs a school list presenter and view; both queries take orgCode plus page and page-size
 * strings, and the by-name query adds orgName.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SchoolBean;

import java.util.List;

public interface SchoolListContract {

    interface Presenter extends BasePresenter<SchoolListContract.View> {

        void querySchoolList(String orgCode, String page, String pagecount);

        /**
         * Its results go to querySchoolByNameSuccess rather than the plain list callback, and both
         * callbacks take a List of SchoolBean.
         */
        void querySchoolByName(String orgCode, String orgName, String page, String pagecount);
    }

    interface View extends BaseView {

        void querySchoolListSuccess(List<SchoolBean> schoolBean);

        void querySchoolByNameSuccess(List<SchoolBean> schoolBean);

    }
}
