package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Contract for sending a weekly report notice about dining exceptions.
 */
public interface WeeklyDiningNoticeContract {

    interface Presenter extends BasePresenter<WeeklyDiningNoticeContract.View> {

        void queryResultExceptionLists(String provinceCode, String cityCode);
        void phoneUpload(String appCode, MultipartBody.Part file, String type);
        /**
         * deptIds holds the target departments as one string.
         */
        void hairWeeklyReport(String deadline, String deptIds, String remark, String pictureJson, String diningResultId);
    }
    interface View extends BaseView {

        void queryResultExceptionListsSuccess(List<WeeklyChangeBean> weeklyChangeBeans);
        void phoneUploadSuccess(FileBean data, String type);
        void hairWeeklyReportSuccess(String result);

    }
}
