/*
 * Loads the detail of one special check record and starts a review check. Both methods read the
 * current account's token and user code from RealmHelper and call RetrofitHelper. Each subscribes
 * an OAObserver whose onError goes to mView.showError and whose onNext calls the matching success
 * callback. Subscriptions are passed to addSubscribe from RxPresenter, and onCompleted is empty in
 * both.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialCheckInfoContract;

import javax.inject.Inject;

public class SpecialCheckInfoPresenter extends RxPresenter<SpecialCheckInfoContract.View>
		implements SpecialCheckInfoContract.Presenter {

	private RetrofitHelper mRetrofitHelper;
	private RealmHelper mRealmHelper;

	@Inject
	public SpecialCheckInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
		this.mRetrofitHelper = mRetrofitHelper;
		this.mRealmHelper = mRealmHelper;
	}

	@Override
	public void getcheckRecordInfo(String checkedOrgCode,String checkTemplateId) {
		// Token and user code come from the locally stored account, not from the caller.
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();

		// checkTemplateId is sent along with checkedOrgCode, so the same organisation may need the
		// matching template to get the intended record.
		addSubscribe(mRetrofitHelper.getcheckRecordInfo(token, userCode,checkedOrgCode,checkTemplateId)
				.subscribe(new OAObserver<SpecialCheckRecordInfoBean>() {

					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(SpecialCheckRecordInfoBean bean) {
						// The bean is passed on unchanged, and no null check is made on it here.
						mView.getcheckRecordInfoSuccess(bean);
					}

					@Override
					public void onCompleted() {

					}
				}));
	}


	/**
	 * Unlike getcheckRecordInfo, this request carries no organisation code.
	 */
	@Override
	public void createReviewCheck(String checkTemplateId){
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();

		// Only the check template id is sent; the view gets a fixed message, not the server
		// response.
		addSubscribe(mRetrofitHelper.createReviewCheck(token, userCode, checkTemplateId)
				.subscribe(new OAObserver<String>() {

					@Override
					protected void onError(ApiException e) {
						// A failed create reaches the view only through showError, and
						// createReviewCheckSuccess is not called.
						mView.showError(e);
					}

					@Override
					public void onNext(String json) {
						mView.createReviewCheckSuccess("创建成功");
					}

					@Override
					public void onCompleted() {

					}
				}));
	}
}
