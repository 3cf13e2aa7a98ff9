/*
 * Reads update flags that were saved earlier in shared preferences. When "Upgradeflag" is "1" it
 * shows a dialog offering the update; otherwise it returns, with a toast only if mShowLatest is
 * set. When "Upgradetype" is "1" the dialog has no later button and cannot be cancelled, so the
 * upgrade button is the only way out. Confirming hands the download to the host screen, which must
 * be MainActivity or AboutActivity; on any other activity the button only closes the dialog.
 */
package com.kt360.safe.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.mine.AboutActivity;

/**
 * Offers the update the server announced (saved as "Upgradeflag", "Upgradetype",
 * "upgradedesc", "APP_UP_URL"). Type "1" is a forced update: the dialog cannot be dismissed.
 * Confirming starts the screen's download (DownloadService).
 */
public class VersionUpdate {

    private final Activity mActivity;
    private final boolean mShowLatest;

    /** showLatest: say so when there is no update. */
    public VersionUpdate(Activity activity, boolean showLatest) {
        this.mActivity = activity;
        this.mShowLatest = showLatest;
    }

    public void checkUpDate() {
        // A missing key reads as "", so any value other than "1" means there is no update.
        if (!"1".equals(PreferencesUtils.getSharePreStr(mActivity, "Upgradeflag"))) {
            if (mShowLatest) {
                Toast.makeText(mActivity, "已是最新版本，无需升级", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Read only after an update is known to exist; a missing type counts as optional.
        final boolean forced = "1".equals(PreferencesUtils.getSharePreStr(mActivity, "Upgradetype"));
        String desc = PreferencesUtils.getSharePreStr(mActivity, "upgradedesc");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本")
                .setMessage(desc.length() > 0 ? desc : "有新版本可以升级")
                .setCancelable(!forced)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startDownload();
                    }
                });
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void startDownload() {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).startDownloadService();
        } else if (mActivity instanceof AboutActivity) {
            ((AboutActivity) mActivity).startDownloadService();
        }
    }
}
