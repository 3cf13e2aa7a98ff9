/*
 * Holds the signed-in account and its menu list in one process-wide instance, so screens can share
 * them once a setter has stored them; both stay null until set.
 */
package com.kt360.safe.anew.app;

import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.AccountMenu;

import java.util.List;

public class AccountHelper {

    private static AccountHelper instance;
    private List<AccountMenu> accountMenus;
    private Account accountBean;

    private AccountHelper() {

    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static AccountHelper getInstance() {
        if (instance == null) {
            instance = new AccountHelper();
        }
        return instance;
    }

    public List<AccountMenu> getAccountMenus() {
        return accountMenus;
    }

    public void setAccountMenus(List<AccountMenu> accountMenus) {
        this.accountMenus = accountMenus;
    }

    public Account getAccountBean() {
        return accountBean;
    }

    public void setAccountBean(Account accountBean) {
        this.accountBean = accountBean;
    }


}
