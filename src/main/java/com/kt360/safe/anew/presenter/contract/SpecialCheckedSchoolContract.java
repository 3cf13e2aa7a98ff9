/*
 * Pairs the presenter and view for picking schools to check: loading counties for an area, listing
 * checkable organisations page by page, searching them by name and saving a choice. Each request
 * has its own success callback, so the by-name search does not reuse the list callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;

/**
 * Contract for the checked-school selection, which saves with a checkTemplateId alongside the orgCode.
 */
public interface SpecialCheckedSchoolContract {

    interface Presenter extends BasePresenter<View> {

        void getPrefectureCountyList(String areaId);

        void getCheckedAbleOrgList(String countyId, String checkTemplateId, String areaCode, String orgCode, String checkedAreaId, String page);

        void getCheckedAbleOrgByName(String countyId, String checkTemplateId, String areaCode, String orgCode, String orgName, String checkedAreaId, String page);

        /**
         * This differs from RandSchoolContract, whose save takes only a checkedOrgCode string.
         */
        void saveCheckedAbleOrg(String checkTemplateId, String orgCode);
    }

    interface View extends BaseView {

        void getPrefectureCountyListSuccess(SpecialCountryListBean countyListBean);

        void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean listBean);

        void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean listBean);

        void saveCheckedAbleOrgSuccess(String result);
    }
}
