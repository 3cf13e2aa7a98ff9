package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;

/**
 * Contract pairing the presenter and view for listing check records page by page, with each
 * presenter request answered by its matching view callback.
 */
public interface RandRecordContract {

    interface Presenter extends BasePresenter<RandRecordContract.View> {
        /**
         * The result arrives through getcheckRecordListSuccess on the attached view.
         */
        void getcheckRecordList(String page);
    }

    interface View extends BaseView {
        void getcheckRecordListSuccess(SpecialCheckRecordBeanList recordList);
    }
}
