/*
 * Shows one chat conversation, picked by the "ID" extra, as a vertical LinearLayout of message
 * rows inside a ScrollView. It sends text, voice, picture and video messages through
 * EncodeSendMessageThread. Rows come from the local message database at start and on
 * pull-to-refresh, and from the IChatEvent, IMessageEvent and ISoundPlayEvent objects handed to
 * the onUiChange overloads. addItem appends a row and addReverseItem prepends one: each picks a
 * builder by message type, applies send status and time, then tags the row with its StudyMessage,
 * which findViewByMessageId, showDiloag and the status handlers read back later. Role 0 rows use
 * the right-hand layouts and the user's own avatar, and role 1 rows the left-hand ones.
 */
package com.kt360.safe.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.Presenter.HttpGetRequestInterface;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.anew.ui.dailyinspect.DailyHomeActivity;
import com.kt360.safe.anew.ui.mine.UserDetailActivity;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.control.ChatAcitivityHelp;
import com.kt360.safe.control.ChatActivityControl;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.AsyEvent;
import com.kt360.safe.event.FriendCircleNotice;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.ISoundPlayEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.adjust.ConfirmMemberActivity;
import com.kt360.safe.player.VideoPlayerActivity;
import com.kt360.safe.utils.DiskCacheUtils;
import com.kt360.safe.utils.ExpressionUtil;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.view.RefreshableView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welvelix.mode.MessageEvent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 聊天的acticity activity of chat
 * 
 */
public class ChatActivity extends BaseActivity implements OnClickListener, RefreshableView.RefreshListener {
	/** chat UI helpping to resolve view operation **/
	private ChatAcitivityHelp mChatAcitivityHelp;
	/** full screen scroll **/
	public ScrollView mScrollView;

	/** for 消息 list **/
	public LinearLayout mListView;
	/** text entry **/
	public EditText mContenEditText;
	/** send message button **/
	public Button mSendButton;
	/**
	 * add new message type; add new emoji ;
	 **/
	public Button mAddButton;
	/**
	 * Voice, keyboard, emoji and hold-to-talk controls. Each onClick branch that touches them
	 * shows either the text field or the talk button and hides the other, so the two input modes
	 * never appear together after a click.
	 */
	public Button mSoundButton;
	public Button mKeyboardButton;
	public Button mSmileyButton;
	public Button mTalkButton;
	/**
	 * Opens UserDetailActivity for mJid. onResume hides it when the roster database counts mJid as
	 * a friend or when mJid is the logged-in account.
	 */
	public ImageView mAddRousterButton;

	/** title **/
	public TextView mTitleTextView;
	/**
	 * Avatar options: the head placeholder for loading, empty URIs and failures, memory and disk
	 * caching, and corners rounded by cornerPix. Built once in onCreate and reused by
	 * showItemHeadPhoto for every row.
	 */
	public DisplayImageOptions options;
	/**
	 * Same caching as options but with the default background placeholder. Only incoming video
	 * rows use it, when they have no small bitmap and must load their image from a URL.
	 */
	public DisplayImageOptions optionsVideoCrop;
	public LayoutInflater mInflater;
	/** glance population message session's description **/
	public String mJid;
	/** control for chat server interaction **/
	public  ChatActivityControl mControl;
	/**
	 * Message that the last long-press dialog or status tap acted on. The dialog's copy, view,
	 * play and delete handlers read this field when clicked, so a newer long press or resend
	 * replaces what an open dialog acts on.
	 */
	private StudyMessage mCurSelMessage;
	/**
	 * Posts the scroll runnables, usually 100 ms after rows are added. onDestroy removes a pending
	 * bottom scroll.
	 */
	private final Handler mBottomHandler = new Handler();
	/**
	 * Value of the "NAME" extra. Only sendVideoMessage uses it, as the recipient name of the video
	 * message.
	 */
	private String mNotifyName;
	/**
	 * Avatar corner radius in pixels: 23 dp converted for the screen density, so 46 px at density
	 * 2.0. showItemHeadPhoto passes twice this value to bitmap2Round.
	 */
	private int cornerPix; // 头像角度值

	protected String activityId;
	private StudyRouster addPub;
	String token = "";
	private int level = 2;
	private int type = 0;
	private String videoContent, videoLong,videoImgUrl;

	/**
	 * 拍摄和发送图片
	 */
	public boolean imageIsOpen;  //是否进入拍照的标识
	
	/**
	 * Player for notification and media voice clips. Handlers that open another screen stop it
	 * first, the back button stops it, and onDestroy stops it as well.
	 */
	private HomeworkAudioPlayer mPlayer;
	/**
	 * Latest stored message for this jid, read once in onCreate. It gives the title and the avatar
	 * URL when no roster entry exists for mJid.
	 */
	private StudyMessage mOtherInfo; // store user need to talk to's profile

	// 接口传回的"人员"和"组"列表
	private List<StudyRouster> addRousters = new ArrayList<StudyRouster>();
	private List<StudyGroup> addGroups = new ArrayList<StudyGroup>();
	/**
	 * Logged-in account name, trimmed. Notification cards compare sender jids with it to tell the
	 * user's own cards from others'.
	 */
	String login;

	/**
	 * Pull-to-refresh container. onRefresh is its callback, and both the delayed handler and the
	 * history branch of onUiChange call finishRefresh on it.
	 */
	private RefreshableView mRefreshableView;

	/** progress jump **/
	private Runnable mScrollToBottom = new Runnable() {
		// Scrolls to the bottom, where the newest appended rows are.
		public void run() {
			mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	};
	
	/**
	 * Posted after older history is prepended, so the newly loaded top rows are shown.
	 */
	private Runnable mScrollToTop = new Runnable() {
		public void run() {
			mScrollView.fullScroll(ScrollView.FOCUS_UP);
		}
	};

	/**
	 * Reads the chat jid and closes at once if a chat for the same jid is already recorded as
	 * open. Otherwise it builds the image options, binds views and listeners, creates the control
	 * and helper objects, sets the title, loads stored messages and schedules a scroll to the
	 * bottom.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 请求取消标题栏
		setContentView(R.layout.activity_chat);
		mJid = getIntent().getStringExtra("ID");
		mNotifyName = getIntent().getStringExtra("NAME");

		KernerHouse.instance().setKeyHomeDown(false);

		// In this class the recorded chat jid is set to mJid in onResume and cleared to an empty
		// string on back, stop and destroy. If it already equals mJid, this instance finishes
		// before the views, mControl and the helper are created, which is why onDestroy checks
		// mControl for null.
		String fromJid = KernerHouse.instance().getChatFromJid();
		if (fromJid != null && fromJid.equals(mJid)) {
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			finish();
			return;
		}

		// 获取头像圆角值
		cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				23, getResources().getDisplayMetrics());
		// 获取token
		token=PreferencesUtils.getSharePreStr(this, "EncodeStr");
		// The trimmed account name is compared with mJid right away; chatting with one's own
		// account hides the R.id.linear layout.
		login = PreferencesUtils.getSharePreStr(this, "account_username").trim();
		KernerHouse.instance().addActivity(this);
		if (login.equals(mJid))
			findViewById(R.id.linear).setVisibility(View.GONE);
		// The player exists from here on, so click handlers created later can stop it.
		mPlayer = new HomeworkAudioPlayer(this, null, 2, false);
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.head_boy_circle)
				.showImageForEmptyUri(R.drawable.head_boy_circle)
				.showImageOnFail(R.drawable.head_boy_circle).cacheInMemory()
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(cornerPix)).build();
		optionsVideoCrop = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.defult_bg_img)
				.showImageForEmptyUri(R.drawable.defult_bg_img)
				.showImageOnFail(R.drawable.defult_bg_img).cacheInMemory()
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(cornerPix)).build();

		// Sets up the global image loader with its default configuration before any row asks it to
		// display an image.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(ChatActivity.this));
		mInflater = LayoutInflater.from(this);

		mScrollView = (ScrollView) findViewById(R.id.scrollview);

		mRefreshableView = (RefreshableView) findViewById(R.id.refresh_root);
		// This activity is the refresh listener; onRefresh starts the delayed page load.
		mRefreshableView.setRefreshListener(this);

		mSoundButton = (Button) findViewById(R.id.sound);
		mKeyboardButton = (Button) findViewById(R.id.keyboard);
		mAddButton = (Button) findViewById(R.id.add);
		mTalkButton = (Button) findViewById(R.id.sound_button);
		mSendButton = (Button) findViewById(R.id.send);
		mSmileyButton = (Button) findViewById(R.id.smiley);
		mSmileyButton.setOnClickListener(this);

		mAddRousterButton = (ImageView) findViewById(R.id.add_rouster);// 添加好友按钮
		mAddRousterButton.setOnClickListener(this);

		mTitleTextView = (TextView) findViewById(R.id.title);
		mContenEditText = (EditText) findViewById(R.id.content);
		// Touching the input field schedules a scroll to the bottom 200 ms later. Returning false
		// lets the field handle the touch as usual, so focus and cursor placement still happen.
		mContenEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
					}
				}, 200);
				return false;
			}
		});
		// Switches between the send and add buttons depending on whether the field holds text, and
		// runs expression processing after each change.
		mContenEditText.addTextChangedListener(new TextWatcher() {

			// Start and length of the latest change. onTextChanged records them and
			// afterTextChanged adds them to get the offset just past the inserted text.
			int index = 0, index1 = 0;

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
				// Non-empty text shows send and hides add. Empty text, including after sendMessage
				// clears the field, restores add. The emoji button stays visible either way.
				if (text.length() > 0) {
					mSendButton.setVisibility(View.VISIBLE);
					mSmileyButton.setVisibility(View.VISIBLE);
					mAddButton.setVisibility(View.GONE);
				} else {// add
					mSendButton.setVisibility(View.GONE);
					mSmileyButton.setVisibility(View.VISIBLE);
					mAddButton.setVisibility(View.VISIBLE);
				}

				index = start;
				index1 = count;
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The watcher detaches itself around dealExpression, which gets the same EditText,
				// so any change made there does not call back into this watcher. Example:
				// inserting 3 characters at offset 2 leaves index 2 and index1 3, so offset 5 is
				// passed.
				mContenEditText.removeTextChangedListener(this);
				try {
					ExpressionUtil.dealExpression(ChatActivity.this,
							mContenEditText, index + index1, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Reattaching after the catch keeps the watcher active for the next keystroke even
				// when dealExpression throws.
				mContenEditText.addTextChangedListener(this);
			}
		});
		mListView = (LinearLayout) findViewById(R.id.list);

		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.chat_add_pic).setOnClickListener(this);
		findViewById(R.id.chat_add_video).setOnClickListener(this);
		findViewById(R.id.chat_take_pic).setOnClickListener(this);
		findViewById(R.id.send_pic).setOnClickListener(this);
		findViewById(R.id.album).setOnClickListener(this);

		mSoundButton.setOnClickListener(this);
		mKeyboardButton.setOnClickListener(this);
		mAddButton.setOnClickListener(this);
		mSendButton.setOnClickListener(this);
		mTalkButton.setOnClickListener(this);
		// Hold-to-talk: a press changes the background and label and starts recording through the
		// helper. Lifting the finger or a cancelled gesture restores them and stops it. Returning
		// false leaves the button's own click handling in place.
		mTalkButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mTalkButton.setBackgroundResource(R.drawable.chat_record_audio_down_bg);
					mChatAcitivityHelp.recoderAudio();
					mTalkButton.setText("松开发送");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					mTalkButton.setBackgroundResource(R.drawable.chat_record_audio_nomal_bg);
					mChatAcitivityHelp.stopRecoder();
					mTalkButton.setText("按住说话");
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					mTalkButton.setBackgroundResource(R.drawable.chat_record_audio_nomal_bg);
					mChatAcitivityHelp.stopRecoder();
					mTalkButton.setText("按住说话");
				}
				return false;
			}
		});
		
        // Both objects are bound to mJid. mControl plays and stops notice audio and is closed in
        // onDestroy. The helper serves the input panels, picture picker, recording and voice
        // playback called from this class.
        mControl = new ChatActivityControl(mJid, this);
		mChatAcitivityHelp = new ChatAcitivityHelp(this, mJid);

		mOtherInfo = DBManager.Instance(this).getNotifyMessageDb().getTopMessage(mJid);

		// The title falls back from the roster nickname, to the stored top message's recipient
		// name, to the raw jid.
		StudyRouster r = KernerHouse.instance().findRousterByJid(mJid, this);
		if (r != null) {
			mTitleTextView.setText(r.getNickName());
		} else if (mOtherInfo != null) {
			mTitleTextView.setText(mOtherInfo.getToName());
		} else {
			mTitleTextView.setText(mJid);
		}

		// Stored messages are loaded first; the scroll to the bottom runs 100 ms later.
		loadData();
		mBottomHandler.postDelayed(mScrollToBottom, 100);

	}

	/**
	 * Marks the conversation read, then loads a page of stored messages, passing the number of
	 * rows already shown. Walking the result from its end and appending each puts the list's last
	 * element at the top of the screen and its first at the bottom, the same placement the refresh
	 * handler gets by prepending in forward order.
	 */
	public void loadData() {
		List<StudyMessage> modelList = new ArrayList<StudyMessage>();
		modelList.clear();
		// 设置该会话所有消息设置为已读
		DBManager.Instance(this).getNotifyMessageDb().updateMessageStatusByGroupJid(1, mJid);
		DBManager.Instance(this).getNotifyMessageDb().queryChatMessageListByOtherJid(modelList, mJid, mListView.getChildCount());
		int size = modelList.size();
		for (int i = size; i > 0; i--) {
			StudyMessage message = modelList.get(i - 1);
			addItem(message);
		}
	}

	/**
	 * 程序启动的事件监听处理 user interface monitor event handle
	 */

	public void onClick(View v) {
		// Branches test view ids for buttons that are only in the layout and field identity for
		// buttons kept as fields; the first match handles the click.
		if (v.getId() == R.id.send) {
			// 发送消息 send Message
			sendMessage();
		}
		// 返回 return
		else if (v.getId() == R.id.back) {
			// Clears the recorded chat jid before finishing, as onStop does, so a new chat screen
			// for this jid does not close itself in onCreate.
			KernerHouse.instance().setChatFromJid("");
			mChatAcitivityHelp.hideSoftinput(v);
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			finish();
		}
		// 添加更多 pluse
		else if (v == mAddButton) {
			// Plus button: the emoji window and picture picker close and the keyboard hides before
			// the more-actions panel opens with argument 0. Every other branch passes 1 to
			// showAddMore.
			mChatAcitivityHelp.closeExpressionWindow();
			mChatAcitivityHelp.closeSelectPic(1);
			mChatAcitivityHelp.hideSoftinput(v);
			mChatAcitivityHelp.showAddMore(0);
		}
		// 表情 emoji
		else if (v == mSmileyButton) {
			// Emoji: the text field replaces the talk button and the keyboard button gives way to
			// the sound button before the emoji window opens.
			mChatAcitivityHelp.showAddMore(1);
			mTalkButton.setVisibility(View.GONE);
			mContenEditText.setVisibility(View.VISIBLE);
			mKeyboardButton.setVisibility(View.GONE);
			mSoundButton.setVisibility(View.VISIBLE);
			mChatAcitivityHelp.showExpressionWindow(v);
			mChatAcitivityHelp.closeSelectPic(1);
		}
		// keyboard thing
		else if (v == mSoundButton) {
			// Voice mode: every panel is closed and the keyboard hidden, then the talk button
			// replaces the text field and the emoji button is hidden.
			mChatAcitivityHelp.showAddMore(1);
			mChatAcitivityHelp.closeExpressionWindow();
			mChatAcitivityHelp.closeSelectPic(1);
			mChatAcitivityHelp.hideSoftinput(v);
			mTalkButton.setVisibility(View.VISIBLE);
			mContenEditText.setVisibility(View.GONE);
			mKeyboardButton.setVisibility(View.VISIBLE);
			mSoundButton.setVisibility(View.GONE);
			mSmileyButton.setVisibility(View.GONE);
		}
		// 键盘按键 键盘
		else if (v == mKeyboardButton) {
			// Keyboard: returns to text mode with the sound and emoji buttons visible and the
			// picker closed.
			mChatAcitivityHelp.showAddMore(1);
			mTalkButton.setVisibility(View.GONE);
			mContenEditText.setVisibility(View.VISIBLE);
			mKeyboardButton.setVisibility(View.GONE);
			mSoundButton.setVisibility(View.VISIBLE);
			mSmileyButton.setVisibility(View.VISIBLE);
			mChatAcitivityHelp.closeSelectPic(1);
		} else if (v == mAddRousterButton) {
			// Playback stops before the user detail page opens with the jid as "userCode" and
			// "bundle_from" set to "1".
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			Intent intent = new Intent(this, UserDetailActivity.class);
			intent.putExtra("userCode", mJid);
			intent.putExtra("bundle_from", "1");
			startActivity(intent);
		}

		else if (v.getId() == R.id.chat_add_pic) {
			// Opens the in-screen picker for choosing several pictures; the send_pic branch below
			// sends what was picked.
			mChatAcitivityHelp.showAddMore(1);
			mChatAcitivityHelp.showSelectPic();
			mChatAcitivityHelp.multiSelectPic();
		} else if (v.getId() == R.id.album) {
			mChatAcitivityHelp.showAddMore(1);

			mChatAcitivityHelp.closeSelectPic(1);

			// imageIsOpen is set before the picture or camera screen starts and is reset in
			// onResume when the user returns.
			imageIsOpen = true; // 拍照返回时判断拍照未返回
			// The album passes type 0 and the camera branch below passes type 1. Both pass the
			// jid, "send" as methods and messageType 1 to SendPitcureActivity.
			Intent intent = new Intent();
			intent.putExtra("type", 0);
			intent.putExtra("ID", mJid);
			intent.putExtra("ID", mJid);
			intent.putExtra("methods", "send");
			// 由本类跳转到发布页
			intent.putExtra("messageType", 1);

			intent.setClass(ChatActivity.this, SendPitcureActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.send_pic) {
			// send pictures
			List<String> list = mChatAcitivityHelp.getSelectedList();
			if (list == null || list.size() == 0) {
				return;
			}
			for (String mImagePath : list) {
				String path = ImageTools
						.saveCompressBitmp(
								Tools.getExternDir(this, 1)
										+ "/" + mJid, mImagePath);
				StudyMessage message = new StudyMessage();
				message.setImgContent(path);
				message.setToJid(mJid);
				message.setMessageType(2);
				EncodeSendMessageThread mThread = new EncodeSendMessageThread(
						ChatActivity.this, message, 0);
				mThread.excueThread();
			}

			// The picker closes only after a send has been started for every selected picture.
			mChatAcitivityHelp.closeSelectPic(0);
		}
		// 拍摄视频
		else if (v.getId() == R.id.chat_add_video) {
			mChatAcitivityHelp.showAddMore(1);
			
			imageIsOpen = true;
			// The recording screen returns through onActivityResult with result code 200, which
			// calls sendVideoMessage.
			Intent intent = new Intent(ChatActivity.this, JcameraActivity.class);
			startActivityForResult(intent, 200);

		}

		// 拍照
		else if (v.getId() == R.id.chat_take_pic) {
			mChatAcitivityHelp.showAddMore(1);
			
			imageIsOpen = true; // 拍照返回时判断拍照未返回
			// Camera variant of the album branch; type 1 tells SendPitcureActivity to take a
			// photo.
			Intent intent = new Intent();
			intent.putExtra("type", 1);
			intent.putExtra("ID", mJid);
		    // 由本类跳转到发布页
			intent.putExtra("messageType", 1);
			intent.putExtra("methods", "send");
			intent.setClass(ChatActivity.this, SendPitcureActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Sends the field's text as a type-1 message. Empty text and the offline flag each show a
	 * message and return with the text kept. Only after both checks pass is the field cleared,
	 * which also makes the TextWatcher bring back the add button.
	 */
	public void sendMessage() {
		String content = mContenEditText.getText().toString();
		if (content.length() == 0) {
			PreferencesUtils.showMsg(this,
					getString(R.string.message_not_empty));
			return;
		}

		if (!UrlConstant.mIsNetConnect) {
			PreferencesUtils.showMsg(this, getString(R.string.net_error));
			return;
		}
		mContenEditText.setText("");

		StudyMessage message = new StudyMessage();
		message.setTextContent(content);
		message.setMessageType(1);
		message.setToJid(mJid);
		// New messages use mode 0; the media resend handler uses mode 1.
		EncodeSendMessageThread mThread = new EncodeSendMessageThread(this, message, 0);
		mThread.excueThread();
	}

	/**
	 * 添加消息列表 add message list
	 */

	public View addItem(StudyMessage message) {

		// Builder by type: 1 and 7 text, 2 picture, 3 voice, 20 to 22 notices, 8 notification
		// card, 4 media, 1000 reminder, 6 video, 0 video only when audio content is set, any other
		// text. A type-0 message without audio content gets no view; the later steps then raise
		// exceptions that the outer catch absorbs, so null is returned and no row is added.
		View view = null;
		try {
			if (message.getMessageType() == 1 || message.getMessageType() == 7) {// 文字通知
				view = addTextItem(message);// //文本消息
			} else if (message.getMessageType() == 2) {
				view = addPitcureItem(message);// //图片消息
			} else if (message.getMessageType() == 3) {
				view = addSoundItem(message);// //语音记录
			} else if (message.getMessageType() == 20 || message.getMessageType() == 21 || message.getMessageType() == 22) {
				view = addNotifyItem(message);// ///文档等最近消息
			} else if (message.getMessageType() == 8) {
				view = addNotificationView(message);// ///通知展现
			} else if (message.getMessageType() == 4) {
				view = addMediaItem(message);// ////多媒体消息item
			} else if (message.getMessageType() == 1000) {
				view = addRemindItem(message);// ////提醒消息item
			} else if (message.getMessageType() == 6) {
				view = addVideoItem(message);// ////添加视频消息
			}else if (message.getMessageType() == 0) {
				if(!TextUtils.isEmpty(message.getAudioContent())){
					view = addVideoItem(message);// ////添加视频消息
				}
			} else {
				view = addTextItem(message);
			}
			// Status and time are applied before the row is attached, because showTimeItem
			// compares with the current last row, which must not yet be this one.
			showStatus(message, view);
			showTimeItem(message, view);
			try {
				mListView.addView(view);
			} catch (Exception e) {
			}
			// After attaching, the tag becomes the message, replacing any holder the builder
			// stored. findViewByMessageId, showDiloag, the status handlers and onActivityResult
			// all cast row tags to StudyMessage.
			view.setTag(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Reminder row: shows the text content with expressions rendered; a long press opens the
	 * action dialog for this message.
	 */
	public View addRemindItem(StudyMessage message) {
		ViewHolder viewHolder = new ViewHolder();
		View view = mInflater.inflate(R.layout.chat_remind_model, null);
		viewHolder.time = (TextView) view.findViewById(R.id.time);// time
		viewHolder.message = (TextView) view.findViewById(R.id.text);
		view.setTag(viewHolder);

		view.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The pressed view is tagged with the message just before showDiloag, which reads
				// the message back from the view it receives.
				v.setTag(message); // 将长按点击的对象存入，并传递过去
				showDiloag(v);
				return false;
			}
		});

		SpannableString sp = ExpressionUtil.getExpressionString(
				ChatActivity.this, message.getTextContent(), 0);
		viewHolder.message.setText(sp);
		return view;
	}

	/**
	 * 通知的展现
	 * 
	 * @param message
	 * @return
	 */

	public View addNotificationView(final StudyMessage message) {

		// Builds a notification card: type label, title, optional text, sender, time, optional
		// image, confirmation state and member count, optional voice clip, and handlers for
		// details and confirmation. The holder becomes the tag here but addItem replaces it with
		// the message after attaching.
		final NotifyViewHolder holder = new NotifyViewHolder();
		final View view = View.inflate(this, R.layout.notify_list_item, null);

		holder.rootLayout = (RelativeLayout) view.findViewById(R.id.ll_root_container);
		holder.containerLayout = (LinearLayout) view.findViewById(R.id.ll_container1);
		holder.title = (TextView) view.findViewById(R.id.tv_theme_title);// 标题
		holder.content = (TextView) view.findViewById(R.id.tv_theme_content);// 文本内容
		holder.from = (TextView) view.findViewById(R.id.tv_theme_from);// from
																		// whom
		holder.time = (TextView) view.findViewById(R.id.tv_theme_time);// time
		holder.allCount = (TextView) view
				.findViewById(R.id.tv_join_num);
		holder.image = (ImageView) view.findViewById(R.id.iv_theme_img);// 图片区域
		holder.confirmFlag = (ImageView) view
				.findViewById(R.id.iv_flag);
		holder.confirmLayout = (RelativeLayout) view
				.findViewById(R.id.layout_confirm);
		holder.linetop = (TextView) view.findViewById(R.id.line_top);

		holder.readmoreLayout = (RelativeLayout) view
				.findViewById(R.id.layout_readmore);
		holder.checkmemberLayout = (LinearLayout) view
				.findViewById(R.id.layout_checkmember);
		holder.memberLayout = (LinearLayout) view
				.findViewById(R.id.layout_member);
		holder.timeDivider = (TextView) view.findViewById(R.id.tv_time_divider);
		
		
		holder.type = (TextView) view.findViewById(R.id.tv_theme_type);// 类型标签
		holder.length=(TextView) view.findViewById(R.id.leave_voicetime);
		holder.voice=(LinearLayout) view.findViewById(R.id.leave_play_voice);
		holder.audio=(ImageView) view.findViewById(R.id.leave_audio_bg_imge);
		holder.checkmember=(ImageView) view.findViewById(R.id.iv_check_member);
		holder.bgChangeLayout=(RelativeLayout) view.findViewById(R.id.layout_bgchange);
		view.setTag(holder);
		
		// A missing classification, including the literal string "null", falls back to the default
		// label; the label is always red.
		if (message.getNotifyClassify() == null || message.getNotifyClassify().equals("")||message.getNotifyClassify().equals("null")) {
			holder.type.setText("『" + "通知" + "』");
		} else {
			holder.type.setText("『" + message.getNotifyClassify() + "』");
		}
		holder.type.setTextColor(Color.parseColor("#FF0000"));
		holder.title.setText(message.getMessageTitle());// 设置标题
		// Empty text hides the content view instead of leaving a blank line.
		if (message.getTextContent() == null ||message.getTextContent().equals("")) {
			holder.content.setVisibility(View.GONE);// 隐藏当前视图
		} else {
			holder.content.setText(message.getTextContent());// 设置文本内容
			holder.content.setVisibility(View.VISIBLE);// 显示当前视图;
		}
		holder.from.setText(message.getFromName());// 来方名称

		holder.rootLayout.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				v.setTag(message); // 将长按点击的对象存入，并传递过去
				showDiloag(v);
				return false;
			}
		});
		// 日期的设置
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df3 = new SimpleDateFormat(" HH:mm");
		// Time shows hour and minute for today, weekday plus time within the same calendar week,
		// and full date and time otherwise. The divider and the card time get the same text.
		Date messageDate = new Date(message.getDate());
		Date currentDate = new Date();
		holder.timeDivider.setVisibility(View.VISIBLE);
		if ((df2.format(currentDate)).equals(df2.format(messageDate))) {
			// 当天显示时间
			holder.timeDivider.setText(df3.format(messageDate));
			holder.time.setText(df3.format(messageDate));
		} else if (!isSameWeek(currentDate, messageDate)) {
			// 不在同一周显示日期和时间
			holder.timeDivider.setText(df.format(messageDate));
			holder.time.setText(df.format(messageDate));
		} else if (isSameWeek(currentDate, messageDate)) {
			// 同一周内显示星期
			holder.timeDivider.setText(getWeek(messageDate) + " " + df3.format(messageDate));
			holder.time.setText(getWeek(messageDate) + " " + df3.format(messageDate));
		}
		// The sender name opens a new chat with the sender only when the sender is neither this
		// chat's jid nor the logged-in user.
		if (!message.getFromJID().equals(mJid)&&!message.getFromJID().equals(login)) {
			holder.from.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					Intent intent = new Intent();
					intent.putExtra("ID", message.getFromJID());
					intent.setClass(ChatActivity.this, ChatActivity.class);
					startActivity(intent);
				}
			});
		}
		final ArrayList<String> imgList;

		// Images are a ';'-separated list; a null, empty or literal "null" value hides the image
		// view.
		if (message.getImgContent() == null ||message.getImgContent().equals("") || message.getImgContent().equals("null")) {// 展现图片的地址
			// 隐藏图片
			holder.image.setVisibility(View.GONE);
		} else {
			String[] url = message.getImgContent().split(";");
			Bitmap photo = null;
			try {
				// The small-bitmap string holds ';'-separated entries of the form prefix,data, and
				// the data of the first entry is decoded as the preview. Any exception, for
				// example from a missing comma, leaves photo null so the first URL is loaded
				// instead.
				photo = Tools.stringtoBitmap(message.getSmallBitmap().split(";")[0].split(",")[1]);
			} catch (Exception e) {

			}
			imgList = new ArrayList<String>();
			for (int i = 0; i < url.length; i++) {
				// Every URL goes through Tools.getSmallImageUrl; picPriview later removes a
				// trailing "_120" before showing them full size.
				imgList.add(Tools.getSmallImageUrl(url[i]));
			}
			// 按屏幕尺寸设置图片大小
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Image height is half of the screen width minus 50 dp: a 1080 px wide screen where 50
			// dp is 150 px gives (1080 - 150) / 2 = 465 px.
			lp.height =(dm.widthPixels-PreferencesUtils.dip2px(this,50))/2;
			lp.width =dm.heightPixels-PreferencesUtils.dip2px(this,50);;
			holder.image.setLayoutParams(lp);

			if (photo != null) {
				holder.image.setImageBitmap(photo);
			} else {
				ImageLoader.getInstance().displayImage(imgList.get(0), holder.image);
			}

			holder.image.setVisibility(View.VISIBLE);
			// 图片展示
			holder.image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					picPriview(imgList, 0);

				}
			});

		}
		//统计确认
		dealNotifyShowL(message,holder);
		holder.audio.setTag(message.getAudioContent());
		// The clip row appears only with a non-empty, non-"null" path and a length other than 0
		// seconds; its label shows the length.
		if (message.getAudioContent() == null || message.getAudioContent().equals("")||message.getAudioContent().equals("null") || message.getAudioLong() == 0) {// 无语音
			holder.voice.setVisibility(View.GONE);
		} else {
			holder.length.setText(message.getAudioLong() + "秒 " + "点击播放");
			holder.voice.setVisibility(View.VISIBLE);
			final ImageView audio = holder.audio;
			audio.setBackgroundResource(R.drawable.voice_gray_sound3);
			// 播放语音
			holder.voice.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// The clip path is passed both as the source and as the key argument of
					// startPlayTaskAduio.
					mPlayer.startPlayTaskAduio(message.getAudioContent() , audio, message.getAudioContent());
				}
			});
		}

		// 查看详情
		holder.readmoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				// Detail URLs containing "patrolView" open DailyHomeActivity. All others open
				// WebviewActivity with the URL, the statistic confirm type and complaints enabled.
				if(message.getNotifyUrl().contains("patrolView")){//巡护
					Intent i = new Intent();
					i.setClass(ChatActivity.this, DailyHomeActivity.class);
					startActivity(i);
				}else{

				Intent intent = new Intent();
				intent.setClass(ChatActivity.this, WebviewActivity.class);
				intent.putExtra("title", getResources().getString(R.string.details));
				intent.putExtra("url", message.getNotifyUrl());
				intent.putExtra("notifyConfirmType", message.getStatisticConfirmType());
				intent.putExtra("canComplaint", true);
				startActivity(intent);
				}
			}
		});

		// 确认接收
		holder.confirmLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirmation goes through confirm, which updates this card's views on success.
				confirm(message, holder);
			}

		});
		return view;
	}


	private void dealNotifyShowL(StudyMessage message, NotifyViewHolder holder) {
		// Sets confirm button, flag and member row. Statistic mark 0: the user's own card shows a
		// grey total and an inactive member row, and others' cards hide the member row. Any other
		// mark: a card with notify status 1, or the user's own with status 0, shows the orange
		// total without a confirm button; all other cards show the confirm button and flag.
		final int count = message.getStatisticSumCount();
		if (message.getStatisticMark() == 0) {   //确认统计标识 0 无统计
			// 自己发送的
			if(message.getFromJID().equals(login)){
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+count);
				holder.allCount.setTextColor(Color.parseColor("#999999"));
				holder.checkmember.setVisibility(View.INVISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				// Removing the listener makes the member row inert for the user's own cards
				// without statistics.
				holder.checkmemberLayout.setOnClickListener(null);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}else{
				// 他人发送的
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.GONE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}
		}else{
			if ((message.getNotifyStatus() == 0 && message.getFromJID().equals(login)) || message.getNotifyStatus() ==1) {// 已确认或自己发送的
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+count);
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));// 橙色
				holder.checkmember.setVisibility(View.VISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
				
			} else {// 未确认
				holder.confirmLayout.setVisibility(View.VISIBLE);
				holder.confirmFlag.setVisibility(View.VISIBLE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+count);
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));// 橙色
				holder.checkmember.setVisibility(View.VISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}

		// On cards with statistics a tap on the member row only stops playback.
		holder.checkmemberLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});
		}
		
	}

	private void dealNotifyShow(final StudyMessage message, NotifyViewHolder holder) {
		// Mark 1: the user's own card shows the orange total and opens ConfirmMemberActivity when
		// a URL message id exists. Others' cards show the confirm controls only while status is 0
		// and hide the member row. Mark 0 on the user's own card shows a grey total; every other
		// case hides member and confirm views.
		if (message.getStatisticMark() == 1) {
			if (message.getFromJID().equals(login)) {
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数" + message.getStatisticSumCount());
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));// 橙色
				holder.checkmemberLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (message.getUrlMessageId() != null && !message.getUrlMessageId().equals("")) {
							Intent intent = new Intent();
							intent.setClass(ChatActivity.this, ConfirmMemberActivity.class);
							intent.putExtra("messageid", message.getUrlMessageId());
							startActivity(intent);
						}
					}
				});
				holder.confirmFlag.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			} else {
				if (message.getNotifyStatus() == 0) {// 未确认
					holder.confirmLayout.setVisibility(View.VISIBLE);
					holder.confirmFlag.setVisibility(View.VISIBLE);
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop_un);
					holder.rootLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				} else {
					holder.confirmLayout.setVisibility(View.GONE);
					holder.confirmFlag.setVisibility(View.GONE);
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
					holder.rootLayout.setBackgroundResource(R.drawable.cir_shape);
				}
				holder.memberLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.GONE);
			}
		} else if (message.getStatisticMark() == 0 && message.getFromJID().equals(login)) {
			holder.memberLayout.setVisibility(View.VISIBLE);
			holder.confirmLayout.setVisibility(View.GONE);
			holder.confirmFlag.setVisibility(View.GONE);
			holder.allCount.setText("总人数" + message.getStatisticSumCount());
			holder.allCount.setTextColor(Color.parseColor("#999999"));
			holder.linetop.setVisibility(View.VISIBLE);
			holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
			holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
			holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
		} else {
			holder.memberLayout.setVisibility(View.GONE);
			holder.confirmLayout.setVisibility(View.GONE);
			holder.confirmFlag.setVisibility(View.GONE);
			holder.linetop.setVisibility(View.GONE);
			holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
			holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
		}
	}

	/**
	 * 确认阅读
	 * 
	 * @param message
	 * @param holder
	 */
	private void confirm(final StudyMessage message, final NotifyViewHolder holder) {
		// Sends the confirmation for the card's URL message id through PublicPresent. On success
		// the message gets status 1 and is saved, the confirm controls hide, and the rounded
		// bottom background moves to the member row when visible, else to the content container.
		// Errors show the returned text; exceptions while starting the request are ignored.
		try {
			PublicPresent confrimPresent = new PublicPresent(ChatActivity.this, new HttpGetRequestInterface() {
						@Override
						public void onPreExecute() {
						}

						@Override
						public void onPostExecute(Object result) {
							Toast.makeText(ChatActivity.this, "确认成功！", Toast.LENGTH_SHORT).show();
							// 设置图片
							
							holder.rootLayout.setBackgroundResource(R.drawable.cir_shape);
							holder.confirmLayout.setVisibility(View.GONE);
							holder.confirmFlag.setVisibility(View.GONE);
							message.setNotifyStatus(1);
							DBManager.Instance(ChatActivity.this).getNotifyMessageDb().updateOneNotifyMessage(message);
							holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
							if(holder.memberLayout.getVisibility()==View.VISIBLE){
								holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
							}else{
								holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
								
							}
						}

						@Override
						public void onError(String error) {
							Toast.makeText(ChatActivity.this, error, Toast.LENGTH_SHORT).show();
						}
					});
			confrimPresent.confirmMsg(message.getUrlMessageId());
		} catch (Exception e) {
		}
	}

	/**
	 * 图片预览
	 * @param imgList
	 * @param position
	 */
	private void picPriview(ArrayList<String> imgList,final int position) {
		// Opens ImagePagerActivity at the given position with every URL, a trailing "_120"
		// removed: "p.jpg_120" becomes "p.jpg", while URLs without that suffix pass unchanged.
		// Playback stops first.
		final Intent intent = new Intent(ChatActivity.this,ImagePagerActivity.class);
		final ArrayList<String> imgList2;
		imgList2 =new ArrayList<String>();
		for (int i = 0; i < imgList.size(); i++) {
			String url = imgList.get(i);
			if (url.endsWith("_120")) {
				url = url.substring(0, url.length() - 4);
			}
			imgList2.add(url);
		}
		if (mPlayer != null) {
			try {
				mPlayer.stopPlayer();
			} catch (Exception e) {
			}
		}
		Bundle b = new Bundle();
		b.putInt("img_position",position);
		b.putStringArrayList("imgs", imgList2);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * 左侧单条消息展示--表格展示 left message showing
	 * 
	 * @param message
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public View addLeftRichTextFormat(final StudyMessage message) {
		// Builds an incoming-style rich row: the right half is hidden, the left views go into a
		// holder, and notify status 1 hides the status image before richTextEvent fills in content
		// and handlers.
		ViewHolder viewHolder = new ViewHolder();
		View view = mInflater.inflate(R.layout.chat_rich_text_model, null);
		viewHolder.time = (TextView) view.findViewById(R.id.time);// time
		view.findViewById(R.id.right_rich_text).setVisibility(View.GONE);
		viewHolder.headPhoto = (ImageView) view.findViewById(R.id.left_head);// head
																				// ico
		viewHolder.message = (TextView) view
				.findViewById(R.id.lfet_rich_text_content);// rich content area
		viewHolder.item = view.findViewById(R.id.left_url);// 消息展示栏
		viewHolder.status = (ImageView) view.findViewById(R.id.left_status);
		viewHolder.title = (TextView) view.findViewById(R.id.left_title);
		viewHolder.messageImage[0] = (ImageView) view
				.findViewById(R.id.left_message_image);
		viewHolder.progressBar[0] = (ProgressBar) view
				.findViewById(R.id.left_progressBar);
		viewHolder.view = view.findViewById(R.id.left_rich_text);

		view.setTag(viewHolder);
		if (message.getNotifyStatus() == 1) {
			viewHolder.status.setVisibility(View.GONE);
		}
		richTextEvent(viewHolder, message);
		return view;
	}

	/**
	 * 表格消息事件处理
	 * 
	 * @param viewHolder
	 * @param message
	 */
	public void richTextEvent(final ViewHolder viewHolder,
			final StudyMessage message) {
		// imgContent must be non-null: it is split on ';' and its first entry is the image.
		String data = message.getImgContent();

		String[] arrStr = data.split(";");

		Bitmap bitmap = null;
		// Role 1 decodes the first small-bitmap entry only when it has a data part after the
		// comma. Other roles decode the local file with num 2.0, which aims at a longer side near
		// 200 px.
		if (message.getRole() == 1) {
			if (message.getSmallBitmap().length() > 0
					&& message.getSmallBitmap().split(";").length >= 1
					&& message.getSmallBitmap().split(";")[0].split(",").length > 1) {
				bitmap = Tools.stringtoBitmap(message.getSmallBitmap().split(";")[0].split(",")[1]);
			}

		} else {

		
			if (arrStr.length > 0) {
				bitmap = getSmallBitmap(arrStr[0], 2.0);
			}

		}

		// Without a decoded bitmap the first entry is treated as a URL and loaded with 8 px
		// rounded corners and the notify placeholder.
		if (bitmap == null) {
			if (arrStr.length > 0) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.notify_default)
						.showImageForEmptyUri(R.drawable.notify_default)
						.showImageOnFail(R.drawable.notify_default)
						.cacheInMemory().cacheOnDisc()
						.displayer(new RoundedBitmapDisplayer(8)).build();

				ImageLoader.getInstance().displayImage(arrStr[0],
						viewHolder.messageImage[0], options);

			}
		} else {

			viewHolder.messageImage[0].setImageBitmap(ImageTools.toRoundCorner(
					bitmap, 8, 0));

		}

		viewHolder.item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (message.getRole() == 1) {
					View view1 = (View) v.getParent();
					viewHolder.status.setVisibility(View.GONE);

				}
				// Details open when status is 1 or the role is not 0, and then only for status 0
				// or 1. Role 0 rows with status 2 or 3 get the sending or failure toast; other
				// roles with those statuses do nothing.
				if (message.getSatus() == 1 || message.getRole() != 0) {
					if (message.getSatus() == 1 || message.getSatus() == 0) {
						// Opening marks the message read with notify status 1 and saves it before
						// the web view starts.
						message.setNotifyStatus(1);
						DBManager.Instance(ChatActivity.this).getNotifyMessageDb().updateOneNotifyMessage(message);
						Intent intent = new Intent(ChatActivity.this,WebviewActivity.class);
						intent.putExtra("title", getResources().getString(R.string.detail));

						if (message.getFromJID().equals(PreferencesUtils.getSharePreStr(ChatActivity.this,"account_username"))) {
							intent.putExtra("ISMYSELF", true);
						} else {
							intent.putExtra("ISMYSELF", false);
						}

						// rousr标识
						if (message.getNotifyUrl().contains("from=rms")) {
							String notifyUrl = message.getNotifyUrl();
							int resStart = notifyUrl.indexOf("rmsCode=") + 8;
							int resEnd = notifyUrl.indexOf("&", resStart);
							if (resEnd < 0) {
								resEnd = notifyUrl.length();
							}
							intent.putExtra(
									"resid",
									notifyUrl.substring(resStart, resEnd));
							intent.putExtra("restitle", message.getMessageTitle());
						}
						intent.putExtra("url", message.getNotifyUrl());
						intent.putExtra("canComplaint", true);
						if (mPlayer != null) {
							try {
								mPlayer.stopPlayer();
							} catch (Exception e) {
							}
						}
						startActivity(intent);
					}
				} else if (message.getSatus() == 2) {
					Toast.makeText(ChatActivity.this,
							getResources().getString(R.string.message_sending),
							Toast.LENGTH_SHORT).show();
				} else if (message.getSatus() == 3) {
					Toast.makeText(
							ChatActivity.this,
							getResources().getString(
									R.string.message_send_faile),
							Toast.LENGTH_SHORT).show();
				}

			}

		});

		viewHolder.item.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				v.setTag(message);
				showDiloag(v);
				return false;
			}
		});

		viewHolder.title.setText(message.getMessageTitle());
		viewHolder.message.setText(message.getTextContent());
		showItemHeadPhoto(message, viewHolder.headPhoto);

	}

	/**
	 * 右侧消息展示--消息通知 right cell show -- massage notification
	 * 
	 * @param message
	 * @return
	 */
	public View addNotifyItem(StudyMessage message) {

		// 发送者显示 sender
		View v;
		// Role 0 inflates the right-hand notice layout and any other role the left-hand one; both
		// are filled by addNotifyMessageView.
		if (message.getRole() == 0) {
			v = mInflater.inflate(R.layout.chat_notify_right_item, null);
			addNotifyMessageView(v, message);
		} else {
			v = mInflater.inflate(R.layout.chat_notify_item, null);
			addNotifyMessageView(v, message);
		}
		return v;
	}

	/**
	 * 通知最近消息outitem 布局 add notification message to cell
	 * 
	 * @param v
	 * @param message
	 */
	public void addNotifyMessageView(View v, final StudyMessage message) {
		// Fills a notice row. Only type 20 plays, through mControl and with the message id.
		// onUiChange(ISoundPlayEvent) finds rows by an event id and toggles image_play, image_stop
		// and progressBar1 from this layout.
		TextView content = (TextView) v.findViewById(R.id.content);
		ImageView play = (ImageView) v.findViewById(R.id.image_play);
		final ImageView stop = (ImageView) v.findViewById(R.id.image_stop);
		ProgressBar progressBar = (ProgressBar) v
				.findViewById(R.id.progressBar1);

		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (message.getMessageType() == 20) {
					// 播放音频
					mControl.play(message.getNotifyUrl(), message.getId());
				}

			}
		});

		stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 停止
				mControl.stop();
			}
		});

		// 文件，音乐，图片
		if (message.getMessageType() == 20) {
			play.setImageResource(R.drawable.button_sound_switch_on);
		} else if (message.getMessageType() == 21) {
			play.setImageResource(R.drawable.file_sign_nor);
		} else if (message.getMessageType() == 22 || message.getMessageType() == 8) {// 图文消息的通知
			// Link notices with an image URL load it with 8 px corners; without one they show the
			// default share image.
			if (message.getImgContent().length() > 0) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.cir_share_default)
						.showImageForEmptyUri(R.drawable.cir_share_default)
						.showImageOnFail(R.drawable.cir_share_default)
						.cacheInMemory().cacheOnDisc()
						.displayer(new RoundedBitmapDisplayer(8)).build();

				ImageLoader.getInstance().displayImage(message.getImgContent(),
						play, options);
			} else {
				play.setImageResource(R.drawable.cir_share_default);
			}

		}
		v.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the row opens the web view only for types 22 and 8; file and audio
				// notices do nothing at row level.
				if (message.getMessageType() != 21 && (message.getMessageType() == 22
						|| message.getMessageType() == 8)) {
					Intent intent = new Intent(ChatActivity.this,
							WebviewActivity.class);
					intent.putExtra("title",
							getResources().getString(R.string.detail));
					if (message.getFromJID().equals(
							PreferencesUtils.getSharePreStr(ChatActivity.this,
									"account_username"))) {
						intent.putExtra("ISMYSELF", true);
					} else {
						intent.putExtra("ISMYSELF", false);
					}

					// rousr标识
					if (message.getNotifyUrl().contains("from=rms")) {
						String notifyUrl = message.getNotifyUrl();
						int resStart = notifyUrl.indexOf("rmsCode=") + 8;
						int resEnd = notifyUrl.indexOf("&", resStart);
						if (resEnd < 0) {
							resEnd = notifyUrl.length();
						}
						intent.putExtra(
								"resid",
								notifyUrl.substring(resStart, resEnd));
						intent.putExtra("restitle", message.getMessageTitle());
					}

					intent.putExtra("url", message.getNotifyUrl());

					intent.putExtra("canComplaint", true);
					
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					
					startActivity(intent);

				}
			}
		});
		content.setText(message.getMessageTitle());
		// The long press passes the row itself, whose tag addItem sets to the message after this
		// builder returns.
		v.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				showDiloag(v);
				return false;
			}
		});
		ImageView headPhoto = (ImageView) v.findViewById(R.id.head);
		// The avatar tap only stops playback.
		headPhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}

			}
		});

		showItemHeadPhoto(message, headPhoto);

	}

	/**
	 * 状态改变通知消息 show messag status notify
	 * 
	 * @param message
	 * @param view
	 */
	public void showStatus(StudyMessage message, final View view) {

		// Only role 0 rows have status and progress views; other roles return at once.
		if (message.getRole() != 0)
			return;

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.message_faile);
		ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
		final ImageView status = (ImageView) view.findViewById(R.id.status);
		// Status 2 shows the failure image. Status 3 shows the spinner, unless the message is more
		// than 10 minutes (600,000 ms) old: it then becomes 2, is saved and the status view shows,
		// so a message sent 660,000 ms ago counts as failed. Other statuses show an empty status
		// image and no spinner.
		if (message.getSatus() == 2) {
			status.setVisibility(View.VISIBLE);
			status.setImageBitmap(bitmap);
			progress.setVisibility(View.GONE);
		} else if (message.getSatus() == 3) {
			// 数据库要改变
			if (System.currentTimeMillis() - message.getDate() > 10 * 60 * 1000) {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb()
						.updateOneNotifyMessage(message);
				status.setVisibility(View.VISIBLE);
			} else {
				status.setVisibility(View.GONE);
				status.setImageBitmap(bitmap);
				progress.setVisibility(View.VISIBLE);
			}

		} else {
			status.setVisibility(View.VISIBLE);
			status.setImageBitmap(null);
			progress.setVisibility(View.GONE);
		}

		// Tapping the status view resends the message tagged on the row, whatever its status. The
		// tag is read at click time, after addItem has set it.
		status.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mCurSelMessage = (StudyMessage) view.getTag();
				EncodeSendMessageThread mThread = new EncodeSendMessageThread(
						ChatActivity.this, mCurSelMessage, 0);
				mThread.excueThread();
				return;
			}
		});

	}

	/**
	 * 具体消息实现 add message to L R
	 * 
	 * @param message
	 * @return
	 */

	public View addTextItem(final StudyMessage message) {
		View view;
		// Role 0 inflates the right-hand text layout and any other role the left-hand one; both
		// are filled the same way.
		if (message.getRole() == 0) {
			view = mInflater.inflate(R.layout.chat_item_right, null);
			addTextMessageView(view, message);
		} else {
			view = mInflater.inflate(R.layout.chat_item_left, null);
			addTextMessageView(view, message);
		}

		return view;
	}

	public View addPitcureItem(final StudyMessage message) {
		View view;

		// Same side choice for pictures; addPitcureMessageView then decodes the image by role.
		if (message.getRole() == 0) {
			view = mInflater.inflate(R.layout.chat_item_image_right, null);
			addPitcureMessageView(view, message);
		} else {
			view = mInflater.inflate(R.layout.chat_item_image_left, null);
			addPitcureMessageView(view, message);
		}
		return view;
	}
	
	/**
	 * 判断该消息为接收还是发送消息 add item to L R 如果是接收消息，就添加item_left；如果是发送-item_right
	 * 
	 * @param message
	 * @return
	 */
	private View addVideoItem(final StudyMessage message) {
		View view;
		// Same side choice for video rows.
		if (message.getRole() == 0) {
			view = mInflater.inflate(R.layout.chat_item_video_right, null);
			addVideoMessageView(view, message);
		} else {
			view = mInflater.inflate(R.layout.chat_item_video_left, null);
			addVideoMessageView(view, message);
		}
		return view;
	}

	public View addSoundItem(final StudyMessage message) {
		View view;
		// Same side choice for voice rows.
		if (message.getRole() == 0) {
			view = mInflater.inflate(R.layout.chat_item_sound_right, null);
			addSoundMessageView(view, message);
		} else {
			view = mInflater.inflate(R.layout.chat_item_sound_left, null);
			addSoundMessageView(view, message);
		}

		return view;
	}

	// 自定义互动、任务、投票、资源、等形式消息
	// custom make message template or something like that
	private View addMediaItem(StudyMessage message) {
		// Media rows use one layout that holds both sides; addMediaMessageView shows the half
		// matching the role.
		View view = mInflater.inflate(R.layout.chat_media_model, null);
		addMediaMessageView(view, message);
		return view;
	}

	private View addMediaMessageView(View view, final StudyMessage message) {
		// define--cell definition
		if (message.getRole() == 0) {
			view.findViewById(R.id.left_media_layout).setVisibility(View.GONE);
			view.findViewById(R.id.right_media_layout).setVisibility(View.VISIBLE);
			ViewHolder holder = new ViewHolder();
			holder.time = (TextView) view.findViewById(R.id.time);// time
			view.findViewById(R.id.left_media_layout).setVisibility(View.GONE);
			holder.headPhoto = (ImageView) view.findViewById(R.id.right_head);// head
																				// ico
			holder.title = (TextView) view
					.findViewById(R.id.right_text_content);// title
			holder.message = (TextView) view
					.findViewById(R.id.right_voice_time);// contex
			holder.messageImage[0] = (ImageView) view
					.findViewById(R.id.right_image1);
			holder.messageImage[1] = (ImageView) view
					.findViewById(R.id.right_image2);
			holder.messageImage[2] = (ImageView) view
					.findViewById(R.id.right_image3);
			holder.messageImage[3] = (ImageView) view
					.findViewById(R.id.right_image4);
			holder.status = (ImageView) view.findViewById(R.id.status);// 失败
			holder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.progress);
			holder.voiceImageView = (ImageView) view
					.findViewById(R.id.right_voice_image);// contexico
			holder.audio = (ImageView) view.findViewById(R.id.right_voice_image);
			holder.item = view.findViewById(R.id.right_voice_layout_content);
			holder.layoutContent = view.findViewById(R.id.right_content_layout);
			holder.view = view.findViewById(R.id.right_media_layout);
			holder.status.setTag(message);

			holder.status.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Resend takes avatar URL and nickname from the stored roster entry of the
					// logged-in account, queried with 5 as first argument, sets status 3 and
					// starts the thread in mode 1. Without that entry only a toast appears.
					mCurSelMessage = (StudyMessage) v.getTag();
					String login = PreferencesUtils.getSharePreStr(ChatActivity.this, "account_username");
					StudyRouster r = DBManager.Instance(ChatActivity.this).getRousterDb().queryByPtotypeandJid(5, login);
					if (r != null) {
						mCurSelMessage.setFromImageURL(r.getHeadUrl());
						mCurSelMessage.setFromName(r.getNickName());
						mCurSelMessage.setStatus(3);
						EncodeSendMessageThread mThread = new EncodeSendMessageThread(
								ChatActivity.this, mCurSelMessage, 1);
						mThread.excueThread();
					} else {
						Toast.makeText(ChatActivity.this,
								R.string.failed_to_load_my_info,
								Toast.LENGTH_SHORT).show();
					}
					return;
				}
			});
			mediaEvent(holder, message);

			// Same 10-minute rule as showStatus. The spinner below shows only for status 3, so a
			// message just changed to 2 keeps it hidden.
			if (message.getSatus() == 2) {
				holder.status.setVisibility(View.VISIBLE);
			} else if (message.getSatus() == 3) {
				if (System.currentTimeMillis() - message.getDate() > 10 * 60 * 1000) {
					message.setStatus(2);
					DBManager.Instance(this).getNotifyMessageDb()
							.updateOneNotifyMessage(message);
					holder.status.setVisibility(View.VISIBLE);
				} else {
					holder.status.setVisibility(View.GONE);
				}

			} else {
				holder.status.setVisibility(View.GONE);
			}
			if (message.getSatus() == 3) {
				holder.progressBar[0].setVisibility(View.VISIBLE);
			} else {
				holder.progressBar[0].setVisibility(View.GONE);
			}

		} else {
			// Incoming half: four image slots with one progress bar each. The holder becomes the
			// tag here, and addItem later replaces it with the message.
			view.findViewById(R.id.right_media_layout).setVisibility(View.GONE);
			view.findViewById(R.id.left_media_layout).setVisibility(View.VISIBLE);
			ViewHolder holder = new ViewHolder();
			holder.time = (TextView) view.findViewById(R.id.time);// time
			holder.headPhoto = (ImageView) view.findViewById(R.id.left_head);// head
																				// ico
			holder.title = (TextView) view.findViewById(R.id.left_text_content);// rich
																				// content
																				// area
			holder.message = (TextView) view.findViewById(R.id.left_voice_time);// rich
																				// content
																				// area
			holder.messageImage[0] = (ImageView) view
					.findViewById(R.id.left_image1);
			holder.messageImage[1] = (ImageView) view
					.findViewById(R.id.left_image2);
			holder.messageImage[2] = (ImageView) view
					.findViewById(R.id.left_image3);
			holder.messageImage[3] = (ImageView) view
					.findViewById(R.id.left_image4);
			holder.voiceImageView = (ImageView) view
					.findViewById(R.id.left_voice_image);// contexico
			holder.item = view.findViewById(R.id.left_voice_layout_content);
			holder.layoutContent = view.findViewById(R.id.left_content_layout);

			holder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.left_progressBar1);
			holder.progressBar[1] = (ProgressBar) view
					.findViewById(R.id.left_progressBar2);
			holder.progressBar[2] = (ProgressBar) view
					.findViewById(R.id.left_progressBar3);
			holder.progressBar[3] = (ProgressBar) view
					.findViewById(R.id.left_progressBar4);
			holder.view = view.findViewById(R.id.left_media_layout);
			view.setTag(holder);

			mediaEvent(holder, message);
		}
		return view;
	}

	/**
	 * news message show --文本消息 多媒体消息
	 * 
	 * @param v
	 * @param message
	 */
	public void addTextMessageView(View v, final StudyMessage message) {
		TextView content = (TextView) v.findViewById(R.id.content);
		// Type 1 renders expressions. Other types that reach this method, 7 and unknown types, are
		// parsed as HTML with tappable links.
		if(message.getMessageType()==1){
		SpannableString sp = ExpressionUtil.getExpressionString(ChatActivity.this,
				message.getTextContent(), 0);
		content.setText(sp);
		}else{
			content.setText(Html.fromHtml(message.getTextContent()));
			// 使超链接可用
			content.setMovementMethod(LinkMovementMethod.getInstance());
			
		}
		content.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v1) {
				// showDiloag gets the row view v, not the text view, because the row carries the
				// message tag.
				showDiloag(v);
				return false;
			}
		});
		ImageView headPhoto = (ImageView) v.findViewById(R.id.head);
		showItemHeadPhoto(message, headPhoto);

	}

	/**
	 * 图片消息展示区域 Pitcure show
	 * 
	 * @param v
	 * @param message
	 */
	public void addPitcureMessageView(View v, final StudyMessage message) {
		ImageView pic = (ImageView) v.findViewById(R.id.image);
		ProgressBar progressBar = (ProgressBar) v
				.findViewById(R.id.progressBar);
		// Incoming: the small-bitmap string is split on ',' and its second part decoded, or the
		// failure image is shown when it is empty. Outgoing: the local file is decoded with num
		// 1.0 (longer side near 100 px), then Tools.getShowBitmap is tried, then the failure
		// image. Every result gets 8 px corners.
		if (message.getRole() == 1) {
			if (message.getSmallBitmap().length() == 0) {
				Bitmap loadError = BitmapFactory.decodeResource(getResources(), R.drawable.get_image_fail);
				pic.setImageBitmap(ImageTools.toRoundCorner(loadError, 8, 1));
			} else {
				String[] s = message.getSmallBitmap().split(",");
				pic.setImageBitmap(ImageTools.toRoundCorner(Tools.stringtoBitmap(s[1]), 8, 1));
			}
		} else {
			Bitmap image = getSmallBitmap(message.getImgContent(), 1.0);
			if (image == null) {
				image = Tools.getShowBitmap(message.getImgContent(),message.getSmallBitmap());
			}
			if (image != null) {
				pic.setImageBitmap(ImageTools.toRoundCorner(image, 8, 1));
			} else {
				Bitmap loadError = BitmapFactory.decodeResource(getResources(),R.drawable.get_image_fail);
				pic.setImageBitmap(ImageTools.toRoundCorner(loadError, 8, 1));
			}
		}

		pic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				Intent rawIntent = new Intent();
				rawIntent.setClass(ChatActivity.this, ShowImageActivity.class);
				// 进入查看大图界面
				rawIntent.putExtra("message", message);
				// Request code 100. onActivityResult reacts to result code 100 by copying the
				// returned image content into rows with the same id.
				startActivityForResult(rawIntent, 100);

			}
		});
		pic.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v1) {
				showDiloag(v);
				return false;
			}
		});
		ImageView headPhoto = (ImageView) v.findViewById(R.id.head);
		showItemHeadPhoto(message, headPhoto);
	}

	public void addVideoMessageView(View v, final StudyMessage message) {
		ImageView pic = (ImageView) v.findViewById(R.id.image);
		ImageView playIv = (ImageView) v.findViewById(R.id.iv_playvideo);
		ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

		// Incoming rows without a small bitmap load the image URL with optionsVideoCrop, or show
		// the failure image without one. Outgoing rows use the same local decoding as pictures.
		if (message.getRole() == 1) {
			if (message.getSmallBitmap().length() == 0) {
				if (!TextUtils.isEmpty(message.getImgContent())) {
					ImageLoader.getInstance().displayImage(message.getImgContent(), pic, optionsVideoCrop);
				} else {
					Bitmap loadError = BitmapFactory.decodeResource(getResources(), R.drawable.get_image_fail);
					pic.setImageBitmap(ImageTools.toRoundCorner(loadError, 8, 1));
				}
			} else {
				String[] s = message.getSmallBitmap().split(",");
				pic.setImageBitmap(ImageTools.toRoundCorner(Tools.stringtoBitmap(s[1]), 8, 1));
			}
		} else {
			Bitmap image = getSmallBitmap(message.getImgContent(),1.0);
			if (image == null) {
				image = Tools.getShowBitmap(message.getImgContent(), message.getSmallBitmap());
			}
			if(image!=null){
			    pic.setImageBitmap(ImageTools.toRoundCorner(image, 8, 1));
			}else{
				Bitmap loadError =BitmapFactory.decodeResource(getResources(),R.drawable.get_image_fail);
				pic.setImageBitmap(ImageTools.toRoundCorner(loadError, 8, 1));
			}
		}
		playIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				
				// The video location is kept in the audio content field, as sendVideoMessage
				// stores it. A cached local copy plays at once; otherwise downVideoEvent receives
				// the download result.
				String uUrl = message.getAudioContent();
				
				String diskCacheFilePath = DiskCacheUtils.getDiskCacheFilePath(
						ChatActivity.this, 2,uUrl);

				if(diskCacheFilePath!=null){
					intent2VideoPlayer(diskCacheFilePath);
				}else{
					DiskCacheUtils.asynCacheFile2Local(
							getBaseContext(), 2, uUrl,
							downVideoEvent);
				}
			}
		});
		pic.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v1) {
				showDiloag(v);
				return false;
			}
		});
		playIv.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v1) {
				showDiloag(v);
				return false;
			}
		});
		ImageView headPhoto = (ImageView) v.findViewById(R.id.head);
		showItemHeadPhoto(message, headPhoto);
	}
	
	
	/**
	 * Callbacks for the video download: each stage posts a FriendCircleNotice state, and success
	 * or most failures end in the video player.
	 */
	protected AsyEvent downVideoEvent=new AsyEvent() {

		@Override
		public void onSuccess(Object result) {
			// 下载成功后播放视频
			EventBus.getDefault().post(
					new FriendCircleNotice(FriendCircleNotice.eFriendCircleStatus.downSuccess));
			
			// The result is looked up in the disk cache again to get the local path for the
			// player.
			intent2VideoPlayer(DiskCacheUtils
					.getDiskCacheFilePath(getBaseContext(),
							2, result.toString()));
		}

		@Override
		public void onPreExecute() {
			EventBus.getDefault().post(
					new FriendCircleNotice(FriendCircleNotice.eFriendCircleStatus.downStart));
		}

		@Override
		public void onFailure(Object result) {
			// A "-1" result posts the no-network notice and opens nothing. Any other failure posts
			// the generic failure and still opens the player with the result string as the path.
			if ("-1".equals(result.toString())) {
				EventBus.getDefault().post(
						new FriendCircleNotice(
								FriendCircleNotice.eFriendCircleStatus.downFailureWithNoNet));
			} else {
				EventBus.getDefault().post(
						new FriendCircleNotice(
								FriendCircleNotice.eFriendCircleStatus.downFailure));
				
				intent2VideoPlayer(result.toString());
			}
		}
	};
	
	/**
	 * Opens VideoPlayerActivity with the given string as "videoPath".
	 */
	public void intent2VideoPlayer(String result){
		Intent intent = new Intent(); 
		intent.setClass(ChatActivity.this, VideoPlayerActivity.class);
		intent.putExtra("videoPath",result);
		startActivity(intent);
	}
		

	// 发送多媒体信息
	public void sendVideoMessage() {
		// Uses videoContent, videoLong and videoImgUrl set by onActivityResult just before. An
		// empty duration shows a message and sends nothing.
		if (videoLong.length() == 0) {
			PreferencesUtils.showMsg(this,
					getString(R.string.video_not_empty));
			return;
		}

		StudyMessage message = new StudyMessage();
		message.setAudioContent(videoContent);
		// A mini thumbnail of the video is cut to 240 by 240 and saved at videoImgUrl, which then
		// becomes the message image.
		Bitmap bitmap2 = ThumbnailUtils
				.createVideoThumbnail(videoContent, Images.Thumbnails.MINI_KIND);

		bitmap2 = ThumbnailUtils.extractThumbnail(bitmap2, 240, 240);
		
		UploadFile.saveBitmap2SDCard(bitmap2, videoImgUrl);
		
		// The duration string is parsed as seconds: "12" gives 12, anything non-numeric gives 0.
		try {
			message.setAudioLong(Integer.valueOf(videoLong));
		} catch (Exception e) {
			message.setAudioLong(0);
		}
		message.setImgContent(videoImgUrl);
		// Type 6 is the video type that addItem and addReverseItem route to addVideoItem.
		message.setMessageType(6);
		message.setToJid(mJid);
		message.setToName(mNotifyName);

		EncodeSendMessageThread mThread = new EncodeSendMessageThread(this,
				message, 0);
		mThread.excueThread();
	}

	/**
	 * 根据路径获得压缩之后的图片 拿到图片与控件宽大小
	 * 
	 * @return
	 */
	private Bitmap getSmallBitmap(String filePath, double num) {
		// Empty paths return null without touching the file system. The first decode reads only
		// the bounds, the second the pixels.
		if (filePath.length() == 0) {
			return null;
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int height = options.outHeight;
		int width = options.outWidth;
		// 计算压缩值
		if (height > width) {
			width = (int) ((float) height / (float) (100 * num));
		} else {
			// Sample size is the longer side divided by 100 * num: a 4000 by 3000 image with num
			// 1.0 gives 4000 / 100 = 40. A result of 0 or less, from a small image or an
			// unreadable file, becomes 1.
			width = (int) ((float) width / (float) (100 * num));
		}
		width = width <= 0 ? 1 : width;
		options.inSampleSize = width;
		options.inPurgeable = true;
		// RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;// 去掉透明度
		options.inInputShareable = true;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * show Voice chat message 声音图片区域 push event to this place
	 * 
	 * @param v
	 * @param message
	 */

	public void addSoundMessageView(View v, final StudyMessage message) {

		TextView content = (TextView) v.findViewById(R.id.sound_time);
		// Shows the length in seconds; incoming clips with notify status 0 also show the unread
		// marker.
		content.setText(String.valueOf(message.getAudioLong()) + "秒");
		final ImageView image = (ImageView) v.findViewById(R.id.image);
		final ImageView chat_iv_noread_icon = (ImageView) v.findViewById(R.id.chat_iv_noread_icon);
		if (message.getRole() != 0) {
			if (message.getNotifyStatus() == 0) {
				chat_iv_noread_icon.setVisibility(View.VISIBLE);
			}
		}
		v.findViewById(R.id.layout_content).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String path = message.getAudioContent();
				if (path == null || path.length() == 0) {
					path = message.getAudioContent();
				}
				// Playing an incoming clip marks it read, saves it and hides the marker before the
				// helper gets the path, image view and message id.
				if (message.getRole() != 0) {
					message.setNotifyStatus(1);
					DBManager.Instance(ChatActivity.this).getNotifyMessageDb()
							.updateOneNotifyMessage(message);
					chat_iv_noread_icon.setVisibility(View.GONE);
				}
				mChatAcitivityHelp.startPlaySound(path, image, message.getId());
			}
		});
		v.findViewById(R.id.layout_content).setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v1) {
				showDiloag(v);
				return false;
			}
		});
		ImageView headPhoto = (ImageView) v.findViewById(R.id.head);
		showItemHeadPhoto(message, headPhoto);
	}

	/**
	 * show Time And set Time with chat message 时间处理的显示 show time
	 * 
	 * @param message
	 * @param v
	 */
	public void showTimeItem(StudyMessage message, View v) {
		// Everything runs inside one try, so a layout without R.id.time or a bottom row without a
		// message tag leaves the time as inflated.
		try {
			TextView time = (TextView) v.findViewById(R.id.time);
			Date messageDate = new Date(message.getDate());
			Date currentDate = new Date();
			SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			SimpleDateFormat df3 = new SimpleDateFormat(" HH:mm");

			if ((df2.format(currentDate)).equals(df2.format(messageDate))) {
				// 当天显示时间
				time.setText(df3.format(messageDate));
			} else if (!isSameWeek(currentDate, messageDate)) {
				// 不在同一周显示日期和时间
				time.setText(df.format(messageDate));
			} else if (isSameWeek(currentDate, messageDate)) {
				// 同一周内显示星期
				time.setText(getWeek(messageDate) + " " + df3.format(messageDate));
			}

			// 与最后一条消息间隔不足10分钟时隐藏时间
			if (mListView.getChildCount() > 0) {
				// Compares with the bottom row's message, since the new row is not attached yet; a
				// gap under 10 minutes hides the time. Example: 599,000 ms is 9 whole minutes and
				// hides it, 600,000 ms shows it. addReverseItem uses the same bottom row though it
				// inserts at the top.
				StudyMessage lastItem = (StudyMessage) mListView.getChildAt(mListView.getChildCount() - 1).getTag();
				long mils = Math.abs(message.getDate() - lastItem.getDate());
				long minutes = (mils / (1000 * 60));
				if (minutes < 10) {
					time.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * compare week
	 * 
	 * @param currentDate
	 * @param messageDate
	 * @return
	 */
	public static boolean isSameWeek(Date currentDate, Date messageDate) {
		// A null date never counts as the same week.
		if (currentDate == null || messageDate == null) {
			return false;
		}
		// 本周日
		Calendar lastWeek = Calendar.getInstance();
		// The window runs from midnight of the Sunday in the current date's calendar week to 7
		// days later, exclusive. Which Sunday that is depends on the default locale's first day of
		// the week.
		lastWeek.setTime(currentDate);
		lastWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		lastWeek.set(Calendar.HOUR_OF_DAY, 0);
		lastWeek.set(Calendar.MINUTE, 0);
		lastWeek.set(Calendar.SECOND, 0);
		lastWeek.set(Calendar.MILLISECOND, 0);
		// 下周日
		Calendar nextWeek = Calendar.getInstance();
		nextWeek.setTime(lastWeek.getTime());
		nextWeek.add(Calendar.DAY_OF_MONTH, 7);
		Calendar target = Calendar.getInstance();
		target.setTime(messageDate);
		if (!target.before(lastWeek) && target.before(nextWeek)) {
			return true;
		} else {
			return false;
		}
	}

	private String getWeek(Date messageDate) {
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cd = Calendar.getInstance();
		cd.setTime(messageDate);

		String week = "";
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); each value picks one string resource
		// and no other value can occur.
		if (cd.get(Calendar.DAY_OF_WEEK) == 1) {
			week = getResources().getString(R.string.sunday);
		}
		if (cd.get(Calendar.DAY_OF_WEEK) == 2) {
			week = getResources().getString(R.string.monday);
		}
		if (cd.get(Calendar.DAY_OF_WEEK) == 3) {
			week = getResources().getString(R.string.tuesday);
		}
		if (cd.get(Calendar.DAY_OF_WEEK) == 4) {
			week = getResources().getString(R.string.wedenday);
		}
		if (cd.get(Calendar.DAY_OF_WEEK) == 5) {
			week = getResources().getString(R.string.thursday);
		}
		if (cd.get(Calendar.DAY_OF_WEEK) == 6) {
			week = getResources().getString(R.string.friday);
		}
		if (cd.get(Calendar.DAY_OF_WEEK) == 7) {
			week = getResources().getString(R.string.saturday);
		}
		return week;
	}

	/**
	 * set Headportrait pic item
	 * 
	 * @param message
	 * @param photo
	 */
	public void showItemHeadPhoto(StudyMessage message, ImageView photo) {
		// Notification cards and file or audio notices (8, 20, 21) always use the recipient image
		// URL.
		if (message.getMessageType() == 8 || message.getMessageType() == 20
				|| message.getMessageType() == 21) {
			ImageLoader.getInstance().displayImage(message.getToImageURL(), photo, options);
			return;
		}
		// Incoming rows use this chat's roster entry, not the message sender. Cached bytes are
		// used only when the roster URL equals the message's recipient image URL; otherwise the
		// message URL is loaded, or Utils.setHeadPhoto is called without one.
		if (message.getRole() == 1) {
			StudyRouster r = KernerHouse.instance().findRousterByJid(mJid, this);
			
			if (r != null) {
				byte[] datas = r.getHeadImage();
				
				if (datas != null && datas.length > 0  && r.getHeadUrl().equals(message.getToImageURL())) {
					Bitmap bitmap = Utils.Bytes2Bimap(datas);
					if (bitmap != null) {
						photo.setImageBitmap(ImageTools.bitmap2Round(bitmap, cornerPix * 2));
						return;
					}
				}
				if(message.getToImageURL()!=null && !message.getToImageURL().equals("")){
					ImageLoader.getInstance().displayImage(message.getToImageURL(), photo, options);
				}
				else{
					Utils.setHeadPhoto(this, r, photo,cornerPix);
				}
			} else {
				// Without a roster entry the stored top message's URL is used, or setHeadPhoto is
				// called with a null roster.
				if (mOtherInfo != null) {
					ImageLoader.getInstance().displayImage(mOtherInfo.getToImageURL(), photo,options);
				} else {
					Utils.setHeadPhoto(this, r, photo,cornerPix);
				}
			}
		} else {
			// Outgoing rows use the logged-in user's info: cached bytes, then the head URL, then
			// setHeadPhoto. With no info the view keeps its inflated image.
			StudyRouster r = KernerHouse.instance().getMyInfo(this);

			if (r != null) {
				byte[] datas = r.getHeadImage();
				if (datas != null && datas.length > 0) {
					Bitmap bitmap = Utils.Bytes2Bimap(datas);
					if (bitmap != null) {
						photo.setImageBitmap(ImageTools.bitmap2Round(bitmap, cornerPix * 2));
						return;
					}
				}
				if(r.getHeadUrl()!=null && !r.getHeadUrl().equals("")){
					ImageLoader.getInstance().displayImage(r.getHeadUrl(), photo, options);
				}
				else{
					Utils.setHeadPhoto(this, r, photo,cornerPix);
				}
			}

		}

	}

	/**
	 * show long click window
	 * 
	 * @param v
	 */
	private void showDiloag(View v) {

		// The message comes from the view's tag: callers either tag the view just before calling
		// or pass a row tagged by addItem.
		mCurSelMessage = (StudyMessage) v.getTag();

		View dialogView = mInflater.inflate(R.layout.item_long_click, null);
		final Dialog dlg = new Dialog(this, R.style.alertdialog_theme);// 创建Dialog并设置样式主题

		dlg.setContentView(dialogView);
		dlg.setCancelable(true);// 点击外部Dialog消失；
		dlg.setCanceledOnTouchOutside(true);
		int type = mCurSelMessage.getMessageType();
		TextView title = (TextView) dialogView.findViewById(R.id.title);
		TextView textView = (TextView) dialogView.findViewById(R.id.textView1);
		TextView cancel2 = (TextView) dialogView.findViewById(R.id.textView2);
		// Title and second action label follow the message type; unknown types get the multimedia
		// title and cancel.
		if (mCurSelMessage.getMessageType() == 1) {
			title.setText(getResources().getString(R.string.text_msg));
			cancel2.setText(getResources().getString(R.string.copy));
		} else if (mCurSelMessage.getMessageType() == 2) {
			title.setText(getResources().getString(R.string.image));
			cancel2.setText(getResources().getString(R.string.big_picture));
		} else if (mCurSelMessage.getMessageType() == 3) {
			title.setText(getResources().getString(R.string.audio));
			cancel2.setText(getResources().getString(R.string.test_listen));
		} else if (mCurSelMessage.getMessageType() == 4) {
			cancel2.setText(getResources().getString(R.string.chanel));
			title.setText(R.string.media);
		} else if (mCurSelMessage.getMessageType() == 6) {
			// video
			cancel2.setText(getResources().getString(R.string.cancel));
			title.setText(R.string.clickvideo);

		} else if (mCurSelMessage.getMessageType() == 7) {
			title.setText(getResources().getString(R.string.appendix));
			cancel2.setText(getResources().getString(R.string.cancel));
		} else if (mCurSelMessage.getMessageType() == 8) {
			// Type 8 returns before the dialog is shown, so notification cards get no long-press
			// menu.
			title.setText(R.string.notify_delet_title);
			cancel2.setText(getResources().getString(R.string.cancel));
			// 通知消息不弹出对话框
			return;

		} else if (mCurSelMessage.getMessageType() == 20) {
			// 文件
			cancel2.setText(getResources().getString(R.string.chanel));
			title.setText(R.string.file);
		} else if (mCurSelMessage.getMessageType() == 21) {
			// 音频
			cancel2.setText(getResources().getString(R.string.chanel));
			title.setText(R.string.music);
		} else if (mCurSelMessage.getMessageType() == 22) {
			cancel2.setText(getResources().getString(R.string.cancel));
			title.setText(R.string.link);

		} else if(mCurSelMessage.getMessageType() == 1000){
			title.setText("提醒消息");
			cancel2.setText(getResources().getString(R.string.cancel));
		}
		else if(mCurSelMessage.getMessageType() == 201 || mCurSelMessage.getMessageType() == 202){
			title.setText("消息");
			cancel2.setText(getResources().getString(R.string.cancel));
		} else 
		{
			title.setText(getResources().getString(R.string.multimedia));
			cancel2.setText(getResources().getString(R.string.cancel));
		}
		

		textView.setText(getResources().getString(R.string.delete));
		// Second action by type: 1 copies the text to the clipboard, 2 opens the image viewer, 3
		// plays the clip through the row's R.id.image view, others only close. Exceptions are
		// ignored and the dialog closes either way.
		cancel2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				if (mCurSelMessage.getMessageType() == 1) {
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(mCurSelMessage.getTextContent());
				} else if (mCurSelMessage.getMessageType() == 2) {
					
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					
					Intent rawIntent = new Intent();
					rawIntent.setClass(ChatActivity.this,ShowImageActivity.class);
					rawIntent.putExtra("message", mCurSelMessage);
					// 进入预览界面
					startActivityForResult(rawIntent, 100);
				} else if (mCurSelMessage.getMessageType() == 3) {
					View view = findViewByMessageId(mCurSelMessage.getId());
					String path = mCurSelMessage.getAudioContent();
					if (path == null || path.length() == 0) {
						path = mCurSelMessage.getAudioContent();
					}

					ImageView image = (ImageView) view.findViewById(R.id.image);
					mChatAcitivityHelp.startPlaySound(path, image,mCurSelMessage.getId());
				}
			} catch (Exception e) {
			}
				dlg.dismiss();// 关闭
			}
		});

		// Delete removes the message from the database and its row, then posts on_del, the type
		// onUiChange(IMessageEvent) answers by prepending one older stored message.
		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					View view = findViewByMessageId(mCurSelMessage.getId());

					DBManager.Instance(ChatActivity.this).getNotifyMessageDb()
							.deleteOneNotifyMessage(mCurSelMessage);
					mListView.removeView(view);
					// 全局消息删除的广播

					EventBus.getDefault().post(new IMessageEvent(
							mCurSelMessage, IMessageEvent.eMsgExecution.on_del));
				} catch (Exception e) {

				}
				dlg.dismiss();// 关闭
			}
		});
		// The dialog window width is set to fill the parent before show.
		dlg.getWindow().getAttributes().width = ViewGroup.LayoutParams.FILL_PARENT;
		dlg.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on result code, not request code. 100 returns a message from the image viewer
		// and every row with its id gets the new image content. 200 returns the recorded video's
		// path, length and thumbnail path, and sendVideoMessage sends it at once.
		if (resultCode == 100) {
			// 收到大图片查看返回刷新事件处理--更新完成后已经记录
			StudyMessage temp = (StudyMessage) data
					.getSerializableExtra("message");
			int count = mListView.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = mListView.getChildAt(i);
				StudyMessage message = (StudyMessage) view.getTag();
				if (temp.getId().equals(message.getId())) {
					message.setImgContent(temp.getImgContent());
				}
			}
		}else if(resultCode == 200){
			//收到视频录制成功
			videoContent = data.getStringExtra("videoPath");
			videoLong = data.getStringExtra("videoLong");
			videoImgUrl = data.getStringExtra("videoImgUrl");
			sendVideoMessage();
		}
	}

	@Override
	protected void onResume() {
		
		// Coming back from a camera or picture screen clears the flag set before launching it.
		if(imageIsOpen){
			imageIsOpen = false;
		}
		super.onResume();
		// Posts on_read for mJid each time the screen resumes.
		EventBus.getDefault().post(
				new IMessageEvent(mJid, IMessageEvent.eMsgExecution.on_read));
		// A count of exactly 1, or a chat with one's own account, hides the add-friend button;
		// otherwise it shows.
		int count = DBManager.Instance(this).getRousterDb().queryUserIsFriend(mJid);
		if (count == 1 || mJid.equals(PreferencesUtils.getSharePreStr(ChatActivity.this, "account_username")))
			mAddRousterButton.setVisibility(View.GONE);
		else
			mAddRousterButton.setVisibility(View.VISIBLE);
		KernerHouse.instance().setKeyHomeDown(false);
		// Recording mJid here is what onCreate checks to avoid a second screen for the same jid.
		KernerHouse.instance().setChatFromJid(mJid);

	}

	public void sendSoundMessage(long currentTime, String soundPath) {
		// Recordings under 2000 ms are rejected with a toast, and the offline flag also blocks
		// sending. Length is stored in whole seconds by integer division, so 5400 ms becomes 5.
		if (currentTime < 2000) {
			Toast.makeText(this,
					getResources().getString(R.string.record_small),
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (!UrlConstant.mIsNetConnect) {
			PreferencesUtils.showMsg(this,
					getResources().getString(R.string.net_error));
			return;
		}
		StudyMessage message = new StudyMessage();
		message.setAudioContent(soundPath);
		message.setMessageType(3);
		message.setToJid(mJid);
		message.setAudioLong((int) (currentTime / 1000));
		EncodeSendMessageThread mThread = new EncodeSendMessageThread(this,
				message, 0);
		mThread.excueThread();
	}

	/**
	 * 消息改变时间处理 on chat screen change calling
	 * 
	 * @param event
	 */

	public void onUiChange(final IChatEvent event) {
		// Events whose message has type 101 are ignored.
		if (event.getMessage() != null) {
			if (event.getMessage().getMessageType() == 101) {
				return;
			}
		}

		// A received message or list adds only messages whose trimmed recipient jid equals mJid.
		// The bottom scroll is posted even when none matched; only an empty list returns earlier.
		if (event.getType() == IChatEvent.eMsgType.on_receive) {
			List<StudyMessage> msg = event.getMessagesList();
			if (msg == null) {
				StudyMessage message = event.getMessage();
				if (message.getToJid().trim().equals(mJid)) {
					addItem(message);
				}
				mBottomHandler.postDelayed(mScrollToBottom, 100);
				return;
			}

			if (msg.size() == 0) {
				return;
			}

			for (int i = 0; i < msg.size(); i++) {
				if (msg.get(i).getToJid().trim().equals(mJid)) {
					addItem(msg.get(i));
				}
			}

			mBottomHandler.postDelayed(mScrollToBottom, 100);

		} else if (event.getType() == IChatEvent.eMsgType.on_send_start) {
			// Send start reuses the row already showing this message id, or appends one, then
			// refreshes its status.
			StudyMessage message = event.getMessage();
			if (message == null) {
				return;
			}

			View view = findViewByMessageId(message.getId());

			if (view == null) {
				view = addItem(message);
			}
			showStatus(message, view);

			mBottomHandler.postDelayed(mScrollToBottom, 100);

		} else if (event.getType() == IChatEvent.eMsgType.on_send_fail) {
			// A failed send only updates a row already on screen.
			StudyMessage message = event.getMessage();
			if (message == null) {
				return;
			}
			View view = findViewByMessageId(message.getId());

			if (view != null) {
				showStatus(message, view);
			}

		} else if (event.getType() == IChatEvent.eMsgType.on_histroy_msg) {
			// History ends the refresh first, then prepends matching messages walking from the
			// list's end, so the first element ends on top, and then scrolls to the top.
			mRefreshableView.finishRefresh();
			List<StudyMessage> msg = event.getMessagesList();
			if (msg == null) {
				return;
			}

			if (msg.size() == 0) {
				return;
			}

			for (int i = msg.size() -1 ; i >= 0; i--) {
				if (msg.get(i).getToJid().trim().equals(mJid)) {
					addReverseItem(msg.get(i));
				}
			}

			mBottomHandler.post(mScrollToTop);
			
		} else {
			// Any other event type refreshes the status of the row showing that message, if one
			// exists.
			StudyMessage message = event.getMessage();
			if (message == null) {
				return;
			}
			View view = findViewByMessageId(message.getId());
			if (view != null) {
				showStatus(message, view);
			}
		}

	}

	/**
	 * 删除后的刷新--到底部 进行刷新 delete message lister
	 * 
	 * @param event
	 */

	public void onUiChange(IMessageEvent event) {
		// After a deletion, the top row's date is sent to the database with mJid, and any returned
		// message is prepended. Nothing happens when the list is empty.
		if (event.getType() == IMessageEvent.eMsgExecution.on_del) {
			if (mListView.getChildCount() > 0) {
				View lastItemView = mListView.getChildAt((0));
				StudyMessage lastMessage = (StudyMessage) lastItemView
						.getTag();
				String lastDate = lastMessage.getDate() + "";
				StudyMessage message = DBManager.Instance(this)
						.getNotifyMessageDb()
						.getRecentTopMessage(mJid, lastDate);
				if (message != null) {
					addReverseItem(message);// 删除一条添加第二条
				}
			}
		}
	}

	/**
	 * 音频播放事件的处理 listen play sound http get
	 */

	public void onUiChange(ISoundPlayEvent event) {
		// Playback start shows the stop button, buffering shows the spinner, and any other type
		// shows the play button again.
		View view = findViewByMessageId(event.getId());
		if (view == null) {
			return;
		}

		ImageView play = (ImageView) view.findViewById(R.id.image_play);
		ImageView stop = (ImageView) view.findViewById(R.id.image_stop);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);

		if (event.getType() == ISoundPlayEvent.eSound.on_play_start) {
			progressBar.setVisibility(View.GONE);
			play.setVisibility(View.GONE);
			stop.setVisibility(View.VISIBLE);
		} else if (event.getType() == ISoundPlayEvent.eSound.on_play_buff) {
			play.setVisibility(View.GONE);
			stop.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			stop.setVisibility(View.GONE);
			play.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 通过message id查找对应的视图 find view by message id
	 * 
	 * @param messageId
	 * @return
	 */
	public View findViewByMessageId(String messageId) {
		// Linear scan of the rows: untagged rows are skipped and the first row with an equal
		// message id is returned, or null if there is none.
		int count = mListView.getChildCount();
		if (count == 0) {
			return null;
		}

		for (int i = 0; i < count; i++) {
			View view = mListView.getChildAt(i);
			StudyMessage message = (StudyMessage) view.getTag();
			if (message == null) {
				continue;
			}

			if (message.getId().equals(messageId)) {
				return view;
			}
		}

		return null;
	}

	/**
	 * life cycle function on pause call
	 */
	protected void onPause() {
		// setKeyHomeDown is true only while paused; onStop, onResume and onCreate set it back to
		// false.
		super.onPause();
		KernerHouse.instance().setKeyHomeDown(true);
	}

	protected void onStop() {
		// Stopping clears the recorded chat jid, so onCreate can open this jid again later.
		KernerHouse.instance().setChatFromJid("");
		KernerHouse.instance().setKeyHomeDown(false);
		super.onStop();
	}

	/**
	 * life cycle function on destroy call
	 */
	protected void onDestroy() {

		// All cleanup runs in one try, so an exception in any step skips the steps after it.
		super.onDestroy();

		try {
			KernerHouse.instance().setChatFromJid("");

			// mControl is null when onCreate finished early, before the views and helpers existed.
			if (mControl != null) {
				// 删除会话页面的handler
				mBottomHandler.removeCallbacks(mScrollToBottom);
				// 删除视图
				mListView.removeAllViews();
				KernerHouse.instance().setKeyHomeDown(false);
				// 停止播放
				mChatAcitivityHelp.stopPlayer();
				// UI管理删除
				mControl.close();
			}
			if (mPlayer != null) {
				mPlayer.stopPlayer();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same type dispatch as addItem, except type 0 falls to text, the row goes in at index 0 and
	 * nothing is returned.
	 */
	public void addReverseItem(StudyMessage message) {
		try {
			View view;
			if (message.getMessageType() == 1 || message.getMessageType() == 7) {// 文字通知
				view = addTextItem(message);// //文本消息
			} else if (message.getMessageType() == 2) {
				view = addPitcureItem(message);// //图片消息
			} else if (message.getMessageType() == 3) {
				view = addSoundItem(message);// //语音记录
			} else if (message.getMessageType() == 20 || message.getMessageType() == 21 || message.getMessageType() == 22) {
				view = addNotifyItem(message);// ///文档等最近消息
			} else if (message.getMessageType() == 8) {
				view = addNotificationView(message);// ///通知展现
			} else if (message.getMessageType() == 4) {
				view = addMediaItem(message);// ////多媒体消息item
			} else if(message.getMessageType() == 6){
				view = addVideoItem(message);// ////添加视频消息
			}else if(message.getMessageType() == 1000){
			    view = addRemindItem(message);
		}else {
				view = addTextItem(message);
			}
			showStatus(message, view);
			// The time check compares with the bottom row, as in addItem.
			showTimeItem(message, view);
			try {
				mListView.addView(view, 0);
			} catch (Exception e) {
			}
			view.setTag(message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The handler loads the next page 2 seconds after the pull.
	 */
	@Override
	public void onRefresh(RefreshableView view) {
		// 数据显示刷新函数
		handler.sendEmptyMessageDelayed(1, 2000);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Loads the next stored page, passing the row count, and prepends each message in list
			// order, so the last element ends on top as in loadData. With nothing stored it posts
			// a load_message MessageEvent for mJid with the top row's time, or the current time
			// when no rows exist.
			List<StudyMessage> modelList = new ArrayList<StudyMessage>();
			DBManager.Instance(ChatActivity.this).getNotifyMessageDb().queryChatMessageListByOtherJid(modelList, mJid,mListView.getChildCount());
			int size = modelList.size();
			if (size > 0) {
				for (int i = 0; i < modelList.size(); i++) {
					StudyMessage message = modelList.get(i);
					addReverseItem(message);
				}
			} else {
				// 拉取数据
				if (mListView.getChildCount() > 0) {
					View lastItemView = mListView.getChildAt(0);
					StudyMessage lastMessage = (StudyMessage) lastItemView
							.getTag();
					Date currentTime = new Date(lastMessage.getDate()); // 以最早一条消息的时间为参数
					// 再次启动拉取消息
					EventBus.getDefault().post(
							new MessageEvent(mJid, currentTime.getTime(),
									MessageEvent.messageEnum.load_message));
				} else {
					Date currentTime = new Date(System.currentTimeMillis());
					// 再次启动拉取消息
					EventBus.getDefault().post(
							new MessageEvent(mJid, currentTime.getTime(),
									MessageEvent.messageEnum.load_message));
				}
			}
			// The refresh ends here whether or not rows were added.
			mRefreshableView.finishRefresh();
		}
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed when the helper's cancelSpannal returns true; otherwise the superclass
		// handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mChatAcitivityHelp.cancelSpannal()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void mediaEvent(final ViewHolder viewHolder,
			final StudyMessage message) {
		// Up to four images come from the ';'-separated image content, and slots past the URL
		// count are hidden: "a;b;c" fills three slots and hides the fourth.
		if (message.getImgContent() != null
				&& message.getImgContent().length() > 0) {
			final Intent intent = new Intent(ChatActivity.this,
					ImagePagerActivity.class);
			final Bundle b = new Bundle();
			List<String> listUrls = new ArrayList<String>();
			String[] urls = message.getImgContent().split(";");
			Bitmap bitmap;
			for (int i = 0; i < urls.length; i++) {
				listUrls.add(urls[i]);
			}
			b.putStringArrayList("imgs",
					(ArrayList<String>) listUrls);
			// Small-bitmap entries have the form index,data. An incoming slot uses the data whose
			// index equals its position; without a match it keeps the URL, which still goes to
			// stringtoBitmap.
			String[] smallimage = message.getSmallBitmap().split(";");
			for (int i = 0; i < 4; i++) {
				if (urls.length < i + 1) {
					try {
						viewHolder.messageImage[i].setVisibility(View.GONE);
					} catch (Exception e) {
					}
				} else {
					final int j = i;
					String url;
					url = urls[i];
					if (message.getRole() == 1) {
						// 接收的消息优先使用对应序号的缩略图
						for (int k = 0; k < smallimage.length; k++) {
							if (String.valueOf(i).equals(
									smallimage[k].split(",")[0])) {
								url = smallimage[k].split(",")[1];
							}
						}
						bitmap = Tools.stringtoBitmap(url);
					} else {
						// Outgoing slots decode the local file with num 2.0.
						bitmap = getSmallBitmap(url, 2.0);
					}

					try {
						viewHolder.messageImage[i]
								.setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.bitmapConfig(Bitmap.Config.RGB_565)
							.showStubImage(R.drawable.add_pic)
							.showImageForEmptyUri(R.drawable.add_pic)
							.showImageOnFail(R.drawable.get_image_fail)
							.cacheInMemory(true).cacheOnDisc(true).build();

					// The placeholder is set first so a slot never shows an old image while
					// loading.
					viewHolder.messageImage[i]
							.setImageResource(R.drawable.add_pic);
					if (bitmap == null) {
						ImageLoader.getInstance().displayImage(url,
								viewHolder.messageImage[i], options);
					} else {
						viewHolder.messageImage[i]
								.setImageBitmap(ImageTools
										.toRoundCorner(bitmap, 8, 1));
					}
					
				
						// All slots share one intent and bundle; each tap writes its own position
						// just before starting. Tapping the second slot opens the pager at index 1
						// with every URL.
						viewHolder.messageImage[i]
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										
										
											if (mPlayer != null) {
												try {
													mPlayer.stopPlayer();
												} catch (Exception e) {
												}
											}
											
										b.putInt("img_position",j);
										intent.putExtras(b);
										startActivity(intent);
									}

								});
					

					viewHolder.messageImage[i]
							.setOnLongClickListener(new OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									v.setTag(message);
									showDiloag(v);
									return false;
								}
							});
				}
			}

		} else {
			viewHolder.messageImage[0].setVisibility(View.GONE);
			viewHolder.messageImage[1].setVisibility(View.GONE);
			viewHolder.messageImage[2].setVisibility(View.GONE);
			viewHolder.messageImage[3].setVisibility(View.GONE);
		}

		// Text content goes in the title view, which is hidden when empty.
		if (message.getTextContent() != null
				&& message.getTextContent().length() > 0) {
			viewHolder.title.setText(message.getTextContent());
			viewHolder.title.setVisibility(View.VISIBLE);
		} else {
			viewHolder.title.setVisibility(View.GONE);
		}
		// The voice part shows only with a positive length and a path; its label comes from
		// getAudioLong.
		if (message.getAudioLong() > 0 && message.getAudioContent() != null
				&& message.getAudioContent().length() > 0) {
			viewHolder.message
					.setText(getAudioLong(message.getAudioLong()));
			viewHolder.item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String path = message.getAudioContent();
					if (path == null || path.length() == 0) {
						return;
					}
					mPlayer.startPlayTaskAduio(
							path, viewHolder.voiceImageView,message.getId());
				}
			});
			viewHolder.item.setVisibility(View.VISIBLE);
		} else {
			viewHolder.item.setVisibility(View.GONE);
		}
		viewHolder.layoutContent
				.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						v.setTag(message);
						showDiloag(v);
						return false;
					}
				});
		setTimeAndPhoto(viewHolder, message);
	}

	/**
	 * 收发消息时间和头像显示
	 * 
	 * @param viewHolder
	 * @param message
	 */
	public void setTimeAndPhoto(ViewHolder viewHolder,
			final StudyMessage message) {
		// Same today, same week and otherwise date rule as showTimeItem, but the time is always
		// shown.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df3 = new SimpleDateFormat(" HH:mm");
		Date messageDate = new Date(message.getDate());
		Date currentDate = new Date();

		viewHolder.time.setVisibility(View.VISIBLE);
		if ((df2.format(currentDate)).equals(df2.format(messageDate))) {
			// 当天显示时间
			viewHolder.time.setText(df3.format(messageDate));
		} else if (!isSameWeek(currentDate, messageDate)) {
			// 不在同一周显示日期和时间
			viewHolder.time.setText(df.format(messageDate));
		} else if (isSameWeek(currentDate, messageDate)) {
			// 同一周内显示星期
			viewHolder.time.setText(getWeek(messageDate) + " "
					+ df3.format(messageDate));
		}

		// The avatar comes from the sender image URL with a 90 px rounded displayer, or the
		// default head image when the URL is empty.
		if (message.getFromImageURL().length() > 0) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.head_boy_circle)
					.showImageForEmptyUri(R.drawable.head_boy_circle)
					.showImageOnFail(R.drawable.head_boy_circle)
					.cacheInMemory().cacheOnDisc()
					.displayer(new RoundedBitmapDisplayer(90)).build();

			ImageLoader.getInstance().displayImage(message.getFromImageURL(),
					viewHolder.headPhoto, options);
		} else {
			viewHolder.headPhoto.setImageResource(R.drawable.head_boy_circle);
		}

	}

	private String getAudioLong(long along) {
		// Splits seconds into hours, minutes and seconds and drops zero parts: 3725 gives 1 hour 2
		// minutes 5 seconds, 120 gives only 2 minutes, 0 gives an empty string.
		int minutes = (int) (along / 60);
		int seconds = (int) (along % 60);
		int hours = minutes / 60;
		minutes = minutes % 60;

		return (hours > 0 ? hours
				+ getResources().getString(R.string.hour) : "")
				+ (minutes > 0 ? minutes
						+ getResources().getString(R.string.minute) : "")
				+ (seconds > 0 ? seconds
						+ getResources().getString(R.string.second) : "");
	}

	/**
	 * Views of a message row. The arrays have four slots for the up-to-four media images; slots a
	 * layout does not fill stay null.
	 */
	public final class ViewHolder {
		public ImageView audio;
		public TextView title;
		public View layoutContent;
		public TextView time;
		public TextView message;
		public ImageView headPhoto;
		public View item;
		public ImageView status;
		public View view;
		public ImageView[] messageImage = new ImageView[4];
		public ImageView voiceImageView;
		public ProgressBar[] progressBar = new ProgressBar[4];
	}

	/**
	 * Views of a notification card. addNotificationView fills them, and dealNotifyShowL and
	 * confirm change them, confirm after its request succeeds.
	 */
	public class NotifyViewHolder {

		ImageView readMore;
		ImageView confirmFlag;
		ImageView audio;
		TextView time;
		TextView title;
		TextView content;
		TextView from;
		TextView allCount;
		TextView unconfirmCount;
		LinearLayout memberLayout;
		RelativeLayout confirmLayout;
		RelativeLayout readmoreLayout;// 更多查看
		LinearLayout checkmemberLayout;// 查看成员
		TextView timeDivider;
		TextView line;
		TextView type;// 类型
		TextView length;
		LinearLayout voice;
		ImageView image;
		TextView linetop;// 长线人员上面短线
		LinearLayout containerLayout;
		RelativeLayout rootLayout;
		ImageView checkmember;
		RelativeLayout bgChangeLayout;
	}

	// hide softinput
	public void hideSoftinput(View v) {

		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method manager reports itself active, using
		// the window token of the given view.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

}
