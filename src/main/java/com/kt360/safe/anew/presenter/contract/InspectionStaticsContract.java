package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.StaticsSurvey;

/**
 * Contract for the patrol statistics overview for one date and search range.
 */
public interface InspectionStaticsContract {
    interface View extends BaseView {
        void patrolStatisticSurveySuccess(StaticsSurvey data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The summary arrives as a StaticsSurvey through patrolStatisticSurveySuccess.
         */
        void patrolStatisticSurvey(String dateType, String queryDate, String searchRange);
    }
}
