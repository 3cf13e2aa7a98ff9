package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadTaskModel;

/**
 * Contract for reading and switching a broadcast device's weather mode.
 */
public interface BroadModeContract {
    interface View extends BaseView {
        void queryWeatherModelListSuccess(BroadModeListBean data);

        void updateModelSuccess(String s);

        void queryCurrentModelSuccess(BroadTaskModel data);

    }

    interface Presenter extends BasePresenter<View> {
        void queryWeatherModelList();

        /**
         * Sets the lesson and weather models for the given date; the view only gets a message
         * string back.
         */
        void updateModel(String lessonModel, String date, String weatherModel);

        /**
         * Reads the mode active on the given date.
         */
        void queryCurrentModel(String date);

    }
}
