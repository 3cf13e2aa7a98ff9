/*
 * Looks up one patrol point by site id and date or by scanned QR code, binds a QR code to a site
 * with map coordinates, and uploads a patrol result. Every method reads the token and user code
 * from the current account in RealmHelper, calls the matching RetrofitHelper request and
 * subscribes with an OAObserver. That observer's onError passes the ApiException to the view's
 * showError, and its onNext calls the matching success callback. Each subscription goes to
 * addSubscribe from the RxPresenter base, and every onCompleted is empty.
 */
package com.kt360.safe.anew.presenter;

import android.text.TextUtils;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.DailyPointBean;
import com.kt360.safe.anew.model.beanpo.DailySaveRecordPo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.DailyPointInfoContract;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class DailyPointInfoPresenter extends RxPresenter<DailyPointInfoContract.View> implements DailyPointInfoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public DailyPointInfoPresenter(
            RetrofitHelper mRetrofitHelper,
            RealmHelper mRealmHelper
    ) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void queryPatrolSiteBySiteId(String siteId, String queryDate) {
        // Both values are read at call time, so each request uses the account that is current when
        // the method runs.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.queryPatrolSiteBySiteId(token, usercode, siteId, queryDate)
                .subscribe(new OAObserver<DailyPointBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(DailyPointBean bean) {
                        mView.queryPatrolSiteBySiteIdSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        addSubscribe(rxSubscription);
    }

    @Override
    public void queryPatrolSiteByQrcode(String qrcode) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.queryPatrolSiteByQrcode(token, usercode, qrcode)
                .subscribe(new OAObserver<DailyPointBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(DailyPointBean bean) {
                        mView.queryPatrolSiteByQrcodeSuccess(bean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void linkPatrolSiteAndQrCode(String qrCode, String siteId, String replace
            , String mapX, String mapY, String mapName) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        Subscription rxSubscription = mRetrofitHelper.linkPatrolSiteAndQrCode(token, usercode, qrCode, siteId
                , replace, mapX, mapY, mapName)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(String bean) {
                        // The String the server returns is ignored; the view always gets the same
                        // fixed success text.
                        mView.linkPatrolSiteAndQrCodeSuccess("设置成功");

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * Merges the whole recordList into one DailySaveRecordPo and sends only that merged object.
     * The location fields and notinpatrolrange come from the arguments, not from the records.
     */
    @Override
    public void savePatrolTaskRecord(List<DailySaveRecordPo> recordList, String mapx, String mapy, String mapname, String notinpatrolrange, String msg) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String usercode = mRealmHelper.getCurrentAccount().getUserCode();

        //所有拍照隐患状态标示，如果有一条为异常，则所有上报的点都是异常
        //0-全部为正常 1-存在异常
        DailySaveRecordPo dailySaveRecordPo = new DailySaveRecordPo();
        // The merged record starts with an empty questionuuid and status "0". Those values stay
        // when the list is empty, or when no record has a uuid or a status of "1".
        dailySaveRecordPo.setMapx(mapx);
        dailySaveRecordPo.setMapy(mapy);
        dailySaveRecordPo.setMapname(mapname);
        dailySaveRecordPo.setNotinpatrolrange(notinpatrolrange);
        dailySaveRecordPo.setQuestionuuid("");
        dailySaveRecordPo.setStatus("0");

        // Built with a comma before each non-empty uuid. For example, records with "a", "" and "b"
        // give ",a,b".
        String questionUuid = "";
        for (DailySaveRecordPo examResultBean : recordList) {
            if (!TextUtils.isEmpty(examResultBean.getQuestionuuid())) {
                questionUuid = questionUuid + "," + examResultBean.getQuestionuuid();
            }
            // These four fields are overwritten on every pass, so the merged record keeps the last
            // element's values. With an empty list they stay unset.
            dailySaveRecordPo.setChecktype(examResultBean.getChecktype());
            dailySaveRecordPo.setAddtype(examResultBean.getAddtype());
            dailySaveRecordPo.setUsercode(examResultBean.getUsercode());
            dailySaveRecordPo.setPointid(examResultBean.getPointid());
            // Once status is "1", no later record resets it, so it does not matter where in the
            // list the "1" appears.
            if ("1".equals(examResultBean.getStatus())) {
                dailySaveRecordPo.setStatus("1");
            }
        }

        if (!TextUtils.isEmpty(questionUuid)) {
            // Drops the leading comma, so ",a,b" becomes "a,b". The isEmpty check skips the case
            // with no uuid, where substring(1) on an empty string would throw.
            dailySaveRecordPo.setQuestionuuid(questionUuid.substring(1, questionUuid.length()));
        }
        Subscription rxSubscription = mRetrofitHelper.savePatrolTaskRecord(token, usercode, dailySaveRecordPo)
                .subscribe(new OAObserver<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(String bean) {
                        // The confirmation is the caller's msg with a fixed success suffix; the
                        // server's String is not used.
                        mView.savePatrolTaskRecordSuccess(msg + "成功");

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        addSubscribe(rxSubscription);
    }
}
