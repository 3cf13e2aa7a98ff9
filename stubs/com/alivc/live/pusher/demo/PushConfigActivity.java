// Stands in for com.alivc.live.pusher.demo.PushConfigActivity, the set-up screen of a live video push
// SDK (not served by any registry here; pushing needs that SDK's native encoder and a push server). This
// screen, built in code, only says that live pushing is not available here; nothing is pushed.
package com.alivc.live.pusher.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class PushConfigActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("此版本不支持视频直播推流");
        message.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        setContentView(message);
    }
}
