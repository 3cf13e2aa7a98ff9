/*
 * Pairs the presenter and view for a template's school list: fetching by orgCode, searching by
 * orgName and deleting a school, each with its own success callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialSchoolBeanList;

public interface SpecialSchoolContract {

    interface Presenter extends BasePresenter<View> {

        void getCheckedOrgInfo(String orgCode, String id, String page);

        /**
         * orgCode goes along with checkTemplateId when a school is removed.
         */
        void deleteCheckedAbleOrg(String checkTemplateId, String orgCode);

        /**
         * Like getCheckedOrgInfo it takes an id and a page string; only the first argument
         * differs, and both callbacks receive a SpecialSchoolBeanList.
         */
        void getCheckedOrgInfoByOrgName(String orgName, String id, String page);
    }

    interface View extends BaseView {

        void getCheckedOrgInfoSuccess(SpecialSchoolBeanList recordBeanList);

        void deleteCheckedAbleOrgSuccess(String result);

        void getCheckedOrgInfoByOrgNameSuccess(SpecialSchoolBeanList recordBeanList);
    }
}
