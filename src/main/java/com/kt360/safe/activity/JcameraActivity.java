package com.kt360.safe.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.kt360.safe.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video with the device's camera app (MediaStore.ACTION_VIDEO_CAPTURE) into the app's
 * video folder and hands it back to the caller with result code 200 (not RESULT_OK) and the extras
 * videoPath (the mp4 file), videoLong (its length in whole seconds, as text) and videoImgUrl (the
 * path in the image folder where the caller saves the cover picture). Cancelling, or no camera app,
 * finishes with RESULT_CANCELED.
 */
public class JcameraActivity extends BaseActivity {

    /**
     * Callers check for 200, not RESULT_OK.
     */
    public static final int RESULT_VIDEO = 200;
    private static final int REQ_VIDEO_CAPTURE = 1;
    private static final String STATE_VIDEO_PATH = "videoPath";
    private static final String FILE_PROVIDER = "com.kt360.safe.fileprovider";

    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored screen must not start a second recording.
        if (savedInstanceState != null) {
            // Back from the camera app after this screen was recreated: the recording goes on.
            videoPath = savedInstanceState.getString(STATE_VIDEO_PATH);
            return;
        }
        startCapture();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_VIDEO_PATH, videoPath);
    }

    private void startCapture() {
        // Millisecond-timestamp names keep recordings from overwriting each other.
        File video = new File(Tools.getExternDir(this, 2), System.currentTimeMillis() + ".mp4");
        videoPath = video.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            // This throws when the folder is not covered by the provider's paths. The intent is
            // then sent without EXTRA_OUTPUT.
            Uri output = FileProvider.getUriForFile(this, FILE_PROVIDER, video);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            // No shareable path: the camera app keeps the video and returns its address.
            e.printStackTrace();
        }
        try {
            // With no camera app, the screen closes with RESULT_CANCELED.
            startActivityForResult(intent, REQ_VIDEO_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_VIDEO_CAPTURE) {
            return;
        }
        // videoPath is null only when no capture was started or the saved state was lost.
        if (resultCode == RESULT_OK && videoPath != null) {
            File video = new File(videoPath);
            // Some camera apps ignore EXTRA_OUTPUT and hand back the address of their own file.
            if ((!video.exists() || video.length() == 0) && data != null && data.getData() != null) {
                copy(data.getData(), video);
            }
            if (video.exists() && video.length() > 0) {
                Intent result = new Intent();
                result.putExtra("videoPath", videoPath);
                result.putExtra("videoLong", String.valueOf(durationSeconds(videoPath)));
                // Only the path is built here, from the same base name in the image folder, e.g.
                // 123.mp4 becomes 123.jpg. The caller writes the picture.
                result.putExtra("videoImgUrl", new File(Tools.getExternDir(this, 1),
                        video.getName().replace(".mp4", ".jpg")).getAbsolutePath());
                setResult(RESULT_VIDEO, result);
                finish();
                return;
            }
            Toast.makeText(this, "视频录制失败", Toast.LENGTH_SHORT).show();
        }
        // Cancelled or failed captures delete the file, which may be empty or partly written.
        if (videoPath != null) {
            new File(videoPath).delete();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returns false when the address cannot be opened or read, and the caller then sees a missing
     * or empty file.
     */
    private boolean copy(Uri uri, File target) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            OutputStream out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Length in whole seconds, rounded, at least 1; 0 when it cannot be read. */
    private int durationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms == null) {
                return 0;
            }
            // Rounds to the nearest second: 1499 ms gives 1 and 1500 ms gives 2. A 200 ms clip
            // would round to 0, so it is raised to 1.
            return (int) Math.max(1, (Long.parseLong(ms) + 500) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }
}
