package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.ReportTrackInfo;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Contract for writing a duty report: uploading a file (the signature) and saving or sending the
 * report.
 */
public interface ReportEditContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * type is handed back unchanged in phoneUploadSuccess.
         */
        void phoneUpload(String locationName, MultipartBody.Part file, String type);

        void saveOrUpdateDutyReport(String id, String location, String important, String dutyPerson,
                                    String startTime, String endTime, String checkResult, String handleIdea,
                                    String recipient, String recipientFlag, String copyId, String copyFlag,
                                    String signature, String sendFlag, List<ReportTrackInfo> trackList);
    }

    interface View extends BaseView {

        void phoneUploadSuccess(FileBean data, String type);

        void saveOrUpdateDutyReportSuccess(String result);
    }
}
