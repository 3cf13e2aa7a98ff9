// Stands in for com.huawei.android.hms.agent.push.handler.GetTokenHandler of a phone maker's push
// service agent (not served by any registry here): told the result code of asking for a push token.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
