package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

/**
 * Contract for creating a patrol site, with photo upload as a separate call.
 */
public interface DailyPointAddContract {
    interface View extends BaseView {
        void phoneUploadSuccess(FileBean fileBean, String subPath);

        void createPatrolSiteSuccess(String data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The upload reports back through phoneUploadSuccess together with its subPath.
         */
        void phoneUpload(String userCode, MultipartBody.Part file, String type);

        /**
         * Coordinates are passed as strings; remark and isNew go with every create call.
         */
        void createPatrolSite(String siteName, String areaType, String areaId, String
                address, String longitude, String latitude, String remark, String isNew);
    }
}
