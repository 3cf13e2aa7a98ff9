package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;

/**
 * Contract for the checked-school selection, which saves with an orgId alongside orgIds.
 */
public interface SpecialCheckedSchoolContract {

    interface Presenter extends BasePresenter<View> {

        void getPrefectureCountyList(String adCode);

        void getCheckedAbleOrgList(String provinceCode, String cityCode, String countyCode, String orgId, String pageNum, String pageSize);

        void getCheckedAbleOrgByName(String provinceCode, String cityCode, String countyCode, String orgId, String schoolName, String pageNum, String pageSize);

        /**
         * This takes two arguments, unlike the RandSchoolContract version.
         */
        void saveCheckedAbleOrg(String orgId, String orgIds);
    }

    interface View extends BaseView {

        void getPrefectureCountyListSuccess(SpecialCountryListBean countyListBean);

        void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean listBean);

        void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean listBean);

        void saveCheckedAbleOrgSuccess(String result);
    }
}
