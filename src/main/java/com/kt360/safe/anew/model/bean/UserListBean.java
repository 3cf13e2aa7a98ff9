/*
 * Groups User entries under a userCode; userList starts as an empty ArrayList, so it is not null
 * unless reassigned.
 */
package com.kt360.safe.anew.model.bean;

import java.util.ArrayList;
import java.util.List;

public class UserListBean {
    public String userCode;

    public List<User> userList = new ArrayList<>();
}
