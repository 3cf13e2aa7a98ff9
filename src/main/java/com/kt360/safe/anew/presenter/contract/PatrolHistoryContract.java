/*
 * Declares a view and presenter pair with no methods beyond those inherited from BaseView and
 * BasePresenter.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

public interface PatrolHistoryContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
