/*
 * Records a hold-to-talk voice clip and sends it as a broadcast task to a chosen partition, or
 * starts a phone broadcast by asking the server to set up the partition's output and then dialing
 * a stored device number. The two pages of the ViewPager hold the recording controls and the phone
 * controls, with a MagicIndicator tab strip kept in step with the pager. The shared field area
 * holds the partition choice: it is reset to "" or "all" whenever the View callbacks get a
 * partition list, and set from the picker's result in onActivityResult. A press on record starts
 * the recorder and a timer thread that posts ticks to MyHandler. Releasing it stops the recorder
 * and, if the clip is long enough, shows the playback and send controls; netClear puts the page
 * back to idle.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.Presenter.AddBroadcastPresent;
import com.kt360.safe.Presenter.BroadcastPresent;
import com.kt360.safe.Presenter.HttpGetRequestInterface;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadCastCallPresenter;
import com.kt360.safe.anew.presenter.contract.BroadCastCallContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCallCommonNavigatorAdapter;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.dataInterface.AddTaskInterface;
import com.kt360.safe.entity.AddTaskDataStuct;
import com.kt360.safe.utils.DateUtil;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.view.RecordDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 远程广播的语音喊话
 */
public class BroadCastCallFragment extends BaseFragment<BroadCastCallPresenter> implements BroadCastCallContract.View, View.OnTouchListener, View.OnClickListener {
    /**
     * Bundle key written by newInstance and read in initEventAndData; the value "1" makes the
     * cancel buttons call onEventListener.onCancel.
     */
    public final static String ARGUMENT = "argument";
    /**
     * Request code for the partition picker; onActivityResult reads the "area" extra only when
     * this code comes back with RESULT_OK.
     */
    public final static int REQ_OUTPUT = 1125;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    /**
     * These views are looked up by hand in initFind, not bound by annotation: up to ivVoicecancel
     * they come from the voice page layout, the last three from the phone page layout.
     */
    TextView tvVoiceDes;
    TextView tvVoiceTime;
    ImageView audioBgImge;
    TextView voicetime;
    RelativeLayout playVoice;
    ImageView ivDelete;
    TextView ivSelectchannel;
    ImageButton record;
    Button ivSendvoice;
    ImageButton ivVoicecancel;
    TextView ivSelectchannelSecond;
    Button recordSecond;
    ImageButton ivVoicecancelSecond;
    private String mArgument;
    private ProgressDialog mProgressDialog;
    private List<String> mDataList = new ArrayList<>();
    private AlertDialog alertDialogHH;
    private OnEventListener onEventListener;
    private HomeworkAudioPlayer mPlayer;
    //是否正在录音
    private boolean bRecording;
    /**
     * Created on the main thread in initFind; while recording, the timer thread sends it message 9
     * every 100 ms.
     */
    private MyHandler myhandler;
    /**
     * Wall-clock milliseconds at press and at release; their difference decides whether the clip
     * is kept and gives its length.
     */
    private long mTime1, mTime2;
    /**
     * Used as the audio recorder: start(dir, name) begins writing, stop ends it, and getPath gives
     * the file that play_voice replays.
     */
    private RecordDialog mMediaRecorder;
    /**
     * Built once in initFind; recoderAudio writes the file path into mTContentString and
     * stopRecoder writes the length in whole seconds into mTlen.
     */
    private AddTaskDataStuct mTaskInfoString;
    /**
     * Send mode handed to AddBroadcastPresent; setLinkStatus sets it (true gives 1, false gives
     * 0), and a failed send in mode 1 switches it to 0.
     */
    private int Type = 1;
    /**
     * Number of send attempts in the current round; set back to 0 on success or when sendTask
     * gives up.
     */
    private int count = 0;
    private BroadcastReceiver receiver;
    /**
     * "" means partitions exist but none is picked yet, "all" means the last query found none, and
     * any other value comes from the picker.
     */
    private String area = "";
    private MyCallCommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Pages in pager order; initFind must fill it before the adapter is set, because getCount and
     * instantiateItem read it.
     */
    private List<View> viewList;

    @Override
    public void showError(ApiException e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_broadcast_call;
    }

    public interface OnEventListener {
        void onCancel();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }

        //监听分区选择
        initCallBroadcastReceiver();
        // Queries partitions once at start; the receiver repeats the same query for every
        // "broadcast_fenqu" local broadcast.
        mPresenter.queryDevicesPartitionByPhone("true");

        //初始化语音广播和电话广播
        initTab();

    }

    //监听分区选择
    private void initCallBroadcastReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("broadcast_fenqu")) {
                    mPresenter.queryDevicesPartitionByPhone("true");
                }
            }
        };
        // Registered with the in-process LocalBroadcastManager, so only broadcasts sent through it
        // in this app reach the receiver; onDestroy unregisters it.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_fenqu");
        instance.registerReceiver(receiver, filter);
    }

    //初始化语音广播和电话广播
    private void initTab() {
        // Must run first: it fills viewList and mDataList, which the adapter here and the tab
        // navigator both read.
        initFind();//初始化

        vpLogin.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the pre-inflated page and returns the view itself as the page key, which
                // isViewFromObject then matches by identity.
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles share indices with viewList, so both lists must be filled in the same
                // order.
                return mDataList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigatorAdapter = new MyCallCommonNavigatorAdapter(mDataList, vpLogin);
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Spaces the tabs 15dp apart: the ColorDrawable has no color set and only supplies an
        // intrinsic width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });

        // Animates the indicator with an overshoot over 300 ms; the page listener below forwards
        // each page selection so the tab follows swipes.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        vpLogin.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFind() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent; instantiateItem attaches them to the pager later.
        View view = inflater.inflate(R.layout.a_fragment_call_first, null);//广播
        View call_view = inflater.inflate(R.layout.a_fragment_call_secend, null);//电话

        tvVoiceDes = view.findViewById(R.id.tv_voice_des);
        tvVoiceTime = view.findViewById(R.id.tv_voice_time);
        audioBgImge = view.findViewById(R.id.audio_bg_imge);
        voicetime = view.findViewById(R.id.voicetime);
        playVoice = view.findViewById(R.id.play_voice);
        ivDelete = view.findViewById(R.id.iv_delete);
        ivSelectchannel = view.findViewById(R.id.iv_selectchannel);
        record = view.findViewById(R.id.record);
        ivSendvoice = view.findViewById(R.id.iv_sendvoice);
        ivVoicecancel = view.findViewById(R.id.iv_voicecancel);

        ivSelectchannelSecond = call_view.findViewById(R.id.iv_selectchannel_second);
        recordSecond = call_view.findViewById(R.id.record_second);
        ivVoicecancelSecond = call_view.findViewById(R.id.iv_voicecancel_second);

        viewList=new ArrayList<>();
        viewList.add(view);
        // With device type "3700" only the voice page and its title are added; an empty or any
        // other type gets both pages. The phone page's views are still wired up below even when
        // that page isn't shown.
        if(!TextUtils.isEmpty(MyApplication.getInstance().getCurrentAccount().getDeviceType())&&MyApplication.getInstance().getCurrentAccount().getDeviceType().equals("3700")){
            mDataList.add("语音广播");
        }else{
            viewList.add(call_view);
            mDataList.add("语音广播");
            mDataList.add("电话广播");
        }

        // Record works by holding the button, so it takes touch events; every other control takes
        // clicks.
        record.setOnTouchListener(this);
        ivSelectchannel.setOnClickListener(this);
        ivVoicecancel.setOnClickListener(this);
        ivSendvoice.setOnClickListener(this);

        ivSelectchannelSecond.setOnClickListener(this);
        recordSecond.setOnClickListener(this);
        ivVoicecancelSecond.setOnClickListener(this);

        playVoice.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        myhandler = new MyHandler();

        mPlayer = new HomeworkAudioPlayer(getContext(), null, 0, false);

        // The recorder and the task data must both exist before the first press on record, since
        // recoderAudio uses both.
        initMedia();
        mTaskInfoString = getTaskDataStuct();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.record) {
            // Keeps the ViewPager from taking the press as a swipe, which would end the recording
            // early through ACTION_CANCEL.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTime1 = System.currentTimeMillis();
                recoderAudio();
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view,
                // so the release is seen.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // The release time must be set before stopRecoder, which measures the clip from
                // mTime1 to mTime2.
                mTime2 = System.currentTimeMillis();
                record.setImageResource(R.drawable.send_voice_btn);
                stopRecoder();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_OUTPUT) {
            // Only a RESULT_OK from the picker changes area; any other result leaves the previous
            // value.
            area = data.getStringExtra("area");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_voice:
                // Replays the file the recorder last wrote, showing playback on audioBgImge.
                mPlayer.startPlayTaskAduio(mMediaRecorder.getPath(), audioBgImge, mMediaRecorder.getPath());
                break;
            case R.id.iv_selectchannel:
            case R.id.iv_selectchannel_second:
                // "all" means no partition exists, so the picker isn't opened; otherwise the
                // current choice is passed to it.
                if (area.equals("all")) {
                    //暂无分区
                    ToastUtil.shortShow("暂无分区");
                } else {
                    //跳转选择分区
                    Intent intent = new Intent(getActivity(), OutputActivity.class);
                    intent.putExtra("area", area);
                    intent.putExtra("from", "broad");
                    intent.putExtra("bundle_title", "选择喊话分区");
                    startActivityForResult(intent, REQ_OUTPUT);
                }
                break;

            case R.id.iv_delete:
                netClear();
                break;

            case R.id.iv_voicecancel:
                netClear();
                // When opened with argument "1", cancel also tells the host through the listener;
                // otherwise it only resets the page.
                if (mArgument != null && mArgument.equals("1")) {
                    if (onEventListener != null)
                        onEventListener.onCancel();
                }
                break;
            case R.id.iv_voicecancel_second:
                netClear();
                // Phone page cancel: with argument "1" the host is told; otherwise the pager goes
                // back to the voice page.
                if (mArgument != null && mArgument.equals("1")) {
                    if (onEventListener != null)
                        onEventListener.onCancel();
                } else {
                    vpLogin.setCurrentItem(0);
                }
                break;

            case R.id.iv_sendvoice:
                sendTask();
                break;

            case R.id.record_second:
                onCallDevice();
                break;
            default:
                break;
        }
    }

    /***
     * 录音
     */
    public void recoderAudio() {
        try {
            // Set first so the timer loop runs and stopRecoder will accept the following stop.
            bRecording = true;
            stopPlayer();
            record.setImageResource(R.drawable.send_voice_btn_active);
            tvVoiceTime.setText("00分00秒");
            tvVoiceDes.setVisibility(View.GONE);
            tvVoiceTime.setVisibility(View.VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String fileName = format.format(new Date()) + ".mp3";
            String path = creatSoundPath();
            String allPath = path + "/" + fileName;
            // The path is stored before recording starts, so a later sendTask uploads exactly this
            // file.
            mTaskInfoString.mTContentString = allPath;
            mMediaRecorder.start(path, fileName);

            // Ticks every 100 ms until bRecording turns false; each tick asks MyHandler to redraw
            // the elapsed time on the main thread, because views can't be changed from this
            // thread.
            new Thread(new Runnable() {
                public void run() {
                    while (bRecording) {
                        try {
                            Thread.sleep(100);
                            myhandler.sendEmptyMessage(9);
                        } catch (Exception e) {
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 创建音频目录
     */
    public String creatSoundPath() {
        // Recordings go into a per-user folder: the external dir plus the saved account user name;
        // mkdirs also creates any missing parent folders.
        String name = PreferencesUtils.getSharePreStr(getContext(), "account_username").trim();
        String path = Tools.getExternDir(getContext(), 0) + "/" + name;
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        return path;
    }

    /***
     * 停止播放录音
     */
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /***
     * 停止录音
     */
    public void stopRecoder() {
        try {
            // Makes a repeated stop a no-op, e.g. when a CANCEL arrives after an UP.
            if (!bRecording)
                return;
            bRecording = false;
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                // Examples: a 300 ms press is dropped quietly and the hint comes back; 1500 ms is
                // dropped with the too-short toast; 5300 ms keeps the clip with mTlen 5, and the
                // send button takes the place of record.
                long dd = mTime2 - mTime1;
                if ((mTime2 - mTime1) < 500) { //小于500毫秒
                    tvVoiceTime.setVisibility(View.GONE);
                    tvVoiceDes.setVisibility(View.VISIBLE);
                    return;
                } else if ((mTime2 - mTime1) < 2000) { //时长小于2秒的时候取消发送
                    tvVoiceTime.setVisibility(View.GONE);
                    tvVoiceDes.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), R.string.time_samll, Toast.LENGTH_SHORT).show();
                    return;
                }
                mTaskInfoString.mTlen = (int) dd / 1000;
                playVoice.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                voicetime.setText(getAudioLong(dd));
                tvVoiceDes.setVisibility(View.GONE);
                tvVoiceTime.setVisibility(View.GONE);
                record.setVisibility(View.GONE);
                ivSendvoice.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取声音时长
     */
    private String getAudioLong(long audioLong) {
        // Splits milliseconds into hours, minutes and seconds and leaves out zero parts: 3,725,000
        // ms is 3725 s, so minute 62 and second 5, giving 1 hour, 2 minutes, 5 seconds; under 1000
        // ms gives "". Unit words come from string resources.
        audioLong = audioLong / 1000;// 转为秒
        int minute = (int) audioLong / 60;// 分
        audioLong = audioLong % 60;
        int second = (int) audioLong;// 秒
        int enterMinute = minute / 60;// 时
        int finalMinute = minute % 60;// 分
        String content = "";
        content += (enterMinute > 0 ? (enterMinute + getResources().getString(R.string.hour)) : "");
        content += (finalMinute > 0 ? (finalMinute + getResources().getString(R.string.minute)) : "");
        content += (second > 0 ? (second + getResources().getString(R.string.second)) : "");
        return content;
    }

    private AddTaskDataStuct getTaskDataStuct() {
        // Called once per fragment: the send time is the time this runs, and both ids stay fixed,
        // so every send from this fragment uses the same task and resource ids.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AddTaskDataStuct ds = new AddTaskDataStuct();
        ds.mTsendTimeString = sdf.format(new Date());
        ds.mTContentString = "";
        ds.mTTypeInt = 1;
        ds.mUpTaskTypeString = "1";
        ds.mTUuidString = getUUid();
        ds.mResIdString = getUUid();
        ds.mExcueCount = "1";
        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        String str = PreferencesUtils.getSharePreStr(getContext(), "TRUENAME");
        // Task name is the saved real name, a dash, then a resource string.
        ds.mTNameString = str + "-" + DateUtil.getString(getContext(), R.string.phone_broad);
        ds.mPubNameString = str;
        return ds;
    }

    private String getUUid() {
        // A random UUID with its hyphens removed, so 32 hex characters.
        String s = UUID.randomUUID().toString();
        return s.replaceAll("-", "");
    }


    public void initMedia() {
        mMediaRecorder = new RecordDialog(getActivity(), R.style.dialog);
        // Casts the context to Activity, so the fragment must be hosted by an Activity.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.record_dialog, null);
        ImageView iv = view.findViewById(R.id.record);
        mMediaRecorder.init(view, iv);
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        /**
         * Only message 9 does anything; 1 and 2 are accepted and ignored.
         */
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    break;
                case 9:
                    Date now = new Date();
                    // Elapsed whole seconds since the press, shown as two-digit minutes and
                    // seconds: 75,400 ms gives 75 s, shown as "01分15秒". From 100 minutes on, three
                    // digits show.
                    long l = now.getTime() - mTime1;
                    l = (int) l / 1000;
                    int minutes = (int) (l / 60);
                    int seconds = (int) (l % 60);
                    String a = minutes < 10 ? "0" + minutes : "" + minutes;
                    String b = seconds < 10 ? "0" + seconds : "" + seconds;
                    tvVoiceTime.setText(a + "分" + b + "秒");
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /***
     * 发送喊话
     */
    private void sendTask() {
        // A send needs a non-empty area; after a partition query resets area to "", the user has
        // to pick again.
        if (!TextUtils.isEmpty(area)) {
            count++;
            AddBroadcastPresent addBroadcastPresent = new AddBroadcastPresent(getContext(), new AddTaskInterface() {
                @Override
                public void sendRelut(int res) {
                    if (res == 0) {
                        netClear();
                        count = 0;
                    } else {
                        // Retry rule: a failure in mode 1 with fewer than 3 attempts switches to
                        // mode 0 and sends again. Because Type then stays 0, the next failure
                        // gives up, so one tap makes at most two attempts: count 1 fails, count 2
                        // fails, then the toast shows and count goes back to 0. Type stays 0 until
                        // setLinkStatus(true).
                        if (count < 3 && Type == 1) {
                            Type = 0;
                            sendTask();
                        } else {
                            count = 0;
                            //发送失败
                            Toast.makeText(getContext(), "喊话失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Mode is set before sending; the file path, length and ids come from mTaskInfoString,
            // and the name is built fresh from the real name and a resource string.
            addBroadcastPresent.setType(Type);
            addBroadcastPresent.sendTaskToServer(  mTaskInfoString.mTUuidString, PreferencesUtils.getSharePreStr(getContext(), "TRUENAME") + "-" + DateUtil.getString(getContext(), R.string.net_call_new), mTaskInfoString.mTContentString,
                    area, "1", mTaskInfoString.mTlen, "",1,mTaskInfoString.mResIdString,
                    mTaskInfoString.mExcueCount,false,false);
        } else {
            ToastUtil.shortShow("请选择分区");
        }
    }

    /**
     * 设备打电话
     */
    public void onCallDevice() {
        // The dialog is built once and reused; its confirm button checks area when clicked, so a
        // partition picked after the dialog was built is still used.
        if (alertDialogHH == null) {
            alertDialogHH = new AlertDialog.Builder(getContext())
                    .setTitle(DateUtil.getString(getContext(), R.string.call_phone_tip))
                    .setMessage(DateUtil.getString(getContext(), R.string.call_or_not))
                    .setPositiveButton(DateUtil.getString(getContext(), R.string.enter), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (!TextUtils.isEmpty(area)) {
                                tempOutPutSet();
                            } else {
                                ToastUtil.shortShow("请选择分区");
                            }
                        }
                    })
                    .setNegativeButton(DateUtil.getString(getContext(), R.string.chanel), null).create();
        }
        alertDialogHH.show();
    }

    public void tempOutPutSet() {
        // onPreExecute shows the wait dialog; onPostExecute closes it and dials; onError closes it
        // and shows the error text.
        BroadcastPresent broadcastPresent = new BroadcastPresent(getActivity(), new HttpGetRequestInterface() {
            @Override
            public void onPreExecute() {
                showProgressDialog(getContext(), DateUtil.getString(getContext(), R.string.start_call));
            }

            @Override
            public void onPostExecute(Object obj) {
                cancleProgressDialog();
                callPhoneNow();
            }

            @Override
            public void onError(String s) {
                cancleProgressDialog();
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
        broadcastPresent.phoneOutputTask(area);
    }

    /***
     * 展示通话等待窗口
     */
    private void showProgressDialog(Context context, String msg) {
        // An existing dialog is shown again as it is, and its message is set only when it is
        // created; since cancleProgressDialog clears the field, the next call builds a new dialog
        // with the new message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(msg);
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    private void cancleProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 拨打设备电话
     */
    private void callPhoneNow() {
        try {
            // The number comes from the "DEVICE_PHONE" preference; a null value or one shorter
            // than 5 characters gives the no-number toast.
            String phone = PreferencesUtils.getSharePreStr(getContext(), "DEVICE_PHONE");
            if (phone == null) {
                Toast.makeText(getContext(), DateUtil.getString(getContext(), R.string.no_call_phone), Toast.LENGTH_SHORT).show();
                return;
            } else if (phone.length() < 5) {
                Toast.makeText(getContext(), DateUtil.getString(getContext(), R.string.no_call_phone), Toast.LENGTH_SHORT).show();
                return;
            } else {
                String tel = "tel:" + phone;
                // Without CALL_PHONE permission this only asks for it (request 10111) and does not
                // dial, so the user has to confirm again. ACTION_CALL dials at once, without the
                // dialer asking first.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 10111);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(tel));
                    getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    /***
     * 初始化页面
     */
    private void netClear() {
        // Returns the voice page to idle: stops playback, hides the playback, delete and send
        // controls, shows record and the hint, and zeroes the timer text and both timestamps.
        mPlayer.stopPlayer();
        tvVoiceTime.setVisibility(View.GONE);
        playVoice.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        tvVoiceTime.setText("00分00秒");
        tvVoiceDes.setVisibility(View.VISIBLE);
        ivSendvoice.setVisibility(View.GONE);
        record.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.GONE);
        mTime1 = 0;
        mTime2 = 0;
    }

    @Override
    public void queryDevicesPartitionSuccess(List<OutputBean> outputBeans) {
        // A non-empty list clears area so the user must pick; an empty list sets "all", which
        // makes the select button only show a toast. Either way any earlier choice is lost.
        if (outputBeans.size() > 0) {
            area = "";
        } else {
            area = "all";
        }
    }

    @Override
    public void queryDevicesPartitionByPhoneSuccess(List<OutputParentBean> outputParentBeans) {
        // Same rule for the phone-side query started at startup and by each "broadcast_fenqu"
        // broadcast.
        if (outputParentBeans.size() > 0) {
            area = "";
        } else {
            area = "all";
        }
    }

    public void setLinkStatus(boolean linkstatus) {
        // Only changes the mode for later sends; a send already running keeps the mode it was
        // given.
        if (linkstatus) {
            Type = 1;
        } else {
            Type = 0;
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        // Used only by the cancel buttons, and only when the fragment was created with argument
        // "1".
        this.onEventListener = onEventListener;
    }

    public static BroadCastCallFragment newInstance(String argument) {
        // The argument is kept in the fragment's arguments bundle, so initEventAndData can read it
        // back.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        final BroadCastCallFragment fragment = new BroadCastCallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initCallBroadcastReceiver.
        if (receiver != null) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
            instance.unregisterReceiver(receiver);
        }
    }
}
