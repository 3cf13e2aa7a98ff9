/*
 * Lists checkable schools for an area and org one page at a time. A second paged request also
 * filters by org name. The two requests report to separate callbacks, so browse results and search
 * results stay apart.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;

public interface DangerSchoolContract {
    interface View extends BaseView{
        void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean schoolList);

        void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean searchList);
    }
    interface Presenter extends BasePresenter<View>{
        void getCheckedAbleOrgList(String areaCode, String orgCode, String page);

        void getCheckedAbleOrgByName(String areaCode, String orgCode, String orgName, String page);
    }
}
