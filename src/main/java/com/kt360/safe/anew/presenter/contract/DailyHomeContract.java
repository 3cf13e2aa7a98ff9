/*
 * Fetches today's patrol task count with no arguments and passes it to
 * queryTodayPatrolTaskCountSuccess as a single TodayPatrolTaskCount.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;

public interface DailyHomeContract {
    interface View extends BaseView {
        void queryTodayPatrolTaskCountSuccess(TodayPatrolTaskCount data);
    }

    interface Presenter extends BasePresenter<View> {
        void queryTodayPatrolTaskCount();
    }
}
