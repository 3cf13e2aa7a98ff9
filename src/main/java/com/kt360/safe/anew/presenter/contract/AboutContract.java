/*
 * Pairs the update-information request with the view callback that receives its UpdateInfo result.
 * View and presenter are typed to each other through BaseView and BasePresenter<View>.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.UpdateInfo;

public interface AboutContract {
    interface View extends BaseView{
        void phoneUpdateInfoSuccess(UpdateInfo data);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * clientVersion is the app version sent with the request.
         */
        void phoneUpdateInfo(String clientVersion);
    }
}
