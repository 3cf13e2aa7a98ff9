/*
 * Declares both sides of the duty-report editor. The presenter uploads one file per phoneUpload
 * call and saves the whole report in saveOrUpdateDutyReport. Each of the two requests has its own
 * success callback on View, and errors go through BaseView.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.ReportTrackInfo;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Contract for writing a duty report: uploading its files and saving or sending the report.
 */
public interface ReportEditContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);

        /**
         * Every field travels as a string except the track entries, which go as a list of
         * ReportTrackInfo.
         */
        void saveOrUpdateDutyReport(String userName, String userPhone, String takeUserName, String takeUserPhone,
                                    String dutyType, String dutyTime, String dutyFlag, String dutyDesc,
                                    String dutyPhoto, String audioLength, String audioUrl, String videoLength,
                                    String videoUrl, String videoImgUrl, List<ReportTrackInfo> trackInfos);
    }

    interface View extends BaseView {

        /**
         * Called once for each finished upload, with the uploaded file's FileBean.
         */
        void phoneUploadSuccess(FileBean data, String type);

        /**
         * result is the server's reply to the save, passed on as a string.
         */
        void saveOrUpdateDutyReportSuccess(String result);
    }
}
