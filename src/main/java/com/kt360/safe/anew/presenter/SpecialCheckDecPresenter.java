/*
 * Submits the inspection result for a special check. The one method sends the template id, checked
 * organisation code, inspected flag and description together with the current account's token and
 * user code. On success it gives the view a fixed message, and on failure it shows the error; the
 * subscription is registered through addSubscribe from RxPresenter.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialCheckDecContract;

import javax.inject.Inject;

public class SpecialCheckDecPresenter extends RxPresenter<SpecialCheckDecContract.View>
		implements SpecialCheckDecContract.Presenter {

	private RetrofitHelper mRetrofitHelper;
	private RealmHelper mRealmHelper;

	@Inject
	public SpecialCheckDecPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
		this.mRetrofitHelper = mRetrofitHelper;
		this.mRealmHelper = mRealmHelper;
	}



	@Override
	public void saveOrUpdateSpecialCheckInspection(
			String checkTemplateId,
			String checkedOrgCode,
			String isInspected,
			String inspectionDesc) {
		// Credentials are read from RealmHelper at call time, so a change of account takes effect
		// on the next submit.
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		addSubscribe(mRetrofitHelper.saveOrUpdateSpecialCheckInspection(
				token,
				userCode,
				checkTemplateId,
				checkedOrgCode,
				isInspected,
				inspectionDesc)
				.subscribe(new OAObserver<String>() {
					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(String json) {
						// The response string is ignored. isInspected is forwarded as a String
						// with no check of its value here.
						mView.saveOrUpdateSpecialCheckInspectionSuccess("提交成功");
					}

					@Override
					public void onCompleted() {

					}


				}));
	}




}
