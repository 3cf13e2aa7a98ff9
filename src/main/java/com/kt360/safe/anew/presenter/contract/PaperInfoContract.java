/*
 * Read-only contract for one safety daily paper: the presenter fetches it by id, and the view
 * receives the same PaperInfoBean type that PaperEditContract loads.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PaperInfoBean;

public interface PaperInfoContract {
    interface View extends BaseView {
        void getSafetyDailyInfoSuccess(PaperInfoBean paperInfoBean);
    }
    interface Presenter extends BasePresenter<View>{
        void getSafetyDailyInfo(String id);
    }
}
