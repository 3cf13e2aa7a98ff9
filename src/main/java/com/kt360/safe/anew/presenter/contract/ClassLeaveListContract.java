package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;

import java.util.List;

/**
 * Contract for listing leave records filtered by date and type.
 */
public interface ClassLeaveListContract {


    interface View extends BaseView {
        void getCheckinginLeaveInfoByDateAndTypeSuccess(List<ClassLeaveBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * classId narrows the list to one class.
         */
        void getCheckinginLeaveInfoByDateAndType(String settingId, String queryTime, String checkinginStatus,String countType,String classId);
    }
}
