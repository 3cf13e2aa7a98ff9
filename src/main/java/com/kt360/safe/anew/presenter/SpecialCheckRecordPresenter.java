/*
 * Loads a filtered, paged list of special check records for the current account.
 * getcheckRecordList adds the account's token, user code and organisation code to the seven
 * filters from the caller and forwards them all to RetrofitHelper. The resulting
 * SpecialCheckRecordBeanList goes to the view, and failures go to showError; the subscription is
 * registered through addSubscribe.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialCheckRecordContract;

import javax.inject.Inject;

public class SpecialCheckRecordPresenter extends RxPresenter<SpecialCheckRecordContract.View>
		implements SpecialCheckRecordContract.Presenter {

	private RetrofitHelper mRetrofitHelper;
	private RealmHelper mRealmHelper;

	@Inject
	public SpecialCheckRecordPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
		this.mRetrofitHelper = mRetrofitHelper;
		this.mRealmHelper = mRealmHelper;
	}

	/**
	 * page and the date bounds are Strings and are neither parsed nor range-checked here, so an
	 * empty startDate or endDate is sent as it is.
	 */
	@Override
	public void getcheckRecordList(
			String page,
			String startDate,
			String endDate,
			String status,
			String checkType,
			String checkLevel,
			String checkClass) {
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		// orgCode comes from the stored account, so the caller cannot pass a different
		// organisation code.
		String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
		// All filter values go through unchanged; there is no page size, only page, so the page
		// length is set outside this method.
		addSubscribe(mRetrofitHelper.getcheckRecordList(
				token,
				userCode,
				orgCode,
				page,
				startDate,
				endDate,
				status,
				checkType,
				checkLevel,
				checkClass)
				.subscribe(new OAObserver<SpecialCheckRecordBeanList>() {

					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(SpecialCheckRecordBeanList listBean) {
						// The list object is forwarded unchanged, and an empty result also arrives
						// through this callback.
						mView.getcheckRecordListSuccess(listBean);
					}

					@Override
					public void onCompleted() {

					}
				}));
	}
}
