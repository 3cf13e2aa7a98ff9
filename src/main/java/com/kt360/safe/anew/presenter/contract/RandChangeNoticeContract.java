/*
 * Contract for sending a rectification notice. It lists rectifications with the same arguments and
 * bean as RandChangeListContract, deletes a problem, uploads files and sends the notification, and
 * each of the four requests has a matching Success callback in View.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

import okhttp3.MultipartBody;

public interface RandChangeNoticeContract {
    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList specialChangeBeanList);
        void deleteCheckProblemSuccess(String info);
        void phoneUploadSuccess(FileBean fileBean, String fileType);
        void sendRectifyNotificationSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        void getRectifyList(String checkedOrgCode, String checkTemplateId, String pageNo);
        /**
         * Takes a single scoreId, as the delete call in RandChangeContract does.
         */
        void deleteCheckProblem(String scoreId);
        void phoneUpload(String module, MultipartBody.Part file, String fileType);
        /**
         * checkUserImg and checkedUserImg carry the URLs of the uploaded signatures.
         */
        void sendRectifyNotification(String isVoiceCall,String rectifyLimitTime,String rectifyUserCode,String rectifyOpinion,String checkTemplateId,String checkedOrgCode,String checkUserImg,String checkedUserImg);

    }
}
