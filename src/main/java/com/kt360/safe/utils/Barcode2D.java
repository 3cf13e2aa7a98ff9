package com.kt360.safe.utils;

import android.content.Context;
import android.util.Log;

/**
 * The built-in 2D scan engine of the "c70" handheld. Its vendor SDK is not part of this
 * build, so no scanner is found: open/startScan log that and no result is ever delivered.
 */
public class Barcode2D {

    private static final String TAG = "Barcode2D";

    private IBarcodeResult mResult;
    private boolean opened;

    public Barcode2D(Context context) {
    }

    public void open(Context context, IBarcodeResult result) {
        this.mResult = result;
        // opened stays false, so startScan only logs and mResult is never called.
        this.opened = false;
        Log.w(TAG, "no built-in scan engine on this device");
    }

    public void startScan(Context context) {
        if (!opened) {
            Log.w(TAG, "scan engine not open, nothing scanned");
        }
    }

    public void stopScan(Context context) {
    }

    /**
     * Drops the listener so nothing keeps it after close.
     */
    public void close(Context context) {
        opened = false;
        mResult = null;
    }
}
