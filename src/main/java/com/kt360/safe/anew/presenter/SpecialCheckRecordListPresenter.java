package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialCheckRecordListContract;

import javax.inject.Inject;

/**
 * Presenter that loads the check-record list; its request and result handling are the same
 * as in SpecialChangePresenter.getCheckRecordList.
 */
public class SpecialCheckRecordListPresenter extends RxPresenter<SpecialCheckRecordListContract.View>
		implements SpecialCheckRecordListContract.Presenter {

	private RetrofitHelper mRetrofitHelper;
	private RealmHelper mRealmHelper;

	@Inject
	public SpecialCheckRecordListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
		this.mRetrofitHelper = mRetrofitHelper;
		this.mRealmHelper = mRealmHelper;
	}

	@Override
	public void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId) {

		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		// checkTemplateId, checkedOrgCode and checkContentId are forwarded as strings without checks, so their format is
		// whatever the server expects.
		addSubscribe(mRetrofitHelper.getCheckRecordList(token, userCode, checkTemplateId, checkedOrgCode, checkContentId)
				.subscribe(new OAObserver<SpecialChangeRecordListBean>() {

					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(SpecialChangeRecordListBean listBean) {
						// The whole list bean is passed to the view, which decides how an empty
						// page is displayed.
						mView.getCheckRecordListSuccess(listBean);
					}

					@Override
					public void onCompleted() {

					}


				}));
	}


}
