/*
 * Contract for check records. The presenter lists records for a template, organisation and content
 * item, uploads media files, saves or updates a record, and deletes a problem by its score id.
 * Each of the four requests is answered by a View callback of the same name with a Success suffix.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;

import okhttp3.MultipartBody;

public interface RandChangeContract {
    interface View extends BaseView {
        void getCheckRecordListSuccess(SpecialChangeRecordListBean specialChangeRecordListBean);
        void deleteCheckProblemSuccess(String info);
        void phoneUploadSuccess(FileBean fileBean, String fileType);
        void saveOrUpdateCheckRecordSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Records are listed per template, organisation and content item.
         */
        void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId);
        /**
         * The delete call needs only the scoreId, not the template or organisation.
         */
        void deleteCheckProblem(String scoreId);
        void phoneUpload(String module, MultipartBody.Part file, String fileType);
        /**
         * Fourteen string arguments are passed in a fixed order, so callers must match them by
         * position, and scoreId is the same name that deleteCheckProblem takes.
         */
        void saveOrUpdateCheckRecord(String rectifyLimitTime,String checkContentId,String videoUrl,String scoreId,String checkedOrgCode,
                                     String videoLength,String checkTemplateId,String audioLength,String problemContent,
                                     String images,String score,String videoImgUrl,String audioUrl,String isRectify);

    }
}
