package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;

import java.util.List;

/**
 * Patrol point selection: bind QR codes and load sites and types.
 */
public interface PatrolPointSelectContract {
    interface View extends BaseView{
        void qrCodeAndSignSiteBindingSuccess(String info);
        void queryPatrolSiteSuccess(List<DailySiteBean> dailySiteBeanList);
        void queryPatrolTypeSuccess(List<DailyTypeBean> dailyTypeBeanList);
    }
    interface Presenter extends BasePresenter<View>
    {
        /**
         * Binds a scanned code to a sign site; longitude and latitude are strings.
         */
        void qrCodeAndSignSiteBinding(String signSiteId,String qrCode,String replace,String longitude,String latitude,String mapSite);
        /**
         * Sites are loaded by type id, types by search type.
         */
        void queryPatrolSite(String typeId);
        void queryPatrolType(String searchType);
    }

}
