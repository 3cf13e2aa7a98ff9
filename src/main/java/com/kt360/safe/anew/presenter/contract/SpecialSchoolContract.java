package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialSchoolBeanList;

/**
 * Contract for the checked schools of one record, with deletion and name search.
 */
public interface SpecialSchoolContract {

    interface Presenter extends BasePresenter<View> {

        void getCheckedOrgInfo(String recordId, String pageNum, String pageSize);

        /**
         * afterOrgId goes along with orgId when a school is removed.
         */
        void deleteCheckedAbleOrg(String orgId, String afterOrgId);

        void getCheckedOrgInfoByOrgName(String pageNum, String pageSize, String orgName);
    }

    interface View extends BaseView {

        void getCheckedOrgInfoSuccess(SpecialSchoolBeanList recordBeanList);

        void deleteCheckedAbleOrgSuccess(String result);

        void getCheckedOrgInfoByOrgNameSuccess(SpecialSchoolBeanList recordBeanList);
    }
}
