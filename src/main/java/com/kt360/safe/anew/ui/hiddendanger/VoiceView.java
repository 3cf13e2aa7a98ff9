/*
 * Provides a press-and-hold voice note widget: pressing the add area starts recording to a
 * timestamped .mp3 file under a per-account folder, and releasing it stops the recording. While
 * recording, a background thread posts a tick to the handler every 100 ms so the elapsed minutes
 * and seconds are redrawn through the handler. Recordings shorter than two seconds are discarded;
 * longer ones swap the add area for a playback panel showing the duration. The host learns of
 * changes through OnEventListener and reads getFilePath. setUrl instead shows previously uploaded
 * audio, which the play button then plays from the business URL.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.view.RecordDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The touch listener is attached only to the add area; the delete and play clicks arrive through
 * the ButterKnife bindings.
 */
public class VoiceView extends LinearLayout implements View.OnTouchListener {
    @BindView(R.id.iv_voice_icon)
    ImageView ivVoiceIcon;
    @BindView(R.id.tv_voice_text)
    TextView tvVoiceText;
    @BindView(R.id.tv_voice_sec)
    TextView tvVoiceSec;
    @BindView(R.id.tv_voice_complete)
    TextView tvVoiceComplete;
    @BindView(R.id.ll_add_voice)
    LinearLayout llAddVoice;
    private RecordDialog mMediaRecorder;
    private HomeworkAudioPlayer mPlayer;
    private MyHandler myhandler;
    /**
     * True between startRecord and stopRecoder; it lets stopRecoder ignore a second stop, and
     * clearing it ends the ticker thread's loop.
     */
    private boolean bRecording;
    /**
     * Wall-clock times of finger down and finger up; their difference is the length checked
     * against the two-second minimum, and netClear resets both to zero.
     */
    private long mTime1, mTime2;
    @BindView(R.id.audio_bg_imge)
    ImageView audioBgImge;
    @BindView(R.id.voicetime)
    TextView voicetime;
    @BindView(R.id.fl_voice)
    FrameLayout flVoice;
    private OnEventListener onEventListener;

    /**
     * Local path of the current recording, or empty when there is none; set when recording starts,
     * emptied when the recording is too short or is deleted.
     */
    private String filePath = "";
    /**
     * Server-relative path of existing audio set by setUrl; when non-empty, playback uses it
     * instead of the local recording.
     */
    private String fromUrl = "";

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Inflates the layout into this view and binds the annotated fields and click handlers;
        // the fields are null until this runs, so it must come before the touch listener is set.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.a_item_add_voice, this));
        llAddVoice.setOnTouchListener(this);
        myhandler = new MyHandler();
        mPlayer = new HomeworkAudioPlayer(getContext(), null, 0, false);
        initMedia();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ll_add_voice) {
            // Stops the parent from intercepting the gesture, for example to scroll, so the
            // release still reaches this listener and the recording gets stopped.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTime1 = System.currentTimeMillis();
                startRecord();
                // Consuming DOWN is what makes the later UP or CANCEL get delivered here; other
                // actions such as MOVE fall through and return false.
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL ||
                    event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                mTime2 = System.currentTimeMillis();
                stopRecoder();
                return true;
            }
        }
        return false;
    }

    /**
     * Starts recording after a 500 ms delay by posting message 1, so startRecord runs through the
     * handler rather than on the timer thread.
     */
    public void recoderAudio() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                myhandler.sendEmptyMessage(1);
            }
        };
        timer.schedule(task, 500);
    }

    //创建录音文件存放位置
    public String creatSoundPath() {
        String account = PreferencesUtils.getSharePreStr
                (getContext(), "account_username").trim();
        // Recordings go into a subfolder named after the stored account user name, under the app's
        // external directory; mkdirs only runs when the folder is absent.
        String path = Tools.getExternDir
                (getContext(), 0) + "/" + account;
        File file = new File(path);
        // 判断文件夹是否存在,如果不存在就创建文件夹
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        return path;
    }

    //停止播放
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and appends only the non-zero parts with
     * their unit strings. Example: 125000 ms gives sec 125, min 2, second 5, hour 0, so the text
     * is 2 plus the minute unit, then 5 plus the second unit; anything under one second gives an
     * empty string.
     */
    private String getAudioLong(long mAudioLong) {
        StringBuilder sb = new StringBuilder();
        int sec = (int) (mAudioLong / 1000);
        int min = sec / 60;
        int second = sec % 60;
        int hour = min / 60;
        min = min % 60;

        sb.append(hour > 0 ? hour + getResources().getString(R.string.hour) : "");
        sb.append(min > 0 ? min + getResources().getString(R.string.minute) : "");
        sb.append(second > 0 ? second + getResources().getString(R.string.second) : "");
        return sb.toString();
    }

    public void initMedia() {
        mMediaRecorder = new RecordDialog(this.getContext(), R.style.dialog);
        // Casts the context to Activity, so this view must be created with an Activity context.
        View view = ((Activity) this.getContext()).getLayoutInflater().inflate(R.layout.record_dialog, null);
        //麦克风视图
        ImageView record_button = (ImageView) view.findViewById(R.id.record);
        mMediaRecorder.init(view, record_button);
    }

    /**
     * Returns the widget to its empty state: both paths are cleared, the listener is told through
     * onPath, playback stops, the playback panel hides and the add prompt shows again.
     */
    private void netClear() {
        filePath = "";
        fromUrl = "";
        if (onEventListener != null) {
            onEventListener.onPath();
        }
        mPlayer.stopPlayer();
        flVoice.setVisibility(GONE);
        llAddVoice.setBackgroundResource(R.drawable.course_round_white);
        llAddVoice.setVisibility(VISIBLE);
        tvVoiceSec.setText("00分00秒");
        tvVoiceSec.setVisibility(GONE);
        tvVoiceComplete.setVisibility(GONE);
        ivVoiceIcon.setVisibility(VISIBLE);
        tvVoiceText.setVisibility(VISIBLE);
        mTime1 = 0;
        mTime2 = 0;
    }

    //停止录音
    public void stopRecoder() {
        try {
            // Duplicate UP or CANCEL events, or a stop without a start, return here without
            // touching the recorder.
            if (!bRecording) {
                return;
            }
            bRecording = false;
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                // The length comes from the touch timestamps, not from the recorder.
                long mAudioLong = mTime2 - mTime1;
                // Recordings under two seconds are dropped: the path is emptied, the listener
                // re-reads it, and the add area returns to its idle look with a toast.
                if (mAudioLong < 2000) {
                    filePath = "";
                    if (onEventListener != null) {
                        onEventListener.onPath();
                    }
                    llAddVoice.setBackgroundResource(R.drawable.course_round_white);
                    tvVoiceSec.setVisibility(GONE);
                    tvVoiceComplete.setVisibility(GONE);
                    ivVoiceIcon.setVisibility(VISIBLE);
                    tvVoiceText.setVisibility(VISIBLE);
                    Toast.makeText(getContext(), R.string.time_samll, Toast.LENGTH_SHORT).show();
                } else {
                    if (onEventListener != null) {
                        // Whole seconds are passed, so 3500 ms gives 3.
                        onEventListener.onLength((int) mAudioLong / 1000);
                    }
                    flVoice.setVisibility(VISIBLE);
                    llAddVoice.setVisibility(GONE);
                    voicetime.setText(getAudioLong(mAudioLong));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // Message 1 comes from recoderAudio's timer and message 9 from the ticker thread while
            // recording; message 2 does nothing.
            if (msg.what == 1) {
                //开始录音
                startRecord();
            } else if (msg.what == 2) {
            } else if (msg.what == 9) {
                //更新按下录音时间
                Date date = new Date();
                // Elapsed seconds since finger down, shown as zero-padded minutes and seconds; 75
                // s gives i 1 and j 15, so the text reads 01分15秒.
                long mTime = (int) (date.getTime() - mTime1) / 1000;
                int i = (int) mTime / 60;
                int j = (int) mTime % 60;
                String temp1 = i > 9 ? i + "" : 0 + "" + i;
                String temp2 = j > 9 ? j + "" : 0 + "" + j;
                tvVoiceSec.setText(temp1 + "分" + temp2 + "秒");
            }
            super.handleMessage(msg);
        }
    }

    @SuppressLint("SetTextI18n")
    private void startRecord() {
        try {
            // Set first, so the ticker loop below keeps running and stopRecoder knows a recording
            // is active.
            bRecording = true;
            // Any playback in progress is stopped before recording starts.
            stopPlayer();
            llAddVoice.setBackgroundResource(R.drawable.a_daily_type_bg);
            tvVoiceSec.setText("00分00秒");
            tvVoiceSec.setVisibility(VISIBLE);
            tvVoiceComplete.setVisibility(VISIBLE);
            ivVoiceIcon.setVisibility(GONE);
            tvVoiceText.setVisibility(GONE);
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // The file name is the start time down to the second as 14 digits plus .mp3, so names
            // differ only by start second.
            String date = sDateFormat.format(new java.util.Date()) + ".mp3";
            String savepath = creatSoundPath();
            filePath = savepath + "/" + date;
            // filePath now points at the new file, so the host is told to re-read it.
            if (onEventListener != null) {
                onEventListener.onPath();
            }
            mMediaRecorder.start(savepath, date);
            // Ticker thread: it sends message 9 every 100 ms until bRecording turns false, and the
            // handler updates the elapsed time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (bRecording) {
                        try {
                            Thread.sleep(100);
                            myhandler.sendEmptyMessage(9);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @OnClick({R.id.iv_voice_delete, R.id.play_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_voice_delete:
                netClear();
                break;
            case R.id.play_voice:
                // With no uploaded audio, the recorder's own last path is played; otherwise the
                // server path is prefixed with the business URL.
                if (TextUtils.isEmpty(fromUrl)) {
                    mPlayer.startPlayTaskAduio(mMediaRecorder.getPath(), audioBgImge, mMediaRecorder.getPath());
                } else {
                    mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + fromUrl, audioBgImge, Constants.BUSINESS_URL + fromUrl);
                }
                break;
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * onPath fires whenever filePath changes, so the host can call getFilePath; onLength gives a
     * kept recording's length in whole seconds.
     */
    public interface OnEventListener {
        void onPath();

        void onLength(int length);
    }

    /**
     * Shows existing audio: stores its server path for playback and shows the playback panel with
     * the time converted by TimeUtil.getSecToMin; filePath is left unchanged.
     */
    public void setUrl(String url, String time) {
        fromUrl = url;
        flVoice.setVisibility(VISIBLE);
        llAddVoice.setVisibility(GONE);
        voicetime.setText(TimeUtil.getSecToMin(time));

    }
}
