package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NewsBean;

import java.util.List;

/**
 * Pairs a news list screen with its presenter; each request method has a matching success callback
 * on the view.
 */
public interface NewsListContract {
    interface View extends BaseView{
        void getLedgerSafetyEduActivityListSuccess(List<NewsBean> newsBeanList);
        void saveOrUpdateLedgerSafetyThumbUpRecordSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * The page is passed as a string, not a number, so callers format it before the call.
         */
        void getLedgerSafetyEduActivityList(String pageNo,String ledgerSafetyEduType);
        void saveOrUpdateLedgerSafetyThumbUpRecord(String id,String ledgerSafetyEduType);
    }
}
