/*
 * Declares one request taking pageNo and id strings and a callback that receives a List of
 * WeeklyChangeBean; WeeklyDiningNoticeContract declares the same request and callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;

import java.util.List;

/**
 * Contract for listing weekly dining exceptions by page and check id.
 */
public interface WeeklyDiningChangeListContract {

    interface Presenter extends BasePresenter<WeeklyDiningChangeListContract.View> {

        void queryResultExceptionLists(String pageNo, String id);
    }

    interface View extends BaseView {

        void queryResultExceptionListsSuccess(List<WeeklyChangeBean> weeklyChangeBeans);
    }
}
