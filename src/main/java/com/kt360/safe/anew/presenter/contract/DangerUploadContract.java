package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.RiskTypeBean;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Contract for reporting a hidden danger: it loads the risk types, uploads the pictures and saves
 * the report.
 */
public interface DangerUploadContract {

    /**
     * Each Presenter call answers through its matching success method.
     */
    interface View extends BaseView {

        void getComboDefineByGroupIdForPhoneSuccess(List<RiskTypeBean> data);

        /**
         * fileType is the value passed to phoneUpload, returned so the view can match each upload.
         */
        void phoneUploadSuccess(FileBean data, String fileType);

        void saveOrUpdateRiskInfoSuccess(String result);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * groupId picks the combo group whose entries come back as a list of RiskTypeBean.
         */
        void getComboDefineByGroupIdForPhone(String groupId);

        void phoneUpload(String module, MultipartBody.Part file, String fileType);

        /**
         * There are fifteen string parameters in a fixed order. A swapped pair still compiles, so
         * callers must follow the declared order exactly.
         */
        void saveOrUpdateRiskInfo(String videoUrl, String riskImages, String riskAddress, String resultDesc,
                                  String videoLength, String isHandled, String riskDesc, String riskType,
                                  String audioLength, String resultMoney, String audioUrl, String videoImgUrl,
                                  String resultFilePath, String version, String fromPosition);
    }
}
