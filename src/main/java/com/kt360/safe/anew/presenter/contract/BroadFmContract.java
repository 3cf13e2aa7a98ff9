/*
 * Requests the FM tune list with no arguments and passes it to the view as BroadFmBean entries.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.BroadFmBean;

import java.util.List;

public interface BroadFmContract {
    interface View extends BaseView {
        void queryFmTuneListSuccess(List<BroadFmBean> data);

    }

    interface Presenter extends BasePresenter<View> {
        void queryFmTuneList();


    }
}
