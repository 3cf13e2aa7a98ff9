/*
 * Wraps a MediaRecorder in a dialog. start ends any earlier recording, creates the folder, records
 * microphone AAC into dir/fileName and only then shows the dialog. While recording, a main-thread
 * task polls the loudness to set the image's level and opacity. stop, or any stop of the dialog,
 * cancels the poller and stops and releases the recorder. getPath returns the path chosen by the
 * last start, even if that recording failed to begin.
 */
package com.kt360.safe.view;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * The "recording" dialog: shows the given content view while the microphone records to a file;
 * the microphone image follows the loudness.
 */
public class RecordDialog extends Dialog {

    private MediaRecorder mRecorder;
    private ImageView mMicImage;
    private String mPath = "";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 100 ms until the recorder is null or the callbacks are removed. For
     * amplitude 16384 the level is 16384*10000/32767 = 5000, and the alpha is 0.4+0.6*1 = 1.0,
     * because 16384/12000 is capped at 1.
     */
    private final Runnable mLevelTask = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) return;
            try {
                int amplitude = mRecorder.getMaxAmplitude();
                if (mMicImage != null) {
                    mMicImage.setImageLevel(Math.min(10000, amplitude * 10000 / 32767));
                    mMicImage.setAlpha(0.4f + 0.6f * Math.min(1f, amplitude / 12000f));
                }
            } catch (Exception ignored) {
            }
            mHandler.postDelayed(this, 100);
        }
    };

    public RecordDialog(Context context, int theme) {
        super(context, theme);
    }

    /** content is the dialog's view, micImage the microphone picture inside it. */
    public void init(View content, ImageView micImage) {
        setContentView(content);
        setCanceledOnTouchOutside(false);
        this.mMicImage = micImage;
    }

    @Override
    protected void onStop() {
        // The dialog stops whenever it leaves the screen, including after dismiss, so the
        // recording ends then as well.
        stopRecorder();
        super.onStop();
    }

    /** Shows the dialog and records into dir/fileName. */
    public void start(String dir, String fileName) {
        // Ends a recording still in progress, so only one recorder is held at a time.
        stopRecorder();
        File folder = new File(dir);
        if (!folder.exists()) folder.mkdirs();
        mPath = new File(folder, fileName).getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mPath);
            mRecorder.prepare();
            mRecorder.start();
            mHandler.post(mLevelTask);
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure the recorder is released and the dialog is not shown; mPath
            // still names the intended file.
            releaseRecorder();
            return;
        }
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Ends the recording and closes the dialog. */
    public void stop() {
        stopRecorder();
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    private void stopRecorder() {
        mHandler.removeCallbacks(mLevelTask);
        if (mRecorder != null) {
            try {
                // Release follows even when stop throws, so a failed stop does not leave the
                // recorder held.
                mRecorder.stop();
            } catch (Exception e) {
                // too short or never started: the file is unusable
            }
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
            } catch (Exception ignored) {
            }
            // Nulled so the poller's check ends it and a later stopRecorder skips it.
            mRecorder = null;
        }
    }

    /** The file of the last recording. */
    public String getPath() {
        return mPath;
    }
}
