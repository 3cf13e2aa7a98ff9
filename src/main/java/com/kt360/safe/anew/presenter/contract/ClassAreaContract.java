package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;

/**
 * Contract for choosing a region level by level.
 */
public interface ClassAreaContract {
    interface View extends BaseView{
        void getPrefectureCityListSuccess(ClassAreaListBean data);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * orgCode and checkedAreaId select which part of the region list is returned.
         */
        void getPrefectureCityList(String orgCode,String checkedAreaId,String page);
    }
}
