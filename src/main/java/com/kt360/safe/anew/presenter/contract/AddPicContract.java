/*
 * Connects the steps of adding a patrol record with photos. These are loading risk types for a
 * group, loading abnormal items for a content id, uploading a file, and saving the record. Each
 * presenter request has a view callback named after it with Success appended.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DailyAbnormalChildBeanPo;
import com.kt360.safe.anew.model.bean.DailyAbnormalParentBean;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.RiskTypeBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface AddPicContract {
    interface View extends BaseView{
        void getComboDefineByGroupIdForPhoneSuccess(List<RiskTypeBean> data);

        void queryAbnormalItemByTaskContentIdSuccess(List<DailyAbnormalParentBean> data);

        void savePatrolTaskRecordQuestionSuccess(String s);

        /**
         * Takes a type string alongside the FileBean, matching the type parameter of phoneUpload
         * below.
         */
        void phoneUploadSuccess(FileBean data,String type);
    }
    interface Presenter extends BasePresenter<View>{

        void getComboDefineByGroupIdForPhone(String groupId);

        void queryAbnormalItemByTaskContentId(String siteContentId);

        /**
         * abnormalValueList carries the selected abnormal items.
         */
        void savePatrolTaskRecordQuestion(String imagePath, String filePath,String fileName,String fileLength,String content,String patrolSiteContentId,String riskType,
                                          List<DailyAbnormalChildBeanPo> abnormalValueList);

        void phoneUpload(String module, MultipartBody.Part file, String type);
    }
}
