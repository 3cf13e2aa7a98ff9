/*
 * Loads the phone menu as an AccountMenuListBean and saves a new menu order. The save is answered
 * by a string in editPhoneMenuSortSuccess.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.AccountMenuListBean;

public interface MyMenuContract {
    interface View extends BaseView{
        void getPhoneMenuSuccess(AccountMenuListBean accountMenuListBean);
        void editPhoneMenuSortSuccess(String data);
    }
    interface Presenter extends BasePresenter<View>{
        void getPhoneMenu();
        /**
         * The whole order is sent as one string through menuLinks.
         */
        void editPhoneMenuSort(String menuLinks);
    }
}
