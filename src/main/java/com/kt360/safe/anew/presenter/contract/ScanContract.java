/*
 * Declares empty presenter and view interfaces, which add nothing to BasePresenter and BaseView.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;

public interface ScanContract {

    interface Presenter extends BasePresenter<ScanContract.View> {
    }

    interface View extends BaseView {
    }
}
