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
         * Every value, including the coordinates and type, is sent as a string, and type comes
         * back as scanType in the success callback.
         */
        void qrCodeAndSignSiteBinding(String siteId, String siteName, String scanAddress, String longitude, String latitude, String type);
    }

    interface View extends BaseView {
        void getPatrolSiteListSuccess(List<PatrolSiteBean> siteBeanList);

        void qrCodeAndSignSiteBindingSuccess(String paddingCheckId, String scanType);
    }
}
