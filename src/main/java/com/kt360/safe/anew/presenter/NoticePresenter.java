/*
 * Handles notice screens with two list queries that return different bean types and two
 * acknowledgement calls, one of which also updates a local notify-message database through
 * DBManager. Each method reads the token and user code from the current account in RealmHelper,
 * subscribes to a RetrofitHelper request and passes the subscription to addSubscribe. Replies go
 * to view success callbacks, and any ApiException goes to showError. Both acknowledgement
 * callbacks ignore the server string and report through updateMessageReceiptSuccess with the same
 * fixed text.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.MyApplication;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NoticeListBean;
import com.kt360.safe.anew.model.bean.NoticeNewBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NoticeContract;
import com.kt360.safe.db.DBManager;

import java.util.List;

import javax.inject.Inject;

public class NoticePresenter extends RxPresenter<NoticeContract.View> implements NoticeContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NoticePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper=mRealmHelper;
    }

    @Override
    public void updateMessageReceipt(String id) {
        // If getCurrentAccount returns null, this throws NullPointerException before the request
        // is made; the same holds for every method in this class.
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
          // The server's string reply is dropped and the view gets a fixed message instead, so it
          // cannot tell one successful reply from another.
          addSubscribe(mRetrofitHelper.updateMessageReceipt(token,userCode,id).subscribe(new OAObserver<String>() {
              @Override
              protected void onError(ApiException ex) {
                  mView.showError(ex);
              }

              @Override
              public void onNext(String string) {
                   mView.updateMessageReceiptSuccess("确认收到成功");
              }

              @Override
              public void onCompleted() {

              }
          }));
    }

    @Override
    public void updateNoticeInbox(String id, final String notifyId, String type) {
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // Only id and type are sent to the server; notifyId is used just for the local
        // database update.
        addSubscribe(mRetrofitHelper.updateNoticeInbox(token,userCode,id,type).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(String string) {
                // The view is told of success before the local row changes. The local update runs
                // only when a reply arrives through onNext, so after an ApiException the stored
                // record is left as it was.
                mView.updateMessageReceiptSuccess("确认收到成功");
                // mark the local notify message as read
                DBManager.Instance(MyApplication.getInstance().getApplicationContext())
                        .getNotifyMessageDb()
                        .updateNotifyMessagebyNotifyId(notifyId, 1);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void queryNoticeList(String searchType, String currentPage, String searchDate, String notifyType) {
          final String token = mRealmHelper.getCurrentAccount().getToken();
          final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
          // Unlike getNoticeList below, this sends notifyType too.
          addSubscribe(mRetrofitHelper.queryNoticeList(token,userCode,searchType,currentPage,searchDate,notifyType).subscribe(new OAObserver<List<NoticeListBean>>() {
              @Override
              protected void onError(ApiException ex) {
                  mView.showError(ex);
              }

              @Override
              public void onNext(List<NoticeListBean> noticeListBeans) {
                  mView.queryNoticeListSuccess(noticeListBeans);
              }

              @Override
              public void onCompleted() {

              }
          }));
    }

    @Override
    public void getNoticeList(String searchType, String currentPage, String searchDate, String notifyType) {
         // Takes the same arguments in the same order as queryNoticeList and sends all of them,
         // notifyType included. It differs only in expecting a list of NoticeNewBean and reporting
         // through getNoticeListSuccess instead of queryNoticeListSuccess.
         final String  token = mRealmHelper.getCurrentAccount().getToken();
         final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
         // The date and page number are passed through as strings without being parsed or
         // checked.
         addSubscribe(mRetrofitHelper.getNoticeList(token,userCode,searchType,currentPage,searchDate,notifyType).subscribe(new OAObserver<List<NoticeNewBean>>() {
             @Override
             protected void onError(ApiException ex) {
                mView.showError(ex);
             }

             @Override
             public void onNext(List<NoticeNewBean> noticeNewBeans) {
                 mView.getNoticeListSuccess(noticeNewBeans);
             }

             @Override
             public void onCompleted() {

             }
         }))  ;
    }

}
