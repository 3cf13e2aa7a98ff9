/*
 * Fetches the member list of one message group for a view. It reads the current account's token
 * and user code from RealmHelper, subscribes to the RetrofitHelper request for the given groupId
 * and passes the subscription to the inherited addSubscribe. The list of NoticeGroupParentBean
 * goes to getMessageGroupMemberListSuccess, and an ApiException goes to showError.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.NoticeGroupParentBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NoticeGroupInfoContract;

import java.util.List;

import javax.inject.Inject;

public class NoticeGroupInfoPresenter extends RxPresenter<NoticeGroupInfoContract.View> implements NoticeGroupInfoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;

    @Inject
    public NoticeGroupInfoPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    @Override
    public void getMessageGroupMemberList(String groupId) {
        // A null current account throws NullPointerException here, before any request is made.
        // groupId is not checked in this method and is sent as the caller gives it.
        final String token = mRealmHelper.getCurrentAccount().getToken();
        final String userCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getMessageGroupMemberList(token, userCode, groupId).subscribe(new OAObserver<List<NoticeGroupParentBean>>() {
            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(List<NoticeGroupParentBean> noticeGroupParentBeans) {
                mView.getMessageGroupMemberListSuccess(noticeGroupParentBeans);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
