package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;

/**
 * Contract for choosing which schools a check covers: county lookup, paged school lists, name
 * search and saving the choice.
 */
public interface RandSchoolContract {

    interface Presenter extends BasePresenter<View> {

        void getPrefectureCountyList(String areaId);

        /**
         * Paging values are passed as strings, and the other values narrow the list.
         */
        void getCheckedAbleOrgList(String countyId, String checkTemplateId, String areaCode, String orgCode, String checkedAreaId, String page);

        /**
         * This takes the same filters as the full list plus orgName, and its result goes to
         * getCheckedAbleOrgByNameSuccess rather than the plain list callback.
         */
        void getCheckedAbleOrgByName(String countyId, String checkTemplateId, String areaCode, String orgCode, String orgName, String checkedAreaId, String page);

        /**
         * All selected schools travel in the single checkedOrgCode string, unlike the checked-school
         * contract, which also takes a checkTemplateId.
         */
        void saveCheckedAbleOrg(String checkedOrgCode);
    }

    interface View extends BaseView {

        void getPrefectureCountyListSuccess(SpecialCountryListBean countyListBean);

        void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean listBean);

        void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean listBean);

        void saveCheckedAbleOrgSuccess(String result);
    }
}
