package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;

import okhttp3.MultipartBody;

/**
 * Rectification record contract: list, delete, upload and save.
 */
public interface RandChangeContract {
    interface View extends BaseView {
        void getCheckRecordListSuccess(SpecialChangeRecordListBean specialChangeRecordListBean);
        void deleteCheckProblemSuccess(String info);
        void phoneUploadSuccess(FileBean fileBean, String fileType);
        void saveOrUpdateCheckRecordSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Records are listed per problem and paged.
         */
        void getCheckRecordList(String problemId, String currentPage, String pageNo);
        void deleteCheckProblem(String id);
        void phoneUpload(String bussinessId, MultipartBody.Part file, String fileType);
        /**
         * Fourteen string fields in a fixed order; swapping two of them compiles but sends wrong
         * data.
         */
        void saveOrUpdateCheckRecord(String id,String problemId,String planId,String checkPerson,String closeTime,
                                     String rectifyRequest,String suggestion,String autograph,String photoUrl,
                                     String result,String schoolId,String status,String userId,String type);

    }
}
