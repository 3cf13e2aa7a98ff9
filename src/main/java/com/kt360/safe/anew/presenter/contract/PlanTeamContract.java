/*
 * Contract for loading the team of one plan: the presenter takes the plan id, and the view
 * receives a list of ContactStruct.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.entity.ContactStruct;

import java.util.List;

public interface PlanTeamContract {
    interface View extends BaseView{
        void getPlanSafetyInfoTeamSuccess(List<ContactStruct> contactStructList);
    }
    interface Presenter extends BasePresenter<View>{
        void getPlanSafetyInfoTeam(String planId);
    }
}
