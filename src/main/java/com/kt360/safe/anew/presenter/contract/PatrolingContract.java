package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;
import com.kt360.safe.anew.model.bean.PatrolUploadBean;
import com.kt360.safe.anew.model.beanpo.PatrolCoordinatePo;
import com.kt360.safe.anew.model.beanpo.PatrolSignQrCode;

import java.util.List;

/**
 * Active patrol contract: sign points, upload a track and load sites.
 */
public interface PatrolingContract {
    interface  View extends BaseView{
        /**
         * The success callback passes replace back so the view can tell a forced binding.
         */
        void qrCodeAndSignSiteBindingSuccess(String info,String replace);
        void saveOrUpdateSecurityTrackInfoSuccess(PatrolUploadBean patrolUploadBean);
        void getPatrolSiteListSuccess(List<PatrolSiteBean> patrolSiteBeanList);
    }

    interface Presenter extends BasePresenter<View>{
        void qrCodeAndSignSiteBinding(String signSiteId,String qrCode,String replace,String longitude,String latitude,String mapSite);
        /**
         * Uploads a track with its coordinate list and the QR sign records in one call.
         */
        void saveOrUpdateSecurityTrackInfo(String beginTime,String endTime,String patrolImg, String patrolDistance, String patrolTimeLong,List<PatrolCoordinatePo> coordinates,List<PatrolSignQrCode> signQrCodes);
        /**
         * Takes no type id, unlike the site query used in point selection.
         */
        void getPatrolSiteList();
    }
}
