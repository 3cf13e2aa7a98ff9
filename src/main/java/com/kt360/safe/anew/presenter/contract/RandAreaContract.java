package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;

/**
 * Paged area lookup by organisation and checked area.
 */
public interface RandAreaContract {
    interface View extends BaseView {
        void getPrefectureCityListSuccess(ClassAreaListBean classAreaListBean);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * orgCode, checkedAreaId and page all travel as strings.
         */
        void getPrefectureCityList(String orgCode,String checkedAreaId,String page);
    }
}
