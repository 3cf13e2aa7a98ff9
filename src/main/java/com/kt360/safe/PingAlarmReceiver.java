/*
 * When the ping alarm fires, posts a start-ping event on the default EventBus so that its
 * subscribers begin sending a network heartbeat.
 */
package com.kt360.safe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvelix.mode.PingTimeOutEvent;

import de.greenrobot.event.EventBus;

public class PingAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //到点开始发送网络心跳
        EventBus.getDefault().post(new PingTimeOutEvent(PingTimeOutEvent.PingEnum.start_ping_event));
    }
}
