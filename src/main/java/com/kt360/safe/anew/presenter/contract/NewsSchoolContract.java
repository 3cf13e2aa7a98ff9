package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NewsSchoolListBean;

/**
 * School lookup for news, a page at a time, either all schools or by name.
 */
public interface NewsSchoolContract {
    interface View extends BaseView {
        void getLedgerSafetySchListSuccess(NewsSchoolListBean newsSchoolListBean);
        /**
         * Search by name has its own callback, so the view can tell it apart from the plain area
         * list.
         */
        void getLedgerSafetySchListByNameSuccess(NewsSchoolListBean newsSchoolListBean);
    }
    interface Presenter extends BasePresenter<View>{
        void getLedgerSafetySchList(String page);
        void getLedgerSafetySchListByName(String page, String orgName);
    }
}
