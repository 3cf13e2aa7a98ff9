package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.MyMenuPo;

/**
 * Holds the MyMenuPo payload together with the token and the userCode.
 */
public class MyMenuPoNext {
    public MyMenuPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. All three are stored without checks.
     */
    public MyMenuPoNext(MyMenuPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
