/*
 * Declares the view and presenter pair for searching education activities: the presenter loads the
 * filter types, runs a paged search and records a thumbs-up. Each of its three requests is
 * answered by a View callback of the same name with a Success suffix.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;

import java.util.List;

public interface NewsSearchContract {
    interface View extends BaseView {
        void getEduSubjectTypeAndSafetyEduLevelSuccess(NewsSearchTypeListBean newsSearchTypeListBean);
        void getLedgerSafetyEduActivityListByParamSuccess(List<NewsBean> newsBeanList);
        void saveOrUpdateLedgerSafetyThumbUpRecordSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        void getEduSubjectTypeAndSafetyEduLevel();
        /**
         * Nine string filters passed in this exact order; page comes first, as in the list
         * contract.
         */
        void getLedgerSafetyEduActivityListByParam(String page, String ledgerSafetyEduType, String startTime, String endTime, String selectedOrgCode, String areaId, String eduSubjectType, String safetyEduLevel, String content);
        /**
         * Takes the same two arguments as the thumb-up call in NewsListContract, and its result
         * comes back as a plain string.
         */
        void saveOrUpdateLedgerSafetyThumbUpRecord(String id,String ledgerSafetyEduType);
    }
}
