/*
 * An empty contract: View and Presenter add nothing to BaseView and BasePresenter.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

public interface LeaveInfoContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
