/*
 * Holds a list of AccountMenu entries in one menuList field, which stays null until setMenuList is
 * called.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

public class AccountMenuListBean {

    private List<AccountMenu> menuList;

    public List<AccountMenu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<AccountMenu> menuList) {
        this.menuList = menuList;
    }
}
