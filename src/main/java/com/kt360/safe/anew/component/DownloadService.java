/*
 * Runs one download per intent on IntentService's worker thread. It resolves the address, streams
 * the body into a temporary file beside the target, renames that file into place, and reports each
 * step through send. The result of send decides whether a listening screen takes over or the
 * service starts the installer itself. Any exception during the transfer deletes the partial file
 * and sends a finished, unsuccessful Download.
 */
package com.kt360.safe.anew.component;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.Download;
import com.kt360.safe.anew.model.bean.UpdateInfo;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update package named in the "bundle_extra" UpdateInfo (or the saved
 * "APP_UP_URL") to BaseActivity.APK_NAME in the app's external Download folder. Progress goes out
 * as local "message_progress" broadcasts carrying a Download in "download". When the package is
 * complete and no screen is listening, the service opens the installer itself.
 */
public class DownloadService extends IntentService {

    public static final String ACTION_PROGRESS = "message_progress";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String url = null;
        Object extra = intent.getSerializableExtra("bundle_extra");
        if (extra instanceof UpdateInfo) {
            url = ((UpdateInfo) extra).getUpgradeUrl();
        }
        if (url == null || url.length() == 0) {
            url = PreferencesUtils.getSharePreStr(this, "APP_UP_URL");
        }
        // A relative address gets the business host in front, with a slash added only when
        // missing: "apk/app.apk" becomes BUSINESS_URL + "/apk/app.apk", while "/apk/app.apk" gets
        // no second slash.
        if (url.length() > 0 && !url.startsWith("http")) {
            url = Constants.BUSINESS_URL + (url.startsWith("/") ? "" : "/") + url;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the Download
        // folder under internal files is used instead.
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        File apk = new File(dir, BaseActivity.APK_NAME);
        // Bytes go to a .tmp file first, so an interrupted transfer never leaves a partial file
        // under the final name.
        File temp = new File(dir, BaseActivity.APK_NAME + ".tmp");

        Download download = new Download();
        try {
            // Thrown inside the try, so a missing address reaches the failure broadcast like any
            // other error.
            if (url.length() == 0) throw new IllegalStateException("no update address");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; progress then stays 0 until the
            // finish message.
            long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(temp);
            byte[] buf = new byte[8192];
            long done = 0;
            int len;
            int lastProgress = -1;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                // Percent of the bytes received so far: with 8,192,000 in total, 4,096 bytes give
                // 0 and 81,920 give 1. A broadcast goes out only when the whole percent changes,
                // and 100 is held back for the finish message after the rename.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress && progress < 100) {
                    lastProgress = progress;
                    download.setProgress(progress);
                    download.setSuccess(true);
                    send(download);
                }
            }
            out.close();
            in.close();
            response.close();
            // The old package is deleted first, because renameTo can fail when the target already
            // exists.
            apk.delete();
            if (!temp.renameTo(apk)) throw new IllegalStateException("cannot save " + apk);
            download.setProgress(100);
            download.setFinish(true);
            download.setSuccess(true);
            // sendBroadcast returns false when no receiver is registered for the action, and only
            // then does the service open the installer.
            if (!send(download)) {
                install(apk);
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
            download.setFinish(true);
            download.setSuccess(false);
            send(download);
        }
    }

    /** True when a screen received it. */
    private boolean send(Download download) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("download", download);
        return LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starting the activity throws when no installer can handle the intent; the error is only
        // logged.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
