package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

/**
 * Saves or sends a notice, with file upload support.
 */
public interface NoticeSaveContract {
    interface View extends BaseView {
        void saveNoticeSuccess(String info);

        void phoneUploadSuccess(FileBean fileBean, String fileType);
    }
    interface Presenter extends BasePresenter<View>{
        void saveNotice(String content,String conditions,String fileUrl,String noticeType,String place,String receiver,String schoolId, String status,String title);
        /**
         * Takes the same fields as saveNotice plus userId; both report through saveNoticeSuccess.
         */
        void sendNotice(String content,String conditions,String fileUrl,String noticeType,String place,String receiver,String schoolId, String status,String title,String userId);

        /**
         * The fileType passed here comes back in phoneUploadSuccess.
         */
        void phoneUpload(String token, MultipartBody.Part file, String fileType);
    }
}
