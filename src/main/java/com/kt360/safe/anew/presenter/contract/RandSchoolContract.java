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

        void getPrefectureCountyList(String adCode);

        /**
         * Paging values are passed as strings, and the codes narrow the list by province, city and
         * county.
         */
        void getCheckedAbleOrgList(String provinceCode, String cityCode, String countyCode, String orgId, String pageNum, String pageSize);

        /**
         * This takes the same filters as the full list plus schoolName, and its result goes to
         * getCheckedAbleOrgByNameSuccess rather than the plain list callback.
         */
        void getCheckedAbleOrgByName(String provinceCode, String cityCode, String countyCode, String orgId, String schoolName, String pageNum, String pageSize);

        /**
         * All selected schools travel in the single orgIds string, unlike the checked-school
         * contract, which also takes an orgId.
         */
        void saveCheckedAbleOrg(String orgIds);
    }

    interface View extends BaseView {

        void getPrefectureCountyListSuccess(SpecialCountryListBean countyListBean);

        void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean listBean);

        void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean listBean);

        void saveCheckedAbleOrgSuccess(String result);
    }
}
