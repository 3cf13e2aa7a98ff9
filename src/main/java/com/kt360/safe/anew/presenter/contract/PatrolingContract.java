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
         * The success callback passes sinId back so the view can match the signed point.
         */
        void qrCodeAndSignSiteBindingSuccess(String info,String sinId);
        void saveOrUpdateSecurityTrackInfoSuccess(PatrolUploadBean patrolUploadBeanList);
        void getPatrolSiteListSuccess(List<PatrolSiteBean> patrolSiteBeanList);
    }

    interface Presenter extends BasePresenter<View>{
        void qrCodeAndSignSiteBinding(String qrCodeValue,String qrCode,String siteId,String longitude,String latitude,String schoolId);
        /**
         * Uploads a track with its coordinate list and the QR sign records in one call.
         */
        void saveOrUpdateSecurityTrackInfo(String id,String safetyTrackSiteId,String schoolId, String trackLabel, String userId,List<PatrolCoordinatePo> patrolCoordinateList,List<PatrolSignQrCode> patrolSignQrCodeList);
        /**
         * Takes no school id, unlike the site query used in point selection.
         */
        void getPatrolSiteList();
    }
}
