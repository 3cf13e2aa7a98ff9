/*
 * Composes and sends a notice made of text, up to four pictures, one voice clip, a recipient set,
 * an optional signature and an optional template. The Activity reads the launch mode ("from") and
 * fills recipient and signature state from the intent. Pickers return through onActivityResult or
 * EventBus events, and every choice is collected into one StudyMessage. sendMessage validates that
 * message, sets its level and account type, and hands it to SendNewNotifyAsyn. Progress and the
 * final result arrive back as EventBus events on the main thread. The shared counters (count,
 * list, isSending, sendto, type) must stay in step across all of these paths.
 */
package com.kt360.safe.notify.adjust;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.activity.ImagePagerActivity;
import com.kt360.safe.activity.SendPitcureActivity;
import com.kt360.safe.asynctask.SendNewNotifyAsyn;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IPitcureSelEvent;
import com.kt360.safe.event.ISubmitEvent;
import com.kt360.safe.event.NotifySendEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.NotifyPicsAdd;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.view.ProgressWindow;
import com.kt360.safe.view.RecordDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers itself on EventBus in onCreate and unregisters in onDestroy, so the onEventMainThread
 * handlers only fire while the Activity is alive; also the single click listener for most views,
 * dispatching on view id.
 */
public class NotifySendActivity extends BaseActivity implements View.OnClickListener {
private RelativeLayout mouldSelect;
    private ImageView ivHeadAdd;
    private ImageView addPic;
    private StudyCluster cluster;
    /**
     * Four thumbnail slots filled in order; the slot for the next picture is always pic[count].
     */
    private ImageView[] pic = new ImageView[4];
    /**
     * Three header avatar views looked up in initPicView.
     */
    private ImageView[] head = new ImageView[3];
    /**
     * Picture paths in display order; callers add to it right before addPitcure, so it stays
     * parallel to the ";"-joined image content of the message and is what the preview screen
     * receives.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Recipient selections returned by SelectNotifyMemberActivity under "addMembers", "addGroups"
     * and "addPub"; getToJid turns them into sendto.
     */
    private List<StudyRouster> addRousters = new ArrayList<StudyRouster>();
    private List<StudyRouster> addPubs = new ArrayList<StudyRouster>();
    private List<StudyCluster> addClusters = new ArrayList<StudyCluster>();
    private List<StudyGroup> addGroups = new ArrayList<StudyGroup>();
    /**
     * Recipient mode returned as "mType" by the member picker; 0 means nothing chosen yet. It
     * picks the branch in getToJid and the level/account type in sendMessage.
     */
    private int type = 0;
    /**
     * Comma-separated recipient ids; while empty, both sending and opening the signature list are
     * refused.
     */
    private String sendto = "";
    private EditText textContext;
    private TextView tvMould;
    private TextView tvSign;
    private ImageView ivClose;
    private ImageView addImageView;
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout picLayout;
    private StudyMessage mStudyNotifyMessage;
    private String mJid;
    private String mouldName = "";
    private String mouldcontent = "";
    private String usercode = "";
    private String token = "";
    private String picpath;
    private PopupWindow popupWindow;
    private String signName = "";
    private String signCode = "";
    private String signType = "";
    private String titleString = "";
    /**
     * While true, tapping the template row calls getMould instead of opening the selection popup.
     */
    private boolean mouldFirst = true;
    private SelectTypeAdapter selectTypeAdapter;
    /**
     * Set to true by showPopupWindow so that the adapter's first getView call preselects the row
     * matching the current signature or template, and only that first call.
     */
    private boolean first = true;
    private PopupWindow popupWindowSelect;
    private RelativeLayout signSelect;
    /**
     * Blocks a second send while one is in progress; every early return in sendMessage and the
     * failure events clear it again.
     */
    private boolean isSending = false;
    /**
     * Selected row in the selection popup, or -1 for none; reset to -1 before the popup opens and
     * read by the tv_save_modify click.
     */
    private int index = -1;
    /**
     * Parallel lists for the signature choices; entry i of signNames, signCodes and signTypes
     * describe the same signature.
     */
    private ArrayList<String> signNames = new ArrayList<String>();
    private ArrayList<String> signCodes = new ArrayList<String>();
    private ArrayList<String> signTypes = new ArrayList<String>();
    /**
     * Parallel lists for templates: names go to the template label, contents to the text field.
     */
    private ArrayList<String> mouldNames = new ArrayList<String>();
    private ArrayList<String> mouldcontents = new ArrayList<String>();
    /**
     * Launch mode from the intent: 0 lets the user pick recipients and signature, 1 fixes them to
     * a passed cluster, any other value fixes the recipient to a passed pubRouster.
     */
    private int from = 0;
    private String memberName = "";
    private ImageView ivVoiceAdd;
    private LayoutInflater inflater;
    private View popView;
    private MyHandler myhandler;
    /**
     * True while the record button is held; the timer thread loops on it and stopRecoder uses it
     * so only the first release ends a recording.
     */
    private boolean bRecording;
    /**
     * Press and release times in milliseconds; their difference is the recording length checked
     * against the two-second minimum.
     */
    private long mTime1;
    private long mTime2;
    private String saveDir;
    private HomeworkAudioPlayer mPlayer;
    private StudyRouster addPub;
    private StudyRouster pubRouster;
    /**
     * Which list the selection popup shows: 0 for signatures, 1 for templates.
     */
    private int selectNum;
    private ImageView record;
    private RelativeLayout recording;
    private TextView timedes;
    private TextView voiceLong;
    private TextView des;
    private TextView tvDes;
    private TextView signLine;
    private ProgressWindow progressWindow;
    private RecordDialog mMediaRecorder;
    private int level;
    private TextView tvSave;

    /**
     * Press-and-hold recording: ACTION_DOWN starts, and up, outside or cancel stops. Returning
     * true consumes the gesture so the later up event reaches this listener.
     */
    private View.OnTouchListener TouchClickListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTime1 = System.currentTimeMillis();

                recoderAudio();

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {

                // Must be stored before stopRecoder runs, because stopRecoder computes the length
                // from mTime2 - mTime1.
                mTime2 = System.currentTimeMillis();

                record.setImageResource(R.drawable.btn_record_up);

                stopRecoder();
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_notify_send);
        mStudyNotifyMessage = new StudyMessage();

        inflater = getLayoutInflater();


        // Bottom sheet holding the record button and timer, shown by the voice-add click. It is
        // focusable, so it takes touches until dismissed.
        popView = inflater.inflate(R.layout.notify_voice_bottom_window, null);

        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // 需要设置一下此参数，点击外边可消失
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);

        ivClose = (ImageView) popView.findViewById(R.id.iv_bottom_close);
        record = (ImageView) popView.findViewById(R.id.record);
        des = (TextView) popView.findViewById(R.id.tv_voice_des);
        timedes = (TextView) popView.findViewById(R.id.tv_voice_time);
        recording = (RelativeLayout) popView.findViewById(R.id.layout_recording);

        ivClose.setOnClickListener(this);
        record = (ImageView) popView.findViewById(R.id.record);

        // Account name and encoded token read from shared preferences.
        usercode = PreferencesUtils.getSharePreStr(this, "account_username");
        token = PreferencesUtils.getSharePreStr(this, "EncodeStr");
        mPlayer = new HomeworkAudioPlayer(this, null, 0, false);
        mStudyNotifyMessage = new StudyMessage();
        // The launch mode decides which header rows are visible and whether recipients are preset.
        from = getIntent().getIntExtra("from", 0);
        initPicView();
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.pic_horizontal);
        picLayout = (LinearLayout) findViewById(R.id.pic_layout);
        addPicButton();
        textContext = (EditText) findViewById(R.id.textcontent);


        ivHeadAdd = (ImageView) findViewById(R.id.iv_add);
        ivHeadAdd.setOnClickListener(this);
        addPic = (ImageView) findViewById(R.id.iv_picadd);
        ivVoiceAdd = (ImageView) findViewById(R.id.iv_voiceadd);


        ivVoiceAdd.setOnClickListener(this);
        addPic.setOnClickListener(this);

        mouldSelect = (RelativeLayout) findViewById(R.id.mould_select);
        tvMould = (TextView) findViewById(R.id.tv_mould_select);
        tvMould.setOnClickListener(this);


        signSelect = (RelativeLayout) findViewById(R.id.type_select);
        tvSign = (TextView) findViewById(R.id.tv_type_select);
        signLine = (TextView) findViewById(R.id.type_line);

        tvDes = (TextView) findViewById(R.id.type_des);
        tvDes.setText("署名");
        tvSign.setHint("点击选择署名");
        signLine.setVisibility(View.VISIBLE);
        signSelect.setVisibility(View.VISIBLE);
        // Free mode: recipient label and signature row are both tappable, and the inline add icon
        // is hidden.
        if (from == 0) {
            findViewById(R.id.arrow1).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_add).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_limit_select)).setText("");
            findViewById(R.id.tv_limit_select).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_limit_select).setOnClickListener(this);
            tvSign.setOnClickListener(this);
        } else if (from == 1) {
            // Cluster mode: the signature row is hidden and signName is fixed to the cluster name.
            // sendto is set directly while type stays 0, which is enough to pass the recipient
            // check in sendMessage.
            findViewById(R.id.arrow1).setVisibility(View.GONE);
            findViewById(R.id.arrow3).setVisibility(View.GONE);
            cluster = (StudyCluster) getIntent().getSerializableExtra("cluster");
            ((TextView) findViewById(R.id.tv_limit_select)).setText(cluster.getName());
            findViewById(R.id.tv_limit_select).setVisibility(View.VISIBLE);
            findViewById(R.id.type_select).setVisibility(View.GONE);
            findViewById(R.id.type_line).setVisibility(View.GONE);
            signName = cluster.getName();
            tvSign.setText(cluster.getName());

            sendto = cluster.getId();
        } else {
            // Single-account mode: recipient fixed to pubRouster's jid with type 4, and the
            // signature can still be chosen.
            pubRouster = (StudyRouster) getIntent().getSerializableExtra("pubRouster");
            findViewById(R.id.arrow1).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_limit_select)).setText(pubRouster.getNickName());
            findViewById(R.id.tv_limit_select).setVisibility(View.VISIBLE);
            sendto = pubRouster.getJid();
            type = 4;
            tvSign.setOnClickListener(this);
        }
        // Rebuilds thumbnails from any ";"-separated image paths already on the message, keeping
        // list and the slots in step.
        if (mStudyNotifyMessage.getImgContent().length() > 0) {
            picpath = mStudyNotifyMessage.getImgContent();
            String[] content = picpath.split(";");

            for (int i = 0; i < content.length; i++) {
                list.add(content[i]);
                addPitcure(content[i]);
            }

        }
        // Created on the main thread, so the timer messages posted by the recording thread are
        // handled on the UI thread.
        myhandler = new MyHandler();

        voiceLong = (TextView) findViewById(R.id.voicetime);
        findViewById(R.id.delet_voice).setOnClickListener(this);
        findViewById(R.id.send_btn).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        record.setOnTouchListener(TouchClickListener);

        progressWindow = new ProgressWindow(this);
        // Must happen before any picture or send events are posted, otherwise the handlers below
        // would miss them.
        EventBus.getDefault().register(this);
        // Undoes the 0.5 window dim applied when the voice sheet is opened, whichever way the
        // sheet is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Image options with a round displayer and the boy avatar as placeholder, empty-URI and
        // failure image, cached in memory and on disc.
        option = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showStubImage(R.drawable.head_boy_circle)
                .showImageForEmptyUri(R.drawable.head_boy_circle)
                .showImageOnFail(R.drawable.head_boy_circle)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(90))
                .build();
        initMedia();
    }


    /**
     * Prepares the RecordDialog whose start, stop and getPath calls drive recoderAudio and
     * stopRecoder; it must exist before the first press.
     */
    public void initMedia() {

        mMediaRecorder = new RecordDialog(this, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.record_dialog, null);
        ImageView record = (ImageView) view.findViewById(R.id.record);
        mMediaRecorder.init(view, record);

    }

    private void initPicView() {
        pic[0] = (ImageView) findViewById(R.id.pic1);
        pic[1] = (ImageView) findViewById(R.id.pic2);
        pic[2] = (ImageView) findViewById(R.id.pic3);
        pic[3] = (ImageView) findViewById(R.id.pic4);
        pic[0].setOnClickListener(this);
        pic[1].setOnClickListener(this);
        pic[2].setOnClickListener(this);
        pic[3].setOnClickListener(this);

        head[0] = (ImageView) findViewById(R.id.iv_head1);
        head[1] = (ImageView) findViewById(R.id.iv_head2);
        head[2] = (ImageView) findViewById(R.id.iv_head3);
    }

    private int width;
    private DisplayImageOptions option;

    /**
     * Appends an add tile as the last child of the horizontal picture strip; tapping it opens the
     * picture-source dialog.
     */
    private void addPicButton() {

        View view1 = inflater.inflate(R.layout.pic_item, null);
        addImageView = (ImageView) view1.findViewById(R.id.pic_);
        LayoutParams lp = addImageView.getLayoutParams();
        view1.findViewById(R.id.delet).setVisibility(View.GONE);
        addImageView.setImageResource(R.drawable.button_add);

        picLayout.addView(view1, picLayout.getChildCount());

        // Tile width is a third of width after 40 px per gap; for example width 720 gives (720 -
        // 120) / 3 = 200.
        lp.width = (width - 40 * 3) / 3;
        lp.height = LayoutParams.MATCH_PARENT;
        addImageView.setLayoutParams(lp);
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    int count = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears the recipient string, label text and title, then rebuilds them from the current
     * selections through getToJid.
     */
    private void setHead(List<StudyGroup> list) {
        sendto = "";
        memberName = "";
        titleString = "";
        getToJid();
    }

    /**
     * Builds sendto and the visible label by priority: a single account for type 4, otherwise all
     * groups, otherwise individual members. Groups are joined as they come, while members are
     * de-duplicated by jid.
     */
    private void getToJid() {
        if (type == 4) {

            sendto = addPub.getJid();
            memberName = addPub.getNickName();
        } else if (addGroups != null && addGroups.size() > 0) {
            for (int i = 0; i < addGroups.size(); i++) {
                if (i == 0) {
                    sendto = addGroups.get(0).getGroupId();
                    memberName = addGroups.get(0).getName();
                } else {
                    sendto += "," + addGroups.get(i).getGroupId();
                    memberName += "," + addGroups.get(i).getName();
                }
            }
        } else if (addRousters != null && addRousters.size() > 0) {
            memberName = "";
            for (int i = 0; i < addRousters.size(); i++) {
                if (i == 0) {
                    sendto = addRousters.get(0).getJid();
                    memberName = addRousters.get(0).getNickName();
                } else if (!("," + sendto + ",").contains("," + addRousters.get(i).getJid() + ",")) {
                    sendto += "," + addRousters.get(i).getJid();
                    memberName += "," + addRousters.get(i).getNickName();
                }
            }
        }
        // An empty label falls back to a prompt to pick recipients.
        if (memberName == null || memberName.equals("")) {
            ((TextView) findViewById(R.id.tv_limit_select)).setText("点击选择接收人");
        } else
            ((TextView) findViewById(R.id.tv_limit_select)).setText(memberName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 answers come from a picture screen: result 101 clears the image content and
        // resets the add icon, and result 102 reopens the source dialog.
        if (requestCode == 100 && resultCode == 101) {
            //删除图片
            mStudyNotifyMessage.setImgContent("");
            addPic.setImageResource(R.drawable.add_pic);
            addPic.setTag(0);
        } else if (requestCode == 100 && resultCode == 102) {
            showDialog();
        } else if (resultCode == 99) {


            // A change of recipient mode drops the chosen signature, because signatures are
            // offered per recipient set.
            if (type != data.getIntExtra("mType", -1)) {
                signName = "";
                signCode = "";
                signType = "";
                tvSign.setText(signName);
            }
            type = data.getIntExtra("mType", -1);

            addGroups = (List<StudyGroup>) data.getSerializableExtra("addGroups");
            addRousters = (List<StudyRouster>) data.getSerializableExtra("addMembers");
            addPub = (StudyRouster) data.getSerializableExtra("addPub");
            // Type 0, or type 4 with no account, returns before setHead, so sendto and the label
            // keep their previous values.
            if (type == 0) return;
            else if (type == 4 && addPub == null)
                return;
            setHead(addGroups);
        } else if (requestCode == 1 && resultCode == 1) {

            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("ID", mJid);
            intent.putExtra("messageType", 0);
            intent.putExtra("methods", "add");
            intent.putExtra("title", mStudyNotifyMessage.getFromName());
            intent.setClass(this, SendPitcureActivity.class);
            startActivity(intent);
        } else if (requestCode == 2 && resultCode == 2) {
            List<String> dataList = data.getStringArrayListExtra("path");
            if (list.size() == dataList.size()) return;
            count = 0;
            mStudyNotifyMessage.setImgContent("");
            list.clear();

            if (dataList.size() == 0) {
                for (int i = 0; i < 4; i++) {
                    pic[i].setImageResource(R.drawable.add_pic);
                    pic[i].setVisibility(View.GONE);
                }
            } else {
                // Hides the slots past the new count from the top down. For example, 4 pictures
                // with one deleted gives size 3, so only pic[3] is hidden and three re-adds fill
                // slots 0 to 2 and leave count at 3.
                for (int i = 3; i > dataList.size() - 1; i--) {
                    pic[i].setImageResource(R.drawable.add_pic);
                    pic[i].setVisibility(View.GONE);
                }

                for (int i = 0; i < dataList.size(); i++) {
                    list.add(dataList.get(i));
                    addPitcure(dataList.get(i));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Template row: the first tap loads templates through getMould; later taps open the
            // list unless it is already showing.
            case R.id.mould_select:
            case R.id.tv_mould_select:
                hideSoftinput(v);
                index = -1;

                if (mouldFirst) {
                    getMould();
                } else {
                    if (popupWindowSelect != null && popupWindowSelect.isShowing()) {

                    } else {
                        showPopupWindow(1);
                    }
                }

                break;
            case R.id.iv_picadd:
                hideSoftinput(v);
                addPic();
                break;

            // Dims the window to half alpha and shows the recording sheet at the bottom; the
            // dismiss listener set in onCreate restores full alpha.
            case R.id.iv_voiceadd:

                hideSoftinput(v);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                popupWindow.showAtLocation((View) findViewById(R.id.tv_root), android.view.Gravity.BOTTOM, 0, 0);
                break;
            // Opens the member picker with request 10, passing the current selection and its size
            // as "num"; the answer arrives as resultCode 99.
            case R.id.iv_add:
            case R.id.limit_select:
            case R.id.tv_limit_select: {


                hideSoftinput(v);
                Intent intent1 = new Intent();
                intent1.setClass(this, SelectNotifyMemberActivity.class);
                intent1.putExtra("type", type);
                intent1.putExtra("from", 1);
                if (type == 4) {
                    intent1.putExtra("addPub", addPub);
                    intent1.putExtra("num", 1);
                } else if (addGroups != null && addGroups.size() > 0) {
                    // For types 7 and 5, member selections are emptied and sent as a zero-size
                    // list even when groups exist.
                    if (type == 7 || type == 5) {
                        addRousters.clear();
                        intent1.putExtra("addRousters", (Serializable) addRousters);
                        intent1.putExtra("num", addRousters.size());
                    } else {
                        intent1.putExtra("addGroups", (Serializable) addGroups);
                        // "num" is the total member count over all selected groups; groups of 3
                        // and 5 members send 8.
                        int count = 0;
                        for (int y = 0; y < addGroups.size(); y++)
                            count += addGroups.get(y).getRousterList().size();
                        intent1.putExtra("num", count);
                    }
                } else if (addRousters != null && addRousters.size() > 0) {
                    intent1.putExtra("addRousters", (Serializable) addRousters);
                    intent1.putExtra("num", addRousters.size());
                }
                startActivityForResult(intent1, 10);
                break;
            }

            // Confirms the popup choice: selectNum 0 applies a signature and selectNum 1 applies a
            // template. Index -1 clears the choice.
            case R.id.tv_save_modify:
                if (selectNum == 0) {
                    if (index == -1) {
                        signName = "";
                        signCode = "";
                        signType = "";
                    } else {
                        // The first four characters of the displayed signature name are dropped
                        // before use, so the shown entry needs at least four leading characters.
                        signName = signNames.get(index).substring(4);
                        signCode = signCodes.get(index);
                        signType = signTypes.get(index);
                    }
                    tvSign.setText(signName);
                } else if (selectNum == 1) {
                    if (index == -1) {
                        mouldName = "";
                        mouldcontent = "";
                    } else {
                        mouldName = mouldNames.get(index);
                        mouldcontent = mouldcontents.get(index);
                    }
                    tvMould.setText(mouldName);
                    // Applying a template replaces whatever text is already in the content field.
                    textContext.setText(mouldcontent);
                }
                popupWindowSelect.dismiss();
                break;
            // Signatures depend on recipients, so this row refuses with a prompt until a mode and
            // a recipient string exist.
            case R.id.type_select:
            case R.id.tv_type_select:

                hideSoftinput(v);
                index = -1;

                if (type == 0 || sendto.equals("")){
                    Toast.makeText(this, "请先选择接收人", Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                getMySign();
                break;
            case R.id.left_back_layout:

                popupWindowSelect.dismiss();

                break;

            // The flag is set before sendMessage so a double tap cannot start two sends.
            case R.id.send_btn:

                if (!isSending) {
                    isSending = true;
                    hideSoftinput(v);
                    sendMessage();
                }
                break;

            // Caps pictures at four, the number of thumbnail slots.
            case R.id.take_pic:

                hideSoftinput(v);
                if (count >= 4) {
                    Toast.makeText(this, R.string.select_most_four_pics, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.putExtra("ID", mJid);
                    intent.putExtra("messageType", 0);
                    intent.putExtra("methods", "add");
                    intent.putExtra("title", mStudyNotifyMessage.getFromName());
                    intent.setClass(this, SendPitcureActivity.class);
                    startActivity(intent);
                }
                break;
            // Slot taps: a filled slot (count greater than its index) opens the preview at that
            // position, and the first empty slot (count equal to its index) opens the picker.
            // Later empty slots do nothing.
            case R.id.pic1:
                hideSoftinput(v);
                if (count > 0) {
                    startPriviewPic(0);
                } else if (count == 0) {
                    addPic();
                }
                break;
            case R.id.pic2:
                hideSoftinput(v);
                if (count > 1) {
                    startPriviewPic(1);
                } else if (count == 1) {
                    addPic();
                }
                break;
            case R.id.pic3:
                hideSoftinput(v);
                if (count > 2) {
                    startPriviewPic(2);
                } else if (count == 2) {
                    addPic();
                }
                break;
            case R.id.pic4:
                hideSoftinput(v);
                if (count > 3) {
                    startPriviewPic(3);
                } else if (count == 3) {
                    addPic();
                }
                break;
            case R.id.iv_bottom_close:
                popupWindow.dismiss();
                break;
            // Stops any playback before closing the screen.
            case R.id.back:
                mPlayer.stopPlayer();

                hideSoftinput(v);
                finish();
                break;
            // Clears the attached voice clip from the message and resets the sheet's timer display
            // and timestamps so the next press starts fresh.
            case R.id.delet_voice:
                hideSoftinput(v);
                findViewById(R.id.play_voice).setVisibility(View.GONE);
                findViewById(R.id.delet_voice).setVisibility(View.GONE);
                mPlayer.stopPlayer();
                mStudyNotifyMessage.setAudioContent("");
                mStudyNotifyMessage.setAudioLong(0);
                recording.setVisibility(View.GONE);
                timedes.setText("00分00秒");
                des.setVisibility(View.VISIBLE);
                mTime1 = 0;
                mTime2 = 0;


                break;


        }
    }

    /**
     * The preview gets the full path list and start position with request code 2, so deletions
     * made there come back through onActivityResult.
     */
    private void startPriviewPic(int count) {
        Intent intent = new Intent(NotifySendActivity.this,
                ImagePagerActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("img_position", count);
        bundle.putStringArrayList("imgs", (ArrayList<String>) list);
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        NotifySendActivity.this.startActivityForResult(intent, 2);
    }

    /**
     * Passes how many more pictures fit; with count 1, "count" is 3.
     */
    private void addPic() {
        Intent intent = new Intent(NotifySendActivity.this,
                NotifyPicsAdd.class);
        intent.putExtra("count", 4 - count);
        startActivityForResult(intent, 1);
    }

    public void hideSoftinput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Checks run in order: network flag, recipients, a recorded file that is not empty, then some
     * content. Each failure shows a message and clears isSending so the send button works again.
     */
    public void sendMessage() {
        String userName = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        if (!UrlConstant.mIsNetConnect) {
            PreferencesUtils.showMsg(NotifySendActivity.this, getResources().getString(R.string.net_connect_failed));
            isSending = false;
            return;
        }

        if (sendto.equals("")) {
            PreferencesUtils.showMsg(this, "请选择接收人");
            isSending = false;
            return;
        }
        mStudyNotifyMessage.setToJid(sendto);
        // A recorded path whose file has zero length is refused with a prompt about the recorder,
        // instead of sending a blank clip.
        if (!(mStudyNotifyMessage.getAudioContent().length() == 0))
            if (new File(mStudyNotifyMessage.getAudioContent()).length() == 0L) {
                PreferencesUtils.showMsg(this, getResources().getString(R.string.open_recoder));
                isSending = false;
                return;
            }
        // Without a signature, the title is built from the stored real name in preferences;
        // otherwise from the signature name.
        if (signName.equals("")) {
            mStudyNotifyMessage.setSignature("");
            titleString = PreferencesUtils.getSharePreStr(this, "TRUENAME") + "通知";
        } else {
            mStudyNotifyMessage.setSignature(signName);
            titleString = signName + "通知";
        }
        mStudyNotifyMessage.setNotifyClassify("001");

        String content = textContext.getText().toString().trim();
        // At least one of picture, voice or trimmed text must be present.
        if (mStudyNotifyMessage.getImgContent().equals("") && mStudyNotifyMessage.getAudioContent().length() == 0 && content.length() <= 0) {
            PreferencesUtils.showMsg(NotifySendActivity.this, getResources().getString(R.string.input_content));
            isSending = false;
            return;
        }

        boolean vb = bRecording;
        mStudyNotifyMessage.setMessageType(8);
        // Level and account type follow the recipient mode; for types 3 and 1, having groups
        // selected changes the pair.
        if (type == 7) {
            mStudyNotifyMessage.setAccountType(3);
            mStudyNotifyMessage.setLevel(6);
        } else if (type == 5) {
            mStudyNotifyMessage.setAccountType(2);
            mStudyNotifyMessage.setLevel(2);

        } else if (type == 4 && from == 0) {
            if (addPub.getLevel() == 1) {
                mStudyNotifyMessage.setLevel(1);
            } else {
                mStudyNotifyMessage.setLevel(4);
            }
            mStudyNotifyMessage.setAccountType(4);
        } else if (type == 3) {
            if (addGroups != null && addGroups.size() > 0) {
                mStudyNotifyMessage.setAccountType(3);
                mStudyNotifyMessage.setLevel(6);
            } else {
                mStudyNotifyMessage.setAccountType(2);
                mStudyNotifyMessage.setLevel(2);

            }

        } else if (type == 1) {
            if (addGroups != null && addGroups.size() > 0) {
                mStudyNotifyMessage.setAccountType(1);
                mStudyNotifyMessage.setLevel(5);

            } else {
                mStudyNotifyMessage.setAccountType(2);
                mStudyNotifyMessage.setLevel(2);
            }
        }
        mStudyNotifyMessage.setFromJID(userName);
        // The launch mode decides the signature fields. In cluster mode they also override account
        // type and level with the cluster's toType and level 4.
        if (from == 0) {
            mStudyNotifyMessage.setSignatureid(signCode);
            mStudyNotifyMessage.setSignaturetype(signType);
        } else if (from == 1) {
            mStudyNotifyMessage.setSignatureid(cluster.getId());
            mStudyNotifyMessage.setSignaturetype(cluster.getToType() + "");
            mStudyNotifyMessage.setAccountType(cluster.getToType());
            mStudyNotifyMessage.setLevel(4);
        } else {
            mStudyNotifyMessage.setSignatureid(signCode);
            mStudyNotifyMessage.setSignaturetype(signType);
            mStudyNotifyMessage.setAccountType(4);
            mStudyNotifyMessage.setLevel(pubRouster.getLevel());
        }
        mStudyNotifyMessage.setMessageTitle(titleString);
        mStudyNotifyMessage.setTextContent(content);

        // This local shadows the pubRouster field and holds the sender's own profile, used for the
        // sender avatar and name.
        StudyRouster pubRouster = KernerHouse.instance().getMyInfo(this);
        if (pubRouster != null) {
            mStudyNotifyMessage.setFromImageURL(pubRouster.getHeadUrl());
            mStudyNotifyMessage.setFromName(pubRouster.getNickName());
        }
        // The send runs in the background; the outcome comes back as NotifySendEvent or
        // ISubmitEvent, which clear isSending or finish the Activity.
        new SendNewNotifyAsyn(NotifySendActivity.this, mStudyNotifyMessage).execute("");

    }

    /**
     * Starts a recording when the button is pressed: any playback is stopped, the timer display
     * reset, and the recorder started in the per-user sound directory.
     */
    public void recoderAudio() {

        try {
            bRecording = true;

            stopPlayer();
            record.setImageResource(R.drawable.btn_record_down);
            timedes.setText("00分00秒");
            des.setVisibility(View.GONE);
            recording.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);

            if (imm.isActive()) {
                textContext.requestFocus();
            }
            // The file name is the current time as a 14-digit yyyyMMddHHmmss value plus ".mp3", so
            // a new file is created for each press.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date();
            String uuidfile = format.format(curDate);
            String filename = uuidfile + ".mp3";
            String path = creatSoundPath();
            String uuid = path + "/" + filename;
            mMediaRecorder.start(path, filename);


            // Ticks the recording timer while the button is held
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

    /**
     * Returns the per-user folder under the storage root from Tools.getExternDir, creating it when
     * missing. The path is returned whether or not mkdirs succeeded.
     */
    public String creatSoundPath() {
        String userName = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        String saveDir = Tools.getExternDir(this, 0) + "/" + userName;
        File saveDirPath = new File(saveDir);
        if (!saveDirPath.exists()) {
            saveDirPath.mkdirs();
        }
        String sdState = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
        }
        return saveDir;
    }

    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();

        }
    }

    /**
     * Ends a recording once: the bRecording guard ignores later up or cancel events, and also
     * stops the timer thread.
     */
    public void stopRecoder() {
        try {

            ImageView audio = (ImageView) findViewById(R.id.audio_bg_imge);
            if (!bRecording) return;
            bRecording = false;
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                long elapsed = mTime2 - mTime1;
                long len = mTime2 - mTime1;
                // Recordings shorter than 2000 ms are dropped with a toast, and any clip recorded
                // earlier stays on the message.
                if (mTime2 - mTime1 < 2000) {
                    recording.setVisibility(View.GONE);
                    des.setVisibility(View.VISIBLE);
                    Toast.makeText(NotifySendActivity.this, R.string.time_samll, Toast.LENGTH_SHORT).show();
                } else {
                    mStudyNotifyMessage.setAudioContent(mMediaRecorder.getPath());
                    // The cast applies to elapsed before dividing, so 65,400 ms is stored as 65
                    // seconds.
                    mStudyNotifyMessage.setAudioLong((int) elapsed / 1000);
                    if (findViewById(R.id.play_voice).getVisibility() == View.GONE) {
                        findViewById(R.id.play_voice).setVisibility(View.VISIBLE);
                        findViewById(R.id.delet_voice).setVisibility(View.VISIBLE);
                    }
                    voiceLong.setText(getAudioLong(len) + " " + getResources().getString(R.string.listen_frist));
                    // Replays the recorded file, using the audio background image view for
                    // playback feedback.
                    findViewById(R.id.play_voice).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mPlayer.startPlayTaskAduio(mMediaRecorder.getPath(), audio, mMediaRecorder.getPath());
                        }
                    });
                    popupWindow.dismiss();

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Formats milliseconds as hours, minutes and seconds and leaves out zero parts. For example,
     * 3,725,000 ms gives i = 3725, min = 62, sec = 5, hour = 1, hmin = 2. Under one second it
     * returns an empty string.
     */
    private String getAudioLong(long audioLong) {
        int i = (int) (audioLong / 1000);
        int min = i / 60;
        int sec = i % 60;
        int hour = min / 60;
        int hmin = min % 60;
        String timeString = "";
        timeString = (hour > 0 ? hour + getResources().getString(R.string.hour) : "") + (hmin > 0 ? hmin + getResources().getString(R.string.minute) : "") + (sec > 0 ? sec + getResources().getString(R.string.second) : "");
        return timeString;
    }

    /**
     * Three choices: local pictures (type 0), camera (type 1), or closing the dialog. Both pickers
     * start without a result code, so chosen pictures return through the IPitcureSelEvent handler.
     */
    public void showDialog() {
        AlertDialog.Builder alertDialog = null;
        final String[] sl = new String[3];
        sl[0] = getResources().getString(R.string.select_local_pic);
        sl[1] = getResources().getString(R.string.take_photo);
        sl[2] = getResources().getString(R.string.dialog_downfailed_btnnext);

        alertDialog = new AlertDialog.Builder(NotifySendActivity.this).setTitle(
                R.string.select_pic).setItems(sl,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent intent = new Intent();
                                intent.putExtra("type", 0);
                                intent.putExtra("ID", mJid);
                                intent.putExtra("methods", "add");
                                intent.putExtra("messageType", 0);
                                intent.putExtra("title", mStudyNotifyMessage.getFromName());
                                intent.setClass(NotifySendActivity.this, SendPitcureActivity.class);
                                NotifySendActivity.this.startActivity(intent);
                                break;
                            case 1:
                                Intent intent2 = new Intent();
                                intent2.putExtra("type", 1);
                                intent2.putExtra("ID", mJid);
                                intent2.putExtra("messageType", 0);
                                intent2.putExtra("methods", "add");
                                intent2.putExtra("title", mStudyNotifyMessage.getFromName());
                                intent2.setClass(NotifySendActivity.this, SendPitcureActivity.class);
                                startActivity(intent2);
                                break;
                            case 2:
                                break;
                        }


                    }
                });
        alertDialog.show();
    }


    /**
     * Decodes bounds first, then samples by the longer side divided by 200, at least 1; a
     * 1000x3000 image gets inSampleSize 15. Any exception falls back to a full-size decode.
     */
    public Bitmap getSmallBitmp(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;
            int be = (int) (options.outHeight / (float) 200);
            if (options.outHeight > options.outWidth) {
                be = (int) (options.outHeight / (float) 200);
            } else {
                be = (int) (options.outWidth / (float) 200);
            }
            if (be <= 0)
                be = 1;
            options.inSampleSize = be;
            options.inPurgeable = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inInputShareable = true;

            return BitmapFactory.decodeFile(filePath, options);

        } catch (Exception e) {
            return BitmapFactory.decodeFile(filePath);
        }

    }


    /**
     * Appends the path to the message's ";"-joined image content, with no separator before the
     * first one, then loads a thumbnail into the next free slot and advances count.
     */
    private void addPitcure(String path) {

        if (count != 0) {

            mStudyNotifyMessage.setImgContent(mStudyNotifyMessage.getImgContent() + ";" + path);

        } else {


            mStudyNotifyMessage.setImgContent(path);
        }
        addPic.setTag(1);

        // count is still the pre-increment value here, so the add icon is hidden while the fourth
        // picture is being added.
        if (count == 3)
            addPic.setVisibility(View.GONE);
        else
            addPic.setVisibility(View.VISIBLE);
        if (count < 4) {
            AddImageAsyn asyn = new AddImageAsyn(path, pic[count]);
            asyn.execute("");
            pic[count].setVisibility(View.VISIBLE);

            count++;
        }


    }

    /**
     * Picker results arrive as one ";"-separated string and are added after existing pictures;
     * empty segments are skipped, so "a;;b" adds two.
     */
    public void onEventMainThread(IPitcureSelEvent event) {
        picpath = event.getPath();

        Log.i("time1--", new Date().toGMTString());
        String[] content = picpath.split(";");
        for (int i = 0; i < content.length; i++) {
            if (content[i].length() > 0) {
                list.add(content[i]);
                addPitcure(content[i]);
            }

        }
    }

    /**
     * Type 0 opens the progress window, type 1 updates its text, and any other type is final. Only
     * a final "successful" keeps isSending set; a failure clears it for retry.
     */
    public void onEventMainThread(ISubmitEvent event) {

        if (event.getType() == 0) {
            if (progressWindow != null) {
                progressWindow.showAtLocation((View) findViewById(R.id.root), Gravity.TOP, 0, 0);
                progressWindow.setTitle(event.getContent());
            }
        } else if (event.getType() == 1) {
            if (progressWindow != null) {
                progressWindow.setTitle(event.getContent());
            }
        } else {
            String content = "";
            if (event.getContent().equals("successful")) {
                content = getResources().getString(R.string.submit_successful);
            } else {
                content = getResources().getString(R.string.submit_faile);
                isSending = false;
            }


            if (progressWindow != null) {
                progressWindow.setTitle(content);
                progressWindow.dismiss();
            }
        }
    }

    /**
     * Failure dismisses progress and allows resending. Success sets result 2 for the caller and
     * finishes. Start shows the progress window.
     */
    public void onEventMainThread(NotifySendEvent event) {
        NotifySendEvent.eMsgType msgType = event.getType();
        if (msgType.equals(NotifySendEvent.eMsgType.on_send_fail)) {
            if (progressWindow != null) {
                progressWindow.dismiss();
            }
            isSending = false;
            Toast.makeText(NotifySendActivity.this, "通知发送失败，请重试", Toast.LENGTH_SHORT).show();
        } else if (msgType.equals(NotifySendEvent.eMsgType.on_send_succeful)) {
            if (progressWindow != null) {
                progressWindow.dismiss();
            }
            Toast.makeText(NotifySendActivity.this, "通知发送成功", Toast.LENGTH_SHORT).show();
            setResult(2);
            finish();
            isSending = false;
        } else if (msgType.equals(NotifySendEvent.eMsgType.on_send_start)) {
            if (progressWindow != null) {
                progressWindow.showAtLocation((View) findViewById(R.id.root), Gravity.TOP, 0, 0);
                progressWindow.setTitle("正在提交...");
            }
        }
    }

    private void getMySign() {
    }

    private void getMould() {
    }

    /**
     * Builds a new bottom selection sheet on each call: pos 0 lists signatures, 1 lists templates.
     * Its confirm and back views are routed to onClick.
     */
    public void showPopupWindow(int pos) {

        final View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.homework_type_select, null);
        TextView content = (TextView) view.findViewById(R.id.content_info);

        tvSave = (TextView) view.findViewById(R.id.tv_save_modify);
        tvSave.setText("选择");
        tvSave.setTextSize(18);
        tvSave.setOnClickListener(this);
        tvSave.setVisibility(View.VISIBLE);
        view.findViewById(R.id.left_back_layout).setOnClickListener(this);
        // selectNum and first must be set before popEvent, because the adapter reads both while
        // building rows.
        selectNum = pos;
        if (selectNum == 0) {
            content.setText("选择发送名义");
        } else if (selectNum == 1) {
            content.setText("选择通知模板");
        }
        first = true;
        popEvent(view);


        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        popupWindowSelect = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindowSelect.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindowSelect.setBackgroundDrawable(dw);
        popupWindowSelect.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindowSelect.update();
        popupWindowSelect.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Templates are listed by content, not name, and the same list is used to find the preselected
     * row. Failures to build the list are swallowed and leave the sheet empty.
     */
    private void popEvent(View view) {

        try {
            ListView list_users = (ListView) view.findViewById(R.id.list_users);

            if (selectNum == 1) {


                selectTypeAdapter = new SelectTypeAdapter(mouldcontents);
            } else {


                selectTypeAdapter = new SelectTypeAdapter(signNames);
            }
            list_users.setAdapter(selectTypeAdapter);


        } catch (Exception e) {

        }
    }

    /**
     * Single-choice list over the given strings, with the shared index field as the selection, so
     * only the row at index shows a checked radio.
     */
    public class SelectTypeAdapter extends BaseAdapter {
        private ArrayList<String> list;

        public SelectTypeAdapter(ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final Holder holder;
            if (view == null) {
                holder = new Holder();
                view = View.inflate(NotifySendActivity.this, R.layout.homework_type_item, null);
                holder.nameTxt = (TextView) view.findViewById(R.id.type_name);
                holder.radio = (RadioButton) view.findViewById(R.id.type_radio_sel);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.nameTxt.setText(list.get(position));
            holder.nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // On the first row built after opening, index is set to the last entry equal to the
            // current signCode or template content; with no match it stays -1.
            if (selectNum == 0 && first) {

                for (int i = 0; i < signCodes.size(); i++) {
                    if (signCode.equals(signCodes.get(i))) {
                        index = i;
                    }
                }
                first = false;
            } else if (selectNum == 1 && first) {


                for (int i = 0; i < mouldcontents.size(); i++) {
                    if (mouldcontent.equals(mouldcontents.get(i))) {
                        index = i;
                    }
                }
                first = false;
            }
            if (index == position) {
                holder.radio.setChecked(true);
            } else {
                holder.radio.setChecked(false);
            }
            // Tapping the checked row clears the selection; tapping another selects it. The
            // refresh then unchecks the old row, so with index 1, tapping row 2 moves the check to
            // row 2.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (holder.radio.isChecked()) {
                        index = -1;
                        holder.radio.setChecked(false);
                    } else {

                        index = position;
                        holder.radio.setChecked(true);
                    }

                    selectTypeAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

    }

    /**
     * View holder cached in each row's tag so recycled rows skip findViewById.
     */
    public class Holder {
        TextView nameTxt;
        RadioButton radio;
    }

    /**
     * Shows the placeholder first, decodes a 100x100 thumbnail off the UI thread, and sets it only
     * when decoding returned a bitmap.
     */
    public class AddImageAsyn extends AsyncTask<String, Integer, Bitmap> {
        String path;
        ImageView imageView;

        public AddImageAsyn(String path, ImageView imageView) {
            this.path = path;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap bit = Utils.getImage(path, 100, 100);

            return bit;
        }

        @Override
        protected void onPostExecute(Bitmap result2) {
            if (result2 != null)
                imageView.setImageBitmap(result2);
            super.onPostExecute(result2);
        }

        @Override
        protected void onPreExecute() {
            imageView.setImageResource(R.drawable.add_pic);
            super.onPreExecute();
        }


    }

    /**
     * Message 9 comes from the recording thread and shows whole seconds since mTime1 as two-digit
     * minutes and seconds; 75 s shows 01 and 15.
     */
    private class MyHandler extends Handler {
        public void handleMessage(Message msg) {


            if (msg.what == 1) {
            } else if (msg.what == 2) {

            } else if (msg.what == 9) {

                int intTime = (int) ((new Date()).getTime() - mTime1) / 1000;
                int min = intTime / 60;
                int sec = intTime % 60;
                String s = min < 10 ? "0" + min : "" + min;
                String f = sec < 10 ? "0" + sec : "" + sec;


                timedes.setText(s + "分" + f + "秒");

            }
            super.handleMessage(msg);
        }
    }
}
