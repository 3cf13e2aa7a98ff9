/*
 * Declares a presenter call and a view callback with the same signature and result bean as
 * RandScoreContract and the record-list call of SpecialChangeContract, so all these screens
 * receive a SpecialChangeRecordListBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;

/**
 * Contract for the check records of one template, organisation and content item.
 */
public interface SpecialCheckRecordListContract {

    interface Presenter extends BasePresenter<SpecialCheckRecordListContract.View> {
        void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId);
    }

    interface View extends BaseView {
        void getCheckRecordListSuccess(SpecialChangeRecordListBean recordListBean);
    }
}
