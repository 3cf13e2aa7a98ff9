package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;
import com.kt360.safe.anew.model.beanpo.NewPublishPo;

import okhttp3.MultipartBody;

/**
 * Contract for publishing or editing a daily activity, including file upload and type lookup.
 */
public interface NewsPublishContract {
    interface View extends BaseView{
        /**
         * The fileType given to phoneUpload comes back here, so the view can tell which upload
         * finished.
         */
        void phoneUploadSuccess(FileBean fileBean, String fileType);
        void getLedgerSafetyDailyActivityInfoSuccess(NewPublishPo newPublishPo);
        void getEduSubjectTypeAndSafetyEduLevelSuccess(NewsSearchTypeListBean newsSearchTypeListBean);
        void saveOrUpdateLedgerSafetyDailyActivitySuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * The upload needs a module key and a multipart part built by the caller.
         */
        void phoneUpload(String module, MultipartBody.Part file, String fileType);
        void getLedgerSafetyDailyActivityInfo(String id);
        void getEduSubjectTypeAndSafetyEduLevel();
        /**
         * All fields travel as strings; images carries a list already flattened into one
         * string.
         */
        void saveOrUpdateLedgerSafetyDailyActivity(String id, String images, String name, String content, String activityTime, String eduSubjectType);
    }
}
