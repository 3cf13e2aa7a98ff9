/*
 * Shows one notification conversation, chosen by the "ID" extra, as a scrolling list of messages.
 * The user can send text, voice, pictures, video and @mentions from the input bar. onCreate reads
 * the intent and builds the input bar, the filter popup and the adapter, then loadData fills
 * mNotifyMessagesList from the local message database, with index 0 holding the oldest row.
 * MessagesListAdapter sorts each message into one of 14 row types, and the matching add... builder
 * inflates or reuses a layout and binds it through a shared ...Event helper and setTimeAndPhoto.
 * The onUiChange overloads take chat, message, cluster and sound events and append, prepend,
 * refresh or close. Outgoing messages go through EncodeSendMessageThread with mode 1 when level is
 * 3 and mode 2 when level is 4.
 */
package com.kt360.safe.notify;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.Presenter.HttpGetRequestInterface;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.activity.ImagePagerActivity;
import com.kt360.safe.activity.JcameraActivity;
import com.kt360.safe.activity.SendPitcureActivity;
import com.kt360.safe.activity.WebviewActivity;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.AsyEvent;
import com.kt360.safe.event.FriendCircleNotice;
import com.kt360.safe.event.FriendCircleNotice.eFriendCircleStatus;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IChatEvent.eMsgType;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.event.IClusterEvent.eClusterStatus;
import com.kt360.safe.event.IDelCluster;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.event.IMessageEvent.eMsgExecution;
import com.kt360.safe.event.ISoundPlayEvent;
import com.kt360.safe.event.ISoundPlayEvent.eSound;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.adjust.ConfirmMemberActivity;
import com.kt360.safe.notify.adjust.NotifySendActivity;
import com.kt360.safe.player.VideoPlayerActivity;
import com.kt360.safe.utils.DiskCacheUtils;
import com.kt360.safe.utils.EditTextUtil;
import com.kt360.safe.utils.ExpressionUtil;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.view.RefreshableView;
import com.kt360.safe.view.RefreshableView.RefreshListener;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welvelix.mode.ChatEvent;
import com.welvelix.mode.MessageEvent;
import com.welvelix.mode.MessageEvent.messageEnum;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NotificationChatActivity extends BaseActivity implements
		OnClickListener,RefreshListener {
	protected String activityId;
	public EditText mContenEditText;
	public TextView mTitleTextView;
	
	public Button mKeyboardButton,
	mSoundButton,mTalkButton,mSendButton, mSmileyButton,mAddButton;
	private RefreshableView mRefreshableView;
	private StudyRouster studyRouster;
	public LayoutInflater mInflater;
	/**
	 * The message last picked by a long press, a context menu or a retry icon. The dialog and
	 * context-menu actions read this field after the picking listener has set it, so it must be
	 * set before those actions run.
	 */
	private StudyMessage mCurSelMessage;
	/**
	 * Conversation id taken from the "ID" extra. Incoming and history messages are kept only when
	 * their toJid equals it, and it keys every database query and event this screen makes.
	 */
	public String mJid;
	/**
	 * Cluster passed as the "cluster" extra. When it is null, onCreate sets level 3 and hides the
	 * R.id.linear bar; otherwise level is 4 and the member-related views stay visible.
	 */
	private StudyCluster mCluster;
	/**
	 * Filled by onActivityResult from the video recorder's result, then read by sendVideoMessage.
	 * The video path travels in audioContent and the thumbnail path in imgContent.
	 */
	private String videoContent,videoLong,videoImgUrl;
	private Bitmap videoImg;
	private EditTextUtil editTextUtil;
	/**
	 * Player for notification audio and media-row audio. Nearly every navigation and head-photo
	 * tap calls stopPlayer on it first, wrapped in an empty catch so a player error cannot block
	 * the navigation.
	 */
	private HomeworkAudioPlayer mPlayer;

	private String mNotifyName;
	public NotifyChatControl mControl;
	public ListView mListView;
	private  PopupWindow pop;
	/**
	 * MESSAGE_Type holds one of these three values. BUSINESS_FILTER hides text, picture, sound and
	 * video rows. COMMON_FILTER hides rich-text, notify-format and media rows. ALL_FILTER, the
	 * starting value 2, hides none of them. Notification and remind rows ignore the filter.
	 */
	private int BUSINESS_FILTER = 0;
	private int COMMON_FILTER = 1;
	private int ALL_FILTER = 2;
	private int MESSAGE_Type = 2;
	private NotifyChatHelp mChatAcitivityHelp;
	/**
	 * Set before the picture picker or camera screens start, and cleared again in onResume.
	 */
	public boolean imageIsOpen;
	/**
	 * Template message addressed to this conversation from the logged-in user. It is handed to
	 * MoreFormatActivity as "notifymessage" so the composed rich message already carries the
	 * sender and recipient.
	 */
	private StudyMessage mRichTextNotifyMessage;
	public MessagesListAdapter mAdapter;
	public String token = "";
	public String login = "";
	/**
	 * 3 for a one-to-one notification chat (no cluster), 4 for a cluster. It picks the
	 * EncodeSendMessageThread mode (3 gives mode 1, 4 gives mode 2) and is passed to the picture
	 * screens.
	 */
	private int level;
	public DisplayImageOptions options;
	/**
	 * Backing list for the adapter, oldest first. History is inserted at index 0, and new or sent
	 * messages are appended at the end. setTime and getPosition depend on this order.
	 */
	private List<StudyMessage> mNotifyMessagesList = new ArrayList<StudyMessage>();
	private final Handler mBottomHandler = new Handler();
	private int accountType = 6;
	private boolean isMeasured = false;
	private ArrayList<StudyRouster> selectRousters = new ArrayList<StudyRouster>();
	/**
	 * Remind data read from the intent only when accountType is 6. setRemindShow uses them once
	 * the window first gains focus.
	 */
	private int remindType = -1;
	private StudyMessage remindMessage;
	private int notReadCount = 0;
	/**
	 * Makes onWindowFocusChanged run setRemindShow on the first focus gain only, not on every
	 * return to this screen.
	 */
	private boolean isFirst = true;

	/**
	 * Posted with a 100 ms delay so the adapter and layout have caught up with the newest message
	 * before scrolling. It selects the index equal to the list size, one past the last row, to
	 * bring the end of the list into view.
	 */
	private Runnable mScrollToBottom = new Runnable() {
        @Override
        public void run() {
            mListView.setSelection(mNotifyMessagesList.size());
        }
    };
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Utils.initSystemBar(this, false);
		setContentView(R.layout.activity_notification_chat);
		// Reads the conversation id, account kind, encoded token, optional cluster and current
		// login from the intent and preferences. Everything below depends on these values.
		mJid = getIntent().getStringExtra("ID");
		accountType = getIntent().getIntExtra("accountType", 6);
		token = PreferencesUtils.getSharePreStr(this, "EncodeStr");
		mCluster = (StudyCluster) getIntent().getSerializableExtra("cluster");
		login = PreferencesUtils.getSharePreStr(NotificationChatActivity.this,
				"account_username");
		// The field gets the current user's own roster entry (type 5, keyed by login). The retry
		// icons and sendSoundMessage read sender name and avatar from it, and toast
		// failed_to_load_my_info when it is null.
		studyRouster = DBManager.Instance(this).getRousterDb().queryByPtotypeandJid(5,login);
		if (mCluster == null) {
			level = 3;
			this.findViewById(R.id.linear).setVisibility(View.GONE);
		} else {
			level = 4;
		}
		String fromid = KernerHouse.instance().getChatFromJid();
		
		// this chat is already open elsewhere
		if(fromid != null && fromid.equals(mJid))
		{
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			finish();
			return;
		}
		
    	// The remind extras are read only for account type 6. A bad serializable extra is
    	// swallowed, which leaves remindMessage null so setRemindShow does nothing.
    	try {
    		if (accountType == 6) {
    			remindType = getIntent().getIntExtra("remindType", -1);
    			notReadCount = getIntent().getIntExtra("notReadCount", 0);
    			remindMessage = (StudyMessage) getIntent().getSerializableExtra("remindMessage");
    		}
    		
		} catch (Exception e) {
		}
	
		mNotifyName = getIntent().getStringExtra("NAME");
		// This local hides the field of the same name. It is the conversation's own roster entry
		// (type 4, keyed by mJid) and is used only to choose the title text further down.
		StudyRouster studyRouster = DBManager.Instance(this).getRousterDb().queryByTypeandJid(4, mJid);
		login = PreferencesUtils.getSharePreStr(NotificationChatActivity.this,
				"account_username").trim();
		// Prepares the rich-text template once with recipient id, name and sender. The more_format
		// button passes it on unchanged.
		mRichTextNotifyMessage = new StudyMessage();
		mRichTextNotifyMessage.setToJid(mJid);
		mRichTextNotifyMessage.setToName(mNotifyName);
		mRichTextNotifyMessage.setFromJID(login);
		// Registers this activity with KernerHouse and clears its home-key flag. onPause sets the
		// flag again and onStop and onDestroy clear it.
		KernerHouse.instance().setKeyHomeDown(false);
		KernerHouse.instance().addActivity(this);
		// Default display options for notify images. The stub, the empty-URI image and the failure
		// image are all notify_default, results are cached in memory and on disc, and corners are
		// rounded to 8.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.notify_default)
				.showImageForEmptyUri(R.drawable.notify_default)
				.showImageOnFail(R.drawable.notify_default).cacheInMemory()
				.cacheOnDisc()
				.displayer(new RoundedBitmapDisplayer(8)).build();
		// Image loader setup: a 2 MB LRU memory cache, a 50 MB disc cache capped at 100 files with
		// MD5 file names, and 3 loading threads. LIFO order loads the most recently requested
		// image first, which favours rows just scrolled into view.
		ImageLoaderConfiguration config_temp = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100).threadPoolSize(3).writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config_temp);
		mInflater = LayoutInflater.from(this);
		mRefreshableView = (RefreshableView) findViewById(R.id.refresh_root);
		mRefreshableView.setRefreshListener(this);
		mSoundButton=(Button) findViewById(R.id.sound);
		mKeyboardButton=(Button) findViewById(R.id.keyboard);
		mAddButton=(Button) findViewById(R.id.add);
		// Filter popup built from chat_operation_batch. Its three buttons call back into onClick.
		// The empty BitmapDrawable background, together with setOutsideTouchable, lets a touch
		// outside the popup dismiss it.
		View top = mInflater.inflate(R.layout.chat_operation_batch, null);
		mPlayer = new HomeworkAudioPlayer(this, null,  2,true);
		pop = new PopupWindow(top, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		top.findViewById(R.id.busines_filter_btn).setOnClickListener(this);
		top.findViewById(R.id.common_filter_btn).setOnClickListener(this);
		top.findViewById(R.id.all_filter_btn).setOnClickListener(this);
		this.findViewById(R.id.data_filter).setOnClickListener(this); 
		this.findViewById(R.id.add_pic).setOnClickListener(this); 
		this.findViewById(R.id.add_video).setOnClickListener(this); 
		this.findViewById(R.id.take_pic).setOnClickListener(this); 
		this.findViewById(R.id.more_format).setOnClickListener(this);
		this.findViewById(R.id.notify).setOnClickListener(this); 
		this.findViewById(R.id.back).setOnClickListener(this);
		this.findViewById(R.id.send_pic).setOnClickListener(this); 
		this.findViewById(R.id.album).setOnClickListener(this);
		mTalkButton = (Button) findViewById(R.id.sound_button);
		mSendButton = (Button) findViewById(R.id.send);
		mSmileyButton = (Button) findViewById(R.id.smiley);
		mSmileyButton.setOnClickListener(this);
		mTitleTextView = (TextView) findViewById(R.id.title);
		mContenEditText = (EditText) findViewById(R.id.content);
		// Focusing the text box calls showAddMore(1), the same call the other input actions make
		// before they act.
		mContenEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					mChatAcitivityHelp.showAddMore(1);
				}
				
			}
		});
		// Shows the send button while the box has text and the add button while it is empty. It
		// also records where the last change ended so afterTextChanged can convert emoticon codes
		// at that point.
		mContenEditText.addTextChangedListener(new TextWatcher() {
			int lastStart = 0;
			int lastCount = 0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(s.length()>0){
					mSendButton.setVisibility(View.VISIBLE);
					mSmileyButton.setVisibility(View.VISIBLE);
					mAddButton.setVisibility(View.GONE);
				}else{
					mSendButton.setVisibility(View.GONE);
					mSmileyButton.setVisibility(View.VISIBLE);
					mAddButton.setVisibility(View.VISIBLE);
				}
				// lastStart and lastCount describe the most recent insertion. Their sum is the
				// offset just past the inserted text, and afterTextChanged passes that offset to
				// dealExpression.
				lastStart = start;
				lastCount = count;
				String input = "";
				// Reads the last inserted character. Typing "@" at offset 5 gives start 5 and
				// count 1, so it reads index 5. On a deletion count is 0, so it reads the
				// character before start; at start 0 the index is -1, the exception is swallowed
				// and input stays "".
				try {
					input = s.charAt(start+count-1) + "";
				} catch (Exception e1) {
				}
				// typing "@" in a cluster chat opens the member picker
				if("@".equals(input) && accountType == 6){
					if(mCluster != null){
						// count != 0 keeps a deletion that leaves an "@" just before the cursor
						// from reopening the picker. The picker gets the jids already mentioned
						// and returns through request code 99 into onActivityResult.
						if(count != 0){
							Intent intent = new Intent(NotificationChatActivity.this, CMemberSelectActivity.class);
							intent.putExtra("cluster", mCluster);
							intent.putExtra("from", 1);
							intent.putStringArrayListExtra("jids", editTextUtil.getAllMyImageSpanReturnStringList());
							startActivityForResult(intent, 99);
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The watcher is removed while dealExpression rewrites the text, because the
				// rewrite would otherwise call this watcher again and recurse. It is added back
				// afterwards, even when the conversion throws.
				mContenEditText.removeTextChangedListener(this);
				try {
					ExpressionUtil.dealExpression(NotificationChatActivity.this,mContenEditText,
							lastStart + lastCount, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				mContenEditText.addTextChangedListener(this);
			}
		});
		
		editTextUtil = new EditTextUtil(NotificationChatActivity.this,mContenEditText);
        // The first global layout gives the input box its real width. isMeasured makes the span
        // width be set just once, no matter how many later layouts happen.
        ViewTreeObserver vto = mContenEditText.getViewTreeObserver();  
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {  
            @Override  
            public void onGlobalLayout() {  
                if(!isMeasured ){
                	isMeasured = true;
                	editTextUtil.setMaxSpanWidth(mContenEditText.getMeasuredWidth());
                }
            }  
        });
		mListView = (ListView) findViewById(R.id.list);
		mListView.setDivider(null);
		mListView.setSelector(android.R.color.transparent);
		mAdapter = new MessagesListAdapter();
		mListView.setAdapter(mAdapter);
		// Loads the first page before the listeners below are attached. mListView.getCount() is 0
		// here because the adapter was just set on an empty list, so the query starts at offset 0.
		loadData();
		mSoundButton.setOnClickListener(this);
		mKeyboardButton.setOnClickListener(this);
		mAddButton.setOnClickListener(this);
		mSendButton.setOnClickListener(this);
		mTalkButton.setOnClickListener(this);
		// Press-and-hold recording: ACTION_DOWN starts recording through mChatAcitivityHelp, and
		// ACTION_UP or ACTION_CANCEL stops it and resets the label and background. Returning false
		// lets the button's normal click handling also see the events.
		mTalkButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mTalkButton.setBackgroundResource(R.drawable.chat_record_audio_down_bg);
					mChatAcitivityHelp.recoderAudio();
					mTalkButton.setText("松开发送");
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					 mTalkButton.setBackgroundResource(R.drawable.chat_record_audio_nomal_bg);
					mChatAcitivityHelp.stopRecoder();
					mTalkButton.setText("按住录音");
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					 mTalkButton.setBackgroundResource(R.drawable.chat_record_audio_nomal_bg);
					 mChatAcitivityHelp.stopRecoder();
					 mTalkButton.setText("按住录音");
				}
				return false;
			}
		});
		// mControl and mChatAcitivityHelp are created here, after the listeners that use them are
		// attached. Those listeners only run on user input, which comes after onCreate returns, so
		// they find both objects set.
		mControl = new NotifyChatControl(mJid,this);
		mChatAcitivityHelp = new NotifyChatHelp(this, mJid);
		// Uses the roster nickname when the conversation has a roster entry, otherwise the "NAME"
		// extra.
		if(studyRouster != null)
        {
        	mTitleTextView.setText(studyRouster.getNickName());
        }else
        {
        	mTitleTextView.setText(mNotifyName);
        }
		
		mBottomHandler.postDelayed(mScrollToBottom, 100);
		// In a cluster chat the data_filter view shows the cluster-member icon. This listener
		// replaces the activity's own click handler on that view, so a tap here only stops
		// playback.
		if(mCluster!=null){
			ImageView dataFilter=(ImageView) this.findViewById(R.id.data_filter); 
			dataFilter.setVisibility(View.VISIBLE);
			dataFilter.setImageDrawable(getResources().getDrawable(R.drawable.button_cluster_member));
			dataFilter.setOnClickListener(new OnClickListener() {
				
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
	/**
	 * Toggles the filter popup below the anchor view. A failure while showing, for example when
	 * the window is not attached yet, is swallowed.
	 */
	private void operationTip(View parent){

		
		try {
			if (pop.isShowing()) {
				pop.dismiss();
			} else {
				pop.showAsDropDown(parent);
			}
			
		} catch (Exception e) {
		}

	}

	/**
	 * Applies chat events to the list. Messages of type 101 are ignored. Received and sent
	 * messages are appended, history is prepended, and any other event type just redraws so status
	 * icons and progress bars update.
	 */
	public void onUiChange(IChatEvent event) {
		
		if (event.getMessage() != null
				&& event.getMessage().getMessageType() == 101) {
			return;
		}
		
		if (event.getType() == eMsgType.on_receive) {
			
			List<StudyMessage> list = event.getMessagesList();
			// A single received message arrives with a null list. Its toJid is trimmed before
			// comparing with mJid, whereas the batch path below compares without trimming.
			if (list == null) {
				StudyMessage message = event.getMessage();
				if (message.getToJid().trim().equals(mJid)) {
					mNotifyMessagesList.add(message);
					mAdapter.notifyDataSetChanged();
					mListView.setSelection(mNotifyMessagesList.size());
				}
				return;
			}
			if (list.size() == 0) {
				return;
			}
			for (int i = 0; i < list.size(); i++) {
				StudyMessage message = list.get(i);
				if (message.getToJid().equals(mJid)) {
					mNotifyMessagesList.add(message);
				}
			}
			mAdapter.notifyDataSetChanged();
			mListView.setSelection(mNotifyMessagesList.size());
		} else if (event.getType() == eMsgType.on_send_start) {
			StudyMessage message = event.getMessage();
			if (message == null) {
				return;
			}
			// A retried message is already in the list, so it is not appended again. The redraw
			// still shows it as sending (status 3), which the retry click set.
			int index = findMessageById(message.getId());
			if (index == -1) {
				mNotifyMessagesList.add(message);
			}
			mAdapter.notifyDataSetChanged();
			mListView.setSelection(mNotifyMessagesList.size());
		} else if (event.getType() == eMsgType.on_send_fail) {
			mAdapter.notifyDataSetChanged();
		} else if (event.getType() == eMsgType.on_histroy_msg) {
			// The refresh header is finished before the empty checks, so the pull-to-refresh
			// spinner stops even when the server returns nothing.
			mRefreshableView.finishRefresh();
			List<StudyMessage> list = event.getMessagesList();
			if (list == null) {
				return;
			}
			if (list.size() == 0) {
				return;
			}
			// Walking backwards while inserting at 0 keeps the batch's order. For [a, b, c], c
			// goes in first and then b and a in front of it, giving a, b, c before the existing
			// rows.
			for (int i = list.size() - 1; i >= 0; i--) {
				StudyMessage message = list.get(i);
				if (message.getToJid().equals(mJid)) {
					mNotifyMessagesList.add(0, message);
				}
			}
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * After a delete, asks the database for a message relative to the date of the current oldest
	 * row and prepends it when one is returned. This keeps the loaded window from shrinking. It
	 * does nothing when the list is empty.
	 */
	public void onUiChange(IMessageEvent event) {
		if (event.getType() == eMsgExecution.on_del) {
			if (mNotifyMessagesList.size() > 0) {
				StudyMessage msg = DBManager.Instance(this).getNotifyMessageDb().getRecentTopMessage(mJid, mNotifyMessagesList.get(0).getDate() + "");
				if (msg != null) {
					mNotifyMessagesList.add(0, msg);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Linear search that returns the first message with this id, or null. The sound-status handler
	 * uses it.
	 */
	public StudyMessage findNotifyMessageById(String id) {
		StudyMessage oneMessage = null;
		for (int i = 0; i < mNotifyMessagesList.size(); i++) {
			oneMessage = mNotifyMessagesList.get(i);
			if (oneMessage.getId().equals(id)) {
				return oneMessage;
			}
		}
		return null;
	}
    
	/**
	 * Closes the screen when the shown cluster is dismissed or the user leaves it. On a modify
	 * event it re-reads the cluster, retitles the screen, and writes the new name and head photo
	 * onto the newest message.
	 */
	public void onUiChange(IClusterEvent event) {
		if (event.getType() == eClusterStatus.dismiss || event.getType() == eClusterStatus.login_out) {
			if (mCluster != null && event.getCluster().getId().equals(mCluster.getId())) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				finish();
			}
		} else if (event.getType() == eClusterStatus.modify && mCluster != null) {
			DBManager.Instance(this).getClusterDb().queryOneCluster(mCluster, mCluster.getId());

			mNotifyName = mCluster.getName();
			mTitleTextView.setText(mCluster.getName());
			try {
				// With an empty list, get(-1) throws and the catch skips the database update. Only
				// the newest message is stamped with the new name and head photo.
				StudyMessage baseMessage = mNotifyMessagesList.get(mNotifyMessagesList.size() -1);
				baseMessage.setToName(mNotifyName);
				baseMessage.setToImageURL(mCluster.getHeadPhoto());
				DBManager.Instance(this).getNotifyMessageDb().updateOneGroupMessage(baseMessage);
			} catch (Exception e) {
			}
		}
	}
	
	public void onUiChange(IDelCluster event) {
		// Compares the deleted cluster's id with mJid, not with mCluster, so this also works when
		// no cluster object was passed in.
		if (event.getCluster().getId().equals(mJid)) {
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			finish();
		}
	}

	/**
	 * Turns playback events into soundStatus: 2 when playing, 1 when buffering, 0 for any other
	 * event. addNotifyFormat reads the value to choose between the play icon, the progress bar and
	 * the stop icon.
	 */
	public void onUiChange(ISoundPlayEvent event) {
		StudyMessage notifyMessage = findNotifyMessageById(event.getId());
		if (notifyMessage == null) {
			return;
		}
		if (event.getType() == eSound.on_play_start) {
			notifyMessage.setSoundStatus(2);
		}else if(event.getType() == eSound.on_play_buff){
			notifyMessage.setSoundStatus(1);
		}else {
			notifyMessage.setSoundStatus(0);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds a menu with delete first, a type-specific second entry, and a resend entry when the
	 * message status is 2 (failed). The pressed row's tag must be its StudyMessage, because it is
	 * cast and stored in mCurSelMessage.
	 */
	private View.OnCreateContextMenuListener MyContextMenuListener = new View.OnCreateContextMenuListener() {
		public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenuInfo menuInfo) {
			try {
				
				mCurSelMessage = (StudyMessage) v.getTag();
				menu.add(0, MENU_MESSAGE_DELETE_ID, 0, getResources().getString(R.string.del_btn));
				String txtString = "";
				// The second entry's label depends on message type: 1 text, 2 image, 3 audio, 4
				// media, 8 notification, 20 and 22 file, 21 link. Other types leave txtString
				// empty, so that entry shows no text.
				if (mCurSelMessage.getMessageType() == 1) {
					menu.setHeaderTitle(R.string.text_msg);
					txtString = getResources().getString(R.string.copy);
				}else if (mCurSelMessage.getMessageType() == 2) {
					menu.setHeaderTitle(R.string.image);
					txtString = getResources().getString(R.string.big_pic);
				}else if (mCurSelMessage.getMessageType() == 3) {
					menu.setHeaderTitle(R.string.audio);
					txtString = getResources().getString(R.string.listen_frist);
				}else if (mCurSelMessage.getMessageType() == 4) {
					menu.setHeaderTitle(R.string.media);
					txtString = getResources().getString(R.string.chanel);
				}else if (mCurSelMessage.getMessageType() == 8) {
					menu.setHeaderTitle(R.string.notify_delet_title);
					txtString = getResources().getString(R.string.chanel);
				}else if (mCurSelMessage.getMessageType() == 20) {
					menu.setHeaderTitle(R.string.file);
					txtString = getResources().getString(R.string.chanel);
				}else if (mCurSelMessage.getMessageType() == 21) {
					menu.setHeaderTitle(R.string.link);
					txtString = getResources().getString(R.string.to_see_the_original);
				}else if (mCurSelMessage.getMessageType() == 22) {
					menu.setHeaderTitle(R.string.file);
					txtString = getResources().getString(R.string.chanel);
				}
				
				menu.add(0, MENU_MESSAGE_OTHER_ID, 1, txtString);
				
				if (mCurSelMessage.getSatus() == 2) {
					
					menu.add(0, MENU_MESSAGE_RESEND, 2, getResources().getString(R.string.re_send));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Item ids that onContextItemSelected switches on.
	 */
	private static final int MENU_MESSAGE_DELETE_ID = 1;
	private static final int MENU_MESSAGE_OTHER_ID = 2;
	private static final int MENU_MESSAGE_RESEND = 3;

	

	
	
	/**
	 * Row for type 1000 remind messages. It shows the text with emoticons and a time, and long
	 * press opens the action dialog. The business and common filters do not apply here.
	 */
	public View addRemindView(final StudyMessage message, View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_remind_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.message = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.message.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				v.setTag(message);
				showDiloag(v);
				return false;
			}
		});
		SpannableString ss = ExpressionUtil.getExpressionString(this,
				message.getTextContent(),0);
		holder.message.setText(ss);

		setTime(holder, message);
		return convertView;
	}
	
	
	/**
	 * The ViewHolder stored in the tag is reused only when convertView is not null. This works
	 * because getItemViewType gives this side and kind its own type, so a recycled view already
	 * has the other side's half hidden.
	 */
	public View addLeftTextMessage(final StudyMessage message, View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_text_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.right_text).setVisibility(View.GONE);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.text_left_head);
			holder.message = (TextView) convertView.findViewById(R.id.left_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// Under the business filter the bubble and time are hidden and the row is returned
			// before binding, so it takes up almost no height. The catch covers a layout that
			// lacks left_text.
			if(MESSAGE_Type == BUSINESS_FILTER)
			{
				convertView.findViewById(R.id.left_text).setVisibility(View.GONE);
				holder.time.setVisibility(View.GONE);
				return convertView;
			}else
			{
				convertView.findViewById(R.id.left_text).setVisibility(View.VISIBLE); 
				holder.time.setVisibility(View.VISIBLE);
			}
		} catch (Exception e1) {
		}
		textEvent(holder, message);
		return convertView;
	}

	/**
	 * Own text message on the right, with a failure/retry icon and a sending spinner driven by the
	 * message status.
	 */
	public View addRightTextMessage(final StudyMessage message, View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_text_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.left_text).setVisibility(View.GONE); 
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.text_right_head);
			holder.status = (ImageView) convertView.findViewById(R.id.status);
			holder.message = (TextView) convertView.findViewById(R.id.right_content);
			holder.view = convertView.findViewById(R.id.right_text);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progress);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		holder.status.setTag(message);
		textEvent(holder, message);
		// a message still sending after 10 minutes is marked as failed
		if (message.getSatus() == 2) {
			holder.status.setVisibility(ImageView.VISIBLE);
		} else if (message.getSatus() == 3) {
			if (System.currentTimeMillis() - message.getDate() <= 600000L) {
				holder.status.setVisibility(ImageView.GONE);
			}else {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(message);
				holder.status.setVisibility(ImageView.VISIBLE);
			}
		} else {
			holder.status.setVisibility(ImageView.GONE);
		}
		// Retry: the tag set just above names the message. It needs the current user's roster
		// entry for name and avatar, sets status 3 and sends again in the mode that level selects.
		// The next on_send_start event finds the existing id and only redraws.
		holder.status.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				mCurSelMessage = (StudyMessage) paramView.getTag();
				
				if (studyRouster == null) {
					Toast.makeText(NotificationChatActivity.this,
							R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
							.show();

					return;
				}
				
				mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
				mCurSelMessage.setFromName(studyRouster.getNickName());
				mCurSelMessage.setStatus(3);
				if (level == 3) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 1).excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 2).excueThread();
				}
			}
		});
		if (message.getSatus() == 3) {
			holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
		} else {
			holder.progressBar[0].setVisibility(ProgressBar.GONE);
		}
		return convertView;
	}

	/**
	 * Shared text binding. It hides the status icon unless the message failed (status 2), makes a
	 * head-photo tap stop playback, sets the long-press dialog, renders emoticons, then fills time
	 * and avatar.
	 */
	public void textEvent(final ViewHolder holder, final StudyMessage message) {
		if (holder.status != null && message.getSatus() != 2) { holder.status.setVisibility(View.GONE);
		}
		holder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});
		holder.message.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				v.setTag(message);
				showDiloag(v);
				return false;
			}
		});
		SpannableString ss = ExpressionUtil.getExpressionString(this,
				message.getTextContent(),0);
		holder.message.setText(ss);

		setTimeAndPhoto(holder, message);
	}


	/**
	 * Received picture row on the left. Under the business filter the bubble and time are hidden
	 * before any image loading starts.
	 */
	public View addLeftPictureMessage(final StudyMessage message,
			View convertView, int position) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_image_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.right_image_layout).setVisibility(View.GONE); 
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.left_head);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.left_image);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.left_progressBar);
			holder.view = convertView.findViewById(R.id.left_image_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		pictureEvent(holder, message);
		
		return convertView;
	}

	/**
	 * Own picture row. It uses the same retry and 10-minute timeout rules as own text rows, and
	 * pictureEvent binds the thumbnail first.
	 */
	public View addRightPictureMessage(final StudyMessage message,
			View convertView, int position) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_image_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.left_image_layout).setVisibility(View.GONE); 
			holder.status = (ImageView) convertView.findViewById(R.id.status);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.right_head);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.right_image);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progress);
			holder.view = convertView.findViewById(R.id.right_image_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		
		holder.status.setTag(message);
		holder.status.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				mCurSelMessage = (StudyMessage) paramView.getTag();
				
				if (studyRouster == null) {
					Toast.makeText(NotificationChatActivity.this,
							R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
							.show();

					return;
				}
				
				mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
				mCurSelMessage.setFromName(studyRouster.getNickName());
				mCurSelMessage.setStatus(3);
				if (level == 3) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 1).excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 2).excueThread();
				}
			}
		});
		pictureEvent(holder, message);
		if (message.getSatus() == 2) {
			holder.status.setVisibility(ImageView.VISIBLE);
		}else if (message.getSatus() == 3) {
			if (System.currentTimeMillis() - message.getDate() <= 600000L) {
				holder.status.setVisibility(ImageView.GONE);
			}else {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(message);
				holder.status.setVisibility(ImageView.VISIBLE);
			}
		}else {
			holder.status.setVisibility(ImageView.GONE);
		}
		if (message.getSatus() == 3) {
			holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
		} else {
			holder.progressBar[0].setVisibility(ProgressBar.GONE);
		}
		return convertView;
	}
	
	/**
	 * Received video row. The holder keeps both sides' play and image views, because videoEvent
	 * sets listeners on all four.
	 */
	public View addLeftVideoMessage(final StudyMessage message,
            View convertView, int position) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_video_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.right_image_layout).setVisibility(View.GONE); 
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.left_head);
			holder.leftPlay = (ImageView) convertView.findViewById(R.id.iv_playvideo_left);
			holder.rightPlay = (ImageView) convertView.findViewById(R.id.iv_playvideo_right);
			holder.imageLeft = (ImageView) convertView.findViewById(R.id.image_left);
			holder.imageRight = (ImageView) convertView.findViewById(R.id.image_right);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.image_left);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.left_progressBar);
			holder.view = convertView.findViewById(R.id.left_image_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		videoEvent(holder, message);
		return convertView;
	}
	
	public View addRightVideoMessage(final StudyMessage message,
            View convertView, int position) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_video_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.left_image_layout).setVisibility(View.GONE); 
			holder.status = (ImageView) convertView.findViewById(R.id.status);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.right_head);
			holder.leftPlay = (ImageView) convertView.findViewById(R.id.iv_playvideo_left);
			holder.rightPlay = (ImageView) convertView.findViewById(R.id.iv_playvideo_right);
			holder.imageLeft = (ImageView) convertView.findViewById(R.id.image_left);
			holder.imageRight = (ImageView) convertView.findViewById(R.id.image_right);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.image_right);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progress);
			holder.view = convertView.findViewById(R.id.right_image_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		
		holder.status.setTag(message);
		holder.status.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				mCurSelMessage = (StudyMessage) paramView.getTag();
				
				if (studyRouster == null) {
					Toast.makeText(NotificationChatActivity.this,
							R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
							.show();

					return;
				}
				
				mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
				mCurSelMessage.setFromName(studyRouster.getNickName());
				mCurSelMessage.setStatus(3);
				if (level == 3) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 1).excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 2).excueThread();
				}
			}
		});
		videoEvent(holder, message);
		if (message.getSatus() == 2) {
			holder.status.setVisibility(ImageView.VISIBLE);
		}else if (message.getSatus() == 3) {
			if (System.currentTimeMillis() - message.getDate() <= 600000L) {
				holder.status.setVisibility(ImageView.GONE);
			}else {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(message);
				holder.status.setVisibility(ImageView.VISIBLE);
			}
		} else {
			holder.status.setVisibility(ImageView.GONE);
		}
		if (message.getSatus() == 3) {
			holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
		} else {
			holder.progressBar[0].setVisibility(ProgressBar.GONE);
		}
		return convertView;
	}
	
	/**
	 * Thumbnail source: for received messages (role 1) the part after the first comma of
	 * smallBitmap is decoded as an inline image. For own messages the local file in imgContent is
	 * decoded at reduced size. If both give null, the loader fetches imgContent + "_200x".
	 */
	private void videoEvent(final ViewHolder holder, final StudyMessage message)
	{
		Bitmap bm = null;
		if (message.getRole() == 1) {
			if (message.getSmallBitmap().length() > 0) {
				String str[] = message.getSmallBitmap().split(
						",");
				if (str.length >= 2) {
					bm = Tools.stringtoBitmap(str[1]);
				}
			}
		} else {
			bm =getSmallBitmap(message.getImgContent(), 2);
		}
		if (bm == null) {	
			ImageLoader.getInstance().displayImage(message.getImgContent()+ "_200x",
					holder.messageImage[0], options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri,
								View view) {
							// The spinner replaces the image only for received messages. Own rows
							// keep their image and use the same progress slot as the sending
							// indicator.
							if (message.getRole() == 1) {
								holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
								holder.messageImage[0].setVisibility(ImageView.GONE);								
							}
						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
							// On failure or a null result, get_image_fail is drawn with rounded
							// corners in place of the thumbnail.
							Bitmap bm = BitmapFactory
									.decodeResource(
											NotificationChatActivity.this.getResources(),
											R.drawable.get_image_fail);
							((ImageView) view).setImageBitmap(ImageTools
									.toRoundCorner(bm, 8, 1));
                            if (message.getRole() == 1) {
                            	holder.progressBar[0].setVisibility(ProgressBar.GONE);
                            	holder.messageImage[0].setVisibility(ImageView.VISIBLE);
                            }
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								((ImageView) view).setImageBitmap(ImageTools
										.toRoundCorner(loadedImage, 8, 1));

							} else {
								Bitmap bm = BitmapFactory
										.decodeResource(
												NotificationChatActivity.this.getResources(),
												R.drawable.get_image_fail);
								((ImageView) view)
										.setImageBitmap(ImageTools
												.toRoundCorner(bm, 8, 1));
							}
							
							if (message.getRole() == 1) {
								holder.progressBar[0].setVisibility(ProgressBar.GONE);
								holder.messageImage[0].setVisibility(ImageView.VISIBLE);
							}

						}



						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
							if (message.getRole() == 1) {
								holder.progressBar[0].setVisibility(ProgressBar.GONE);
								holder.messageImage[0].setVisibility(ImageView.VISIBLE);
							}							
						}
					});
		} else {
			holder.messageImage[0].setImageBitmap(ImageTools
					.toRoundCorner(bm, 8, 1));
		}


		holder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});
		
		// Both play buttons open the video from the type-2 disk cache when the file is there.
		// Otherwise they start a download whose downVideoEvent callbacks open the player once the
		// file is cached. The video URL is kept in audioContent.
		holder.leftPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				String videoUrl = message.getAudioContent();
				
				String path = DiskCacheUtils.getDiskCacheFilePath(NotificationChatActivity.this, 2, videoUrl);
				if(path!=null){
					intent2VideoPlayer(path);
				}else{
					DiskCacheUtils.asynCacheFile2Local(getBaseContext(),2 ,videoUrl, downVideoEvent);
				}
			}
		});
		
		holder.rightPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				String videoUrl = message.getAudioContent();
				
				String path = DiskCacheUtils.getDiskCacheFilePath(NotificationChatActivity.this, 2, videoUrl);
				if(path!=null){
					intent2VideoPlayer(path);
				}else{
					DiskCacheUtils.asynCacheFile2Local(getBaseContext(),2 ,videoUrl, downVideoEvent);
				}
			}
		});
		
		// Long presses on the video views record the holder in mCurSelHolder and open the action
		// dialog for this message.
		holder.imageLeft.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            	mCurSelHolder = holder;
                v.setTag(message);
                showDiloag(v);
                return false;
            }

        });
		
		holder.leftPlay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            	mCurSelHolder = holder;
                v.setTag(message);
                showDiloag(v);
                return false;
            }
        });
		
		holder.imageRight.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            	mCurSelHolder = holder;
                v.setTag(message);
                showDiloag(v);
                return false;
            }
        });
		
		holder.rightPlay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            	mCurSelHolder = holder;
                v.setTag(message);
                showDiloag(v);
                return false;
            }
        });
		
		setTimeAndPhoto(holder, message);
	}
	
	/**
	 * Reports download progress as FriendCircleNotice events. On success it resolves the cached
	 * path of the URL returned in obj and opens the player. A failure value of "-1" is reported as
	 * no network.
	 */
	protected AsyEvent downVideoEvent = new AsyEvent() {
		
		@Override
		public void onSuccess(Object obj) {
			EventBus.getDefault().post(new FriendCircleNotice(eFriendCircleStatus.downSuccess));
			intent2VideoPlayer(DiskCacheUtils.getDiskCacheFilePath(getBaseContext(), 2, obj.toString()));
		}
		
		@Override
		public void onPreExecute() {
			EventBus.getDefault().post(new FriendCircleNotice(eFriendCircleStatus.downStart));
		}
		
		@Override
		public void onFailure(Object obj) {
			if("-1".equals(obj.toString())){
				EventBus.getDefault().post(new FriendCircleNotice(eFriendCircleStatus.downFailureWithNoNet));
			}else{
				EventBus.getDefault().post(new FriendCircleNotice(eFriendCircleStatus.downFailure));
				intent2VideoPlayer(obj.toString());
			}			
		}
	};
	
	/**
	 * Opens VideoPlayerActivity with the given path as "videoPath".
	 */
	public void intent2VideoPlayer(String path){
		Intent intent = new Intent();
		intent.setClass(this, VideoPlayerActivity.class);
		intent.putExtra("videoPath", path);
		startActivity(intent);
	}
	
	/**
	 * Binds a picture bubble. It uses the same thumbnail rules as videoEvent, a tap opens
	 * HomeWorkImageShow with the full imgContent path, and a long press opens the dialog. Any
	 * exception leaves the row partly bound rather than failing getView.
	 */
	public void pictureEvent(final ViewHolder holder, final StudyMessage message) {
		if (null == message) {
			return;
		}
		try {
			holder.headPhoto.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramView) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
				}
			});

			Bitmap bm = null;
			if (message.getRole() == 1) {
				if (message.getSmallBitmap().length() > 0) {
					String str[] = message.getSmallBitmap().split(
							",");
					if (str.length >= 2) {
						bm = Tools.stringtoBitmap(str[1]);
					}
				}
			} else {
				bm =getSmallBitmap(message.getImgContent(), 2);
			}
			if (bm == null) {	
				ImageLoader.getInstance().displayImage(message.getImgContent()+ "_200x",
						holder.messageImage[0], options,
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								if (message.getRole() == 1) {
									holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
									holder.messageImage[0].setVisibility(ImageView.GONE);								
								}
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								Bitmap bm = BitmapFactory
										.decodeResource(
												NotificationChatActivity.this.getResources(),
												R.drawable.get_image_fail);
								((ImageView) view).setImageBitmap(ImageTools
										.toRoundCorner(bm, 8, 1));
	                            if (message.getRole() == 1) {
	                            	holder.progressBar[0].setVisibility(ProgressBar.GONE);
	                            	holder.messageImage[0].setVisibility(ImageView.VISIBLE);
	                            }
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								if (loadedImage != null) {
									((ImageView) view).setImageBitmap(ImageTools
											.toRoundCorner(loadedImage, 8, 1));

								} else {
									Bitmap bm = BitmapFactory
											.decodeResource(
													NotificationChatActivity.this.getResources(),
													R.drawable.get_image_fail);
									((ImageView) view)
											.setImageBitmap(ImageTools
													.toRoundCorner(bm, 8, 1));
								}
								
								if (message.getRole() == 1) {
									holder.progressBar[0].setVisibility(ProgressBar.GONE);
									holder.messageImage[0].setVisibility(ImageView.VISIBLE);
								}

							}



							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
								if (message.getRole() == 1) {
									holder.progressBar[0].setVisibility(ProgressBar.GONE);
									holder.messageImage[0].setVisibility(ImageView.VISIBLE);
								}							
							}
						});
			} else {
				holder.messageImage[0].setImageBitmap(ImageTools
						.toRoundCorner(bm, 8, 1));
			}

			holder.messageImage[0]
					.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View paramView) {
							paramView.setTag(message);
							showDiloag(paramView);
							return false;
						}
					});
			holder.messageImage[0].setOnClickListener(new View.OnClickListener() {
				public void onClick(View paramView) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					Intent localIntent = new Intent();
					localIntent.setClass(NotificationChatActivity.this,
							HomeWorkImageShow.class);
					localIntent.putExtra("path", message.getImgContent());
					NotificationChatActivity.this.startActivity(localIntent);
				}
			});
			setTimeAndPhoto(holder, message);
		} catch (Exception localError) {
		}
	}

	/**
	 * Received voice row. The unread dot shows while notifyStatus is 0 and is set before the
	 * filter check, so a filtered row still has the right state when it is shown again.
	 */
	public View addLeftSoundMessage(final StudyMessage message,
			View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_sound_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.right_voice).setVisibility(View.GONE);
			holder.item = convertView.findViewById(R.id.left_layout_content);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.left_head);
			holder.message = (TextView) convertView.findViewById(R.id.left_voice_time);
			holder.voiceImageView = (ImageView) convertView.findViewById(R.id.left_voice_image);
			holder.view = convertView.findViewById(R.id.left_voice);
			holder.iv_noread_icon = (ImageView) convertView.findViewById(R.id.iv_noread_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (message.getNotifyStatus() == 0) {
			holder.iv_noread_icon.setVisibility(ImageView.VISIBLE);
		} else {
			holder.iv_noread_icon.setVisibility(ImageView.GONE);
		}
		
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		// The audio URL is stored as the voice icon's tag so that playback code holding the view
		// can tell which message it animates.
		holder.voiceImageView.setTag(message.getAudioContent());
		holder.voiceImageView.setBackgroundResource(R.drawable.sf_task_audio_strength3);
		soundEvent(holder, message);
		return convertView;
	}

	/**
	 * Own voice row, using the same retry, timeout and spinner rules as the other own rows.
	 */
	public View addRightSoundMessage(final StudyMessage message,
			View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_sound_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.left_voice).setVisibility(View.GONE);
			holder.item = convertView.findViewById(R.id.right_layout_content);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.right_head);
			holder.message = (TextView) convertView.findViewById(R.id.right_voice_time);
			holder.voiceImageView = (ImageView) convertView.findViewById(R.id.right_voice_image);
			holder.status = (ImageView) convertView.findViewById(R.id.status);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progress);
			holder.view = convertView.findViewById(R.id.right_voice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.voiceImageView.setTag(message.getAudioContent());
		if(MESSAGE_Type == BUSINESS_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		holder.status.setTag(message);
		holder.status.setOnClickListener(new OnClickListener() {

			public void onClick(View paramView) {
				mCurSelMessage = (StudyMessage) paramView.getTag();
				
				if (studyRouster == null) {
					Toast.makeText(NotificationChatActivity.this,
							R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
							.show();
					return;
				}
				
				mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
				mCurSelMessage.setFromName(studyRouster.getNickName());
				mCurSelMessage.setStatus(3);
				if (level == 3) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 1).excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 2).excueThread();
				}
			}
		});
		holder.voiceImageView.setBackgroundResource(R.drawable.sf_task_audio_strength3);
		soundEvent(holder, message);
		if (message.getSatus() == 2) {
			holder.status.setVisibility(ImageView.VISIBLE);
		}else if (message.getSatus() == 3) {
			if (System.currentTimeMillis() - message.getDate() <= 600000L) {
				holder.status.setVisibility(ImageView.GONE);
			}else {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(message);
				holder.status.setVisibility(ImageView.VISIBLE);
			}
		} else {
			holder.status.setVisibility(ImageView.GONE);
		}
		if (message.getSatus() == 3) {
			holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
		} else {
			holder.progressBar[0].setVisibility(ProgressBar.GONE);
		}
		return convertView;
	}

	/**
	 * A tap on the bubble plays the clip through mChatAcitivityHelp.startPlaySound, which animates
	 * the voice icon. The long press stores the holder so that the dialog's listen action can
	 * reach this row's icon.
	 */
	public void soundEvent(final ViewHolder holder, final StudyMessage oneNotifyMessage) {
		holder.headPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});

		holder.item.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String url = oneNotifyMessage.getAudioContent();
				if (url == null || url.length() == 0) {
					return;
				}
				// Received clips (role other than 0) are marked heard (notifyStatus 1) in memory
				// and in the database before playback, and the unread dot is hidden at once.
				if(oneNotifyMessage.getRole() != 0)
				{
					oneNotifyMessage.setNotifyStatus(1);
					DBManager.Instance(NotificationChatActivity.this).getNotifyMessageDb().updateOneNotifyMessage(oneNotifyMessage);
					holder.iv_noread_icon.setVisibility(ImageView.GONE);
				}
				mChatAcitivityHelp.startPlaySound(url, holder.voiceImageView,oneNotifyMessage.getId());
			}
		});


		holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            	mCurSelHolder = holder;
                v.setTag(oneNotifyMessage);
                showDiloag(v);
                return false;
            }
        });

		// The duration text comes from getAudioLong, so 75 seconds displays as 1 minute 15 seconds
		// using the resource suffixes.
		holder.message.setText(getAudioLong(oneNotifyMessage.getAudioLong()));
		setTimeAndPhoto(holder, oneNotifyMessage);
	}

	/**
	 * Received rich-text row. The common filter hides it, and a notifyStatus of 1 hides the left
	 * status badge.
	 */
	public View addLeftRichTextFormat(final StudyMessage message,
			View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_rich_text_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.right_rich_text).setVisibility(View.GONE);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.left_head);
			holder.message = (TextView) convertView.findViewById(R.id.lfet_rich_text_content);
			holder.item = convertView.findViewById(R.id.left_url);
			holder.status = (ImageView) convertView.findViewById(R.id.left_status);
			holder.title = (TextView) convertView.findViewById(R.id.left_title);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.left_message_image);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.left_progressBar);
			holder.view = convertView.findViewById(R.id.left_rich_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == COMMON_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		
		if (message.getNotifyStatus() == 1) {
			holder.status.setVisibility(ImageView.GONE);
		}
		
		richTextEvent(holder, message);
		return convertView;
	}
	/**
	 * Holder of the row last long-pressed among voice and video rows. The dialog and context-menu
	 * listen actions play into its voiceImageView, and nothing happens while it is null.
	 */
	private ViewHolder mCurSelHolder;
	
	/**
	 * Views of the notification card layout notify_list_item: header, content, image, voice
	 * attachment, and the confirm and member-count areas.
	 */
	public class NotifyViewHolder {
        TextView title;
        TextView content;
        TextView from;
        TextView time;
        ImageView image;
        TextView type;
        TextView timeDivider;
        TextView allCount;
        TextView linetop;
        TextView unconfirmCount;
        RelativeLayout rootLayout;
        RelativeLayout confirmLayout;
        RelativeLayout readmoreLayout;
        RelativeLayout bgChangeLayout;
        LinearLayout containerLayout;
        LinearLayout checkmemberLayout;
        LinearLayout memberLayout;

        ImageView confirmFlag;
        TextView line;
        ImageView readMore;
        ImageView checkmember;
        
        LinearLayout voice;
        ImageView audio;
        TextView length;
        
    }
	/**
	 * Builds the notification card for type 8 messages from either side. It sets the
	 * classification label, a date divider, the sender link, an optional image and voice clip,
	 * then lets dealNotifyShowL choose the confirm and member areas.
	 */
	public View addNotificationView(final StudyMessage message,
			View convertView) {
		 NotifyViewHolder holder;
		if (convertView == null) {
			holder = new NotifyViewHolder();
			convertView = View.inflate(this, R.layout.notify_list_item, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.ll_root_container);
			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_container1);
			holder.title = (TextView) convertView.findViewById(R.id.tv_theme_title);
			holder.content = (TextView) convertView.findViewById(R.id.tv_theme_content);
			holder.from = (TextView) convertView.findViewById(R.id.tv_theme_from);
			holder.time = (TextView) convertView.findViewById(R.id.tv_theme_time);
			holder.allCount = (TextView) convertView.findViewById(R.id.tv_join_num);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_theme_img);
			holder.confirmFlag = (ImageView) convertView.findViewById(R.id.iv_flag);
			holder.confirmLayout =  (RelativeLayout) convertView.findViewById(R.id.layout_confirm);
			holder.linetop = (TextView) convertView.findViewById(R.id.line_top);
			holder.readmoreLayout =  (RelativeLayout) convertView.findViewById(R.id.layout_readmore);
			holder.checkmemberLayout =  (LinearLayout) convertView.findViewById(R.id.layout_checkmember);
			holder.memberLayout =  (LinearLayout) convertView.findViewById(R.id.layout_member);
			holder.timeDivider = (TextView) convertView.findViewById(R.id.tv_time_divider);
			holder.type = (TextView) convertView.findViewById(R.id.tv_theme_type);
			holder.length = (TextView) convertView.findViewById(R.id.leave_voicetime);
			holder.voice = (LinearLayout) convertView.findViewById(R.id.leave_play_voice);
			holder.audio = (ImageView) convertView.findViewById(R.id.leave_audio_bg_imge);
			holder.checkmember = (ImageView) convertView.findViewById(R.id.iv_check_member);
			holder.bgChangeLayout = (RelativeLayout) convertView.findViewById(R.id.layout_bgchange);
			convertView.setTag(holder);
		} else {
			holder = (NotifyViewHolder) convertView.getTag();
		}
		// An empty or literal "null" classification falls back to the default label, so the
		// brackets are never shown empty.
		if(message.getNotifyClassify()!=null && !message.getNotifyClassify().equals("") && !message.getNotifyClassify().equals("null"))
		{
			holder.type.setText("『"+message.getNotifyClassify()+"』");
		}else
		{
			holder.type.setText("『通知』");
		}
		holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				v.setTag(message);
				showDiloag(v);
				return false;
			}
		});
		
		holder.type.setTextColor(Color.parseColor("#14a0f9"));
		holder.title.setText(message.getMessageTitle());
		if(message.getTextContent()!=null && !message.getTextContent().equals(""))
		{
			holder.content.setText(message.getTextContent());	
			holder.content.setVisibility(View.VISIBLE);
		}else
		{
			holder.content.setVisibility(View.GONE);
		}
		
		holder.from.setText(message.getSenderName());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dateFormat2 = new SimpleDateFormat(" HH:mm");
		Date d2 = new Date(message.getDate());
		Date d1= new Date();
		holder.timeDivider.setVisibility(View.VISIBLE);
		// Date divider rule: same calendar day shows " HH:mm"; same week by isSameWeek shows the
		// weekday name plus the time; anything else shows "yyyy-MM-dd HH:mm".
		if(dateFormat1.format(d1).equals(dateFormat1.format(d2)))
		{
			holder.timeDivider.setText(dateFormat2.format(d2));
		}
		else if(isSameWeek(d1, d2)== false)
        {
        	holder.timeDivider.setText(dateFormat.format(d2));
        }else if(isSameWeek(d1, d2)== true)
        {
        	holder.timeDivider.setText(getWeek(d2)+" "+dateFormat2.format(d2));
        }
		holder.time.setText(dateFormat2.format(d2));
		// Another user's name is coloured and tapping it opens a ChatActivity with that sender.
		// For the user's own notices the listener is cleared, so a recycled card keeps no old
		// link.
		if(message.getSenderJID()!=null && !message.getSenderJID().equals(login))
		{
			holder.from.setTextColor(Color.parseColor("#fff98a14"));
			holder.from.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View paramView) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
			    	Intent intent = new Intent();
			    	intent.putExtra("ID", message.getSenderJID());
			        intent.setClass(NotificationChatActivity.this, ChatActivity.class);
					NotificationChatActivity.this.startActivity(intent);
				}
			});
		}else
		{
			holder.from.setTextColor(Color.parseColor("#999999"));
			holder.from.setOnClickListener(null);
		}
		Bitmap bm = null;
		// imgContent is a ';'-separated list of image URLs. The first smallBitmap entry,
		// "index,data", gives an inline preview. Without one, the loader fetches the first
		// small-image URL.
		if (message.getImgContent() != null && !message.getImgContent().equals("") && !message.getImgContent().equals("null")) {
			final String[] temp_str = message.getImgContent().split(";");
			try {
			String temp[] =  message.getSmallBitmap().split(";");
			if(temp.length >0)
			{
				String str[] = message.getSmallBitmap().split(";")[0].split(",");
				if (str.length >= 2) {
					bm = Tools.stringtoBitmap(str[1]);
				}
			}
			} catch (Exception localException1) {
			}
			
			final ArrayList<String> imgList = new ArrayList<String>();
			for(int i = 0; i< temp_str.length;i++)
			{
				imgList.add(Tools.getSmallImageUrl(temp_str[i]));
			}
			
			android.view.ViewGroup.LayoutParams pp = holder.image.getLayoutParams();
			DisplayMetrics dm = new DisplayMetrics();
			NotificationChatActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int mScreenHeight = dm.heightPixels;
			// Sizes the image to (screen height − 50 dp) / 2 by screen width − 50 dp. On a 1920 px
			// tall screen at density 3, 50 dp is 150 px, giving a height of 885 px.
			pp.height = (mScreenHeight - PreferencesUtils.dip2px(NotificationChatActivity.this, 50))/2;
			pp.width = dm.widthPixels - PreferencesUtils.dip2px(NotificationChatActivity.this, 50);
			holder.image.setLayoutParams(pp);
			if(bm!=null)
			{
				holder.image.setImageBitmap(bm);
			}else
			{
				ImageLoader.getInstance().displayImage(imgList.get(0), holder.image);
			}
			holder.image.setVisibility(View.VISIBLE);	
			
			holder.image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View paramView) {
					// The preview opens the gallery at the first image. picPriview strips the
					// "_120" suffix to get full-size URLs.
					picPriview(imgList,0);
				}
			});
		}else
		{
			holder.image.setVisibility(View.GONE);
		}
		
		holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		holder.memberLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		holder.confirmLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		dealNotifyShowL(message,holder);   
		
		holder.audio.setTag(message.getAudioContent());
		// The voice area shows only when there is a real audio URL and a non-zero length. The
		// label is the length in seconds followed by a fixed suffix.
		if (message.getAudioContent() != null && !message.getAudioContent().equals("") && !message.getAudioContent().equals("null") && message.getAudioLong() != 0) {
			holder.length.setText(message.getAudioLong()+"秒 点击播放");
			holder.voice.setVisibility(View.VISIBLE);
			final ImageView audio = holder.audio;
			holder.audio.setBackgroundResource(R.drawable.voice_gray_sound3);
			holder.voice.setOnClickListener(new View.OnClickListener() {
				public void onClick(View paramView) {
					mPlayer.startPlayTaskAduio(message.getAudioContent(),audio,
							message.getAudioContent());
					
				}
			});
		} else {
			holder.voice.setVisibility(View.GONE);
		}
		final NotifyViewHolder holderA = holder; 
		
		holder.readmoreLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
				// URLs containing "filetype=modelplayer" do not open the web view. They still hide
				// the confirm area and mark the notice as read below.
				if (!message.getNotifyUrl().contains("filetype=modelplayer"))
                {
						Intent intent = new Intent();
						intent.setClass(NotificationChatActivity.this, WebviewActivity.class);
						intent.putExtra("title", getResources().getString(R.string.details));
						intent.putExtra("url", message.getNotifyUrl());
						intent.putExtra("notifyConfirmType", message.getStatisticConfirmType());
						intent.putExtra("canComplaint", true);
						startActivity(intent);
                }
				holderA.confirmLayout.setVisibility(View.GONE);
               			
				// reading an unread notification marks it as read
				if(message.getNotifyStatus() == 0){
					message.setNotifyStatus(1);
					holderA.confirmFlag.setVisibility(View.GONE);
					DBManager.Instance(NotificationChatActivity.this).getNotifyMessageDb().updateOneNotifyMessage(message);
					holderA.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
					if(holderA.memberLayout.getVisibility() == View.VISIBLE)
					{
						holderA.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					}else
					{
						holderA.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					}
				}
			}
		});
		final NotifyViewHolder holders = holder;
		
		holder.confirmLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The confirm button posts the confirmation to the server; the card is only
				// restyled once the server reports success.
				confirm(message, holders);
			}
			
		});
		
		return convertView;
	}
	/**
	 * Decides which footer the card shows. When statisticMark is 0, only the sender sees a grey
	 * total and the check-member control is disabled. Otherwise everyone sees the orange total and
	 * can open the member list, and unread notices from others also show the confirm button.
	 */
	private void dealNotifyShowL(final StudyMessage message,final NotifyViewHolder holder)
	{
		final int total = message.getStatisticSumCount();
		if(message.getStatisticMark() == 0)
		{
			if(message.getSenderJID() != null && message.getSenderJID().equals(login))
			{
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+total);
				holder.allCount.setTextColor(Color.parseColor("#999999"));
				holder.checkmember.setVisibility(View.INVISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.checkmemberLayout.setOnClickListener(null);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}else
			{
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.GONE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}
		}else
		{
			// Read as (unread and sent by me) or read. Example: a read notice from someone else
			// takes this branch. An unread notice from someone else falls to the else branch,
			// which adds the confirm button and flag.
			if(message.getNotifyStatus() == 0 && message.getSenderJID() != null && message.getSenderJID().equals(login) || message.getNotifyStatus() == 1)
			{
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+total);
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
				holder.checkmember.setVisibility(View.VISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}else
			{
				holder.confirmLayout.setVisibility(View.VISIBLE);
				holder.confirmFlag.setVisibility(View.VISIBLE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+total);
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
				holder.checkmember.setVisibility(View.VISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
				
			}
			// Opens ConfirmMemberActivity for the notice's server id, after stopping playback.
			holder.checkmemberLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					Intent intent = new Intent();
					intent.setClass(NotificationChatActivity.this, ConfirmMemberActivity.class);
					intent.putExtra("messageid", message.getUrlMessageId());
					NotificationChatActivity.this.startActivity(intent);
				}
				
			});
		}
	}
	
	/**
	 * Alternative footer rule keyed on statisticMark 1 and on whether the current user sent the
	 * notice. It also toggles the divider line and blocks opening the member list when the server
	 * id is empty.
	 */
	private void dealNotifyShow(final StudyMessage message, final NotifyViewHolder holder)
	{
		if(message.getStatisticMark() == 1)
		{
			if(message.getSenderJID() != null && message.getSenderJID().equals(login))
			{
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数"+message.getStatisticSumCount());
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
				holder.checkmemberLayout.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
						String messageId = message.getUrlMessageId();
						if (messageId == null || messageId.equals("")) {
							return;
						}
						Intent intent = new Intent();
						intent.setClass(NotificationChatActivity.this, ConfirmMemberActivity.class);
						intent.putExtra("messageid", message.getUrlMessageId());
						NotificationChatActivity.this.startActivity(intent);

					}
				});
				holder.confirmFlag.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.GONE);
				holder.line.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}else
			{
				if(message.getNotifyStatus() == 0){
					holder.confirmLayout.setVisibility(View.VISIBLE);
					holder.confirmFlag.setVisibility(View.VISIBLE);
					holder.line.setVisibility(View.VISIBLE);
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop_un);
					holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
					holder.confirmLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
				}else{
					holder.confirmLayout.setVisibility(View.GONE);
					holder.confirmFlag.setVisibility(View.GONE);
					holder.line.setVisibility(View.GONE);
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
					holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
				}
				
				holder.memberLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.GONE);
			}
		}else if(message.getStatisticMark() == 0 && message.getSenderJID() != null && message.getSenderJID().equals(login))
		{
			holder.memberLayout.setVisibility(View.VISIBLE);
			holder.confirmLayout.setVisibility(View.GONE);
			holder.confirmFlag.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			holder.allCount.setText("总人数"+message.getStatisticSumCount());
			holder.allCount.setTextColor(Color.parseColor("#999999"));
			holder.linetop.setVisibility(View.VISIBLE);
			holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
			holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
			holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			
		}else
		{
			holder.memberLayout.setVisibility(View.GONE);
			holder.confirmLayout.setVisibility(View.GONE);
			holder.confirmFlag.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			holder.linetop.setVisibility(View.GONE);
			holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
			holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
		}
	}
	
	/**
	 * Sends the confirmation for the notice's server id through PublicPresent. On success it
	 * restyles the card corners, hides the confirm controls, and saves notifyStatus 1 so the card
	 * stays confirmed after reload. On error it toasts the returned text.
	 */
	private void confirm(final StudyMessage message, final NotifyViewHolder holder) {
		try {
			new PublicPresent(this, new HttpGetRequestInterface() {

				@Override
				public void onPreExecute() {

				}

				@Override
				public void onPostExecute(Object result) {
					Toast.makeText(NotificationChatActivity.this, "确认成功！", Toast.LENGTH_SHORT).show();
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
					if(holder.memberLayout.getVisibility() == View.VISIBLE)
					{
						holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					}else
					{
						holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					}
					
					holder.confirmLayout.setVisibility(View.GONE);
					if (holder.line != null) {
						holder.line.setVisibility(View.GONE);
					}
					holder.confirmFlag.setVisibility(View.GONE);
					message.setNotifyStatus(1);
					DBManager.Instance(NotificationChatActivity.this).getNotifyMessageDb().updateOneNotifyMessage(message);
					
				}

				@Override
				public void onError(String str) {
					Toast.makeText(NotificationChatActivity.this, str, Toast.LENGTH_SHORT).show();
				}
			}).confirmMsg(message.getUrlMessageId());
		} catch (Exception e) {
		}
	}
	
	/**
	 * Builds the full-size URL list for ImagePagerActivity and opens it at index i, after stopping
	 * playback.
	 */
	private void picPriview(ArrayList<String> imgs, int i)
	{
		Intent intent = new Intent(NotificationChatActivity.this, ImagePagerActivity.class);
		ArrayList<String> imageThumbUrls = new ArrayList<String>();
		String tempPath="";
		// strip the "_120" thumbnail suffix to show the full image
		for (int cout = 0; cout < imgs.size(); cout++) {
			tempPath=imgs.get(cout);
			if(tempPath.endsWith("_120")){
				tempPath=tempPath.substring(0, tempPath.length()-4);
			}
			imageThumbUrls.add(tempPath);
		}
		if (mPlayer != null) {
			try {
				mPlayer.stopPlayer();
			} catch (Exception e) {
			}
		}
		Bundle args = new Bundle();
		args.putInt("img_position", i);
		args.putStringArrayList("imgs", imageThumbUrls);
		intent.putExtras(args);
		this.startActivity(intent);
	}
	
	

	/**
	 * Own rich-text row, using the same retry, 10-minute timeout and spinner rules as the other
	 * own rows.
	 */
	public View addRightRichTextFormat(final StudyMessage message,
			View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_rich_text_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.left_rich_text).setVisibility(View.GONE);
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.right_head);
			holder.message = (TextView) convertView.findViewById(R.id.right_rich_text_content);
			holder.title = (TextView) convertView.findViewById(R.id.right_title);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.right_message_image);
			holder.status = (ImageView) convertView.findViewById(R.id.right_status);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progress);
			holder.item = convertView.findViewById(R.id.right_url);
			holder.view = convertView.findViewById(R.id.right_rich_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == COMMON_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		holder.status.setTag(message);
		holder.status.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				mCurSelMessage = (StudyMessage) paramView.getTag();
				
				if (studyRouster == null) {
					Toast.makeText(NotificationChatActivity.this,
							R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
							.show();

					return;
				}
				
				mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
				mCurSelMessage.setFromName(studyRouster.getNickName());
				mCurSelMessage.setStatus(3);
				if (level == 3) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 1).excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 2).excueThread();
				}
			}
		});
		richTextEvent(holder, message);
		if (message.getSatus() == 2) {
			holder.status.setVisibility(ImageView.VISIBLE);
		}else if (message.getSatus() == 3) {
			if (System.currentTimeMillis() - message.getDate() <= 600000L) {
				holder.status.setVisibility(ImageView.GONE);
			}else {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(message);
				holder.status.setVisibility(ImageView.VISIBLE);
			}
		}else {
			holder.status.setVisibility(ImageView.GONE);
		}
		if (message.getSatus() == 3) {
			holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
		} else {
			holder.progressBar[0].setVisibility(ProgressBar.GONE);
		}
		return convertView;
	}

	/**
	 * Binds rich text. The first ';'-separated image is the cover: received messages decode the
	 * first smallBitmap "index,data" entry, and own messages decode the local file. Otherwise the
	 * loader fetches temp[0] with the default options.
	 */
	public void richTextEvent(final ViewHolder holder, final StudyMessage message) {
		String temp[] = message.getImgContent().split(";");	
		
		Bitmap bm = null;
		if (message.getRole() == 1) {
			if (message.getSmallBitmap().length() > 0) {
				String temp1[] =  message.getSmallBitmap().split(";");
				if(temp1.length >=1)
				{
					String str[] = message.getSmallBitmap().split(";")[0].split(",");
					if (str.length > 1) {
						bm = Tools.stringtoBitmap(str[1]);
					}
				}

			}
		} else {
			if (temp.length > 0) {
				bm =getSmallBitmap(temp[0],2);
			}
		}
		if (bm == null) {
			if (temp.length > 0) {
				ImageLoader.getInstance().displayImage(temp[0], holder.messageImage[0],options);
			}
		} else {
			holder.messageImage[0].setImageBitmap(ImageTools
					.toRoundCorner(bm, 8, 0));
		}


		holder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});


		holder.item.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

		
				// For received messages a tap hides the status badge at once. The saved read state
				// is written further down.
				if (message.getRole() == 1) {
					View temp = (View) v.getParent();
					holder.status.setVisibility(ImageView.GONE);
				}
				
				// own messages can only be opened once sent
				if(message.getSatus() != 1 && message.getRole() == 0)
				{
					if(message.getSatus() == 3)
					{
						Toast.makeText(NotificationChatActivity.this, R.string.later_to_read, Toast.LENGTH_SHORT).show();
					}else if(message.getSatus() == 2)
					{
						Toast.makeText(NotificationChatActivity.this, R.string.failed_to_send, Toast.LENGTH_SHORT).show();
					}
				}else if(message.getSatus() == 1 || message.getSatus() == 0)
				{
					message.setNotifyStatus(1);
					DBManager.Instance(NotificationChatActivity.this).getNotifyMessageDb().updateOneNotifyMessage(message);
					
					Intent intent = new Intent(NotificationChatActivity.this, WebviewActivity.class);
					intent.putExtra("title", getResources().getString(R.string.details));
					// ISMYSELF tells the web view whether the current login sent this message.
					if(message.getFromJID().equals(PreferencesUtils.getSharePreStr(NotificationChatActivity.this, "account_username")))
					{
						intent.putExtra("ISMYSELF", true);
					}else
					{
						intent.putExtra("ISMYSELF", false);
					}
					if(message.getNotifyUrl().contains("&messagefrom=rms")){
						// Takes the resource id between "rmsCode=" (8 characters) and the next
						// "&", or the end of the URL. For "...rmsCode=AB12&x=1" this gives "AB12".
						String rmsUrl = message.getNotifyUrl();
						int rmsStart = rmsUrl.indexOf("rmsCode=");
						int rmsEnd = rmsUrl.indexOf("&", rmsStart);
						intent.putExtra("resid", rmsUrl.substring(rmsStart+8, rmsEnd == -1 ? rmsUrl.length() : rmsEnd));
						intent.putExtra("restitle",  message.getMessageTitle());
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
		
		holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setTag(message);
                showDiloag(v);
                return false;
            }
        });
		holder.title.setText(message.getMessageTitle());
		holder.message.setText(message.getTextContent());
		setTimeAndPhoto(holder, message);
	}

	/**
	 * Row for types 20, 21 and 22. The layout is chosen by role when first inflated. Type 20 plays
	 * through mControl, type 21 shows a file icon, and type 22 shows a cover image and opens its
	 * URL in the web view.
	 */
	public View addNotifyFormat(final StudyMessage message, View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(message.getRole() == 0)
			{
				convertView = mInflater.inflate(R.layout.chat_notify_right_item, null);
			}else
			{
				convertView = mInflater.inflate(R.layout.chat_notify_item, null);
			}
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.head);
			holder.message = (TextView) convertView.findViewById(R.id.content);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.image_play);
			holder.status = (ImageView) convertView.findViewById(R.id.image_stop);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.layoutContent = convertView.findViewById(R.id.layout_content);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progressBar1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// Under the common filter all three parts of the row are hidden and the method returns
			// before any listener is bound.
			if(MESSAGE_Type == COMMON_FILTER)
			{
				convertView.findViewById(R.id.relative).setVisibility(View.GONE);
				convertView.findViewById(R.id.layout_head).setVisibility(View.GONE);
				convertView.findViewById(R.id.layout_content).setVisibility(View.GONE);
				return convertView;
			}else
			{
				convertView.findViewById(R.id.relative).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.layout_head).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
			}
		} catch (Exception e1) {
		}
		final ImageView mine = holder.messageImage[0];
		final ProgressBar bar = holder.progressBar[0];
		holder.messageImage[0].setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	// Only type 20 rows start playback, using the notify URL and message id.
                    	// The stop icon stops mControl for any type.
                    	if(message.getMessageType()==20)
                    	{
                    		mControl.play(message.getNotifyUrl(), message.getId());
                    	}
                    }
                }
        );
		
		holder.status.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	mControl.stop();
                    }
                }
        );
		holder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});
		// soundStatus from the ISoundPlayEvent handler decides which control shows: 0 the play
		// icon, 1 the progress bar, 2 the stop icon.
		if(message.getMessageType() == 20)
		{
			if(message.getSoundStatus() == 0)
			{
				holder.messageImage[0].setVisibility(View.VISIBLE);
				holder.progressBar[0].setVisibility(View.GONE);
				holder.status.setVisibility(View.GONE);
			}else if(message.getSoundStatus() == 1)
			{
				holder.messageImage[0].setVisibility(View.GONE);
				holder.progressBar[0].setVisibility(View.VISIBLE);
				holder.status.setVisibility(View.GONE);
			}else if(message.getSoundStatus() == 2)
			{
				holder.progressBar[0].setVisibility(View.GONE);
				holder.messageImage[0].setVisibility(View.GONE);
				holder.status.setVisibility(View.VISIBLE);
			}
		}
		// The content click is cleared first, so a recycled row that was once a type-22 link does
		// not keep opening its old URL.
		holder.layoutContent.setOnClickListener(null);
		if(message.getMessageType() == 20)
		{
			mine.setImageResource(R.drawable.button_sound_switch_on);
		}else if(message.getMessageType() == 21)
		{
			holder.messageImage[0].setImageResource(R.drawable.file_sign_nor);
		}else if(message.getMessageType() == 22)
		{
			if(message.getImgContent().length()>0)
			{
				// Link covers fall back to cir_share_default while loading, for an empty URI and
				// on failure, and an empty imgContent sets that image directly.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.cir_share_default)
				.showImageForEmptyUri(R.drawable.cir_share_default)
				.showImageOnFail(R.drawable.cir_share_default).cacheInMemory()
				.cacheOnDisc().displayer(new RoundedBitmapDisplayer(8)).build();
				
				ImageLoader.getInstance().displayImage(
						message.getImgContent(), holder.messageImage[0],
						options);
			}else
			{
				
				holder.messageImage[0].setImageResource(R.drawable.cir_share_default);
			}
			holder.layoutContent.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View paramView) {
					try
		            {
		                Intent intent = new Intent(NotificationChatActivity.this, WebviewActivity.class);
		                intent.putExtra("title", getResources().getString(R.string.details));
		                String result = message.getNotifyUrl();
		                if(message.getFromJID().equals(PreferencesUtils.getSharePreStr(NotificationChatActivity.this, "account_username")))
						{
							intent.putExtra("ISMYSELF", true);
						}else
						{
							intent.putExtra("ISMYSELF", false);
						}
						if(message.getNotifyUrl().contains("&messagefrom=rms")){
							String rmsUrl = message.getNotifyUrl();
							int rmsStart = rmsUrl.indexOf("rmsCode=");
							int rmsEnd = rmsUrl.indexOf("&", rmsStart);
							intent.putExtra("resid", rmsUrl.substring(rmsStart+8, rmsEnd == -1 ? rmsUrl.length() : rmsEnd));
							intent.putExtra("restitle",  message.getMessageTitle());
						}
		                intent.putExtra("url", result);
		                intent.putExtra("canComplaint", true);
		                
		    			if (mPlayer != null) {
		    				try {
		    					mPlayer.stopPlayer();
		    				} catch (Exception e) {
		    				}
		    			}
		                startActivity(intent);
		            }
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
		
		
		holder.message.setText(message.getMessageTitle());
		
		
		holder.layoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setTag(message);
                showDiloag(v);
                return false;
            }
        });
		setTimeAndPhoto(holder, message);
		return convertView;
	}
	
	/**
	 * Received media row with up to four images, optional text and optional audio. The common
	 * filter hides it.
	 */
	public View addLeftMedia(final StudyMessage message,
			View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_media_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.right_media_layout).setVisibility(View.GONE); 
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.left_head);
			holder.title = (TextView) convertView.findViewById(R.id.left_text_content);
			holder.message = (TextView) convertView.findViewById(R.id.left_voice_time);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.left_image1);
			holder.messageImage[1] = (ImageView) convertView.findViewById(R.id.left_image2);
			holder.messageImage[2] = (ImageView) convertView.findViewById(R.id.left_image3);
			holder.messageImage[3] = (ImageView) convertView.findViewById(R.id.left_image4);
			holder.voiceImageView = (ImageView) convertView.findViewById(R.id.left_voice_image);
			holder.item =  convertView.findViewById(R.id.left_voice_layout_content);
			holder.layoutContent =  convertView.findViewById(R.id.left_content_layout);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.left_progressBar1);
			holder.progressBar[1] = (ProgressBar) convertView.findViewById(R.id.left_progressBar2);
			holder.progressBar[2] = (ProgressBar) convertView.findViewById(R.id.left_progressBar3);
			holder.progressBar[3] = (ProgressBar) convertView.findViewById(R.id.left_progressBar4);
			holder.view = convertView.findViewById(R.id.left_media_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(MESSAGE_Type == COMMON_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		holder.voiceImageView.setTag(message.getAudioContent());
		holder.voiceImageView.setBackgroundResource(R.drawable.voice_gray_sound3);
		
		
		mediaEvent(holder, message);
		return convertView;
	}

	/**
	 * Own media row. It has one progress bar, which doubles as the sending indicator, and uses the
	 * same retry and timeout rules as the other own rows.
	 */
	public View addRightMedia(final StudyMessage message,
			View convertView) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.chat_media_model, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.findViewById(R.id.left_media_layout).setVisibility(View.GONE); 
			holder.headPhoto = (ImageView) convertView.findViewById(R.id.right_head);
			holder.title = (TextView) convertView.findViewById(R.id.right_text_content);
			holder.message = (TextView) convertView.findViewById(R.id.right_voice_time);
			holder.messageImage[0] = (ImageView) convertView.findViewById(R.id.right_image1);
			holder.messageImage[1] = (ImageView) convertView.findViewById(R.id.right_image2);
			holder.messageImage[2] = (ImageView) convertView.findViewById(R.id.right_image3);
			holder.messageImage[3] = (ImageView) convertView.findViewById(R.id.right_image4);
			holder.status = (ImageView) convertView.findViewById(R.id.status);
			holder.progressBar[0] = (ProgressBar) convertView.findViewById(R.id.progress);
			holder.voiceImageView = (ImageView) convertView.findViewById(R.id.right_voice_image);
			holder.item =  convertView.findViewById(R.id.right_voice_layout_content);
			holder.layoutContent =  convertView.findViewById(R.id.right_content_layout);
			holder.view = convertView.findViewById(R.id.right_media_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.voiceImageView.setTag(message.getAudioContent());
		holder.voiceImageView.setBackgroundResource(R.drawable.voice_gray_sound3);
		
		if(MESSAGE_Type == COMMON_FILTER)
		{
			holder.view.setVisibility(View.GONE);
			holder.time.setVisibility(View.GONE);
			return convertView;
		}else
		{
			holder.view.setVisibility(View.VISIBLE); 
			holder.time.setVisibility(View.VISIBLE);
		}
		holder.status.setTag(message);
		holder.status.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				mCurSelMessage = (StudyMessage) paramView.getTag();
				
				if (studyRouster == null) {
					Toast.makeText(NotificationChatActivity.this,
							R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
							.show();

					return;
				}
				
				mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
				mCurSelMessage.setFromName(studyRouster.getNickName());
				mCurSelMessage.setStatus(3);
				if (level == 3) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 1).excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(NotificationChatActivity.this,
							mCurSelMessage, 2).excueThread();
				}
			}
		});
		mediaEvent(holder, message);
		if (message.getSatus() == 2) {
			holder.status.setVisibility(ImageView.VISIBLE);
		}else if (message.getSatus() == 3) {
			if (System.currentTimeMillis() - message.getDate() <= 600000L) {
				holder.status.setVisibility(ImageView.GONE);
			}else {
				message.setStatus(2);
				DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(message);
				holder.status.setVisibility(ImageView.VISIBLE);
			}
		}else {
			holder.status.setVisibility(ImageView.GONE);
		}
		if (message.getSatus() == 3) {
			holder.progressBar[0].setVisibility(ProgressBar.VISIBLE);
		} else {
			holder.progressBar[0].setVisibility(ProgressBar.GONE);
		}
		return convertView;
	}

	/**
	 * Fills the four image slots from the ';'-separated imgContent and hides unused slots. A tap
	 * opens ImagePagerActivity at that slot's index. Text and audio areas show only when they have
	 * content.
	 */
	public void mediaEvent(final ViewHolder holder, final StudyMessage message) {
		
		if (message.getImgContent() != null && message.getImgContent().length() > 0) {
			final Intent intent = new Intent(this,ImagePagerActivity.class);  
            final Bundle extras = new Bundle();  
            final List<String> imgUrlList = new ArrayList<String>();  
            String[] bitmapImgs = message.getImgContent().split(";");
            for(int i = 0; i < bitmapImgs.length; i++)
            {
            	imgUrlList.add(bitmapImgs[i]);
            }
            extras.putStringArrayList("imgs", (ArrayList<String>) imgUrlList);
			String []  localImgUrls = message.getSmallBitmap().split(";");
			// up to four image slots; unused slots are hidden
			for (int i = 0; i < 4; i++) {
				if (bitmapImgs.length < (i + 1)) {
					try {
						holder.messageImage[i].setVisibility(ImageView.GONE);
					} catch (Exception e) {
					}
					
					continue;
				}

				String key = bitmapImgs[i];
				Bitmap bm = null;
				// For received messages, smallBitmap entries are "slot,data". Example:
				// "0,AAA;2,CCC" with three images gives slot 0 the data AAA and slot 2 the data
				// CCC, while slot 1 keeps its URL as the key.
				if (message.getRole() == 1) {
					for (int j = 0; j < localImgUrls.length; j++) {
						if (String.valueOf(i).equals(localImgUrls[j].split(",")[0])) {
							key = localImgUrls[j].split(",")[1];
						}
					}
					
					bm =  Tools.stringtoBitmap(key);
				} else {
					bm =getSmallBitmap(key, 2);
				}
				
				try {
					holder.messageImage[i].setVisibility(ImageView.VISIBLE);
				} catch (Exception e) {
				}
				
				DisplayImageOptions options = 
						new DisplayImageOptions.Builder()
								.bitmapConfig(Bitmap.Config.RGB_565)
								.showStubImage(R.drawable.add_pic)
								.showImageForEmptyUri(R.drawable.add_pic)
								.showImageOnFail(R.drawable.get_image_fail)
								.cacheInMemory(true)
								.cacheOnDisc(true)
								.build();	
				// The slot is reset to add_pic first, so a recycled view never shows a previous
				// row's picture while the new one loads.
				holder.messageImage[i].setImageResource(R.drawable.add_pic);
				if (bm == null) {
					ImageLoader.getInstance().displayImage(key+ "_200x",
							holder.messageImage[i], options);
				} else {
					holder.messageImage[i].setImageBitmap(ImageTools
							.toRoundCorner(bm, 8, 1));
				}
				final int position = i;  
				holder.messageImage[i].setOnClickListener(new OnClickListener() {  
                    @Override  
                    public void onClick(View v) {  
                    	if (mPlayer != null) {
    						try {
    							mPlayer.stopPlayer();
    						} catch (Exception e) {
    						}
    					}
                        // The intent and extras are shared by all slots of this row, so each tap
                        // writes its own position just before starting the gallery.
                        extras.putInt("img_position", position);
                        intent.putExtras(extras);  
                        startActivity(intent);
                    }  
                });
				
				holder.messageImage[i]
						.setOnLongClickListener(new OnLongClickListener() {

							@Override
							public boolean onLongClick(View arg0) {
								arg0.setTag(message);
								showDiloag(arg0);
								return false;
							}
						});

			}
			
		} else {
			holder.messageImage[0].setVisibility(ImageView.GONE);
			holder.messageImage[1].setVisibility(ImageView.GONE);
			holder.messageImage[2].setVisibility(ImageView.GONE);
			holder.messageImage[3].setVisibility(ImageView.GONE);
		}


		holder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
		});
		
		if (message.getTextContent() != null && message.getTextContent().length() > 0) {
			holder.title.setText(message.getTextContent());
			holder.title.setVisibility(View.VISIBLE);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		
		
		// Audio shows only when the length is positive and the URL is non-empty. A tap plays it
		// through mPlayer with the message id.
		if (message.getAudioLong()>0 && message.getAudioContent() != null && message.getAudioContent().length() > 0) {
			holder.message.setText(getAudioLong(message.getAudioLong()));
			holder.voiceImageView.setBackgroundResource(R.drawable.voice_gray_sound3);
			holder.item.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					String url = message.getAudioContent();
					if (url == null || url.length() == 0) {
						return;
					}
					mPlayer.startPlayTaskAduio(url,holder.voiceImageView,
							message.getId());
				}
			});

			holder.item.setVisibility(View.VISIBLE);
		} else {
			holder.item.setVisibility(View.GONE);
		}
		holder.layoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setTag(message);
                showDiloag(v);
                return false;
            }
        });
		setTimeAndPhoto(holder, message);
	}

	/**
	 * Sets the time label, then the sender avatar: the loader shows fromImageURL with a round 90
	 * display, and an empty URL gets head_boy_circle rounded directly.
	 */
	public void setTimeAndPhoto(final ViewHolder holder,
			final StudyMessage message) {
		setTime(holder, message);
		if (message.getFromImageURL().length() > 0) {
			DisplayImageOptions options = 
					new DisplayImageOptions.Builder()
							.showStubImage(R.drawable.head_boy_circle)
							.showImageForEmptyUri(R.drawable.head_boy_circle)
							.showImageOnFail(R.drawable.head_boy_circle)
							.cacheInMemory()
							.cacheOnDisc()
							.displayer(new RoundedBitmapDisplayer(90))
							.build();
			ImageLoader.getInstance().displayImage(message.getFromImageURL(),
					holder.headPhoto, options);
		} else {
			Bitmap bm1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.head_boy_circle);
			holder.headPhoto.setImageBitmap(ImageTools.toRoundCorner(bm1, 90,0));
		}
		// long press on another user's avatar inserts an @mention
		holder.headPhoto
				.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Long press on the user's own avatar returns false and does nothing. For
						// others, a missing roster entry is built from the message's jid and name
						// so the mention can still be inserted.
						String myJid = PreferencesUtils.getSharePreStr(NotificationChatActivity.this, "account_username");
						if(message.getFromJID().equals(myJid)){
							return false;
						}
						StudyRouster rouster = DBManager.Instance(NotificationChatActivity.this).getRousterDb().queryByJid("", message.getFromJID());
						if(rouster == null){
							rouster = new StudyRouster();
							rouster.setJid(message.getFromJID());
							rouster.setNickName(message.getFromName());
						}
						
						final String displayName = "@" + rouster.getNickName();
						// The span holds "@nickname" tied to the jid. The tab inserted after it
						// separates the span from the text typed next.
						editTextUtil.insertSpan(displayName, rouster.getJid());
						int index = mContenEditText.getSelectionStart();
						mContenEditText.getText().insert(index, "\t");
						return true;
					}
				});
	}

	/**
	 * Sets the visibility and text of the row's time label. Visibility depends on the previous
	 * message in mNotifyMessagesList; the text uses the same today / same week / other formats as
	 * the notification divider.
	 */
	private void setTime(final ViewHolder holder, StudyMessage message) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dateFormat2 = new SimpleDateFormat(" HH:mm");
		Date d2 = new Date(message.getDate());
		Date d1= new Date();
	
		// hide the time when the previous message is from the same day and less than 10 minutes earlier
		if (mNotifyMessagesList.indexOf(message) - 1 >= 0) {
			Date d3 = new Date(mNotifyMessagesList.get(
					mNotifyMessagesList.indexOf(message) - 1).getDate());
			if (dateFormat1.format(d2).equals(dateFormat1.format(d3))) {
				// The difference is truncated to whole minutes: 9 minutes 59 seconds gives 9, so
				// the label is hidden; exactly 10 minutes gives 10 and does not hide it.
				if (Math.abs(
						(message.getDate() - mNotifyMessagesList.get(
								mNotifyMessagesList.indexOf(message) - 1)
								.getDate()) / (60 * 1000)) < 10) {
					holder.time.setVisibility(View.GONE);
					
				}
			} else {
				holder.time.setVisibility(View.VISIBLE);
				
			}
		}else {
			holder.time.setVisibility(View.VISIBLE);
			
		}
		
		
		if(dateFormat1.format(d1).equals(dateFormat1.format(d2))){
	                holder.time.setText(dateFormat2.format(d2));       
	        }
		else if(isSameWeek(d1, d2)== false){
		        holder.time.setText(dateFormat.format(d2));        
	        }else if(isSameWeek(d1, d2)== true){
	        	holder.time.setText(getWeek(d2)+" "+dateFormat2.format(d2));
	        }
	}
    /**
     * True when date2 falls at or after midnight starting DAY_OF_WEEK 1 of date1's week and
     * strictly before seven days later. A null date gives false.
     */
    public static boolean isSameWeek(Date date1, Date date2) {
    	 
        if(date1 == null || date2 == null) {   
            return false;   
        }   
        Calendar cal1 = Calendar.getInstance();   
        cal1.setTime(date1);   
        cal1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);   
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        
        Calendar cal2 = Calendar.getInstance();   
        cal2.setTime(cal1.getTime());   
        cal2.add(Calendar.DATE, 7);   
        
        Calendar target = Calendar.getInstance();   
        target.setTime(date2);   
        if(!target.before(cal1) && target.before(cal2) ==true) {   
            return true;   
        }else {
        	 return false;  
        }
    }   
    /**
     * Maps Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to the weekday name resources.
     * The monday string is only a starting value that a matching check replaces.
     */
    private String getWeek(Date data)
    {
    	 Resources res = getResources();
    	String temp = res.getString(R.string.monday);;
	    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(data);
	    
	    if(cal.get(Calendar.DAY_OF_WEEK) == 1)
	    {
	    	 temp  = res.getString(R.string.sunday);
	    }
	    if(cal.get(Calendar.DAY_OF_WEEK) == 2)
	    {
	    	temp = res.getString(R.string.monday);
	    }
	    if(cal.get(Calendar.DAY_OF_WEEK) == 3)
	    {
	    	temp = res.getString(R.string.tuesday);
	    }
	    if(cal.get(Calendar.DAY_OF_WEEK) == 4)
	    {
	    	temp = res.getString(R.string.wedenday);
	    }
	    if(cal.get(Calendar.DAY_OF_WEEK) == 5)
	    {
	    	temp = res.getString(R.string.thursday);
	    }
	    if(cal.get(Calendar.DAY_OF_WEEK) == 6)
	    {
	    	temp = res.getString(R.string.friday);
	    }
	    if(cal.get(Calendar.DAY_OF_WEEK) == 7)
	    {
	    	temp = res.getString(R.string.saturday);
	    }
	    
	    return temp;
    }
	/**
	 * Decodes a local image file at reduced size. A bounds-only pass reads the height, and the
	 * sample size is height / (100 × size). With size 2, a 1600 px tall image gives 1600 / 200 =
	 * 8. Results of 1 or less use 1, and RGB_565 halves memory per pixel.
	 */
	private Bitmap getSmallBitmap(String filePath, double size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap model = BitmapFactory.decodeFile(filePath, options);
		int scale = (int) ((float) options.outHeight / (float) (100 * size));
		if (scale <= 1) {
			scale = 1;
		}
		options.inSampleSize = scale;
		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inInputShareable = true;
		// A path that cannot be decoded gives null, which makes callers fall back to loading the
		// image over the network.
		Bitmap smallmodel = BitmapFactory.decodeFile(filePath, options);
		return smallmodel;
	}

	/**
	 * Splits a length in seconds into hours, minutes and seconds using the resource suffixes, and
	 * leaves out zero parts. Example: 3725 gives i = 62 and j = 5, then h = 1 and i = 2, so the
	 * result is 1 hour 2 minutes 5 seconds. An input of 0 gives "".
	 */
	private String getAudioLong(long long1) {
		String str = "";
		int i = (int) (long1 / 60);
		int j = (int) (long1 % 60);

		int h = i / 60;
		i = i % 60;
		if (h > 0) {
			str = str + h + getResources().getString(R.string.hour);
		}

		if (i > 0) {
			str = str + i + getResources().getString(R.string.minute);
		}

		if (j > 0) {
			str = str + j + getResources().getString(R.string.second);
		}

		return str;
	}

	/**
	 * Reloads the first page. At least 50 messages are loaded, or notReadCount when that is
	 * larger, so every unread message is in the list. The rows come back in the opposite order and
	 * are reversed to the oldest-first order the rest of the activity expects.
	 */
	public void loadData() {
		mNotifyMessagesList.clear();
		DBManager.Instance(this).getNotifyMessageDb();
		int history = 50;
		if (notReadCount > 50) {
			history = notReadCount;
		}
		DBManager.Instance(this).getNotifyMessageDb().queryChatMessageListByOtherJid(mNotifyMessagesList, mJid, mListView.getCount(), history);
		Collections.reverse(mNotifyMessagesList);
	}
	/**
	 * Adapter over mNotifyMessagesList. getItem and getItemId return placeholders, so the row
	 * views carry their message through tags and closures instead.
	 */
	public class MessagesListAdapter extends BaseAdapter {

		public int getCount() {
			return mNotifyMessagesList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// Must be at least one more than the largest value getItemViewType returns (13), or
			// ListView recycling breaks.
			return 14;
		}

		@Override
		public int getItemViewType(int position) {
			StudyMessage message = mNotifyMessagesList
					.get(position);
			// Types 1, 2, 3, 4, 8 and 6 map to a pair of view types: even for own messages (role
			// 0, right side) and odd for received ones. 20 to 22 share 10, 1000 is 11, and any
			// other type falls back to 0, the own text row.
			if (message.getMessageType() == 1 ) {
				if (message.getRole() == 0) {
					return 0;
				} else {
					return 1;
				}
			}else if (message.getMessageType() == 2) {
				if (message.getRole() == 0) {
					return 2;
				} else {
					return 3;
				}
			} else if (message.getMessageType() == 3) {
				if (message.getRole() == 0) {
					return 4;
				} else {
					return 5;
				}
			}else if(message.getMessageType() == 4) {
				if (message.getRole() == 0) {
					return 6;
				} else {
					return 7;
				}
			}else if(message.getMessageType() == 8) {
                if (message.getRole() == 0) {
                    return 8;
                } else {
                    return 9;
                }
			}else if(message.getMessageType()==20
					||message.getMessageType() == 21
					||message.getMessageType()==22) {
				return 10;
			}else if (message.getMessageType() == 1000){
				return 11;
			} else if (message.getMessageType() == 6) {
				
				if (message.getRole() == 0) {
					return 12;
				} else {
					return 13;
				}
			}

			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final StudyMessage message = mNotifyMessagesList
					.get(position);
			if (getItemViewType(position) == 0) {
				convertView = addRightTextMessage(message, convertView);
			} else if (getItemViewType(position) == 1) {
				convertView = addLeftTextMessage(message, convertView);
			} else if (getItemViewType(position) == 2) {
				convertView = addRightPictureMessage(message, convertView,
						position);
			} else if (getItemViewType(position) == 3) {
				convertView = addLeftPictureMessage(message, convertView,
						position);
			} else if (getItemViewType(position) == 4) {
				convertView = addRightSoundMessage(message, convertView);
			} else if (getItemViewType(position) == 5) {
				convertView = addLeftSoundMessage(message, convertView);
			} else if (getItemViewType(position) == 6) {
				convertView = addRightMedia(message, convertView);
			}
			else if (getItemViewType(position) == 7) {
				convertView = addLeftMedia(message, convertView);
			}
			else if (getItemViewType(position) == 8) {
				convertView = addNotificationView(message, convertView);
			}
			else if (getItemViewType(position) == 9) {
                convertView = addNotificationView(message, convertView);
            }else if (getItemViewType(position) == 10) {
                convertView = addNotifyFormat(message, convertView);
            }
			else if (getItemViewType(position) == 11) {
				convertView = addRemindView(message, convertView);
			} else if (getItemViewType(position) == 12) {
				convertView = addRightVideoMessage(message, convertView, position);
			}
			else if (getItemViewType(position) == 13) {
				convertView = addLeftVideoMessage(message, convertView, position);
			}
			
			// Received rows show the sender's name, taken from the roster nickname when
			// KernerHouse finds one and otherwise from the name stored in the message. Own rows
			// hide the name view if their layout has one.
			if (message.getRole() == 1) {
				TextView name = (TextView) convertView.findViewById(R.id.left_name);
				if(name!=null){
					StudyRouster rouster = KernerHouse.instance()
							.findRousterByJid(message.getFromJID(), NotificationChatActivity.this);
					if (rouster == null) {
						name.setText(message.getFromName());
					} else {
						name.setText(rouster.getNickName());
					}
				}
				
			} else {
				TextView name = (TextView) convertView.findViewById(R.id.left_name);
				if(name!=null){
					name.setVisibility(View.GONE);
				}
				
			}


			return convertView;
		}

	}

	/**
	 * One holder type serves every non-notification row. Each builder fills only the fields its
	 * layout has, and the four-slot arrays are used fully only by media rows.
	 */
	public final class ViewHolder {
		public ImageView headPhoto;
		public View item;
		public TextView message;
		public TextView title;
		public TextView fromTextView;
		public ImageView status;
		public ImageView[] messageImage = new ImageView[4];
		public ProgressBar[] progressBar =  new ProgressBar[4];
		public ImageView voiceImageView;
		public ImageView iv_noread_icon;
		public TextView time;
		public View view;
		public View layoutContent;
		public ImageView leftPlay,rightPlay,imageLeft,imageRight;
	}
    /**
     * Index of remindMessage in the current list, or -1 when there is no remind message, the list
     * is empty, or it is not loaded.
     */
    public int getPosition() {
    	if (remindMessage == null || mNotifyMessagesList ==null || mNotifyMessagesList.size() ==0) {
			return -1;
		}
    	
    	String rid = remindMessage.getId();
    	for (int i=0;i<mNotifyMessagesList.size();i++) {
			if (mNotifyMessagesList.get(i).getId().equals(rid)) {
				return i;
			}
		}
    	
    	return -1;
    }
  	/**
  	 * Runs the unread reminder only for account type 6 with a remind message and at least 20
  	 * unread. After ChatShowHelp refreshes, the list scrolls to the remind message, but index 0 is
  	 * left as is.
  	 */
  	private void setRemindShow() {
  		if (accountType == 6
  				&& remindMessage != null
  				&& notReadCount >= 20) {

  			ChatShowHelp helps = new ChatShowHelp(this, mRefreshableView,  mJid, mNotifyMessagesList);
  			helps.setRemindMessageAndType(remindMessage, remindType);
  			helps.setUIRefresh(new ChatShowHelp.UIRefresh() {
  				
  				@Override
  				public void refresh() {
  					if (mAdapter != null) {
  						int i = getPosition();
  						if (i > 0) {
  							// smoothScrollToPosition needs API level 8; older devices jump with
  							// setSelection.
  							if (Build.VERSION.SDK_INT >= 8) {
  				                mListView.smoothScrollToPosition(i);
  				            } else {
  				                mListView.setSelection(i);
  				            }
  						}
  					}
  				}
  			});
  			helps.remindShow();
  		}
  	}
	/**
	 * Dispatches every click on this screen: send, back, the add panel, picture, video and
	 * more-format actions, the smiley, voice and keyboard switches, and the filter popup buttons.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.send) {
			sendMessage();
		} else if (v.getId() == R.id.back ) {
			// Clearing the chat-from jid lets this conversation be opened again later, because
			// onCreate finishes at once when that jid already equals mJid.
			KernerHouse.instance().setChatFromJid("");
			if(!UrlConstant.mIsUiShow)
			{
				if (mPlayer != null) {
					try {
						mPlayer.stopPlayer();
					} catch (Exception e) {
					}
				}
			}
			mChatAcitivityHelp.hideSoftinput(v);
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			finish();
		}
		else if(v==this.mAddButton){
			mChatAcitivityHelp.closeExpressionWindow();
			mChatAcitivityHelp.hideSoftinput(v);
			mChatAcitivityHelp.closeSelectPic(1);
			mChatAcitivityHelp.showAddMore(0);
		}
		else if(v.getId() == R.id.add_pic)
		{
			mChatAcitivityHelp.showAddMore(1);
			mChatAcitivityHelp.showSelectPic();
			mChatAcitivityHelp.multiSelectPic();
		}
		else if(v.getId() == R.id.album)
		{
			mChatAcitivityHelp.showAddMore(1);
			mChatAcitivityHelp.closeSelectPic(1);
			imageIsOpen = true;
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			Intent intent = new Intent();
			intent.putExtra("type", 0);
			intent.putExtra("ID", mJid);
			intent.putExtra("methods", "send");
			intent.putExtra("messageType", 0);
			intent.putExtra("title", mNotifyName);
			intent.putExtra("level", level);
			intent.setClass(this, SendPitcureActivity.class);
			this.startActivity(intent);
		}
		else if(v.getId() == R.id.send_pic)
		{
			// Each picture chosen in the inline picker is compressed into a folder named after
			// mJid under the external directory, then sent as a type 2 message. The picker closes
			// afterwards even if sending fails.
			List<String> bitmaps = mChatAcitivityHelp.getSelectedList();
			if(bitmaps ==null || bitmaps.size() ==0)
			{
				return;
			}
			for (String str : bitmaps) {
				String pathString = ImageTools.saveCompressBitmp(Tools.getExternDir(this, 1) + "/"
						+ mJid, str);
				StudyMessage baseMessage = new StudyMessage();
				baseMessage.setImgContent(pathString);
				baseMessage.setToJid(mJid);
				baseMessage.setToName(mNotifyName);
				baseMessage.setMessageType(2);
				baseMessage.setLevel(level);
				StudyRouster user = KernerHouse.instance().getMyInfo(this);
				if(user!=null)
				{
					baseMessage.setFromImageURL(user.getHeadUrl());
					baseMessage.setFromName(user.getNickName());
				}
				
				if (level == 3) {
					new EncodeSendMessageThread(this, baseMessage, 1)
					.excueThread();
				} else if (level == 4) {
					new EncodeSendMessageThread(this, baseMessage, 2)
					.excueThread();
				}
			}
			mChatAcitivityHelp.closeSelectPic(0);
		}
		else if(v.getId() == R.id.add_video)
		{
			mChatAcitivityHelp.showAddMore(1);
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			startActivityForResult(new Intent(NotificationChatActivity.this, JcameraActivity.class),200);
		} 
		else if(v.getId() == R.id.take_pic)
		{
			mChatAcitivityHelp.showAddMore(1);
			imageIsOpen = true;
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			Intent intent = new Intent();
			intent.putExtra("type", 1);
			intent.putExtra("ID", mJid);
			intent.putExtra("methods", "send");
			intent.putExtra("messageType", 0);
			intent.putExtra("title", mNotifyName);
			intent.putExtra("level", level);
			intent.setClass(this, SendPitcureActivity.class);
			this.startActivity(intent);
			
		}
		else if(v.getId() == R.id.more_format)
		{
			mChatAcitivityHelp.showAddMore(1);
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			Intent intent = new Intent();
			intent.putExtra("ID", mJid);
			intent.putExtra("type", 2);
			// more_format always passes level 4, whatever this screen's level is.
			intent.putExtra("level", 4);
			intent.putExtra("notifymessage", mRichTextNotifyMessage);
			intent.setClass(this, MoreFormatActivity.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.notify)
		{
			mChatAcitivityHelp.showAddMore(1);
			Intent intent = new Intent();
			if (mPlayer != null) {
				try {
					mPlayer.stopPlayer();
				} catch (Exception e) {
				}
			}
			intent.putExtra("cluster", mCluster);
			intent.putExtra("from", 1);
			intent.setClass(this, NotifySendActivity.class);
			startActivity(intent);
			
		}else if (v == mSmileyButton) {
			mChatAcitivityHelp.showAddMore(1);
			mTalkButton.setVisibility(View.GONE);
			mContenEditText.setVisibility(View.VISIBLE);
			mKeyboardButton.setVisibility(View.GONE);
			mSoundButton.setVisibility(View.VISIBLE);
			mChatAcitivityHelp.showExpressionWindow(v);
			mChatAcitivityHelp.closeSelectPic(1);
		}
		else if (v == mSoundButton) {
			mChatAcitivityHelp.showAddMore(1);
			mSmileyButton.setVisibility(View.GONE);
			mChatAcitivityHelp.closeExpressionWindow();
			mChatAcitivityHelp.closeSelectPic(1);
			mChatAcitivityHelp.hideSoftinput(v);
			mTalkButton.setVisibility(View.VISIBLE);
			mContenEditText.setVisibility(View.GONE);
			mKeyboardButton.setVisibility(View.VISIBLE);
			mSoundButton.setVisibility(View.GONE);
		}else if (v == mKeyboardButton) {
			mSmileyButton.setVisibility(View.VISIBLE);
			mChatAcitivityHelp.showAddMore(1);
			mTalkButton.setVisibility(View.GONE);
			mContenEditText.setVisibility(View.VISIBLE);
			mKeyboardButton.setVisibility(View.GONE);
			mSoundButton.setVisibility(View.VISIBLE);
			mChatAcitivityHelp.closeSelectPic(1);
		}
		else if(v.getId() == R.id.data_filter)
		{
			operationTip(v);
		}
		else if(v.getId() == R.id.busines_filter_btn)
		{
			// The filter buttons only change MESSAGE_Type and redraw. The row builders hide or
			// show content when they are next called.
			MESSAGE_Type = BUSINESS_FILTER;
			mAdapter.notifyDataSetChanged();
			pop.dismiss();
		}
		else if(v.getId() == R.id.common_filter_btn)
		{
			MESSAGE_Type = COMMON_FILTER;
			mAdapter.notifyDataSetChanged();
			pop.dismiss();
		}
		else if(v.getId() == R.id.all_filter_btn)
		{
			MESSAGE_Type = ALL_FILTER;
			mAdapter.notifyDataSetChanged();
			pop.dismiss();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Result code 200 from the video recorder is accepted for any request code and sends the
		// video straight away.
		if (resultCode == 200) {
			videoContent = data.getStringExtra("videoPath");
			videoLong = data.getStringExtra("videoLong");
			videoImgUrl = data.getStringExtra("videoImgUrl");
			sendVideoMessage();
		}
		
		// result of the @member picker
		if(requestCode == 99 && resultCode == 99){
			StudyRouster rouster = (StudyRouster) data.getSerializableExtra("rouster");
			if(rouster != null){
				final String displayName = "@" + rouster.getNickName();
				int index = mContenEditText.getSelectionStart();
				// Caps the input at 500 characters. Example: a 3-character "@Li" with the cursor
				// at 498 gives 3 + 498 + 1 = 502, which is rejected with a toast.
				if(displayName.length() + index +1 > 500){
					Toast.makeText(NotificationChatActivity.this, "内容超长，请先删除部分内容再@", Toast.LENGTH_SHORT).show();
					return;
				}
				// Deletes the "@" typed just before the cursor, which opened the picker, then
				// inserts the mention span and a tab. If nothing was picked, the "@" is removed as
				// well.
				mContenEditText.getText().delete(index-1, index);
				editTextUtil.insertSpan(displayName, rouster.getJid());
				index = mContenEditText.getSelectionStart();
				mContenEditText.getText().insert(index, "\t");
				
			}else{
				int index = mContenEditText.getSelectionStart();
				mContenEditText.getText().delete(index-1, index);
			}
		}
	}
	
	/**
	 * Returns true when the roster is not already in selectRousters by jid, and false for a null
	 * roster or null list.
	 */
	private boolean isAdd(StudyRouster rouster){
		if(selectRousters == null || rouster == null){
			return false;
		}
		for(StudyRouster r : selectRousters){
			if(r.getJid().equals(rouster.getJid())){
				return false;
			}
		}
		return  true;
	}

	/**
	 * Builds a type 6 message with the video path in audioContent and the thumbnail path in
	 * imgContent. The thumbnail is a 240×240 crop of the MINI_KIND frame saved to videoImgUrl. A
	 * length that cannot be parsed becomes 0.
	 */
	private void sendVideoMessage() {

		if (videoLong.length() == 0) {
			PreferencesUtils.showMsg(this, getString(R.string.video_not_empty));
			return;
		}

		StudyMessage baseMessage = new StudyMessage();
		baseMessage.setAudioContent(videoContent);
		videoImg = ThumbnailUtils.extractThumbnail(
				ThumbnailUtils.createVideoThumbnail(videoContent, Thumbnails.MINI_KIND),
				240, 240);
		UploadFile.saveBitmap2SDCard(videoImg, videoImgUrl);
		try {
			baseMessage.setAudioLong(Integer.valueOf(videoLong));
		} catch (Exception e) {
			baseMessage.setAudioLong(0);
		}
		baseMessage.setImgContent(videoImgUrl);
		baseMessage.setMessageType(6);
		baseMessage.setLevel(level);
		baseMessage.setFromJID(login);
		baseMessage.setToJid(mJid);
		baseMessage.setToName(mNotifyName);
		StudyRouster user = KernerHouse.instance().getMyInfo(this);
		if (user != null) {
			baseMessage.setFromImageURL(user.getHeadUrl());
			baseMessage.setFromName(user.getNickName());
		}
		if (level == 3) {
			new EncodeSendMessageThread(this, baseMessage, 1).excueThread();;
		} else if (level == 4) {
			new EncodeSendMessageThread(this, baseMessage, 2).excueThread();;
		}
	}
	
	/**
	 * Sends the input as a type 1 message. It refuses empty input and an offline state, and
	 * schedules the scroll to the bottom.
	 */
	public void sendMessage() {
		String str = mContenEditText.getText().toString();
		if(str.length()==0)
		{
			PreferencesUtils.showMsg(this, getResources().getString(R.string.input_content));
			return;
		}
		if (!UrlConstant.mIsNetConnect) {
			PreferencesUtils.showMsg(this, getResources().getString(R.string.net_connect_failed));
			return;
		}
		StudyMessage baseMessage = new StudyMessage();
		baseMessage.setTextContent(str);
		baseMessage.setFromJID(login);
		baseMessage.setToJid(mJid);
		baseMessage.setToName(mNotifyName);
		baseMessage.setLevel(level);
		baseMessage.setMessageType(1);
		StudyRouster user = KernerHouse.instance().getMyInfo(this);
		if(user!=null)
		{
			baseMessage.setFromImageURL(user.getHeadUrl());
			baseMessage.setFromName(user.getNickName());
		}
		mBottomHandler.postDelayed(mScrollToBottom, 100);
		// The mention jids are read from the spans before setText("") clears the box, because
		// clearing it removes the spans.
		baseMessage.setAppointJids(editTextUtil.getAllMyImageSpanDistinctReturnString());
		mContenEditText.setText("");
		if (level == 3) {
			new EncodeSendMessageThread(this, baseMessage, 1).excueThread();
			return;
		} 
		if (level == 4) {
			new EncodeSendMessageThread(this, baseMessage, 2).excueThread();
			return;
		}
	}

	@Override
	protected void onResume() {
		if(imageIsOpen)
		{
			imageIsOpen = false;
		}
		super.onResume();
		// Opening the screen marks the whole conversation read in the database and posts on_read.
		// Setting the chat-from jid makes a second launch for the same conversation finish at
		// once.
		DBManager.Instance(this).getNotifyMessageDb().updateMessageStatusByGroupJid(1, mJid);
        IMessageEvent event = new IMessageEvent(mJid, eMsgExecution.on_read);
        EventBus.getDefault().post(event);
	    KernerHouse.instance().setKeyHomeDown(false);
		KernerHouse.instance().setChatFromJid(mJid);	
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The reminder waits for the first window focus, when the list has been laid out and can
		// scroll to the remind message.
		if(hasFocus && isFirst)
		{
			setRemindShow();
			isFirst = false;
		}
	}
/**
 * second is in milliseconds: anything under 2000 is rejected as too short. The stored length is
 * truncated to whole seconds, so 3500 ms becomes 3.
 */
public void sendSoundMessage(long second, String url) {
		
		if (second < 2000) {
			Toast.makeText(this, R.string.time_samll, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!UrlConstant.mIsNetConnect) {
			PreferencesUtils.showMsg(this, getResources().getString(R.string.net_connect_failed));
			return;
		}
		StudyMessage baseMessage = new StudyMessage();
		baseMessage.setAudioLong((int)second / 1000);
		baseMessage.setAudioContent(url);
		baseMessage.setFromJID(login);
		baseMessage.setToJid(mJid);
		baseMessage.setMessageType(3);
		baseMessage.setLevel(level);
		baseMessage.setToName(mNotifyName);
		if (studyRouster == null) {
			Toast.makeText(NotificationChatActivity.this,
					R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
					.show();

			return;
		}
		baseMessage.setFromImageURL(studyRouster.getHeadUrl());
		baseMessage.setFromName(studyRouster.getNickName());
		mBottomHandler.postDelayed(mScrollToBottom, 100);
		if (level == 3) {
			new EncodeSendMessageThread(this, baseMessage, 1).excueThread();
			return;
		} 
		if (level == 4) {
			new EncodeSendMessageThread(this, baseMessage, 2).excueThread();
			return;
		}
		
		
	}
	/**
	 * Returns the index of the last message with this id, or -1. The loop does not stop at the
	 * first match.
	 */
	public int findMessageById(String id) {
		int index = -1;
		for (int i = 0; i < mNotifyMessagesList.size(); i++) {
			if (mNotifyMessagesList.get(i).getId().equals(id)) {
				index = i;
			}
		}
		return index;
	}
	@Override
	protected void onPause() {
		super.onPause();
		KernerHouse.instance().setKeyHomeDown(true);
	}	
	
	@Override
	protected void onStop() {
		// Leaving the foreground clears the chat-from jid, so the duplicate check in onCreate only
		// applies while this screen is visible.
		KernerHouse.instance().setChatFromJid("");
	    KernerHouse.instance().setKeyHomeDown(false);
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Closes mControl and the help's player, clears the chat-from jid and posts a ChatEvent
		// for mJid. It then stops mPlayer, and any failure during teardown is swallowed.
		super.onDestroy();
		try {
			if (mControl != null) {
				mControl.close();
				KernerHouse.instance().setKeyHomeDown(false);
				mChatAcitivityHelp.stopPlayer();
				KernerHouse.instance().setChatFromJid("");
				ChatEvent event = new ChatEvent(mJid);
				EventBus.getDefault().post(event);
			}
			if(mPlayer != null)
			{
				mPlayer.stopPlayer();
			}
		} catch (Exception e) {
		}
	}
	
	// pull-to-refresh: load older messages from the local db, otherwise request them from the server
	Handler handler = new Handler(){
		// Loads the next older page from the database, starting at the current list size. Each row
		// is inserted at index 0 in turn, so the last element of the query ends up first.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String jid = "";
			// Server history requests prefix the jid with "*" for account type 6 and "#" for type
			// 4. Other accounts send it bare.
			if(accountType==6){
				jid = "*" + mJid;
			}else if(accountType==4){
				jid = "#" + mJid;
			}else{
				jid = mJid;
			}
			List<StudyMessage> list = new ArrayList<StudyMessage>();
			DBManager.Instance(NotificationChatActivity.this).getNotifyMessageDb().queryChatMessageListByOtherJid(list, mJid, mNotifyMessagesList.size());
			if(list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					final StudyMessage message = list.get(i);
					mNotifyMessagesList.add(0,message);
				}
				mRefreshableView.finishRefresh();
				mAdapter.notifyDataSetChanged();
			}else {
				// With no local rows left, asks the server for messages before the oldest shown
				// date, or before now when the list is empty. finishRefresh is not called on this
				// path; the on_histroy_msg branch of onUiChange calls it.
				if (mNotifyMessagesList.size() > 0) {
					MessageEvent event1 = new MessageEvent(jid, mNotifyMessagesList.get(0).getDate(), messageEnum.load_message);
					EventBus.getDefault().post(event1);
				} else {
					MessageEvent event1 = new MessageEvent(jid, System.currentTimeMillis(), messageEnum.load_message);
					EventBus.getDefault().post(event1);
				}
			}
		}
	};  
	@Override
	public void onRefresh(RefreshableView view) {
		// The refresh waits 2 s before the handler loads.
		handler.sendEmptyMessageDelayed(1, 2000);
	}
	/**
	 * Long-press dialog for the message in v's tag. The second button's label and action depend on
	 * the message type, and the first button deletes the message.
	 */
	private void showDiloag(View v) {
		mCurSelMessage = (StudyMessage)v.getTag();
		View view = mInflater.inflate(R.layout.item_long_click, null);
		final Dialog dlg = new Dialog(this, R.style.alertdialog_theme);
		dlg.setContentView(view);
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);int type = mCurSelMessage.getMessageType();
		TextView title=(TextView) view.findViewById(R.id.title);
		TextView cancel=(TextView) view.findViewById(R.id.textView1);
		TextView forward=(TextView) view.findViewById(R.id.textView2);
		String txtString = "";
		// Labels by type: 1 copy, 2 big picture, 3 listen, 6 cancel, 8 and 22 view original, 1000
		// and 100 to 103 a generic label, and 4, 20 and 21 their own. Types not listed leave the
		// button blank.
		if (mCurSelMessage.getMessageType() == 1) {
			title.setText(R.string.text_msg);
			txtString = getResources().getString(R.string.copy);
		}else if (mCurSelMessage.getMessageType() == 2) {
			txtString = getResources().getString(R.string.big_pic);
			title.setText(R.string.image);
		}else if (mCurSelMessage.getMessageType() == 3) {
			txtString = getResources().getString(R.string.listen_frist);
			title.setText(R.string.audio);
		}else if (mCurSelMessage.getMessageType() == 4) {
			txtString = getResources().getString(R.string.chanel);
			title.setText(R.string.media);
		}else if (mCurSelMessage.getMessageType() == 6) {
			txtString = getResources().getString(R.string.cancel);
			title.setText(R.string.clickvideo);
		}else if (mCurSelMessage.getMessageType() == 8) {
			txtString = getResources().getString(R.string.to_see_the_original);
			title.setText(R.string.notify_delet_title);
		}else if (mCurSelMessage.getMessageType() == 20) {
			txtString = getResources().getString(R.string.chanel);
			title.setText(R.string.file);
		}else if (mCurSelMessage.getMessageType() == 21) {
			txtString = getResources().getString(R.string.chanel);
			title.setText(R.string.music);
		}else if (mCurSelMessage.getMessageType() == 22) {
			txtString = getResources().getString(R.string.to_see_the_original);
			title.setText(R.string.link);
		}else if (mCurSelMessage.getMessageType() == 1000) {
			title.setText("提醒消息");
			txtString = getResources().getString(R.string.chanel);
		}
		else if(mCurSelMessage.getMessageType() == 100 || 
				mCurSelMessage.getMessageType() == 101 ||
				mCurSelMessage.getMessageType() == 102 ||
				mCurSelMessage.getMessageType() == 103){
			title.setText("消息");
			txtString = getResources().getString(R.string.chanel);
		}
		
		forward.setText(txtString);
		cancel.setText(R.string.del_btn);
		forward.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				try {
					if (mCurSelMessage.getMessageType() == 1) {
						ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(mCurSelMessage.getTextContent());
					}else if (mCurSelMessage.getMessageType() == 2) {
						if (mPlayer != null) {
							try {
								mPlayer.stopPlayer();
							} catch (Exception e) {
							}
						}
						Intent intent = new Intent();
				        intent.setClass(NotificationChatActivity.this, HomeWorkImageShow.class);
				        intent.putExtra("path", mCurSelMessage.getImgContent());
						NotificationChatActivity.this.startActivity(intent);
					}else if (mCurSelMessage.getMessageType() == 3) {
						// Listening needs the message still in the list and a holder saved by a
						// voice or video long press. Otherwise the tap does nothing.
						int index = findMessageById(mCurSelMessage.getId());
						if(index == -1)
						{
							return;
						}
						String url = mCurSelMessage.getAudioContent();
						if(mCurSelHolder!=null){
							mChatAcitivityHelp.startPlaySound(url, mCurSelHolder.voiceImageView,
									mCurSelMessage.getId());
						}
					}else if (mCurSelMessage.getMessageType() == 8) {
						Intent intent = new Intent(NotificationChatActivity.this, WebviewActivity.class);
						intent.putExtra("title", getResources().getString(R.string.details));
						intent.putExtra("url", mCurSelMessage.getNotifyUrl());
						if(mCurSelMessage.getFromJID().equals(PreferencesUtils.getSharePreStr(NotificationChatActivity.this, "account_username")))
						{
							intent.putExtra("ISMYSELF", true);
						}else
						{
							intent.putExtra("ISMYSELF", false);
						}
						if(mCurSelMessage.getNotifyUrl().contains("&messagefrom=rms")){
							String rmsUrl = mCurSelMessage.getNotifyUrl();
							int rmsStart = rmsUrl.indexOf("rmsCode=");
							int rmsEnd = rmsUrl.indexOf("&", rmsStart);
							intent.putExtra("resid", rmsUrl.substring(rmsStart+8, rmsEnd == -1 ? rmsUrl.length() : rmsEnd));
							intent.putExtra("restitle",  mCurSelMessage.getMessageTitle());
						}
						intent.putExtra("canComplaint", true);
						if (mPlayer != null) {
							try {
								mPlayer.stopPlayer();
							} catch (Exception e) {
							}
						}
						NotificationChatActivity.this.startActivity(intent);
					}else if (mCurSelMessage.getMessageType() == 22) {
						try {
							Intent intent = new Intent(NotificationChatActivity.this, WebviewActivity.class);
							intent.putExtra("title", getResources().getString(R.string.details));
							intent.putExtra("url", mCurSelMessage.getNotifyUrl());
							if(mCurSelMessage.getFromJID().equals(PreferencesUtils.getSharePreStr(NotificationChatActivity.this, "account_username")))
							{
								intent.putExtra("ISMYSELF", true);
							}else
							{
								intent.putExtra("ISMYSELF", false);
							}
							if(mCurSelMessage.getNotifyUrl().contains("&messagefrom=rms")){
								String rmsUrl = mCurSelMessage.getNotifyUrl();
								int rmsStart = rmsUrl.indexOf("rmsCode=");
								int rmsEnd = rmsUrl.indexOf("&", rmsStart);
								intent.putExtra("resid", rmsUrl.substring(rmsStart+8, rmsEnd == -1 ? rmsUrl.length() : rmsEnd));
								intent.putExtra("restitle",  mCurSelMessage.getMessageTitle());
							}
							intent.putExtra("canComplaint", true);
							if (mPlayer != null) {
								try {
									mPlayer.stopPlayer();
								} catch (Exception e) {
								}
							}
							NotificationChatActivity.this.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception localError) {
				}
				dlg.dismiss();
			}
		});
		// Delete removes the message from the database and the list, then posts the on_del event
		// that onUiChange(IMessageEvent) uses to pull in an older message.
		cancel.setOnClickListener(new OnClickListener() {

			public void onClick(View paramView) {
				try {
					DBManager.Instance(NotificationChatActivity.this).getNotifyMessageDb()
							.deleteOneNotifyMessage(mCurSelMessage);
				mNotifyMessagesList
							.remove(mCurSelMessage);
				mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
				
				IMessageEvent event = new IMessageEvent(mCurSelMessage, eMsgExecution.on_del);
				EventBus.getDefault().post(event);
				dlg.dismiss();
			}
		});
        Window window = dlg.getWindow();
        LayoutParams lp = window.getAttributes();
        lp.width =  LayoutParams.FILL_PARENT;
        dlg.show();
	}
	@SuppressLint("NewApi")
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_MESSAGE_DELETE_ID:
			try {
				DBManager.Instance(this).getNotifyMessageDb()
						.deleteOneNotifyMessage(mCurSelMessage);
			mNotifyMessagesList
						.remove(mCurSelMessage);
			mAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
			
			IMessageEvent myChatEvent = new IMessageEvent(
			        mCurSelMessage, eMsgExecution.on_del);
			EventBus.getDefault().post(myChatEvent);
			break;
		case MENU_MESSAGE_OTHER_ID:
			try {
				if (mCurSelMessage.getMessageType() == 1) {
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(mCurSelMessage.getTextContent());
				}else if (mCurSelMessage.getMessageType() == 2) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					Intent intent = new Intent();
			        intent.setClass(this, HomeWorkImageShow.class);
			        intent.putExtra("path", mCurSelMessage.getImgContent());
					this.startActivity(intent);
				}else if (mCurSelMessage.getMessageType() == 3) {
					int index = findMessageById(mCurSelMessage.getId());
					if(index == -1)
					{
						return false;
					}
					String url = mCurSelMessage.getAudioContent();
					if(mCurSelHolder!=null){
						mChatAcitivityHelp.startPlaySound(url, mCurSelHolder.voiceImageView,
								mCurSelMessage.getId());
					}
				}else if (mCurSelMessage.getMessageType() == 22) {
					if (mPlayer != null) {
						try {
							mPlayer.stopPlayer();
						} catch (Exception e) {
						}
					}
					Intent intent = new Intent(this, WebviewActivity.class);
					intent.putExtra("title", getResources().getString(R.string.notify_delet_title));
					intent.putExtra("url", mCurSelMessage.getNotifyUrl());
					intent.putExtra("canComplaint", true);
					this.startActivity(intent);
				}
			} catch (Exception localError) {
			}
			break;
		case MENU_MESSAGE_RESEND:
			if (studyRouster == null) {
				Toast.makeText(this,
						R.string.failed_to_load_my_info, Toast.LENGTH_SHORT)
						.show();

				return false;
			}
			
			mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
			mCurSelMessage.setFromName(studyRouster.getNickName());
			mCurSelMessage.setStatus(3);
			if (level == 3) {
				new EncodeSendMessageThread(this,
						mCurSelMessage, 1).excueThread();
			} else if (level == 4) {
				new EncodeSendMessageThread(this,
						mCurSelMessage, 2).excueThread();
			}
			break;
		}
		return super.onContextItemSelected(item);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first asks mChatAcitivityHelp.cancelSpannal; when it returns true the key is
		// consumed and the screen stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mChatAcitivityHelp.cancelSpannal()){
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	};
}
