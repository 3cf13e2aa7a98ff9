package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;

/**
 * Contract for loading the check record list that feeds the score screen, filtered by template,
 * organisation and content item.
 */
public interface RandScoreContract {

    interface Presenter extends BasePresenter<RandScoreContract.View> {
        /**
         * The three ids narrow the list, and the result is a SpecialChangeRecordListBean.
         */
        void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId);
    }

    interface View extends BaseView {
        void getCheckRecordListSuccess(SpecialChangeRecordListBean recordListBean);
    }
}
