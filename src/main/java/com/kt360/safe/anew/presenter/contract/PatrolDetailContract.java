/*
 * Contract for showing one patrol track: the presenter looks it up by id, and the view receives it
 * as a single PatrolBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PatrolBean;

public interface PatrolDetailContract {
    interface View extends BaseView{
        void getSecurityTrackInfoByIdSuccess(PatrolBean patrolBean);
    }
    interface Presenter extends BasePresenter<View>{
        void getSecurityTrackInfoById(String id);
    }
}
