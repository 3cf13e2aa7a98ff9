/*
 * Contract for managing random checks: the presenter pages through the list and starts, stops or
 * deletes one check. Each of these four requests has a matching Success callback in View, and the
 * three actions report a string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.RandListBean;

public interface RandInspectContract {
    interface View extends BaseView{
        void stopRandomCheckSuccess(String info);
        void startRandomCheckSuccess(String info);
        void deleteRandomCheckSuccess(String info);

        void getRandomCheckListSuccess(RandListBean randListBean);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Stop, start and delete each take just the check id as a string.
         */
        void stopRandomCheck(String id);
        void startRandomCheck(String id);
        void deleteRandomCheck(String id);
        /**
         * The list is loaded one page at a time.
         */
        void getRandomCheckList(String page);
    }
}
