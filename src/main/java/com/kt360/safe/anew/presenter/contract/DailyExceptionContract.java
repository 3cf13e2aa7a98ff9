/*
 * Loads the patrol questions for one site, chosen by pointId and filtered by type, and hands the
 * list to getPatrolQuestionBySiteIdSuccess.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DailyExceptionBean;

import java.util.List;

public interface DailyExceptionContract {

    interface View extends BaseView {
        void getPatrolQuestionBySiteIdSuccess(List<DailyExceptionBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getPatrolQuestionBySiteId(String pointId, String type);

    }
}
