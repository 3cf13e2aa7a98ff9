/*
 * Contract for editing a safety daily paper: getSafetyDailyInfo loads an existing one as a
 * PaperInfoBean, and saveOrUpdateSafetyDaily sends it back and reports a string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PaperInfoBean;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;

import java.util.List;

public interface PaperEditContract {
    interface View extends BaseView {
        void saveOrUpdateSafetyDailySuccess(String info);
        void getSafetyDailyInfoSuccess(PaperInfoBean paperInfoBean);
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * isForcedSave is a string flag passed with the id and the list of content entries.
         */
        void saveOrUpdateSafetyDaily(String id,String isForcedSave,List<PaperContentMapPo> paperContentMapPoList);
        void getSafetyDailyInfo(String id);
    }
}
