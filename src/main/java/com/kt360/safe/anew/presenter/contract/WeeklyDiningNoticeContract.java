/*
 * Pairs the presenter and view for the weekly report notice: listing exceptions by page and id,
 * uploading files as multipart parts and sending the report. Each call has its own view callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface WeeklyDiningNoticeContract {

    interface Presenter extends BasePresenter<WeeklyDiningNoticeContract.View> {

        void queryResultExceptionLists(String pageNo, String id);
        /**
         * The view's phoneUploadSuccess takes a type string alongside the FileBean, matching this
         * parameter.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);
        /**
         * sign1 and sign2 carry the URLs of the uploaded signatures.
         */
        void hairWeeklyReport(String inspection, String id, String reorganizer, String sign1, String sign2);
    }
    interface View extends BaseView {

        void queryResultExceptionListsSuccess(List<WeeklyChangeBean> weeklyChangeBeans);
        void phoneUploadSuccess(FileBean data, String type);
        void hairWeeklyReportSuccess(String result);

    }
}
