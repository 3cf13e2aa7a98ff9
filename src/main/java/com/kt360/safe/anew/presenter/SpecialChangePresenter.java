/*
 * Drives a check-scoring screen: deleting a scored problem, loading one score entry, loading the
 * record list for a template, organisation and content, uploading a file, and saving or updating a
 * record. Each method reads the current account's token and user code from RealmHelper, passes
 * them with its own arguments to the matching RetrofitHelper call, and subscribes an OAObserver.
 * That observer sends failures to mView.showError and results to one view callback. Every
 * subscription is handed to addSubscribe from RxPresenter, and onCompleted does nothing in all
 * five observers.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.bean.SpecialChangeSuccessBean;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.SpecialChangeContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class SpecialChangePresenter extends RxPresenter<SpecialChangeContract.View>
		implements SpecialChangeContract.Presenter {

	/**
	 * Network gateway, set once in the constructor; every request in this class goes through it.
	 */
	private RetrofitHelper mRetrofitHelper;
	/**
	 * Local account store, read on every request for the token and user code; neither value is
	 * kept in a field.
	 */
	private RealmHelper mRealmHelper;

	/**
	 * Both collaborators are supplied through this constructor by SpecialChangePresenter_Factory.
	 */
	@Inject
	public SpecialChangePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
		this.mRetrofitHelper = mRetrofitHelper;
		this.mRealmHelper = mRealmHelper;
	}

	@Override
	public void deleteCheckProblem(String scoreId) {
		// getCurrentAccount() is called separately for each value; if it returned null, getToken()
		// would throw NullPointerException before any request starts.
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();

		// The server's String body is not inspected, so any onNext counts as a successful delete.
		addSubscribe(mRetrofitHelper.deleteCheckProblem(token, userCode, scoreId)
				.subscribe(new OAObserver<String>() {

					@Override
					protected void onError(ApiException e) {
						// Failures arrive as ApiException through OAObserver and are only shown by
						// the view; nothing retries the request.
						mView.showError(e);
					}

					@Override
					public void onNext(String json) {
						// The view receives a fixed message, and the json argument is ignored.
						mView.deleteCheckProblemSuccess("删除成功");
					}

					@Override
					public void onCompleted() {

					}
				}));
	}

	@Override
	public void getCheckScoreInfo(String scoreId) {

		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		// The SpecialChangePo from the response reaches the view as is, with no mapping or null
		// check here.
		addSubscribe(mRetrofitHelper.getCheckScoreInfo(token, userCode, scoreId)
				.subscribe(new OAObserver<SpecialChangePo>() {

					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(SpecialChangePo po) {
						mView.getCheckScoreInfoSuccess(po);
					}

					@Override
					public void onCompleted() {

					}
				}));
	}


	@Override
	public void getCheckRecordList(String checkTemplateId, String checkedOrgCode, String checkContentId) {

		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		// The ids are passed through as strings unchanged; this presenter does not check or
		// convert them.
		addSubscribe(mRetrofitHelper.getCheckRecordList(token, userCode, checkTemplateId, checkedOrgCode, checkContentId)
				.subscribe(new OAObserver<SpecialChangeRecordListBean>() {

					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(SpecialChangeRecordListBean listBean) {
						mView.getCheckRecordListSuccess(listBean);
					}

					@Override
					public void onCompleted() {

					}


				}));
	}


	/**
	 * type is never sent to the server. It is declared final because the anonymous observer
	 * captures it, and it comes back with the FileBean in phoneUploadSuccess.
	 */
	@Override
	public void phoneUpload(String module, MultipartBody.Part file, final String type) {
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();
		addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, module, file)
				.subscribe(new OAObserver<FileBean>() {
					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(FileBean fileBean) {
						mView.phoneUploadSuccess(fileBean,type);
					}

					@Override
					public void onCompleted() {

					}


				}));
	}

	/**
	 * Takes fourteen String fields describing one check record and forwards them with the account
	 * credentials. Numeric values such as score, videoLength and audioLength also travel as
	 * strings.
	 */
	@Override
	public void saveOrUpdateCheckRecord(String rectifyLimitTime,
										String checkContentId,
										String videoUrl,
										String scoreId,
										String checkedOrgCode,
										String videoLength,
										String checkTemplateId,
										String audioLength,
										String problemContent,
										String images,
										String score,
										String videoImgUrl,
										String audioUrl,
										String isRectify
										){
		String token = mRealmHelper.getCurrentAccount().getToken();
		String userCode = mRealmHelper.getCurrentAccount().getUserCode();

		// rectifyLimitTime goes first here, ahead of token and user code, unlike the other calls; the
		// argument order must match saveOrUpdateCheckRecord's parameter list exactly, since every
		// argument is a String and a swap would still compile.
		addSubscribe(mRetrofitHelper.saveOrUpdateCheckRecord(rectifyLimitTime,
				token,
				userCode,
				checkContentId,
				videoUrl,
				scoreId,
				checkedOrgCode,
				videoLength,
				checkTemplateId,
				audioLength,
				problemContent,
				images,
				score,
				videoImgUrl,
				audioUrl,
				isRectify)
				.subscribe(new OAObserver<SpecialChangeSuccessBean>() {

					@Override
					protected void onError(ApiException e) {
						mView.showError(e);
					}

					@Override
					public void onNext(SpecialChangeSuccessBean bean) {
						// The returned SpecialChangeSuccessBean is discarded, and the view only
						// receives a fixed message.
						mView.saveOrUpdateCheckRecordSuccess("保存成功");
					}

					@Override
					public void onCompleted() {

					}
				}));
	}


}
