/*
 * Contract with one request, loading random check details for one checked organisation under one
 * template; the view receives a single RandInfoListBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.RandInfoListBean;

public interface RandInfoContract {
    interface View extends BaseView {
        void getRandomCheckTypeInfoSuccess(RandInfoListBean randInfoListBean);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Takes both checkedOrgCode and checkTemplateId, passed as strings.
         */
        void getRandomCheckTypeInfo(String checkedOrgCode, String checkTemplateId);
    }
}
