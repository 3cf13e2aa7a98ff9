package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

/**
 * Paged rectification list for one problem.
 */
public interface RandChangeListContract {
    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList specialChangeBeanList);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Uses the same problemId and paging arguments as the notice contract.
         */
        void getRectifyList(String problemId, String currentPage, String pageNo);
    }
}
