/*
 * Fetches the message group list for the current account. Token, user code and org code are read
 * from RealmHelper, the RetrofitHelper request is subscribed, and the subscription is passed to
 * the inherited addSubscribe. The list reaches getMessageGroupListSuccess, and an ApiException
 * reaches showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NoticeGroupBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NoticeGroupContract;

import java.util.List;

import javax.inject.Inject;

public class NoticeGroupPresenter extends RxPresenter<NoticeGroupContract.View> implements NoticeGroupContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NoticeGroupPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getMessageGroupList() {
        // Takes no arguments: the org code, token and user code all come from the stored account,
        // so the list follows whichever account is current at call time. Without a stored account
        // this line throws NullPointerException.
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        final String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();

        addSubscribe(mRetrofitHelper.getMessageGroupList(token, userCode, orgCode).subscribe(new OAObserver<List<NoticeGroupBean>>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(List<NoticeGroupBean> noticeGroupBeans) {
                mView.getMessageGroupListSuccess(noticeGroupBeans);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
