package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.ClassLeaveListContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists leave records in a date range, filtered by leave type, user type and search text, within
 * the current account's organisation.
 */
public class ClassLeaveListPresenter extends RxPresenter<ClassLeaveListContract.View> implements ClassLeaveListContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public ClassLeaveListPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getCheckinginLeaveInfoByDateAndType(String startTime, String endTime, String leaveType, String userType, String searchInput) {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // The argument order puts the credentials and orgCode first, then startTime, endTime,
        // leaveType, userType and searchInput. This differs from the order of this method's own
        // parameters.
        addSubscribe(mRetrofitHelper.getCheckinginLeaveInfoByDateAndType(token, userCode, orgCode, startTime, endTime, leaveType, userType, searchInput)
                .subscribe(new OAObserver<List<ClassLeaveBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<ClassLeaveBean> classLeaveBeen) {
                        mView.getCheckinginLeaveInfoByDateAndTypeSuccess(classLeaveBeen);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
