/*
 * When the pong timeout alarm fires, meaning no heartbeat reply came in time, posts a stop-ping
 * event on the default EventBus for its subscribers.
 */
package com.kt360.safe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvelix.mode.PingTimeOutEvent;

import de.greenrobot.event.EventBus;

public class PongTimeoutAlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        //网络心跳超时时间到，在超时前没有获取到心跳信息
        EventBus.getDefault().post(new PingTimeOutEvent(PingTimeOutEvent.PingEnum.stop_ping_event));

    }
}
