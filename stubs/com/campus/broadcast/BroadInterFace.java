// Replaces com.campus.broadcast.BroadInterFace of a campus client library (not served by any registry
// here): what a BroadProc does with a received broadcast.
package com.campus.broadcast;

import android.content.Intent;

public interface BroadInterFace {
    void proc();

    void proc(String action, Intent data);
}
