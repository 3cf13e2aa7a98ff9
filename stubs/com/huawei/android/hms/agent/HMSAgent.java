// Stands in for com.huawei.android.hms.agent.HMSAgent, a phone maker's push service agent (not served by
// any registry here; it needs that maker's services on the device). Connecting and asking for a push
// token both report a failure code to the handler; no connection or token is ever reported.
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class HMSAgent {
    /** The code every call reports: the push service is not available (0 would be success). */
    private static final int SERVICE_NOT_AVAILABLE = -1001;

    /**
     * The activity is ignored here, whereas the real agent connects to the service through it.
     */
    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(SERVICE_NOT_AVAILABLE);
        }
    }

    public static class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(SERVICE_NOT_AVAILABLE);
            }
        }
    }
}
