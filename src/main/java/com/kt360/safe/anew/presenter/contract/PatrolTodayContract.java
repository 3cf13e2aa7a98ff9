/*
 * Contract for listing patrol tracks: the presenter takes a page and a query time, both as
 * strings, and the view receives the matching PatrolBean list.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PatrolBean;

import java.util.List;

public interface PatrolTodayContract {
    interface View extends BaseView{
        void getSecurityTrackInfoListSuccess(List<PatrolBean> patrolBeanList);
    }
    interface Presenter extends BasePresenter<View>{
        void getSecurityTrackInfoList(String currentPage,String queryTime);
    }
}
