/*
 * Implements the MainLoginContract.View callbacks for a screen paired with MainLoginPresenter. Its
 * lifecycle hooks return 0 or false, and its presenter callbacks have empty bodies, so no
 * presenter result or error changes this screen.
 */
package com.kt360.safe.anew.ui.mine;

import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MainLoginPresenter;
import com.kt360.safe.anew.presenter.contract.MainLoginContract;

/**
 * description：自动登录页面
 */
public class LoginAutoActivity extends BaseActivity<MainLoginPresenter> implements MainLoginContract.View {


    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * Nothing is injected here, unlike ContractActivity, which injects through
     * getActivityComponent.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void getAuthCodeSuccess(String code, String phone) {

    }

    @Override
    public void phoneLoginSuccess(Account account) {

    }

    @Override
    public void getPhoneAccountsSuccess(UserListBean userListBean) {

    }

    /**
     * API errors are not shown; ContractActivity toasts the display message in this same callback.
     */
    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void showLoginError(String error) {

    }
}
