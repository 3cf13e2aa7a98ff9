/*
 * Loads the safety news area list with no arguments and hands it to the view as one
 * NewsAreaParentListBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NewsAreaParentListBean;

public interface NewsAreaContract {
    interface View extends BaseView{
        void getLedgerSafetyAreaListSuccess(NewsAreaParentListBean newsAreaParentListBean);
    }
    interface Presenter extends BasePresenter<View>{
        void getLedgerSafetyAreaList();
    }
}
