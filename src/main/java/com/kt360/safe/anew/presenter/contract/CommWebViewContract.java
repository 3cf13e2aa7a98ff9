/*
 * Binds a web-view screen to a presenter with three separate requests, each answered by the View
 * method of the same name plus Success. startPlan starts a plan, parseLiveScreen turns a
 * live-screen string into a CameraExpandBean, and phoneUpload sends a multipart file.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.CameraExpandBean;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

public interface CommWebViewContract {
    interface View extends BaseView {
        void startPlanSuccess(String data);
        void parseLiveScreenSuccess(CameraExpandBean data);
        /**
         * fileType is returned alongside the FileBean so the view can tell which upload finished.
         */
        void phoneUploadSuccess(FileBean fileBean, String fileType);
    }

    interface Presenter extends BasePresenter<View> {
        void startPlan(String planId, String phaseType);
        void parseLiveScreen(String str);
        void phoneUpload(String module, MultipartBody.Part file, String fileType);
    }
}
