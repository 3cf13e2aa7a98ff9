/*
 * Pairs the presenter and view for one scored check item: uploading media as multipart parts,
 * saving or updating a check record, listing records, loading one score's details and deleting a
 * problem by score id. Each presenter call has its own view callback; score details come back as a
 * SpecialChangePo, while save and delete return plain strings.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;

import okhttp3.MultipartBody;

public interface SpecialChangeContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * type is handed back unchanged in phoneUploadSuccess, so the view can tell which
         * upload finished.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);

        /**
         * All fourteen values are strings, including score, the lengths and isRectify, so only
         * their order tells them apart, and swapping two still compiles.
         */
        void saveOrUpdateCheckRecord(String rectifyLimitTime, String checkContentId, String videoUrl, String scoreId,
                                     String checkedOrgCode, String videoLength, String checkTemplateId, String audioLength, String problemContent,
                                     String images, String score, String videoImgUrl, String audioUrl, String isRectify);

        void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId);

        void getCheckScoreInfo(String scoreId);

        void deleteCheckProblem(String scoreId);
    }

    interface View extends BaseView {

        void phoneUploadSuccess(FileBean data, String type);

        void saveOrUpdateCheckRecordSuccess(String result);

        void getCheckRecordListSuccess(SpecialChangeRecordListBean recordListBean);

        void getCheckScoreInfoSuccess(SpecialChangePo po);

        void deleteCheckProblemSuccess(String result);
    }

}
