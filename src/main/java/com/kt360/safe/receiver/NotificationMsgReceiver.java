/*
 * Turns a tap on a notification into an activity start: a type 11 message with a StudyMessage
 * payload opens SafeAlertActivity with a one-element list, and anything else brings up the app's
 * own launcher activity.
 */
package com.kt360.safe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kt360.safe.emergencyplan.SafeAlertActivity;
import com.kt360.safe.entity.StudyMessage;

import java.util.ArrayList;

/**
 * 通知栏点击事件
 * Taps on the notifications NotificationControl builds for plan messages (account type 11, which
 * carry the message as "msgInfo") and for warnings (message types 300/301).
 */
public class NotificationMsgReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, which never equals 11 and so takes the launcher branch.
        int msgType = intent.getIntExtra("msgType", -1);
        Intent start;
        // Type 11 with a missing or non-StudyMessage payload also falls through to the launcher
        // branch.
        if (msgType == 11 && intent.getSerializableExtra("msgInfo") instanceof StudyMessage) {
            // 预案消息：打开重要通知界面
            ArrayList<StudyMessage> msgsInfo = new ArrayList<StudyMessage>();
            msgsInfo.add((StudyMessage) intent.getSerializableExtra("msgInfo"));
            start = new Intent(context, SafeAlertActivity.class);
            start.putExtra("msgsInfo", msgsInfo);
        } else {
            // 预警消息：把应用带到前台
            start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // With no launcher entry for this package there is nothing to open, so the tap is
            // dropped.
            if (start == null)
                return;
            start.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // A receiver's context is not an activity, so starting one from it needs NEW_TASK; both
        // branches pass through here.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }
}
