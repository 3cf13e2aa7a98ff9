package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBeanList;

/**
 * Contract for a special-examination check: reading its content, saving a check record and
 * creating a review check.
 */
public interface SpecialInfoContract {

    interface Presenter extends BasePresenter<View> {

        void getCheckContentInfo(String ownerId, String param);

        void saveOrUpdateCheckRecord(String content, String img, String reformImg, String checkFlag,
                                     String checkTemplate, String checkTemplateCode, String id, String infoName,
                                     String orgId, String recityName, String recodeTime, String rectifyId,
                                     String recordUserId);

        void createReviewCheck(String needCheckTemplateCode);
    }

    interface View extends BaseView {

        void getCheckContentInfoSuccess(SpecialCheckInfoParentBeanList list);

        void saveOrUpdateCheckRecordSuccess(String result);

        void createReviewCheckSuccess(String result);
    }
}
