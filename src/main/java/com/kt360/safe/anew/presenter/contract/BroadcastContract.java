/*
 * Declares empty view and presenter interfaces, so implementers get only BaseView and
 * BasePresenter members.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

public interface BroadcastContract {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter<View>{

    }
}
