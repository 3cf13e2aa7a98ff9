package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;

/**
 * Contract for loading the list of areas below one parent.
 */
public interface DangerAreaContract {
    interface View extends BaseView{
        void getPrefectureCityListSuccess(ClassAreaListBean prefectureCity);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * orgCode picks the parent area whose children are loaded, one page at a time.
         */
        void getPrefectureCityList(String orgCode, String page);
    }
}
