// Replaces com.campus.broadcast.BroadProc of a campus client library (not served by any registry here):
// a BroadcastReceiver that hands each received broadcast (its action and intent) to the BroadInterFace
// set on it; without one it ignores the broadcast.
package com.campus.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadProc extends BroadcastReceiver {
    private BroadInterFace onProc;

    public void setOnProc(BroadInterFace onProc) {
        this.onProc = onProc;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onProc != null && intent != null) {
            onProc.proc(intent.getAction(), intent);
        }
    }
}
