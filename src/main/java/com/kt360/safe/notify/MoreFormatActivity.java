/*
 * Composes a multimedia message from text, up to four pictures and one voice clip, then sends a
 * copy to each chosen recipient one at a time. The template StudyMessage arrives in the
 * "notifymessage" extra. Pictures come from that extra, from IPitcureSelEvent and from the preview
 * result; addPitcure appends each one to the template's ";"-joined image list and fills the next
 * of four slots, tracked by count. A press-and-hold recording stores the clip's path and length on
 * the template. Send clones the template per recipient and sends index sendNum; each IChatEvent
 * success sends the next index until the last is done.
 */
package com.kt360.safe.notify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.activity.ImagePagerActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IPitcureSelEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.view.ProgressWindow;
import com.kt360.safe.view.RecordDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 多媒体发送界面
 *
 */
public class MoreFormatActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Bottom popup holding the record button and the recording display; dismissing it restores
	 * full window opacity through the listener set in onCreate.
	 */
	private PopupWindow popupWindow;
	private View popView;
	private RecordDialog mMediaRecorder;
	private ImageView ivVoiceAdd;
	private LayoutInflater inflater;
	private ImageView ivClose;
	private ImageView addPic;
	private ImageView record;
	private Button addVoice;
	private TextView title;
	/**
	 * Set by recoderAudio and cleared by stopRecoder. It keeps the ticker thread looping and makes
	 * a repeated stop a no-op.
	 */
	private boolean bRecording;
	/**
	 * mTime1 and mTime2 are the press and release times; their difference decides the two-second
	 * minimum and the stored audio length.
	 */
	private long mTime1;
	private long mTime2;
	/**
	 * One clone of the template per recipient, indexed the same as the codes split from
	 * toUserCodes.
	 */
	private List<StudyMessage> studyMessages = new ArrayList<StudyMessage>();
	/**
	 * Template message that every recipient's clone is copied from; it holds the ";"-joined image
	 * paths, the audio path and the audio length.
	 */
	private StudyMessage mStudyNotifyMessage;

	private LinearLayout picLayout;

	private LinearLayout ll_select_person;
	private TextView tv_select_person;

	private int width;
	private ImageView addImageView;

	private HorizontalScrollView mHorizontalScrollView;

	/**
	 * Holds the last picture string received. Any non-null value counts as content in
	 * sendMessage's empty-message check.
	 */
	private String picpath;
	private EditText textContext;

	private TextView timedes;

	private TextView des;

	private HomeworkAudioPlayer mPlayer;


	private MyHandler myhandler;
	private TextView voiceLong;
	private RelativeLayout recording;
	private ProgressWindow progressWindow;
	private int level;
	/**
	 * Comma-separated recipient codes returned by DailyPersonActivity; while empty, the send
	 * button only shows a toast.
	 */
	private String toUserCodes = "";
	private String saveDir;
	private int Type;
	private int from;
	private static final int REQ_DAILY_POINT_PATROL_CODE = 0x2BE;
	/**
	 * Four picture slots, filled in order by addPitcure using count as the next index.
	 */
	private ImageView[] pic = new ImageView[4];
	/**
	 * Picture paths in slot order, handed to the preview screen and compared with what it returns.
	 */
	private List<String> list = new ArrayList<String>();
	/**
	 * Blocks a second send tap while a send is running. It is cleared on a failure, on each
	 * success and on every early return in sendMessage.
	 */
	private boolean isSending = false;
	/**
	 * Index of the recipient currently being sent; set back to 0 when new recipients are picked.
	 */
	private int sendNum = 0;

	// 按下开始录音，抬起、移出或取消时结束录音
	private View.OnTouchListener TouchClickListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				mTime1 = System.currentTimeMillis();

				recoderAudio();
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {
				mTime2 = System.currentTimeMillis();
				record.setImageResource(R.drawable.btn_record_up);
				stopRecoder();
			}
			// Returning true claims the whole gesture, so the later UP or CANCEL still reaches
			// this listener and stops the recording.
			return true;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_moreformat);
		
		//发送按钮
		TextView send_button = (TextView) findViewById(R.id.tv_save_modify);
		send_button.setText("发送");
		findViewById(R.id.tv_save_modify).setOnClickListener(this);
		findViewById(R.id.tv_save_modify).setVisibility(View.VISIBLE);

		mStudyNotifyMessage = new StudyMessage();

		inflater = getLayoutInflater();
		inflater.inflate(R.layout.record_dialog, null);

		// 初始化声音选择底部窗口
		inflater = getLayoutInflater();
		popView = inflater.inflate(R.layout.notify_voice_bottom_window, null);
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		ColorDrawable cd = new ColorDrawable(0x30000000);
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.setOutsideTouchable(true);
		ivClose = (ImageView) popView.findViewById(R.id.iv_bottom_close);
		record = (ImageView) popView.findViewById(R.id.record);

		des = (TextView) popView.findViewById(R.id.tv_voice_des);
		timedes = (TextView) popView.findViewById(R.id.tv_voice_time);

		recording = (RelativeLayout) popView.findViewById(R.id.layout_recording);
		ll_select_person = (LinearLayout) findViewById(R.id.ll_select_person);
		tv_select_person = (TextView) findViewById(R.id.tv_select_person);
		ll_select_person.setOnClickListener(this);
		ivClose.setOnClickListener(this);

		record = (ImageView) popView.findViewById(R.id.record);
		mPlayer = new HomeworkAudioPlayer(this, null, 0, false);
		mStudyNotifyMessage = (StudyMessage) getIntent().getSerializableExtra("notifymessage");
		Type = getIntent().getIntExtra("type", 0);
		level = getIntent().getIntExtra("level", 3);
		// With from == 0, sendMessage finishes the screen right after handing off the last
		// recipient's message.
		from = getIntent().getIntExtra("from", 0);// 为0时发送后直接关闭界面

		title = (TextView) findViewById(R.id.content_info);
		title.setText("发送多媒体");

		initPicView();

		mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.pic_horizontal);
		picLayout = (LinearLayout) findViewById(R.id.pic_layout);
		addPicButton();

		addPic = (ImageView) findViewById(R.id.iv_picadd);
		ivVoiceAdd = (ImageView) findViewById(R.id.iv_voiceadd);

		ivVoiceAdd.setOnClickListener(this);
		addPic.setOnClickListener(this);

		textContext = (EditText) findViewById(R.id.textcontent);
		textContext.requestFocus();

		addPic.setOnClickListener(this);

		// Rebuilds existing pictures: for "a;b", list becomes [a, b], slots 0 and 1 are filled and
		// count ends at 2.
		if (mStudyNotifyMessage.getImgContent().length() > 0) {
			picpath = mStudyNotifyMessage.getImgContent();
			String[] test = picpath.split(";");
			for (int i = 0; i < test.length; i++) {
				list.add(test[i]);
				addPitcure(test[i]);
			}
		}

		myhandler = new MyHandler();
		voiceLong = (TextView) findViewById(R.id.voicetime);
		findViewById(R.id.delet_voice).setOnClickListener(this);
		// 长按录音机
		record.setOnTouchListener(TouchClickListener);

		findViewById(R.id.tv_save_modify).setOnClickListener(this);

		// 返回事件
		findViewById(R.id.left_back_layout).setOnClickListener(this);
		progressWindow = new ProgressWindow(this);
		// Subscribes the two onEventMainThread handlers; onDestroy unregisters them.
		EventBus.getDefault().register(this);

		/**
		 * 选择语音文件的 PopwWindow 消失时重置屏幕的透明度
		 */
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});

		initMedia();
	}

	public void initMedia() {

		// Prepares the recorder whose start, stop and getPath drive recording. It must exist
		// before the first press on the record button.
		mMediaRecorder = new RecordDialog(this, R.style.dialog);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.record_dialog, null);
		ImageView view = (ImageView) dialogView.findViewById(R.id.record);
		mMediaRecorder.init(dialogView, view);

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
	}

	private void addPicButton() {
		// Appends a pic_item cell to the end of picLayout, showing the add drawable with its
		// delete control hidden.
		View popView = inflater.inflate(R.layout.pic_item, null);
		addImageView = (ImageView) popView.findViewById(R.id.pic_);
		ViewGroup.LayoutParams params = addImageView.getLayoutParams();

		popView.findViewById(R.id.delet).setVisibility(View.GONE);
		addImageView.setImageResource(R.drawable.button_add);
		picLayout.addView(popView, picLayout.getChildCount());

		params.width = (width - 120) / 3;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		addImageView.setLayoutParams(params);

		addImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the recipient picker is handled under RESULT_OK; the other requests report through
		// custom result codes.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQ_DAILY_POINT_PATROL_CODE) {// 选择人成功返回至此
				// Names are shown joined by "、" and codes are joined by ","; sendMessage reads
				// both at the same index, so their order must match.
				tv_select_person.setText(data.getStringExtra("bundle_extra"));
				toUserCodes = data.getStringExtra("bundle_id");
				sendNum = 0;
			}
		} else {
			if ((requestCode == 100) && (resultCode == 101)) {
				mStudyNotifyMessage.setImgContent("");
				addPic.setImageResource(R.drawable.add_pic);
				addPic.setTag(0);

			} else if ((requestCode == 100) && (resultCode == 102)) {
				
				
			} else if (requestCode == 1 && resultCode == 1) {

			} else if (requestCode == 2 && resultCode == 2) {
				// Request 2 is the preview screen opened by startPriviewPic; it returns the paths
				// still kept.
				ArrayList<String> tempPicPathString = data.getStringArrayListExtra("path");
				// The same size means nothing was removed, so the current slots stay as they are.
				if (list.size() == tempPicPathString.size()) {
					return;
				}
				// Any removal rebuilds everything from scratch: count, the image string and list
				// are reset, then the kept paths are re-added.
				count = 0;
				mStudyNotifyMessage.setImgContent("");
				list.clear();

				if (tempPicPathString.size() == 0) {
					for (int i = 0; i < 4; i++) {
						pic[i].setImageResource(R.drawable.add_pic);
						pic[i].setVisibility(View.GONE);
					}
				} else {
					// Hides the unused slots from the top down; with two kept paths, slots 3 and 2
					// are reset and hidden.
					for (int i = 3; i > tempPicPathString.size() - 1; i--) {
						pic[i].setImageResource(R.drawable.add_pic);
						pic[i].setVisibility(View.GONE);
					}

					for (int i = 0; i < tempPicPathString.size(); i++) {
						list.add(tempPicPathString.get(i));
						addPitcure(tempPicPathString.get(i));
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_picadd) {// 图片
			hideSoftinput(v);
			addPic();
		} else if (v.getId() == R.id.iv_bottom_close) {
			popupWindow.dismiss();
		} else if (v.getId() == R.id.iv_voiceadd) {// 语音
			hideSoftinput(v);
			// Dims the screen to half opacity while the voice popup is shown; the dismiss listener
			// sets it back to 1.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp);
			popupWindow.showAtLocation((View) findViewById(R.id.tv_root), Gravity.BOTTOM, 0, 0);
		} else if (v.getId() == R.id.ll_select_person) {// 多选人
			Intent intent = new Intent();
			intent.setClass(MoreFormatActivity.this, DailyPersonActivity.class);
			intent.putExtra("bundle_title", "选择接收人");
			intent.putExtra("bundle_from", "more");
			intent.putExtra("bundle_id", toUserCodes);
			startActivityForResult(intent, REQ_DAILY_POINT_PATROL_CODE);
		} else if (v.getId() == R.id.tv_save_modify) {
			if (TextUtils.isEmpty(toUserCodes)) {
				ToastUtil.shortShow("请选择接收人");
				return;
			}
			// Each tap rebuilds the clones from the template as it stands, then sends from
			// sendNum. After a failure, which leaves sendNum unchanged, tapping again retries the
			// same recipient.
			if (!isSending) {
				isSending = true;
				hideSoftinput(v);
				String[] userCodes = toUserCodes.split(",");
				studyMessages.clear();
				for (int i = 0; i < userCodes.length; i++) {
					StudyMessage cloneMessage;
					try {
						cloneMessage = (StudyMessage) mStudyNotifyMessage.clone();
						studyMessages.add(cloneMessage);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

				}

				// Only the first recipient not yet sent is sent here; the rest follow one at a time
				// from the send-succeeded event.
				sendMessage(sendNum);
			}
		} else if (v.getId() == R.id.delet_voice) {

			// Removes the voice clip: stops playback, clears the audio path and length, and resets
			// the popup's timer display and timestamps.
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

		} else if (v.getId() == R.id.left_back_layout) {
			mPlayer.stopPlayer();
			hideSoftinput(v);
			finish();

		} else if (v.getId() == R.id.pic1) {// 图片
			pic1Onclick(v);
		} else if (v.getId() == R.id.pic2) {
			pic2Onclick(v);
		} else if (v.getId() == R.id.pic3) {
			pic3Onclick(v);
		} else if (v.getId() == R.id.pic4) {
			pic4Onclick(v);
		}
	}

	/**
	 * Tapping slot i opens a preview when the slot is filled (count > i) and opens the picker when
	 * it is the next empty slot (count == i); otherwise nothing happens. pic2Onclick to
	 * pic4Onclick apply the same rule to slots 1 to 3.
	 */
	private void pic1Onclick(View v) {

		hideSoftinput(v);
		if (count > 0) {
			startPriviewPic(0);
		} else if (count == 0) {
			addPic();
		}
	}

	private void pic2Onclick(View v) {

		hideSoftinput(v);
		if (count > 1) {
			startPriviewPic(1);
		} else if (count == 1) {
			addPic();
		}

	}

	private void pic3Onclick(View v) {
		hideSoftinput(v);
		if (count > 2) {
			startPriviewPic(2);
		} else if (count == 2) {
			addPic();
		}

	}

	private void pic4Onclick(View v) {
		hideSoftinput(v);
		if (count > 3) {
			startPriviewPic(3);
		} else if (count == 3) {
			addPic();
		}

	}

	private void startPriviewPic(int num) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		Bundle args = new Bundle();
		args.putInt("img_position", num);
		// The cast holds because list is created as an ArrayList.
		args.putStringArrayList("imgs", (ArrayList<String>) list);
		args.putInt("type", 1);
		intent.putExtras(args);
		startActivityForResult(intent, 2);
	}

	private void addPic() {
		Intent intent = new Intent(this, NotifyPicsAdd.class);
		// Lets the picker choose only what still fits: with count 1, it may return at most 3.
		intent.putExtra("count", 4 - count);
		startActivityForResult(intent, 1);

	}

	/**
	 * @param v
	 *            隐藏软键盘
	 */
	public void hideSoftinput(View v) {

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/*
	 * 发送第 num 个接收人的消息
	 */
	public void sendMessage(int num) {
		// The sender account comes from preferences and is stamped onto the clone as its from-JID.
		String account = PreferencesUtils.getSharePreStr(MoreFormatActivity.this, "account_username").trim();
		if(UrlConstant.mIsNetConnect){
		}else{
			PreferencesUtils.showMsg(MoreFormatActivity.this, this.getResources().getString(R.string.net_connect_failed));
			isSending = false;
			return;
		}
		// A recorded file of zero length, including one that no longer exists, since File.length
		// then returns 0, stops the send with the open-recorder message.
		if (studyMessages.get(num).getAudioContent().length() > 0) {
			File file = new File(studyMessages.get(num).getAudioContent());

			if (file.length() == 0) {
				PreferencesUtils.showMsg(MoreFormatActivity.this, this.getResources().getString(R.string.open_recoder));
				isSending = false;
				return;
			}
		}

		studyMessages.get(num).setFromJID(account); // fromID
		
		String trim = textContext.getText().toString().trim();
		// Sends only when there is a picture string, an audio path or non-blank text; otherwise
		// the user is prompted for content.
		if (picpath != null || studyMessages.get(num).getAudioContent().length() > 0 || trim.length() > 0) {

		} else {
			PreferencesUtils.showMsg(MoreFormatActivity.this, this.getResources().getString(R.string.input_content));
			isSending = false;
			return;
		}

		studyMessages.get(num).setMessageType(4);
		studyMessages.get(num).setLevel(level);
		studyMessages.get(num).setMessageTitle("多媒体消息");
		studyMessages.get(num).setTextContent(trim);

		StudyRouster selectInfo = KernerHouse.instance().getMyInfo(this);

		if (null != selectInfo) {
			studyMessages.get(num).setFromImageURL(selectInfo.getHeadUrl());
			studyMessages.get(num).setFromName(selectInfo.getNickName());
		}
		// Recipient num takes its code and name by position, so both split arrays must have at
		// least num + 1 entries.
		String[] codes = toUserCodes.split(",");
		String[] names = tv_select_person.getText().toString().split("、");
		
		studyMessages.get(num).setToJid(codes[num]);
		studyMessages.get(num).setToName(names[num]);

		// Hands the filled clone to EncodeSendMessageThread with the type from the intent. The
		// IChatEvent handler below advances sendNum on success.
		EncodeSendMessageThread eThread = new EncodeSendMessageThread(MoreFormatActivity.this, studyMessages.get(num), Type);
		eThread.excueThread();

		// With from == 0, the screen closes as soon as the last recipient's message has been
		// handed off.
		if (from == 0 && num == codes.length - 1) {
			finish();
		}

	}

	public void recoderAudio() {
		try {

			bRecording = true;
			stopPlayer();
			record.setImageResource(R.drawable.btn_record_down);
			timedes.setText("00分00秒");
			des.setVisibility(View.GONE);
			recording.setVisibility(View.VISIBLE);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				textContext.requestFocus();
			}
			// The file name is the current time as a 14-digit yyyyMMddHHmmss string plus ".mp3".
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");// 获取系统时
			String timeString = format.format(new Date());
			String fileName = timeString + ".mp3";

			saveDir = creatSoundPath();

			String wholeName = saveDir + "/" + fileName;

			mMediaRecorder.start(saveDir, fileName);
			// Ticker thread: every 100 ms it posts code 9 to MyHandler to refresh the elapsed
			// time, and it exits once stopRecoder clears bRecording.
			new Thread(new Runnable() {

				@Override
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
	 * Builds Tools.getExternDir(...)/<account>, creating the directory if it is missing, and
	 * returns that path.
	 */
	public String creatSoundPath() {
		String account = PreferencesUtils.getSharePreStr(MoreFormatActivity.this, "account_username").trim();
		String sdcardState = Environment.getExternalStorageState();
		String savePathString = Tools.getExternDir(MoreFormatActivity.this, 0) + "/" + account;
		File file = new File(savePathString);
		if (!file.exists())
			file.mkdirs();
		if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
		}
		return savePathString;
	}

	// 暂停播放器
	public void stopPlayer() {
		if (mPlayer != null) {
			mPlayer.stop();
		}

	}

	/*
	 * 语音相关
	 */
	public void stopRecoder() {
		try {

			ImageView audio = (ImageView) findViewById(R.id.audio_bg_imge);
			// Lets a duplicate UP or CANCEL after a stop return at once.
			if (!bRecording)
				return;
			bRecording = false;
			if (mMediaRecorder == null)
				return;
			/*
			 * 获取总时间，最小2秒
			 */
			mMediaRecorder.stop();
			long totalTime = mTime2 - mTime1;
			// Clips under 2000 ms are discarded with a toast, and any previously stored audio is
			// kept: 1500 ms is rejected, 65300 ms is stored as 65 seconds.
			if ((mTime2 - mTime1) < 2000) {
				recording.setVisibility(View.GONE);
				des.setVisibility(View.VISIBLE);
				Toast.makeText(MoreFormatActivity.this, R.string.time_samll, Toast.LENGTH_SHORT).show();
				return;
			}

			mStudyNotifyMessage.setAudioContent(mMediaRecorder.getPath());

			// The (int) cast applies to totalTime before the division, so the seconds are
			// truncated.
			mStudyNotifyMessage.setAudioLong((int) totalTime / 1000);

			if (findViewById(R.id.play_voice).getVisibility() == View.GONE) {
				findViewById(R.id.play_voice).setVisibility(View.VISIBLE);
				findViewById(R.id.delet_voice).setVisibility(View.VISIBLE);
			}

			voiceLong.setText(getAudioLong(totalTime) + " " + getResources().getString(R.string.listen_frist));

			// The play button always plays the recorder's latest path, showing playback state in
			// audio_bg_imge.
			findViewById(R.id.play_voice).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mPlayer.startPlayTaskAduio(mMediaRecorder.getPath(), audio, mMediaRecorder.getPath());
				}
			});
			// Closing the popup also triggers the opacity reset in the dismiss listener.
			popupWindow.dismiss();

		} catch (Exception e) {
		}

	}

	/**
	 * Formats milliseconds as hours, minutes and seconds and drops zero parts: 3725000 ms is 3725
	 * s, so h=1, m=2, s=5; 60000 ms gives only the minute part; under one second gives "".
	 */
	private String getAudioLong(long time) {
		String ms, mm, mh;
		int audioTime = (int) (time / 1000);

		int m = audioTime / 60;
		int s = audioTime % 60;
		int h = m / 60;
		int mm_ = m % 60;
		mh = h > 0 ? h + getResources().getString(R.string.hour) : "";
		mm = mm_ > 0 ? mm_ + getResources().getString(R.string.minute) : "";
		ms = s > 0 ? s + getResources().getString(R.string.second) : "";
		return mh + mm + ms;
	}

	/**
	 * Number of filled slots, which is also the index of the next slot. It is reset to 0 only when
	 * the preview result rebuilds the pictures.
	 */
	int count = 0;

	/**
	 * @param filePath
	 *            按长边约200像素缩小解码的图片路径
	 * 
	 */
	public Bitmap getSmallBitmp(String filePath) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The first decode reads only the bounds; the second decode uses them to pick a sample
			// size.
			BitmapFactory.decodeFile(filePath, options);

			options.inJustDecodeBounds = false;
			int simpleSize;
			// Sample size is the longer side divided by 200, truncated, with a minimum of 1: a
			// 1600x1200 image gets 8 and decodes to 200x150.
			if (options.outHeight > options.outWidth) {
				simpleSize = (int) (options.outHeight / 200f);
			} else {
				simpleSize = (int) (options.outWidth / 200f);
			}
			if (simpleSize <= 0) {
				simpleSize = 1;
			}
			options.inSampleSize = simpleSize;
			options.inPurgeable = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inInputShareable = true;
			bitmap = BitmapFactory.decodeFile(filePath, options);
		} catch (Exception e) {
			// If the scaled decode throws, it falls back to decoding at full size.
			bitmap = BitmapFactory.decodeFile(filePath);

		}
		return bitmap;
	}

	private void addPitcure(String path) {
		// Keeps the image string ";"-joined. When count is 0 the whole string is replaced, so
		// reloading "a;b" in onCreate first writes "a", then "a;b".
		if (count != 0) {
			mStudyNotifyMessage.setImgContent(mStudyNotifyMessage.getImgContent() + ";" + path);
		} else {
			mStudyNotifyMessage.setImgContent(path);
		}

		addPic.setTag(1);

		// Hides the add button while the fourth picture is being placed, since no slot will be
		// left.
		if (count == 3) {
			addPic.setVisibility(View.GONE);
		} else {
			addPic.setVisibility(View.VISIBLE);
		}

		// Only the first four pictures get a slot; count picks which one and then advances.
		if (count < 4) {

			new AddImageAsyn(path, pic[count]).execute("");

			pic[count].setVisibility(View.VISIBLE);

			count++;

		}
	}

	/**
	 * The event carries ";"-joined paths; empty segments, such as after a trailing ";", are
	 * skipped. New paths add to the existing pictures.
	 */
	public void onEventMainThread(IPitcureSelEvent event) {
		picpath = event.getPath();
		Log.i("time1--", new Date().toGMTString());

		String[] test = picpath.split(";");
		for (int i = 0; i < test.length; i++) {
			if (test[i].length() > 0) {
				list.add(test[i]);
				addPitcure(test[i]);
			}
		}
	};

	/**
	 * Handles send progress and results. A failure leaves sendNum in place for a retry. A success
	 * sends the next recipient, or finishes the screen after the last one. A start shows the
	 * progress window.
	 */
	public void onEventMainThread(IChatEvent event) {

		if (event.getType() == IChatEvent.eMsgType.on_send_fail) {
			if (progressWindow != null) {
				progressWindow.dismiss();
			}
			isSending = false;
			Toast.makeText(MoreFormatActivity.this, "发送多媒体失败", Toast.LENGTH_SHORT).show();
		} else if (event.getType() == IChatEvent.eMsgType.on_send_succeful) {
			if (progressWindow != null) {
				progressWindow.dismiss();
			}
			isSending = false;
			Toast.makeText(MoreFormatActivity.this, "发送成功", Toast.LENGTH_SHORT).show();

			String[] codes = toUserCodes.split(",");
			if (sendNum < codes.length - 1) {
				sendNum++;
				sendMessage(sendNum);
			} else {
				finish();
			}
			
		} else if (event.getType() == IChatEvent.eMsgType.on_send_start) {
			if (progressWindow != null) {
				progressWindow.showAtLocation((View) findViewById(R.id.root), Gravity.TOP, 0, 0);
				progressWindow.setTitle("正在提交...");
			}
		}
	};

	/**
	 * Codes 1 and 2 recolour addVoice; code 9, posted by the recording ticker, renders the time
	 * elapsed since mTime1.
	 */
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Color color = new Color();
				addVoice.setBackgroundColor(color.parseColor("#D8D9D6"));

			} else if (msg.what == 2) {
				Color color = new Color();
				addVoice.setBackgroundColor(color.parseColor("#E1E2DE"));
			} else if (msg.what == 9) {
				// For 75400 ms: sec becomes 75, fen becomes 1, sec becomes 15, and the display is
				// "01分15秒". Values below 10 are zero-padded.
				long time = new Date().getTime() - mTime1;
				int sec = (int) (time / 1000);
				int fen = (int) (sec / 60);
				sec = sec % 60;

				String min, secs;
				min = null;
				secs = null;
				if (fen < 10) {
					min = "0" + fen;
				} else {
					min = "" + fen;
				}

				if (sec < 10) {
					secs = "0" + sec;
				} else {
					secs = "" + sec;
				}
				timedes.setText(min + "分" + secs + "秒");
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * Loads one picture into one slot off the main thread. The slot shows the placeholder first
	 * and keeps it if decoding returns null. The execute argument is ignored in favour of the path
	 * field.
	 */
	public class AddImageAsyn extends AsyncTask<String, Integer, Bitmap> {
		ImageView imageView;
		String path;

		public AddImageAsyn(String path, ImageView imageView) {
			this.path = path;
			this.imageView = imageView;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				imageView.setImageBitmap(result);
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			imageView.setImageResource(R.drawable.add_pic);
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			// Decodes the picture at about 200x200 through Utils.getImage.
			Bitmap bitmap = Utils.getImage(path, 200, 200);

			return bitmap;
		}
	}

}
