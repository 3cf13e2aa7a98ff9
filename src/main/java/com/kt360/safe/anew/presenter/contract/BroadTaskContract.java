/*
 * Groups the requests of the broadcast task screen, each answered by a view callback named after
 * it. They cover a phone heartbeat, the mode current on a date, the weather model list, the task
 * list for a date, and a device control action.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadPhoneHeart;
import com.kt360.safe.anew.model.bean.BroadTaskListBean;
import com.kt360.safe.anew.model.bean.BroadTaskModel;

public interface BroadTaskContract {
    interface View extends BaseView {
        void phoneHeartSuccess(BroadPhoneHeart data);

        void queryCurrentModelSuccess(BroadTaskModel data);

        void controlDeviceByphoneSuccess(String fromType, String message);

        void queryWeatherModelListSuccess(BroadModeListBean data);

        /**
         * Takes a type string besides the data, matching the type parameter of
         * queryBroadcastTaskForPhone.
         */
        void queryBroadcastTaskForPhoneSuccess(BroadTaskListBean data, String type);

    }

    interface Presenter extends BasePresenter<View> {
        void phoneHeart();

        void queryCurrentModel(String date);

        /**
         * Same parameters as controlDeviceByphone in the other broadcast contracts.
         */
        void controlDeviceByphone(String type,String taskId,String date,String operation,String fromType);

        void queryWeatherModelList();

        void queryBroadcastTaskForPhone(String currentDate,String infoType,String type);
    }
}
