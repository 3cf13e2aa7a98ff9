/*
 * Contract for listing safety daily papers one page at a time. The view receives each page as a
 * list of PaperListBean, and the page number is passed as a string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PaperListBean;

import java.util.List;

public interface PaperListContract {
    interface View extends BaseView {
        void getSafetyDailyListSuccess(List<PaperListBean> paperListBeanList);
    }
    interface Presenter extends BasePresenter<View>
    {
        /**
         * Takes only the page; the presenter adds the org code.
         */
        void getSafetyDailyList(String page);
    }
}
