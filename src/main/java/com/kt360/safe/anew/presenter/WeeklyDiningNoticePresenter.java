/*
 * Sends the current account's token and user code with each of three server requests: a paged
 * exception list, a file upload and a report submission. Each outcome is forwarded to the attached
 * view. Every request is subscribed through addSubscribe with an OAObserver. Errors go to the
 * view's showError, and successful results go to a view method named after the request. The
 * presenter keeps no state between calls beyond the two helpers set in the constructor.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningNoticeContract;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class WeeklyDiningNoticePresenter extends RxPresenter<WeeklyDiningNoticeContract.View> implements
		WeeklyDiningNoticeContract.Presenter {

        /**
         * Set once in the constructor and used by all three requests to build their server calls.
         */
        private  RetrofitHelper mRetrofitHelper;
        private RealmHelper mRealmHelper;

        @Inject
    public WeeklyDiningNoticePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
	this.mRetrofitHelper = mRetrofitHelper;
	this.mRealmHelper = mRealmHelper;
}

	@Override
	public void queryResultExceptionLists(String pageNo, String id) {
        // Token and user code are looked up on every call rather than kept in the presenter. A
        // null current account would throw a NullPointerException here, before any request is
        // sent.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        addSubscribe(mRetrofitHelper.queryResultExceptionLists(token,userCode,pageNo,id)
                .subscribe(new OAObserver<List<WeeklyChangeBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(List<WeeklyChangeBean> data) {
                        // The list goes to the view as received and no paging state is kept here;
                        // pageNo and id only shape the request.
                        mView.queryResultExceptionListsSuccess(data);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
	}

	@Override
	public void phoneUpload(String module, MultipartBody.Part fileData, String type) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // type is not sent to the server. It is only handed back with the result in
        // phoneUploadSuccess, so the view can tell which of its uploads finished.
        addSubscribe(mRetrofitHelper.phoneUpload(token,userCode,module, fileData)
                .subscribe(new OAObserver<FileBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.showError(ex);
                    }

                    @Override
                    public void onNext(FileBean data) {
                        mView.phoneUploadSuccess(data,type);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
	}

	@Override
	public void hairWeeklyReport(String inspection, String id, String reorganizer, String sign1,String sign2) {
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		addSubscribe(mRetrofitHelper.hairWeeklyReport(token,userCode,inspection,id,reorganizer,sign1,sign2)
				.subscribe(new OAObserver<String>() {
					@Override
					protected void onError(ApiException ex) {
						mView.showError(ex);
					}

					@Override
					public void onNext(String data) {
						// The server's returned string is not used; the view gets this fixed
						// literal every time onNext runs.
						mView.hairWeeklyReportSuccess("提交成功");
					}

					@Override
					public void onCompleted() {

					}
				}));

	}
}
