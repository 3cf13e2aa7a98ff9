// Stands in for com.huawei.android.hms.agent.common.handler.ConnectHandler of a phone maker's push
// service agent (not served by any registry here): told the result code of connecting to the service.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
