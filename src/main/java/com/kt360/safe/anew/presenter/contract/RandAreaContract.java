package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;

/**
 * Paged area lookup with level and name filters.
 */
public interface RandAreaContract {
    interface View extends BaseView {
        void getPrefectureCityListSuccess(ClassAreaListBean classAreaListBean);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * The page, level and name all travel as strings.
         */
        void getPrefectureCityList(String currentPage,String level,String name);
    }
}
