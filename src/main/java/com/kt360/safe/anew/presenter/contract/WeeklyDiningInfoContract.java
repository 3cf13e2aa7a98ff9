/*
 * Declares both sides of the canteen weekly-check screen. The presenter loads a weekly check by id
 * and submits a record, and each request has one success callback on View.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.WeeklyCheckListParentModel;

/**
 * Contract for a canteen weekly check: reading its details and submitting the week's record.
 */
public interface WeeklyDiningInfoContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * The details come back as a WeeklyCheckListParentModel through
         * queryWeeklyCheckDetailsSuccess.
         */
        void queryWeeklyCheckDetails(String weeklyCheckId);

        /**
         * Takes the same parameter list as WeeklyDiningChangeContract's resultExceptionSubmit; all
         * values are strings.
         */
        void resultExceptionSubmit(String videoUrl, String audioUrl, String videoLength, String audioLength,
                                   String images, String videoImgUrl, String situation,
                                   String id, String description, String templateId,
                                   String times, String checkContentId, String baseInfoId);
    }

    interface View extends BaseView {

        /**
         * Receives the whole check model for the view to lay out.
         */
        void queryWeeklyCheckDetailsSuccess(WeeklyCheckListParentModel model);

        void resultExceptionSubmitSuccess(String result);
    }
}
