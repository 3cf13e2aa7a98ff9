/*
 * Pairs the presenter and view for a rectification notice: loading the rectification list,
 * uploading files as multipart parts, sending the notice and deleting a problem. Its
 * getRectifyList has the same signature and SpecialChangeBeanList result as
 * SpecialChangeListContract, and phoneUpload has the same shape as the upload call in
 * SpecialChangeContract.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

import okhttp3.MultipartBody;

public interface SpecialChangeNoticeContract {

    interface Presenter extends BasePresenter<View> {
        void getRectifyList(String checkedOrgCode, String checkTemplateId, String countyCode);
        /**
         * typeFiled is echoed back in phoneUploadSuccess.
         */
        void phoneUpload(String module, MultipartBody.Part file, String typeFiled);
        /**
         * checkUserImg and checkedUserImg are passed as strings that the caller has already prepared.
         */
        void sendRectifyNotification(String rectifyLimitTime, String rectifyUserCode,
                                     String rectifyOpinion, String checkTemplateId, String checkedOrgCode, String checkUserImg, String checkedUserImg);
        /**
         * Takes a scoreId, like deleteCheckProblem in SpecialChangeContract, and its callback
         * receives a plain string.
         */
        void deleteCheckProblem(String scoreId);
    }

    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList beanList);
        void phoneUploadSuccess(FileBean data, String type);
        void sendRectifyNotificationSuccess(String result);
        void deleteCheckProblemSuccess(String result);
    }

}
