/*
 * Contract for composing a notice with media. Files go through phoneUpload, whose result reaches
 * the view as a FileBean with a fileType string, and both saving and sending a notice report a
 * string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

public interface NoticeSaveContract {
    interface View extends BaseView {
        void saveNoticeSuccess(String info);

        void phoneUploadSuccess(FileBean fileBean, String fileType);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Every media field, including the video and audio lengths, is passed as a string.
         */
        void saveNotice(String videoUrl,String videoImgUrl,String videoLength,String images,String audioLength,String audioUrl,String messageTitle, String content,String toUserCodes);
        /**
         * Takes the same fields as saveNotice plus toType; both report through saveNoticeSuccess.
         */
        void sendNotice(String videoUrl,String videoImgUrl,String videoLength,String images,String audioLength,String audioUrl,String messageTitle, String content,String toUserCodes,String toType);

        /**
         * Here the first argument is named componentKey, where the other upload contracts use
         * module.
         */
        void phoneUpload(String componentKey, MultipartBody.Part file, String fileType);
    }
}
