package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

import okhttp3.MultipartBody;

/**
 * Rectification notice contract: list, delete, upload and send.
 */
public interface RandChangeNoticeContract {
    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList specialChangeBeanList);
        void deleteCheckProblemSuccess(String info);
        void phoneUploadSuccess(FileBean fileBean, String fileType);
        void sendRectifyNotificationSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        void getRectifyList(String problemId, String currentPage, String pageNo);
        void deleteCheckProblem(String id);
        void phoneUpload(String token, MultipartBody.Part file, String fileType);
        /**
         * specialListStr carries a list already flattened into one string, as in the publish
         * contract.
         */
        void sendRectifyNotification(String id,String content,String messageStatus,String title,String specialListStr,String endTime,String place,String remark);

    }
}
