package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.DailyPointBean;
import com.kt360.safe.anew.model.beanpo.DailySaveRecordPo;

import java.util.List;

/**
 * Contract for a single patrol site: lookup by id or QR code, binding a QR code, and saving a
 * check record.
 */
public interface DailyPointInfoContract {
    interface View extends BaseView {
        void queryPatrolSiteBySiteIdSuccess(DailyPointBean data);

        /**
         * Both lookups deliver a DailyPointBean, each through its own callback.
         */
        void queryPatrolSiteByQrcodeSuccess(DailyPointBean data);

        void linkPatrolSiteAndQrCodeSuccess(String data);

        void savePatrolTaskRecordSuccess(String data);

    }

    interface Presenter extends BasePresenter<View> {
        void queryPatrolSiteBySiteId(String siteId, String queryDate);

        void queryPatrolSiteByQrcode(String qrcode);

        /**
         * replace and the map fields are forwarded as given; the result comes back as a string.
         */
        void linkPatrolSiteAndQrCode(String qrCode, String siteId, String
                replace, String mapX, String mapY, String mapName);

        /**
         * Sends all the check records in a single call, with the map location as strings.
         */
        void savePatrolTaskRecord(List<DailySaveRecordPo> recordList, String mapx, String
                mapy, String mapname, String notinpatrolrange, String msg);
    }
}
