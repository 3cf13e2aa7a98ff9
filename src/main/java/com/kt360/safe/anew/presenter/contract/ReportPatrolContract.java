package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;

import java.util.List;

/**
 * Contract for patrol sites and for binding a QR code scan or sign-in to a site.
 */
public interface ReportPatrolContract {

    interface Presenter extends BasePresenter<View> {

        void getPatrolSiteList();

        /**
         * Every value, including the coordinates, is sent as a string, and replace comes back in
         * the success callback.
         */
        void qrCodeAndSignSiteBinding(String signSiteId, String qrCode, String replace, String longitude, String latitude, String mapSite);
    }

    interface View extends BaseView {
        void getPatrolSiteListSuccess(List<PatrolSiteBean> siteBeanList);

        void qrCodeAndSignSiteBindingSuccess(String info, String replace);
    }
}
