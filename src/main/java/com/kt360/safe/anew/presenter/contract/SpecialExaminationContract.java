package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckBeanList;

/**
 * Contract for listing check templates and starting a special check.
 */
public interface SpecialExaminationContract {

    interface Presenter extends BasePresenter<SpecialExaminationContract.View> {

        void getCheckTemplateLst(String provinceCode, String cityCode, String countyCode, String orgId, String title, String pageNum, String pageSize);

        void startSpecialCheck(String id);
    }

    interface View extends BaseView {

        void getCheckTemplateLstSuccess(SpecialCheckBeanList beanList);

        /**
         * The id of the started check is returned.
         */
        void startSpecialCheckSuccess(String resultId);
    }

}
