/*
 * Declares a single request whose only argument is the date as a string, and a view callback that
 * receives a List of WeeklyCheckBean rather than a wrapper bean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.WeeklyCheckBean;

import java.util.List;

/**
 * Contract for the weekly check list of a given date.
 */
public interface WeeklyMainContract {

    interface Presenter extends BasePresenter<WeeklyMainContract.View> {

        void queryWeeklyCheckList(String date);
    }

    interface View extends BaseView {
        void queryWeeklyCheckListSuccess(List<WeeklyCheckBean> checkBeans);

    }
}
