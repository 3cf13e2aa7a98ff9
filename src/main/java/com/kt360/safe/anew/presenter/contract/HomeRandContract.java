package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;

/**
 * Contract for the random check schedule on one selected day.
 */
public interface HomeRandContract {
    interface View extends BaseView{
        void getRandomCheckScheduleListSuccess(HomeCheckListBean randList);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Results arrive through getRandomCheckScheduleListSuccess.
         */
        void getRandomCheckScheduleList(String selectDay,String isNew);
    }
}
