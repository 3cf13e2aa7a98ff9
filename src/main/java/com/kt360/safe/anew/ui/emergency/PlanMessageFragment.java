/*
 * Shows and sends the messages of one conversation, picked by the jid in the fragment arguments,
 * inside an emergency plan screen. initEventAndData reads the arguments and builds ChatMsgsHelp
 * and ChatMsgsAdapter over the shared mNotifyMessagesList. It then loads the stored messages from
 * DBManager and registers with EventBus. The onUiChange overloads add, prepend or update entries
 * in that list and refresh the adapter. Text, photo, emoji and hold-to-talk voice input go through
 * ChatMsgsHelp, while the handler drives pull-to-refresh history loading and the recording timer,
 * and onDestroy tears down the handler, the helper and the EventBus registration.
 */
package com.kt360.safe.anew.ui.emergency;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleFragment;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.ChatMsgsHelp;
import com.kt360.safe.emergencyplan.adapter.ChatMsgsAdapter;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.ISafeTrainMessageEvent;
import com.kt360.safe.event.ISoundPlayEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.view.RecordDialog;
import com.kt360.safe.view.RefreshableView;
import com.welvelix.mode.MessageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlanMessageFragment extends SimpleFragment implements RefreshableView.RefreshListener {
    /**
     * Bundle keys that newInstance writes and init reads back.
     */
    public static final String ARGUMENT_ID = "argument_id";
    public static final String ARGUMENT_NAME = "argument_name";
    public static final String ARGUMENT_YASTARTTIME = "argument_yastarttime";
    public static final String ARGUMENT_YAZXCODE = "argument_yazxcode";
    @BindView(R.id.viewpager_layout)
    public FrameLayout viewpager_layout;
    public ChatMsgsAdapter mAdapter;
    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.content)
    public EditText mContenEditText;
    @BindView(R.id.send)
    Button mTxtSend;
    ChatMsgsHelp mChatAcitivityHelp;
    @BindView(R.id.refresh_root)
    RefreshableView mRefreshableView;
    @BindView(R.id.ll_record)
    LinearLayout voice_bottom_layout;
    @BindView(R.id.layout_recording)
    RelativeLayout recording;
    @BindView(R.id.express_spot_layout)
    public RelativeLayout express_spot_layout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.linear)
    LinearLayout edittextLayout;
    @BindView(R.id.tv_voice_des)
    TextView des;
    @BindView(R.id.tv_voice_time)
    TextView timedes;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.tabpager)
    public ViewPager viewPager;
    private boolean edittextShow = false;
    /**
     * Used only to post the delayed scroll to the bottom, kept apart from the handler that runs
     * refresh and the recording timer.
     */
    private final Handler mBottomHandler = new Handler();
    /**
     * The conversation jid that decides which incoming, history and stored messages are shown. It
     * is set to "" after a type 403 message.
     */
    private String mJid;
    private String yazxCode = "";
    private String mClusterName;
    private long mYaStartTime;
    /**
     * The single list behind the adapter. History is inserted at index 0, new messages are
     * appended, and the entry at index 0 supplies the reference date for refreshes and for the
     * refill after a delete.
     */
    public List<StudyMessage> mNotifyMessagesList = new ArrayList<>();
    /**
     * Set from ChatMsgsHelp.recoderAudio and subtracted from System.currentTimeMillis by the
     * timer, so it is read as milliseconds.
     */
    private long mRecordStartTime = 0;
    private RecordDialog mMediaRecorder;
    private boolean isNeedListener;
    private OnEventTaskMessageListener onEventTaskMessageListener;

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_plan_message;
    }

    @Override
    protected void initEventAndData() {
        init();
        //下拉刷新view
        mRefreshableView.setRefreshListener(this);
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);

        mContenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is visible only while the field holds text, so an empty field cannot be
                // sent with it.
                if (s.length() > 0) {
                    mTxtSend.setVisibility(View.VISIBLE);
                } else {
                    mTxtSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initMedia();
    }


    //初始化参数
    private void init() {
        // Without arguments, mJid and mClusterName stay null and yazxCode stays "", and the helper
        // and adapter are built with those values.
        if (getArguments() != null) {
            mJid = getArguments().getString(ARGUMENT_ID);
            mClusterName = getArguments().getString(ARGUMENT_NAME);
            mYaStartTime = getArguments().getLong(ARGUMENT_YASTARTTIME);
            yazxCode = getArguments().getString(ARGUMENT_YAZXCODE);
        }
        mChatAcitivityHelp = new ChatMsgsHelp(this, mJid, mClusterName);
        mAdapter = new ChatMsgsAdapter(getActivity(), mJid, mChatAcitivityHelp, mNotifyMessagesList);
        mListView.setAdapter(mAdapter);
        mAdapter.setMyTaskMsgClickListener(new ChatMsgsAdapter.MyTaskMsgClickListener() {
            @Override
            public void myTaskMsgClickListener() {

            }
        });
        // Stored messages are loaded before the EventBus registration below.
        loadData();
        EventBus.getDefault().register(this);
    }

    public void initMedia() {
        // The touch listener goes on the layout's record button. The local record two lines down
        // is a separate ImageView from the dialog layout that shadows the field.
        record.setOnTouchListener(TouchClickListener);
        mMediaRecorder = new RecordDialog(getActivity(), R.style.dialog);
        View vlogin_vediocanvas = getActivity().getLayoutInflater().inflate(R.layout.record_dialog, null);
        ImageView record = (ImageView) vlogin_vediocanvas.findViewById(R.id.record);
        mMediaRecorder.init(vlogin_vediocanvas, record);
    }

    private View.OnTouchListener TouchClickListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Press starts recording. Release, cancel or a touch outside puts back the idle button
            // image, hides the recording panel and stops.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recoderAudio();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                record.setImageResource(R.drawable.send_voice_btn);
                recording.setVisibility(View.GONE);
                des.setVisibility(View.VISIBLE);
                stopRecoder();
            }
            // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to
            // this listener, so the release is always seen.
            return true;
        }
    };

    public void stopRecoder() {
        // Removing message 9 ends the timer loop, which would otherwise reschedule itself every
        // 500 ms.
        mChatAcitivityHelp.stopRecoder();
        handler.removeMessages(9);
    }

    public void recoderAudio() {
        record.setImageResource(R.drawable.send_voice_btn_active);
        timedes.setText("00分00秒");
        des.setVisibility(View.GONE);
        recording.setVisibility(View.VISIBLE);
        try {
            // Pending ticks are removed before the new one is queued, so a second press cannot
            // start two timer loops. The first tick comes after 300 ms.
            mRecordStartTime = mChatAcitivityHelp.recoderAudio();
            handler.removeMessages(9);
            handler.sendEmptyMessageDelayed(9, 300);

        } catch (Exception e) {
            Toast.makeText(getActivity(), "录音机出错，请重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_send_photo, R.id.ll_take_photo, R.id.content, R.id.send, R.id.ll_emjoy, R.id.send_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send_photo:
                mChatAcitivityHelp.showOrHideView(voice_bottom_layout, true);
                mChatAcitivityHelp.closeExpressionWindow();
                mChatAcitivityHelp.intent2SelPic();
                break;
            case R.id.ll_take_photo:
                mChatAcitivityHelp.showOrHideView(voice_bottom_layout, true);
                mChatAcitivityHelp.closeExpressionWindow();
                mChatAcitivityHelp.intent2TakePic();
                break;
            case R.id.content:
                mChatAcitivityHelp.closeExpressionWindow();
                voice_bottom_layout.setVisibility(View.GONE);
                break;
            case R.id.ll_emjoy:
                mChatAcitivityHelp.showExpressionWindow();
                voice_bottom_layout.setVisibility(View.GONE);
                break;
            case R.id.send:
                sendTxtMessage();
                break;
            case R.id.send_voice:
                mChatAcitivityHelp.showOrHideView(voice_bottom_layout, false);
                mChatAcitivityHelp.closeExpressionWindow();
                hideSoftInput();
                break;
        }
    }

    //发送文本消息
    public void sendTxtMessage() {
        String text = mContenEditText.getText().toString();
        // The helper sends the text before the field is cleared. The list is scrolled down 100 ms
        // later through mBottomHandler.
        mChatAcitivityHelp.sendTxtMessage(text);
        mContenEditText.setText("");
        mBottomHandler.postDelayed(mScrollToBottom, 100);
    }

    private Runnable mScrollToBottom = new Runnable() {

        @Override
        public void run() {
            // Position size() is one past the last index, which points the list at its end.
            mListView.setSelection(mNotifyMessagesList.size());
        }
    };

    //消息刷新，更新集合，通知消息到list
    public void onUiChange(IChatEvent iChatEvent) {
        //类型为101的消息不添加到消息列表中
        if (iChatEvent.getMessage() != null && iChatEvent.getMessage().getMessageType() == 101) {
            return;
        }
        // A receive event carries either one message (the list is null) or a batch. The single
        // message is matched against mJid after trimming; batch entries are compared untrimmed.
        if (iChatEvent.getType() == IChatEvent.eMsgType.on_receive) {
            List<StudyMessage> messageList = iChatEvent.getMessagesList();
            StudyMessage mess = iChatEvent.getMessage();
            //单条消息
            if (null == messageList) {
                if (mess.getToJid().trim().equals(mJid)) {
                    mNotifyMessagesList.add(mess);
                    mAdapter.notifyDataSetChanged();
                    mListView.setSelection(mNotifyMessagesList.size());
                    if (mess.getMessageType() == 403) {
                        //收到403类型消息后清空当前会话jid
                        mJid = "";
                    }
                }
                return;
            }
            //没有新消息就直接return
            if (messageList.size() == 0) {
                return;
            }
            // Matching batch messages are appended in arrival order, and the adapter is refreshed
            // once after the loop.
            for (int i = 0; i < messageList.size(); i++) {
                StudyMessage mess1 = messageList.get(i);
                if (mess1.getToJid().equals(mJid))
                    mNotifyMessagesList.add(mess1);
            }
            mAdapter.notifyDataSetChanged();
            mListView.setSelection(mNotifyMessagesList.size());
        } else if (iChatEvent.getType() == IChatEvent.eMsgType.on_send_start) {
            StudyMessage mess = iChatEvent.getMessage();
            if (mess == null)
                return;
            // A send-start event adds the message only if no entry has the same id. A repeated
            // event for one message therefore only refreshes the list.
            int idPostion = findMessageById(mess.getId());
            if (idPostion == -1) {
                mNotifyMessagesList.add(mess);
            }
            mAdapter.notifyDataSetChanged();
            mListView.setSelection(mNotifyMessagesList.size());
        } else if (iChatEvent.getType() == IChatEvent.eMsgType.on_send_fail) {
            mAdapter.notifyDataSetChanged();
        } else if (iChatEvent.getType() == IChatEvent.eMsgType.on_histroy_msg) {
            // The refresh indicator is finished before the empty checks, so it stops even when no
            // history arrives.
            mRefreshableView.finishRefresh();
            List<StudyMessage> messagesList = iChatEvent.getMessagesList();
            if (null == messagesList) {
                return;
            }
            if (messagesList.size() == 0)
                return;
            // Walking backwards while inserting at 0 keeps the batch order. For example, [a,b] in
            // front of [c] gives [b,c] and then [a,b,c].
            for (int i = messagesList.size() - 1; i >= 0; i--) {
                StudyMessage mess1 = messagesList.get(i);
                if (mess1.getToJid().equals(mJid))
                    mNotifyMessagesList.add(0, mess1);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    //删除消息后，从数据库补入最近的一条较早消息
    public void onUiChange(IMessageEvent iMessageEvent) {
        // After a delete, the store is asked for one message of mJid using the date of the first
        // shown entry as text. It is prepended only if found, and nothing happens when the list is
        // empty.
        if (iMessageEvent.getType() == IMessageEvent.eMsgExecution.on_del) {
            if (mNotifyMessagesList.size() > 0) {
                StudyMessage dbStudyMessage = DBManager.Instance(getActivity()).getNotifyMessageDb().getRecentTopMessage(mJid, "" + mNotifyMessagesList.get(0).getDate());
                if (dbStudyMessage != null) {
                    mNotifyMessagesList.add(0, dbStudyMessage);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onEventMainThread(ISafeTrainMessageEvent iSafeTrainMessageEvent) {

    }

    //语音播放状态
    public void onUiChange(ISoundPlayEvent iSoundPlayEvent) {
        // An event for an id not in the list is ignored. Otherwise play start sets sound status 2,
        // buffering sets 1 and any other type sets 0.
        String id = iSoundPlayEvent.getId();
        StudyMessage mess = findNotifyMessageById(id);
        if (mess == null) {
            return;
        }
        if (iSoundPlayEvent.getType() == ISoundPlayEvent.eSound.on_play_start) {
            mess.setSoundStatus(2);
        } else if (iSoundPlayEvent.getType() == ISoundPlayEvent.eSound.on_play_buff) {
            mess.setSoundStatus(1);
        } else {
            mess.setSoundStatus(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 is the pull-to-refresh step. It queries the store for mJid,
                    // passing the current list size as the count already shown.
                    String group_message_jid = "*" + mJid;
                    List<StudyMessage> studyMessageList = new ArrayList<StudyMessage>();
                    DBManager.Instance(getActivity()).getNotifyMessageDb().queryChatMessageListByOtherJid(studyMessageList, mJid, mNotifyMessagesList.size());

                    if (studyMessageList.size() > 0) {
                        for (int i = 0; i < studyMessageList.size(); i++) {
                            StudyMessage studyMessage = studyMessageList.get(i);
                            // Each returned message is inserted at index 0, so the query's last
                            // item ends up first: [x,y] becomes [y,x, old entries].
                            mNotifyMessagesList.add(0, studyMessage);
                        }
                        mRefreshableView.finishRefresh();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // When the store has nothing more, a load request is posted for "*" plus
                        // mJid, dated by the first shown message or by now if the list is empty.
                        // In this file, the indicator is then finished only by the on_histroy_msg
                        // branch of onUiChange.
                        if (mNotifyMessagesList.size() > 0) {
                            EventBus.getDefault().post(new MessageEvent(group_message_jid, mNotifyMessagesList.get(0).getDate(), mYaStartTime, MessageEvent.messageEnum.load_message));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(group_message_jid, System.currentTimeMillis(), mYaStartTime, MessageEvent.messageEnum.load_message));
                        }
                    }
                    break;
                case 9:
                    // Elapsed whole seconds split into two-digit minutes and seconds. For example,
                    // 75,500 ms gives 75 s, so n=1 and s=15, shown as 01分15秒.
                    long mRecordCurrentTime = (System.currentTimeMillis() - mRecordStartTime) / 1000;
                    long n = mRecordCurrentTime / 60;
                    long s = mRecordCurrentTime % 60;
                    String minute = n < 10 ? ("0" + n) : ("" + n);
                    String seconds = s < 10 ? ("0" + s) : ("" + s);
                    timedes.setText(minute + "分" + seconds + "秒");
                    // The tick queues itself again every 500 ms until stopRecoder or onDestroy
                    // removes it.
                    handler.sendEmptyMessageDelayed(9, 500);
                    break;
            }
        }
    };


    public void loadData() {
        // Clears the list, sets status 1 in the store for mJid's messages and refills the list,
        // passing the list view's row count. The filled list is then reversed before display.
        mNotifyMessagesList.clear();
        DBManager.Instance(getActivity()).getNotifyMessageDb().updateMessageStatusByGroupJid(1, mJid);
        DBManager.Instance(getActivity()).getNotifyMessageDb().queryChatMessageListByOtherJid(mNotifyMessagesList, mJid, mListView.getCount());
        Collections.reverse(mNotifyMessagesList);
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(mNotifyMessagesList.size());
    }

    public void scroll2Bottom() {
        mBottomHandler.postDelayed(mScrollToBottom, 100);
    }

    @Override
    public void onRefresh(RefreshableView view) {
        // Message 1 runs 2 seconds after the pull.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Linear search that returns the first entry with a matching id, or null.
     */
    public StudyMessage findNotifyMessageById(String id) {
        StudyMessage mess = null;
        int cou = mNotifyMessagesList.size();
        for (int i = 0; i < cou; i++) {
            mess = mNotifyMessagesList.get(i);
            if (mess.getId().equals(id)) {
                return mess;
            }
        }
        return null;
    }

    /**
     * Scans the whole list and returns the last matching index, or -1 if none matches.
     */
    public int findMessageById(String id) {
        int ret = -1;
        int nSize = mNotifyMessagesList.size();
        for (int i = 0; i < nSize; ++i) {
            StudyMessage itemMess = mNotifyMessagesList.get(i);
            if (itemMess.getId().equals(id)) {
                ret = i;
            }
        }
        return ret;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isNeedListener = true;
        // While the fragment is visible, it posts a read notice for mJid, sets status 1 in the
        // store, records mJid in KernerHouse and tells the listener the messages are not task
        // messages.
        EventBus.getDefault().post(new IMessageEvent(mJid, IMessageEvent.eMsgExecution.on_ya_notify_readed));
        DBManager.Instance(getActivity()).getNotifyMessageDb().updateMessageStatusByGroupJid(1, mJid);
        KernerHouse.instance().setChatFromJid(mJid);
        // 通知监听者当前不是任务消息
        if (onEventTaskMessageListener != null) {
            onEventTaskMessageListener.onTaskMessage(false);
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isNeedListener = false;
        // When the fragment is hidden, the KernerHouse jid goes back to "", the keyboard is hidden
        // and the adapter's playback stops.
        KernerHouse.instance().setChatFromJid("");
        AppUtils.hideInputMethod(mContenEditText);
        hideSoftInput();
        mAdapter.stopPlayer();
    }

    @Override
    public void onDestroy() {
        // Dropping every pending message stops the timer and any queued refresh before the views
        // go away. The unregister pairs with the register in init.
        handler.removeCallbacksAndMessages(null);
        mChatAcitivityHelp.close();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setEventTaskMessageListener(OnEventTaskMessageListener mEventTaskMessageListener) {
        this.onEventTaskMessageListener = mEventTaskMessageListener;
    }

    public interface OnEventTaskMessageListener {
        void onTaskMessage(boolean isEventMessage);
    }

    /**
     * yzsStartTime is unboxed by putLong, so a null value throws NullPointerException.
     */
    public static PlanMessageFragment newInstance(String id, String name, Long yzsStartTime, String yazxcode) {
        PlanMessageFragment fragment = new PlanMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ID, id);
        bundle.putString(ARGUMENT_NAME, name);
        bundle.putLong(ARGUMENT_YASTARTTIME, yzsStartTime);
        bundle.putString(ARGUMENT_YAZXCODE, yazxcode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
