// Stands in for cn.bertsir.zbar.QrManager of the zbar QR scanning library (not served by any registry
// here). The camera scanner is a device this build does not have: a scan hands the callback the
// content of the QR code put in front of the stand-in, which is the static field scanContent (a test
// sets it) or else the system property "zbar.scan.content". When neither is set the scan reports that
// no scanner is available and the callback is not called; no content is ever made up.
package cn.bertsir.zbar;

import android.app.Activity;
import android.widget.Toast;

public class QrManager {
    /** The content of the QR code the next scans read; null when there is none. */
    public static volatile String scanContent;

    private static final QrManager INSTANCE = new QrManager();

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        String content = scanContent != null ? scanContent : System.getProperty("zbar.scan.content");
        if (content == null) {
            Toast.makeText(activity, "没有可用的扫码设备", Toast.LENGTH_SHORT).show();
            return;
        }
        callback.onScanSuccess(content);
    }
}
