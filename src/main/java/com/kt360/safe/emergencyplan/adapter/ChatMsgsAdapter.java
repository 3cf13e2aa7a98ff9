/*
 * Renders a chat list in which each StudyMessage becomes one of thirteen row kinds: text, picture,
 * sound and mixed-media rows drawn on the right for role 0 and on the left otherwise, notification
 * cards, notice-format rows and two kinds of remind bars. getItemViewType maps message type and
 * role to a kind, and getView dispatches to the matching add builder. Each builder inflates or
 * reuses the row, caches its views in a ViewHolder or NotifyViewHolder tag, and leaves binding to
 * shared helpers such as textEvent, pictureEvent, soundEvent, mediaEvent, setTimeAndPhoto and
 * setTime. Audio play, ordered play and stop are delegated to the ChatMsgsHelp passed in, and most
 * click handlers call stopPlayer first so a running clip halts before the next action. Own rows at
 * status 2 show an icon that resends through EncodeSendMessageThread, and rows stuck at status 3
 * for over ten minutes are moved to 2 and saved, as are notification read and confirm states.
 */
package com.kt360.safe.emergencyplan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.Presenter.HttpGetRequestInterface;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.activity.ImagePagerActivity;
import com.kt360.safe.activity.WebviewActivity;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.ChatMsgsHelp;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.HomeWorkImageShow;
import com.kt360.safe.notify.adjust.ConfirmMemberActivity;
import com.kt360.safe.utils.ExpressionUtil;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The builders inflate rows with a null parent, which the InflateParams lint check flags; with a
 * null parent the layout_ attributes on each row layout's root are not applied by the inflater.
 */
@SuppressLint("InflateParams")
public class ChatMsgsAdapter extends BaseAdapter {
	/**
	 * Number of row kinds getItemViewType can return, 0 through 12; ListView sizes its recycler by
	 * it, so any new kind needs this count raised, because a type at or above it is out of range.
	 */
	private static final int ITEM_COUNT = 13;

	/**
	 * login is the account name read from preferences at construction and is compared with sender
	 * JIDs to tell whether the current user sent a notification; mJid keeps the fromJid given to
	 * the constructor.
	 */
	public String mJid = "", token = "", login = "";
	/**
	 * The current user's own roster entry, looked up once through queryByPtotypeandJid(5, login);
	 * every resend handler copies its head URL and nickname onto the message and shows a toast
	 * instead of resending when it is null.
	 */
	private StudyRouster studyRouster;

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Owns audio playback; the adapter never plays sound itself and only forwards play, ordered
	 * play and stop requests to it.
	 */
	private ChatMsgsHelp mChatAcitivityHelp;

	/**
	 * Options for the single-picture rows: notify_default while loading, for an empty URI and on
	 * failure, memory and disk caching, and 8-pixel rounded corners.
	 */
	private DisplayImageOptions options;

	/**
	 * The caller's list, kept by reference; positions, setTime's neighbour check and
	 * findMessageById all read it directly, so edits to it show on the next bind.
	 */
	private List<StudyMessage> mDataList;
	/**
	 * Overwritten by each resend click with the message stored in the tapped status icon's tag.
	 */
	private StudyMessage mCurSelMessage; // 此对象用在重新发送onclick使用

	/**
	 * Called back when the current user taps a type 401 remind bar that names them; while it is
	 * null such taps do nothing.
	 */
	private MyTaskMsgClickListener mMyTaskMsgClickListener;

	// 任务消息点击回调
	public interface MyTaskMsgClickListener {
		void myTaskMsgClickListener();
	}

	/**
	 * Reads the login name and the EncodeStr value from shared preferences and runs the roster
	 * query for studyRouster, so construction touches preferences and the database on the calling
	 * thread.
	 */
	public ChatMsgsAdapter(Context mContext, String fromJid, ChatMsgsHelp chatAcitivityHelp,List<StudyMessage> list) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.mDataList = list;
		this.login = PreferencesUtils.getSharePreStr(mContext, "account_username");
		this.token = PreferencesUtils.getSharePreStr(mContext, "EncodeStr");
		studyRouster = DBManager.Instance(mContext).getRousterDb().queryByPtotypeandJid(5,login);
		this.mJid = fromJid;
		this.mChatAcitivityHelp = chatAcitivityHelp;

		// Built once and reused by pictureEvent for every picture row.
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.notify_default)
				.showImageForEmptyUri(R.drawable.notify_default)
				.showImageOnFail(R.drawable.notify_default).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(8))
				.build();
	}

	@Override
	public int getViewTypeCount() {
		return ITEM_COUNT;
	}

	public int getCount() {
		return mDataList.size();
	}

	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Picks the builder for the row kind; ListView only hands back a convertView of the same kind,
	 * so each builder can cast its tag to the holder type it created on inflate.
	 */
	public View getView(final int position, View view, ViewGroup arg2) {
		StudyMessage msg = mDataList.get(position);
		if (getItemViewType(position) == 0)
			view = addRightTextMessage(msg, view);
		else if (getItemViewType(position) == 1)
			view = addLeftTextMessage(msg, view);
		else if (getItemViewType(position) == 2)
			view = addRightPictureMessage(msg, view, position);
		else if (getItemViewType(position) == 3)
			view = addLeftPictureMessage(msg, view, position);
		else if (getItemViewType(position) == 4)
			view = addRightSoundMessage(msg, view, position);
		else if (getItemViewType(position) == 5)
			view = addLeftSoundMessage(msg, view, position);
		else if (getItemViewType(position) == 6)
			view = addRightMedia(msg, view);
		else if (getItemViewType(position) == 7)
			view = addLeftMedia(msg, view);
		else if (getItemViewType(position) == 8)
			view = addNotificationView(msg, view);
		else if (getItemViewType(position) == 9)
			view = addNotificationView(msg, view);
		else if (getItemViewType(position) == 10) {
			view = addNotifyFormat(msg, view);
		} else if (getItemViewType(position) == 11)// 提醒
		{
			view = addRemindView(msg, view);
		} else if (getItemViewType(position) == 12)// YA
		{
			view = addYARemindView(msg, view);
		}
		// Only role 1 rows get the left_name label filled, preferring the nickname KernerHouse
		// finds for the sender JID over the name stored on the message; other rows hide the label
		// when their layout has one, and notification rows have none.
		if (msg.getRole() == 1) {
			TextView tv_name_view = (TextView) view.findViewById(R.id.left_name);

			if (tv_name_view != null) {
				StudyRouster rouster = KernerHouse.instance().findRousterByJid(msg.getFromJID(), mContext);
				if (rouster != null) {
					tv_name_view.setText(rouster.getNickName());
				} else {
					tv_name_view.setText(msg.getFromName());
				}
			}
		} else {
			TextView tv_name_view = (TextView) view.findViewById(R.id.left_name);
			if (tv_name_view != null) {
				tv_name_view.setVisibility(View.GONE);
			}
		}
		return view;
	}

	/**
	 * Views of notify_list_item for kinds 8 and 9; addNotificationView fills every field on
	 * inflate and stores the holder as the row tag.
	 */
	public class NotifyViewHolder {
		RelativeLayout rootLayout;
		LinearLayout containerLayout;
		TextView title;

		RelativeLayout confirmLayout;
		TextView content;
		TextView from;
		ImageView confirmFlag;
		TextView time;
		TextView timeDivider;
		ImageView image;
		TextView type;

		LinearLayout checkmemberLayout;
		TextView allCount;
		TextView unconfirmCount;
		ImageView checkmember;
		ImageView readMore;
		TextView linetop;
		TextView line;

		LinearLayout memberLayout;
		RelativeLayout readmoreLayout;

		RelativeLayout bgChangeLayout;

		LinearLayout voice;
		TextView length;
		ImageView audio;
	}

	/**
	 * Types 1, 2, 3, 4 and 8 give an even kind for role 0 and the next odd kind for any other
	 * role, e.g. type 3 with role 1 gives 5, a left sound row; 20 to 22 give 10, 1000 and 402 give
	 * 11, 400, 401 and 403 give 12, and every other type falls back to 0, a right text row.
	 */
	@Override
	public int getItemViewType(int position) {
		StudyMessage msg = mDataList.get(position);
		if (msg.getMessageType() == 1) {
			if (msg.getRole() == 0)
				return 0;
			return 1;
		} else if (msg.getMessageType() == 2) {
			if (msg.getRole() == 0)
				return 2;
			return 3;
		} else if (msg.getMessageType() == 3) {
			if (msg.getRole() == 0)
				return 4;
			return 5;
		} else if (msg.getMessageType() == 4) {
			if (msg.getRole() == 0)
				return 6;
			return 7;
		}

		else if (msg.getMessageType() == 8) {
			if (msg.getRole() == 0)
				return 8;
			return 9;
		} else if (msg.getMessageType() == 20
				|| msg.getMessageType() == 21
				|| msg.getMessageType() == 22) {

			return 10;// 其他 文件签收 图文
		} else if (msg.getMessageType() == 1000
				|| msg.getMessageType() == 402) // 提醒
		{
			return 11;
		} else if (msg.getMessageType() == 400
				|| msg.getMessageType() == 401
				|| msg.getMessageType() == 403) {
			return 12;
		}
		return 0;
	}

	// YA小黄条
	@SuppressLint("InflateParams")
	public View addYARemindView(final StudyMessage msg, View view) {
		// Binds a remind bar for types 400, 401 and 403 from the JSON stored in the message note,
		// choosing the side icon, the task icon and the time label from the type.
		ViewHolder holder;
		if (view == null ) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.chat_item_ya_remind_layout, null);
			holder.time = (TextView) view.findViewById(R.id.time);
			holder.status = (ImageView) view.findViewById(R.id.iv_plan_type_icon);
			holder.message = (TextView) view.findViewById(R.id.tv_yadt_content);
			holder.headPhoto = (ImageView) view.findViewById(R.id.iv_my_task_icon);
			holder.title = (TextView) view.findViewById(R.id.tv_ya_time);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The content is turned into a SpannableString by ExpressionUtil before it is set.
		SpannableString spannableString = ExpressionUtil.getExpressionString(mContext, msg.getTextContent(), 0);
		holder.message.setText(spannableString);
		int msgType = msg.getMessageType();
		// 400 and 403 get the red side icon; the other type reaching here, 401, gets the yellow
		// one.
		if (msgType == 400 || msgType == 403) {
			holder.status.setBackgroundResource(R.drawable.plan_task_msg_left_red);
		} else {
			holder.status.setBackgroundResource(R.drawable.plan_task_msg_left_yellow);
		}

		try{
			String note = msg.getNote();
			// A note that is not valid JSON throws here; the catch only prints the trace, so the
			// task icon, time label and click listener are not set for that bind.
			final JSONObject obj = new JSONObject(note);
			boolean flag = false;
			if (msgType == 401) {
				// taskNoticeUserCode is read as a comma-separated list; a comma is appended to
				// both the list and the login name so the last entry also ends with one. Example:
				// list "u1,u2" becomes "u1,u2," and login "u2" becomes "u2,", which is contained,
				// so the task icon shows and taps are enabled.
				String id = PreferencesUtils.isNull(obj, "taskNoticeUserCode");
				id += ",";
				String name = PreferencesUtils.getSharePreStr(mContext, "account_username");
				name += ",";
				if (id.contains(name)) {
					holder.headPhoto.setVisibility(View.VISIBLE);
					flag = true;
				} else {
					holder.headPhoto.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.headPhoto.setVisibility(View.INVISIBLE);
			}

			// The timestamp key depends on type: startTime for 400 and 403 and taskStartTime for
			// 401; a value of zero or less shows the no-time text instead.
			long time = 0L;
			if (msgType == 400 || msgType == 403) {
				time = PreferencesUtils.isLong(obj, "startTime");
			} else if (msgType == 401) {
				time = PreferencesUtils.isLong(obj, "taskStartTime");
			}else if (msgType == 402) {
				time = PreferencesUtils.isLong(obj, "receiptTime");
			}

			if (time > 0L) {
				// Formatted with com.kt360.safe.utils.Utils as month/day and time to the second.
				holder.title.setText(Utils.formatDate(time, "MM/dd HH:mm:ss"));
			} else {
				holder.title.setText("时间:无");
			}

			// 执行响应事件
			final boolean finalFlag = flag;
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// 执行人可以响应
					if (finalFlag && mMyTaskMsgClickListener != null) {
						stopPlayer();
						mMyTaskMsgClickListener.myTaskMsgClickListener();
					}
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}

		// Runs after the try, so the date header is set even when the note fails to parse.
		setTime(holder, msg);
		return view;
	}

	// 其他小黄条(提醒)
	@SuppressLint("InflateParams")
	public View addRemindView(final StudyMessage msg, View view) {
		// Binds a plain remind bar for types 1000 and 402; the 14dp text size is applied once on
		// inflate, while content and date header are bound on every pass.
		ViewHolder holder;
		if (view == null ) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.chat_remind_model, null);
			holder.time = (TextView) view.findViewById(R.id.time);
			holder.message = (TextView) view.findViewById(R.id.text);
			holder.message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		SpannableString spannableString = ExpressionUtil.getExpressionString(mContext, msg.getTextContent(), 0);
		holder.message.setText(spannableString);

		setTime(holder, msg);
		return view;
	}

	// 文件簽收 圖文 其他
	@SuppressLint("InflateParams")
	public View addNotifyFormat(final StudyMessage message, View view) {
		// Binds types 20, 21 and 22 in one layout: messageImage[0] serves as the play button for
		// 20, the file icon for 21 and the cover image for 22, and status acts as the stop button.
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.chat_notify_item, null);
			holder.headPhoto = (ImageView) view.findViewById(R.id.head);
			holder.message = (TextView) view.findViewById(R.id.content);

			holder.messageImage[0] = (ImageView) view
					.findViewById(R.id.image_play);
			holder.status = (ImageView) view.findViewById(R.id.image_stop);

			holder.time = (TextView) view.findViewById(R.id.time);
			holder.layoutContent = view.findViewById(R.id.layout_content);
			holder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.progressBar1);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Forced visible on every bind, whatever state the reused row was in.
		view.findViewById(R.id.relative).setVisibility(View.VISIBLE);
		view.findViewById(R.id.layout_head).setVisibility(View.VISIBLE);
		view.findViewById(R.id.layout_content).setVisibility(View.VISIBLE);

		final ImageView sound = holder.messageImage[0];
		// The play listener is attached for all three types but acts only for 20, passing the
		// notify URL and message id to the helper.
		holder.messageImage[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (message.getMessageType() == 20) {
					stopPlayer();
					mChatAcitivityHelp.play(message.getNotifyUrl(),message.getId());
				}
			}
		});

		// The stop button stops both through stopPlayer and through the helper's stop.
		holder.status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				stopPlayer();
				mChatAcitivityHelp.stop();
			}
		});

		holder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayer();
			}
		});
		// For type 20 the sound status selects one control: 0 shows the play image, 1 the progress
		// bar and 2 the stop image.
		if (message.getMessageType() == 20) {
			if (message.getSoundStatus() == 0) {
				holder.messageImage[0].setVisibility(View.VISIBLE);
				holder.progressBar[0].setVisibility(View.GONE);
				holder.status.setVisibility(View.GONE);
			} else if (message.getSoundStatus() == 1) {
				holder.messageImage[0].setVisibility(View.GONE);
				holder.progressBar[0].setVisibility(View.VISIBLE);
				holder.status.setVisibility(View.GONE);
			} else if (message.getSoundStatus() == 2) {
				holder.progressBar[0].setVisibility(View.GONE);
				holder.messageImage[0].setVisibility(View.GONE);
				holder.status.setVisibility(View.VISIBLE);
			}
		}
		holder.layoutContent.setOnClickListener(null);
		if (message.getMessageType() == 20) {
			sound.setImageResource(R.drawable.button_sound_switch_on);
		} else if (message.getMessageType() == 21) {
			holder.messageImage[0].setImageResource(R.drawable.file_sign_nor);
		} else if (message.getMessageType() == 22) {
			// An empty image URL shows cir_share_default directly; otherwise ImageLoader runs with
			// its own options using the same drawable as placeholder and failure image, with
			// 8-pixel corners.
			if (message.getImgContent().length() > 0) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.cir_share_default)
						.showImageForEmptyUri(R.drawable.cir_share_default)
						.showImageOnFail(R.drawable.cir_share_default)
						.cacheInMemory(true).cacheOnDisc(true)
						.displayer(new RoundedBitmapDisplayer(8)).build();
				ImageLoader.getInstance().displayImage(
						message.getImgContent(),
						holder.messageImage[0], options);
			} else
				holder.messageImage[0]
						.setImageResource(R.drawable.cir_share_default);
			// Only type 22 rows get a click handler here; it is cleared above for the other types
			// on every bind.
			holder.layoutContent .setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								Intent intent = new Intent(mContext,
										WebviewActivity.class);
								intent.putExtra("title", mContext.getResources()
										.getString(R.string.details));
								String url = message.getNotifyUrl();
								// ISMYSELF tells WebviewActivity whether the sender is the
								// logged-in account, compared by account username.
								if (message.getFromJID().equals(
										PreferencesUtils.getSharePreStr(
												mContext, "account_username"))) {
									intent.putExtra("ISMYSELF", true);
								} else
									intent.putExtra("ISMYSELF", false);

								// For resources whose URL carries "&messagefrom=rms", the rmsCode
								// value is cut out and passed as resid. The +8 skips the 8
								// characters of "rmsCode=", and the end is the next "&" after it.
								// Example: "...rmsCode=AB12&x=1" gives "AB12". If no "&" follows,
								// the value runs to the end of the URL.
								if (message.getNotifyUrl().contains(
										"&messagefrom=rms")) {
									String rmsUrl = message.getNotifyUrl();
									int rmsStart = rmsUrl.indexOf("rmsCode=");
									int rmsEnd = rmsUrl.indexOf("&", rmsStart);
									String resid = rmsUrl.substring(rmsStart + 8,
											rmsEnd == -1 ? rmsUrl.length() : rmsEnd);
									// 用于作为acitvity标识
									intent.putExtra("resid", resid);
									intent.putExtra("restitle",
											message.getMessageTitle());
								}

								// The notify URL is passed unchanged; resid and restitle are extra
								// only for rms resources.
								intent.putExtra("url", url);
								intent.putExtra("canComplaint", true);

								stopPlayer();
								mContext.startActivity(intent);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}

		// The title is set for all three types; setTimeAndPhoto then fills the date header and
		// avatar.
		holder.message.setText(message.getMessageTitle());
		setTimeAndPhoto(holder, message);
		return view;
	}

	/**
	 * Binds notification cards for kinds 8 and 9: type label, title, content, sender, time
	 * divider, optional image and voice row, then confirm and member rows through dealNotifyShowL.
	 */
	public View addNotificationView(final StudyMessage message, View view) {
		final NotifyViewHolder holder;
		if (view == null) {
			holder = new NotifyViewHolder();
			view = View.inflate(mContext, R.layout.notify_list_item, null);
			holder.rootLayout = (RelativeLayout) view
					.findViewById(R.id.ll_root_container);
			holder.containerLayout = (LinearLayout) view
					.findViewById(R.id.ll_container1);
			holder.title = (TextView) view.findViewById(R.id.tv_theme_title);
			holder.content = (TextView) view
					.findViewById(R.id.tv_theme_content);
			holder.from = (TextView) view.findViewById(R.id.tv_theme_from);
			holder.time = (TextView) view.findViewById(R.id.tv_theme_time);
			holder.allCount = (TextView) view.findViewById(R.id.tv_join_num);
			holder.image = (ImageView) view.findViewById(R.id.iv_theme_img);
			holder.confirmFlag = (ImageView) view.findViewById(R.id.iv_flag);
			holder.confirmLayout = (RelativeLayout) view
					.findViewById(R.id.layout_confirm);
			holder.linetop = (TextView) view.findViewById(R.id.line_top);
			holder.readmoreLayout = (RelativeLayout) view
					.findViewById(R.id.layout_readmore);
			holder.checkmemberLayout = (LinearLayout) view
					.findViewById(R.id.layout_checkmember);

			holder.memberLayout = (LinearLayout) view
					.findViewById(R.id.layout_member);

			holder.timeDivider = (TextView) view
					.findViewById(R.id.tv_time_divider);

			holder.type = (TextView) view.findViewById(R.id.tv_theme_type);

			holder.length = (TextView) view.findViewById(R.id.leave_voicetime);
			holder.voice = (LinearLayout) view
					.findViewById(R.id.leave_play_voice);
			holder.audio = (ImageView) view.findViewById(R.id.leave_audio_bg_imge);

			holder.checkmember = (ImageView) view
					.findViewById(R.id.iv_check_member);
			holder.bgChangeLayout = (RelativeLayout) view
					.findViewById(R.id.layout_bgchange);
			view.setTag(holder);
		} else {
			holder = (NotifyViewHolder) view.getTag();
		}
		// An empty classify or the literal string "null" falls back to the default notice label.
		if (message.getNotifyClassify() != null
				&& !message.getNotifyClassify().equals("")
				&& !message.getNotifyClassify().equals("null")) {
			holder.type.setText("『" + message.getNotifyClassify() + "』");
		} else {
			holder.type.setText("『通知』");
		}
		// The type label is always drawn in the same blue, whatever the classify.
		holder.type.setTextColor(Color.parseColor("#14a0f9"));
		holder.title.setText(message.getMessageTitle());
		// Empty or null content hides the content view so the card shrinks.
		if (message.getTextContent() != null
				&& !message.getTextContent().equals("")) {
			holder.content.setText(message.getTextContent());
			holder.content.setVisibility(View.VISIBLE);
		} else
			holder.content.setVisibility(View.GONE);

		holder.from.setText(message.getSenderName());

		// Same date rules as setTime, but the divider is always shown here and the time field
		// always gets the bare hour and minute.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df3 = new SimpleDateFormat(" HH:mm");
		Date date = new Date(message.getDate());
		Date now = new Date();

		holder.timeDivider.setVisibility(View.VISIBLE);

		// Today gives " HH:mm", outside the current week the full "yyyy-MM-dd HH:mm", and within
		// the week the weekday from getWeek followed by the time.
		if (df2.format(now).equals(df2.format(date))) {
			holder.timeDivider.setText(df3.format(date));
		} else if (!com.kt360.safe.emergencyplan.Utils.isSameWeek(now, date)) {
			holder.timeDivider.setText(df.format(date));
		} else if (com.kt360.safe.emergencyplan.Utils.isSameWeek(now, date)) {
			holder.timeDivider.setText(com.kt360.safe.emergencyplan.Utils
					.getWeek(mContext, date) + " " + df3.format(date));
		}
		holder.time.setText(df3.format(date));

		// When another account sent the notice, the sender name turns orange and opens a
		// ChatActivity with the sender JID; the user's own notices get gray text and the listener
		// is removed so a recycled card does not keep an old one.
		if (message.getSenderJID() != null
				&& !message.getSenderJID().equals(login)) {

			holder.from.setTextColor(Color.parseColor("#fff98a14"));

			holder.from.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stopPlayer();
					Intent intentSendError = new Intent();
					intentSendError.putExtra("ID", message.getSenderJID());
					intentSendError.setClass(mContext, ChatActivity.class);
					mContext.startActivity(intentSendError);
				}
			});
		} else {
			holder.from.setTextColor(Color.parseColor("#999999"));
			holder.from.setOnClickListener(null);
		}

		if (message.getImgContent() != null
				&& !message.getImgContent().equals("")
				&& !message.getImgContent().equals("null")) {
			// imgContent holds ';'-separated URLs; each gets the "_700x" suffix for loading and
			// preview, e.g. "a.jpg;b.jpg" yields "a.jpg_700x" and "b.jpg_700x".
			String[] path = message.getImgContent().split(";");

			Bitmap b = null;
			// smallBitmap is read as ';'-separated "index,data" entries and the data part of the
			// first entry is decoded as a preview; any failure, such as a null value or a missing
			// comma, leaves b null so the first URL is loaded instead.
			try {
				b = Tools.stringtoBitmap(message.getSmallBitmap().split(";")[0]
						.split(",")[1]);
			} catch (Exception e) {
			}

			final ArrayList<String> imgList = new ArrayList<String>();
			for (int i = 0; i < path.length; i++) {
				imgList.add(path[i] + "_700x");
			}
			// The image box is the screen width minus dip2px(50) wide and half that high; e.g. a
			// 1080-pixel screen where dip2px(50) is 150 gives 930 by 465. The cast requires
			// mContext to be an Activity.
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			lp.height = (dm.widthPixels - PreferencesUtils.dip2px(mContext, 50)) / 2;
			lp.width = dm.widthPixels - PreferencesUtils.dip2px(mContext, 50);
			holder.image.setLayoutParams(lp);

			if (b != null) {
				// A decoded preview is shown as is; otherwise ImageLoader fetches the first
				// suffixed URL with its default options.
				holder.image.setImageBitmap(b);
			} else
				ImageLoader.getInstance().displayImage(imgList.get(0),
						holder.image);

			holder.image.setVisibility(View.VISIBLE);
			// Tapping opens the preview pager at the first image with all suffixed URLs.
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stopPlayer();
					picPriview(imgList, 0);
				}
			});
		} else {
			holder.image.setVisibility(View.GONE);
		}
		// Backgrounds are reset to flat gray before dealNotifyShowL swaps some for rounded
		// drawables, so a recycled card starts from the same state.
		holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		holder.memberLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		holder.confirmLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
		// 根据条件处理是否展示,我是否需要确认也在此处进行处理
		dealNotifyShowL(message, holder);

		// The audio icon's tag is set to this message's audio path on every bind, even when the
		// voice row ends up hidden.
		holder.audio.setTag(message.getAudioContent());
		// 语音播放
		if (message.getAudioContent() != null
				&& !message.getAudioContent().equals("")
				&& !message.getAudioContent().equals("null")&& message.getAudioLong()!=0) {
			// The voice row appears only with a non-empty path other than "null" and a nonzero
			// length, e.g. 12 gives "12秒 点击播放".
			holder.length.setText(message.getAudioLong()+"秒 点击播放");
			holder.voice.setVisibility(View.VISIBLE);
			final ImageView audio = holder.audio;
			holder.audio.setBackgroundResource(R.drawable.voice_gray_sound3);
			holder.voice.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					stopPlayer();
					mChatAcitivityHelp.startPlaySound(message.getAudioContent(),
							audio,message.getId());
				}
			});
		}else{
			holder.voice.setVisibility(View.GONE);
		}
		// Opening the details page hides the confirm button on every tap; an unread notice (status
		// 0) is also set to status 1 in memory and in the notify database, and the bottom rounded
		// drawable moves to whichever block ends the card.
		holder.readmoreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				stopPlayer();
				Intent intent = new Intent();
				intent.setClass(mContext, WebviewActivity.class);
				intent.putExtra("title", mContext.getResources().getString(
						R.string.details));
				intent.putExtra("url", message.getNotifyUrl());
				intent.putExtra("notifyConfirmType", message
						.getStatisticConfirmType());

				mContext.startActivity(intent);
				holder.confirmLayout.setVisibility(View.GONE);
				// Only status 0 is written back, so repeated taps on a read notice do not touch
				// the database.
				if (message.getNotifyStatus() == 0) {
					message.setNotifyStatus(1);
					holder.confirmFlag.setVisibility(View.GONE);
					DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
					holder.bgChangeLayout	.setBackgroundResource(R.drawable.cir_shape_notifytop);
					if (holder.memberLayout.getVisibility() == View.VISIBLE) {
						holder.memberLayout
								.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					} else {
						holder.containerLayout
								.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					}
				}
			}
		});
		// The card changes only in confirm's success callback, not on the tap itself.
		holder.confirmLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				stopPlayer();
				confirm(message, holder);
			}
		});
		return view;
	}

	/**
	 * Mark 0 means no confirmation: the sender sees a gray total with the check icon hidden and no
	 * member tap, others see neither row. Any other mark shows the member row with an orange total
	 * and a tap opening ConfirmMemberActivity; the confirm button and flag then show unless the
	 * status is 1 or the user sent it while the status is 0.
	 */
	private void dealNotifyShowL(final StudyMessage message, NotifyViewHolder holder) {
		// The total comes from getStatisticSumCount, e.g. 35 gives "总人数35".
		int count = message.getStatisticSumCount();

		if (message.getStatisticMark() == 0) {
			if (message.getSenderJID() != null
					&& message.getSenderJID().equals(login)) {

				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);

				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数" + count);
				holder.allCount.setTextColor(Color.parseColor("#999999"));
				holder.checkmember.setVisibility(View.INVISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.checkmemberLayout.setOnClickListener(null);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			} else {
				// Here the card ends at containerLayout, so that block takes the bottom rounded
				// drawable.
				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);
				holder.memberLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.GONE);
				
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			}
		} else// 需要确认的，分成我发佈和其它人发佈
		{
			// Status 1 or sender-with-status-0 both mean no confirm button; any other status
			// value, including 0 for a recipient, falls to the unconfirmed branch.
			if ((message.getNotifyStatus() == 0
					&& message.getSenderJID() != null && message.getSenderJID()
						.equals(login))
					|| message.getNotifyStatus() == 1) {

				holder.confirmLayout.setVisibility(View.GONE);
				holder.confirmFlag.setVisibility(View.GONE);

				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数" + count);
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
				holder.checkmember.setVisibility(View.VISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			} else {
				// 未确认
				holder.confirmLayout.setVisibility(View.VISIBLE);
				holder.confirmFlag.setVisibility(View.VISIBLE);
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数" + count);
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));
				holder.checkmember.setVisibility(View.VISIBLE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			
			}

			// The member list is opened with the URL message id, the same id confirm sends.
			holder.checkmemberLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stopPlayer();
					Intent intent = new Intent();
					intent.setClass(mContext, ConfirmMemberActivity.class);
					intent.putExtra("messageid", message.getUrlMessageId());
					mContext.startActivity(intent);
				}
			});
		}
	}

	private void dealNotifyShow(final StudyMessage message, NotifyViewHolder holder) {
		if (message.getStatisticMark() == 1) {
			if (message.getSenderJID() != null
					&& message.getSenderJID().equals(login)) {
				holder.memberLayout.setVisibility(View.VISIBLE);
				holder.allCount.setText("总人数" + message.getStatisticSumCount());
				holder.allCount.setTextColor(Color.parseColor("#fff98a14"));

				holder.checkmemberLayout
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								if (message.getUrlMessageId() != null
										&& !message.getUrlMessageId().equals("")) {
									stopPlayer();
									Intent intent = new Intent();
									intent.setClass(mContext,
											ConfirmMemberActivity.class);
									intent.putExtra("messageid",
											message.getUrlMessageId());
									mContext.startActivity(intent);
								}
							}
						});
				holder.confirmFlag.setVisibility(View.GONE);
				holder.confirmLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.VISIBLE);
				holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
				holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
			} else {
				if (message.getNotifyStatus() == 0) {// 未读
					holder.confirmLayout.setVisibility(View.VISIBLE);
					holder.confirmFlag.setVisibility(View.VISIBLE);
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop_un);
					holder.containerLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
					holder.confirmLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
				} else {// 已读
					holder.confirmLayout.setVisibility(View.GONE);
					holder.confirmFlag.setVisibility(View.GONE);
					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
					holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
				}
				holder.memberLayout.setVisibility(View.GONE);
				holder.linetop.setVisibility(View.GONE);
			}
		} else if (message.getStatisticMark() == 0
				&& message.getSenderJID() != null
				&& message.getSenderJID().equals(login)) {// 不需要确认，班级通知

			// 人员展示出來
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
	 * Sends the confirmation for the URL message id through PublicPresent; an error is shown as a
	 * toast with its text. Exceptions while starting the request, including a context that is not
	 * an Activity, are swallowed and nothing changes on screen.
	 */
	private void confirm(final StudyMessage message, final NotifyViewHolder holder) {
		try {
			PublicPresent presenter = new PublicPresent((Activity) mContext, new HttpGetRequestInterface() {
				@Override
				public void onPreExecute() {
				}

				@Override
				public void onError(String error) {
					Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onPostExecute(Object json) {

					// On success the card drops its confirm button and flag, the bottom rounded
					// drawable goes to the member row if visible or else to the container, and the
					// message is saved as status 1 so later binds show the confirmed layout.
					Toast.makeText(mContext, "确认成功！", Toast.LENGTH_SHORT).show();

					holder.bgChangeLayout.setBackgroundResource(R.drawable.cir_shape_notifytop);
					if (holder.memberLayout.getVisibility() == View.VISIBLE) {
						holder.memberLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					} else {
						holder.containerLayout.setBackgroundResource(R.drawable.cir_shape_notifybottom);
					}
					holder.confirmLayout.setVisibility(View.GONE);
					holder.confirmFlag.setVisibility(View.GONE);

					message.setNotifyStatus(1);
					DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				}
			});
			presenter.confirmMsg(message.getUrlMessageId());

		} catch (Exception e) {
		}
	}

	/**
	 * Opens ImagePagerActivity at the given index; a path ending in "_120" loses those four
	 * characters, e.g. "p.jpg_120" becomes "p.jpg", and other paths pass unchanged. Playback is
	 * stopped through the helper directly.
	 */
	private void picPriview(ArrayList<String> imgList, int position) {
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		Bundle bundle = new Bundle();

		ArrayList<String> imgOrigin = new ArrayList<String>();
		for (int i = 0; i < imgList.size(); i++) {
			String pathsmall = imgList.get(i);
			if (pathsmall.endsWith("_120"))
				pathsmall = pathsmall.substring(0, pathsmall.length() - 4);
			imgOrigin.add(pathsmall);
		}
		mChatAcitivityHelp.stopPlayer();
		bundle.putInt("img_position", position);
		bundle.putStringArrayList("imgs", imgOrigin);

		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	/**
	 * mediaHolder left
	 */
	@SuppressLint("InflateParams")
	public View addLeftMedia(final StudyMessage message, View view) {
		// Binds a received mixed-media row: the right half of chat_media_model is hidden once on
		// inflate, the left views are cached, and binding is left to mediaEvent.
		ViewHolder mediaHolder;
		int defaultRes = R.drawable.voice_gray_sound3;

		if (view == null) {
			mediaHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_media_model, null);

			mediaHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.right_media_layout);
			layout.setVisibility(View.GONE);

			mediaHolder.headPhoto = (ImageView) view
					.findViewById(R.id.left_head);
			mediaHolder.title = (TextView) view
					.findViewById(R.id.left_text_content);

			mediaHolder.message = (TextView) view
					.findViewById(R.id.left_voice_time);
			mediaHolder.messageImage[0] = (ImageView) view
					.findViewById(R.id.left_image1);
			mediaHolder.messageImage[1] = (ImageView) view
					.findViewById(R.id.left_image2);
			mediaHolder.messageImage[2] = (ImageView) view
					.findViewById(R.id.left_image3);
			mediaHolder.messageImage[3] = (ImageView) view
					.findViewById(R.id.left_image4);
			mediaHolder.voiceImageView = (ImageView) view
					.findViewById(R.id.left_voice_image);

			mediaHolder.item = view
					.findViewById(R.id.left_voice_layout_content);
			mediaHolder.layoutContent = view
					.findViewById(R.id.left_content_layout);

			mediaHolder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.left_progressBar1);
			mediaHolder.progressBar[1] = (ProgressBar) view
					.findViewById(R.id.left_progressBar2);
			mediaHolder.progressBar[2] = (ProgressBar) view
					.findViewById(R.id.left_progressBar3);
			mediaHolder.progressBar[3] = (ProgressBar) view
					.findViewById(R.id.left_progressBar4);

			mediaHolder.view = view.findViewById(R.id.left_media_layout);

			view.setTag(mediaHolder);
		} else {
			mediaHolder = (ViewHolder) view.getTag();
		}
		mediaHolder.view.setVisibility(View.VISIBLE);
		mediaHolder.time.setVisibility(View.VISIBLE);

		// The voice icon carries the audio path as its tag and is reset to the idle gray drawable
		// on every bind.
		mediaHolder.voiceImageView.setTag(message.getAudioContent());
		mediaHolder.voiceImageView.setBackgroundResource(defaultRes);

		mediaEvent(mediaHolder, message);
		return view;
	}

	/**
	 * mediaHolder right
	 */
	@SuppressLint("InflateParams")
	public View addRightMedia(final StudyMessage message, View view) {
		// Same layout as addLeftMedia with the left half hidden instead, plus the status icon and
		// a single progress bar for the sending state.
		ViewHolder mediaHolder;
		int defaultRes = R.drawable.voice_gray_sound3;

		if (view == null) {
			mediaHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_media_model, null);

			mediaHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.left_media_layout);
			layout.setVisibility(View.GONE);

			mediaHolder.headPhoto = (ImageView) view
					.findViewById(R.id.right_head);
			mediaHolder.title = (TextView) view
					.findViewById(R.id.right_text_content);

			mediaHolder.message = (TextView) view
					.findViewById(R.id.right_voice_time);
			mediaHolder.messageImage[0] = (ImageView) view
					.findViewById(R.id.right_image1);
			mediaHolder.messageImage[1] = (ImageView) view
					.findViewById(R.id.right_image2);
			mediaHolder.messageImage[2] = (ImageView) view
					.findViewById(R.id.right_image3);
			mediaHolder.messageImage[3] = (ImageView) view
					.findViewById(R.id.right_image4);

			mediaHolder.status = (ImageView) view.findViewById(R.id.status);
			mediaHolder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.progress);

			mediaHolder.voiceImageView = (ImageView) view
					.findViewById(R.id.right_voice_image);

			mediaHolder.item = view
					.findViewById(R.id.right_voice_layout_content);
			mediaHolder.layoutContent = view
					.findViewById(R.id.right_content_layout);

			mediaHolder.view = view.findViewById(R.id.right_media_layout);

			view.setTag(mediaHolder);
		} else {
			mediaHolder = (ViewHolder) view.getTag();
		}

		mediaHolder.voiceImageView.setTag(message.getAudioContent());
		mediaHolder.voiceImageView.setBackgroundResource(defaultRes);

		mediaHolder.view.setVisibility(View.VISIBLE);
		mediaHolder.time.setVisibility(View.VISIBLE);
		// The message rides on the status icon's tag so the resend click acts on whatever message
		// the recycled row holds at tap time.
		mediaHolder.status.setTag(message);
		// Resend copies the user's head URL and nickname onto the tagged message, sets it to
		// status 3 and hands it to EncodeSendMessageThread with 2 as its third argument; without a
		// roster entry only a toast is shown.
		mediaHolder.status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlayer();
				mCurSelMessage = (StudyMessage) v.getTag();

				if (studyRouster != null) {
					mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
					mCurSelMessage.setFromName(studyRouster.getNickName());
					mCurSelMessage.setStatus(3);
					EncodeSendMessageThread thread = new EncodeSendMessageThread(
							mContext, mCurSelMessage, 2);
					thread.excueThread();
				} else {
					Toast.makeText(mContext, R.string.failed_to_load_my_info,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		mediaEvent(mediaHolder, message);

		// Status 2 shows the resend icon. A status 3 message older than 600000 ms, ten minutes, is
		// moved to 2, saved through the notify message database and shown with the icon; e.g. sent
		// 11 minutes ago and still at 3, it flips on this bind. The right text, sound and picture
		// builders apply the same rule.
		if (message.getSatus() == 2) {
			mediaHolder.status.setVisibility(View.VISIBLE);
		} else {
			long span = System.currentTimeMillis() - message.getDate();
			if (message.getSatus() == 3
					&& span > 600000L) {
				message.setStatus(2);
				DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				mediaHolder.status.setVisibility(View.VISIBLE);
			} else {
				mediaHolder.status.setVisibility(View.GONE);
			}
		}

		// The spinner shows only at status 3; this check runs after the timeout step, so a message
		// just moved to 2 loses its spinner on the same bind.
		if (message.getSatus() == 3) {
			mediaHolder.progressBar[0].setVisibility(View.VISIBLE);
		} else {
			mediaHolder.progressBar[0].setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * mediaHolder event
	 */
	public void mediaEvent(final ViewHolder mediaHolder, final StudyMessage message) {

		// Binds up to four images, the text and the voice clip of a media row. imgContent is split
		// on ';' and slots beyond the count are hidden, e.g. two paths show slots 0 and 1 and hide
		// 2 and 3; a fifth path or later stays in the pager list but gets no slot.
		if (message.getImgContent() != null
				&& message.getImgContent().length() > 0) {

			// One intent and bundle are shared by the four image taps; each tap overwrites
			// img_position before starting, so the pager opens at the tapped slot with the full
			// path list.
			final Intent intent = new Intent(mContext, ImagePagerActivity.class);
			final Bundle bundle = new Bundle();

			List<String> bigBitmapList = new ArrayList<String>();
			String[] split = message.getImgContent().split(";");
			for (int i = 0; i < split.length; i++) {
				bigBitmapList.add(split[i]);
			}
			bundle.putStringArrayList("imgs", (ArrayList<String>) bigBitmapList);

			Bitmap b = null;
			String[] smallBitmapList = message.getSmallBitmap().split(";");
			// The loop runs over the four fixed slots, not the path count, so every slot is either
			// shown or hidden on each bind.
			for (int i = 0; i < 4; i++) {
				if (split.length < i + 1) {
					try {
						mediaHolder.messageImage[i].setVisibility(View.GONE);
					} catch (Exception e) {

					}
				} else {
					String bitmapStr = split[i];
					// For received messages each smallBitmap entry is "index,data" and the entry
					// whose index equals the slot number replaces the path with its data, e.g.
					// "1,XYZ" supplies slot 1; slots with no entry try to decode the path string
					// itself.
					if (message.getRole() == 1) {
						for (int j = 0; j < smallBitmapList.length; j++) {
							if (String.valueOf(i).equals(
									smallBitmapList[j].split(",")[0])) {
								bitmapStr = smallBitmapList[j].split(",")[1];
							}
						}
						// If decoding gives null, the loader below fetches bitmapStr, which is
						// then either the original path or the replaced data.
						b = Tools.stringtoBitmap(bitmapStr);
					} else {
						// Own messages decode the path through emergencyplan Utils.getSmallBitmap
						// with 2.0.
						b = com.kt360.safe.emergencyplan.Utils.getSmallBitmap(
								bitmapStr, 2.0);
					}

					try {
						mediaHolder.messageImage[i].setVisibility(View.VISIBLE);
					} catch (Exception e) {
					}

					// use imageloader
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.bitmapConfig(Bitmap.Config.RGB_565)
							.showImageOnLoading(R.drawable.add_pic)
							.showImageForEmptyUri(R.drawable.add_pic)
							.showImageOnFail(R.drawable.get_image_fail)
							.cacheInMemory(true).cacheOnDisc(true)
							.build();

					// The placeholder is set first so a recycled slot does not keep the previous
					// row's picture while loading.
					mediaHolder.messageImage[i]
							.setImageResource(R.drawable.add_pic);

					if (b == null) {
						ImageLoader.getInstance().displayImage(bitmapStr,
								mediaHolder.messageImage[i], options);

					} else {
						// A decoded bitmap is rounded to 8 by ImageTools before display.
						Bitmap bRound = ImageTools.toRoundCorner(b, 8, 1);
						mediaHolder.messageImage[i].setImageBitmap(bRound);
					}
					final int position = i;
					mediaHolder.messageImage[i]
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									stopPlayer();//停止播放语音
									bundle.putInt("img_position",
											Integer.valueOf(position));
									intent.putExtras(bundle);
									mContext.startActivity(intent);
								}
							});
				}
			}
		} else {
			// Without images all four slots are hidden, which needs all four messageImage entries
			// filled, as both media builders do.
			mediaHolder.messageImage[0].setVisibility(View.GONE);
			mediaHolder.messageImage[1].setVisibility(View.GONE);
			mediaHolder.messageImage[2].setVisibility(View.GONE);
			mediaHolder.messageImage[3].setVisibility(View.GONE);
		}

		mediaHolder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		if (message.getTextContent() != null
				&& message.getTextContent().length() > 0) {
			mediaHolder.title.setText(message.getTextContent());
			mediaHolder.title.setVisibility(View.VISIBLE);
		} else {
			mediaHolder.title.setVisibility(View.GONE);
		}

		// The voice row shows only with a positive length and a non-empty path; the label text
		// comes from emergencyplan Utils.getAudioLong.
		if (message.getAudioLong() > 0
				&& message.getAudioContent() != null
				&& message.getAudioContent().length() > 0) {
			mediaHolder.message.setText(com.kt360.safe.emergencyplan.Utils.getAudioLong(message.getAudioLong()));
			mediaHolder.voiceImageView
					.setBackgroundResource(R.drawable.voice_gray_sound3);
			// The path is read again at tap time and an empty one returns before stopping or
			// starting playback.
			mediaHolder.item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String path = message.getAudioContent();
					if (path == null || path.length() == 0) {
						return;
					}
					stopPlayer();

					mChatAcitivityHelp.startPlaySound(path,
							mediaHolder.voiceImageView, message.getId());
				}
			});
			mediaHolder.item.setVisibility(View.VISIBLE);
		} else {
			mediaHolder.item.setVisibility(View.GONE);
		}
		setTimeAndPhoto(mediaHolder, message);
	}

	/**
	 * sound holder left
	 */
	@SuppressLint("InflateParams")
	public View addLeftSoundMessage(final StudyMessage message, View view, int Position) {
		// Binds a received voice row: the right half is hidden and the left views made visible
		// once on inflate, and soundEvent gets the list position for ordered playback.
		ViewHolder soundHolder ;
		int defaultRes = R.drawable.sf_task_audio_strength3;

		if (view == null) {
			soundHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_sound_model, null);

			soundHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.right_voice);
			layout.setVisibility(View.GONE);

			soundHolder.item = view
					.findViewById(R.id.left_layout_content);

			soundHolder.headPhoto = (ImageView) view
					.findViewById(R.id.left_head);

			soundHolder.message = (TextView) view
					.findViewById(R.id.left_voice_time);
			soundHolder.voiceImageView = (ImageView) view
					.findViewById(R.id.left_voice_image);
			soundHolder.view = view.findViewById(R.id.left_voice);

			soundHolder.iv_noread_icon = (ImageView) view.findViewById(R.id.iv_noread_icon);

			soundHolder.view.setVisibility(View.VISIBLE);
			soundHolder.time.setVisibility(View.VISIBLE);

			view.setTag(soundHolder);
		} else {
			soundHolder = (ViewHolder) view.getTag();
		}
		soundHolder.voiceImageView.setTag(message.getAudioContent());
		soundHolder.voiceImageView.setBackgroundResource(defaultRes);


		// The unread dot shows while notify status is 0.
		if (message.getNotifyStatus() == 0)
			soundHolder.iv_noread_icon.setVisibility(View.VISIBLE);
		else soundHolder.iv_noread_icon.setVisibility(View.GONE);


		// When mInterruptOrderPlay is false and mp3PlayerIsPlayingCurr reports this clip, the
		// recycled icon is handed to setMp3PlayerCurrIcon, so the playing indicator follows this
		// row after scrolling.
		if (!mChatAcitivityHelp.mInterruptOrderPlay
				&& mChatAcitivityHelp.mp3PlayerIsPlayingCurr(message.getAudioContent())) {
			mChatAcitivityHelp.setMp3PlayerCurrIcon(soundHolder.voiceImageView);
		}
		soundEvent(soundHolder, message, Position);

		return view;
	}

	/**
	 * sound holder right
	 */
	@SuppressLint("InflateParams")
	public View addRightSoundMessage(final StudyMessage message, View view, int position) {
		// Binds an own voice row: same layout with the left half hidden, plus the resend status
		// icon and the send spinner.
		ViewHolder soundHolder;
		int defaultRes = R.drawable.sf_task_audio_strength3;

		if (view == null) {
			soundHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_sound_model, null);

			soundHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.left_voice);
			layout.setVisibility(View.GONE);

			soundHolder.item = view
					.findViewById(R.id.right_layout_content);

			soundHolder.headPhoto = (ImageView) view
					.findViewById(R.id.right_head);

			soundHolder.message = (TextView) view
					.findViewById(R.id.right_voice_time);
			soundHolder.voiceImageView = (ImageView) view
					.findViewById(R.id.right_voice_image);
			soundHolder.status = (ImageView) view.findViewById(R.id.status);
			soundHolder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.progress);
			soundHolder.view = view
					.findViewById(R.id.right_voice);

			view.setTag(soundHolder);
		} else {
			soundHolder = (ViewHolder) view.getTag();
		}
		soundHolder.voiceImageView.setTag(message.getAudioContent());

		soundHolder.view.setVisibility(View.VISIBLE);
		soundHolder.time.setVisibility(View.VISIBLE);

		soundHolder.status.setTag(message);
		soundHolder.status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayer();
				mCurSelMessage = (StudyMessage) v.getTag();
				if (studyRouster != null) {
					mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
					mCurSelMessage.setFromName(studyRouster.getNickName());
					mCurSelMessage.setStatus(3);
					EncodeSendMessageThread thread = new EncodeSendMessageThread(
							mContext, mCurSelMessage, 2);
					thread.excueThread();
				} else {
					Toast.makeText(mContext, R.string.failed_to_load_my_info,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		soundHolder.voiceImageView.setBackgroundResource(defaultRes);

		soundEvent(soundHolder, message, position);

		// Same ten-minute status 3 to 2 rule as addRightMedia, applied after soundEvent.
		if (message.getSatus() == 2) {
			soundHolder.status.setVisibility(View.VISIBLE);
		} else {
			long span = System.currentTimeMillis() - message.getDate();
			if (message.getSatus() == 3
					&& span > 600000L) {
				message.setStatus(2);
				DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				soundHolder.status.setVisibility(View.VISIBLE);
			} else {
				soundHolder.status.setVisibility(View.GONE);
			}
		}

		if (message.getSatus() == 3) {
			soundHolder.progressBar[0].setVisibility(View.VISIBLE);
		} else {
			soundHolder.progressBar[0].setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * soundHolder event
	 */
	public void soundEvent(final ViewHolder soundHolder,final StudyMessage message, final int position) {
		// Wires the avatar to stop playback and the bubble to play the clip.
		soundHolder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayer();
			}
		});
		// 播放声音
		soundHolder.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//获取这条message的语音文件地址，如果是整个列表的，那么需要传listview当前顺序
				String path = message.getAudioContent();
				// 消息不存在返回
				if (path == null || path.length() == 0)
					return;
				stopPlayer();
				// Own clips (role 0) play alone through startPlaySound with this row's icon; any
				// other role goes to startPlaySoundsOrder with the list position instead of a
				// path.
				if (message.getRole() == 0) {
					mChatAcitivityHelp.startPlaySound(message.getAudioContent(),
							soundHolder.voiceImageView,message.getId());
				}else{
					mChatAcitivityHelp.startPlaySoundsOrder(position);//通知activity的步骤
				}
			}
		});
		// The length label is set even for an empty path, since only the tap checks the path.
		soundHolder.message
				.setText(com.kt360.safe.emergencyplan.Utils.getAudioLong(message
						.getAudioLong()));
		setTimeAndPhoto(soundHolder, message);
	}

	/**
	 * pictureHolder left
	 */
	@SuppressLint("InflateParams")
	public View addLeftPictureMessage(final StudyMessage message, View view, int position) {
		// Binds a received picture row; the right half is hidden once on inflate and pictureEvent
		// loads the image.
		ViewHolder pictureHolder;
		if (view == null) {
			pictureHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_image_model, null);

			pictureHolder.time = (TextView) view.findViewById(R.id.time);
			layout = view.findViewById(R.id.right_image_layout);
			layout.setVisibility(View.GONE);

			pictureHolder.headPhoto = (ImageView) view
					.findViewById(R.id.left_head);
			pictureHolder.messageImage[0] = (ImageView) view
					.findViewById(R.id.left_image);
			pictureHolder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.left_progressBar);

			pictureHolder.view = view
					.findViewById(R.id.left_image_layout);
			view.setTag(pictureHolder);
		} else {
			pictureHolder = (ViewHolder) view.getTag();
		}

		pictureHolder.view.setVisibility(View.VISIBLE);
		pictureHolder.time.setVisibility(View.VISIBLE);

		pictureEvent(pictureHolder, message);
		return view;
	}

	/**
	 * pictureHolder right
	 */
	@SuppressLint("InflateParams")
	public View addRightPictureMessage(final StudyMessage message, View view, int position) {
		// Binds an own picture row with the resend status icon and the send spinner; the status
		// rules match addRightMedia.
		ViewHolder pictureHolder;
		if (view == null) {
			pictureHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_image_model, null);

			pictureHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.left_image_layout);
			layout.setVisibility(View.GONE);

			pictureHolder.status = (ImageView) view.findViewById(R.id.status);
			pictureHolder.headPhoto = (ImageView) view
					.findViewById(R.id.right_head);
			pictureHolder.messageImage[0] = (ImageView) view
					.findViewById(R.id.right_image);
			pictureHolder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.progress);
			pictureHolder.view = view
					.findViewById(R.id.right_image_layout);
			view.setTag(pictureHolder);
		} else {
			pictureHolder = (ViewHolder) view.getTag();
		}

		pictureHolder.view.setVisibility(View.VISIBLE);
		pictureHolder.time.setVisibility(View.VISIBLE);
		pictureHolder.status.setTag(message);
		pictureHolder.status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlayer();
				mCurSelMessage = (StudyMessage) v.getTag();
				if (studyRouster != null) {
					mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
					mCurSelMessage.setFromName(studyRouster.getNickName());
					mCurSelMessage.setStatus(3);
					EncodeSendMessageThread thread = new EncodeSendMessageThread(
							mContext, mCurSelMessage, 2);
					thread.excueThread();
				} else {
					Toast.makeText(mContext, R.string.failed_to_load_my_info,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		// pictureEvent runs before the status block, so the icon and spinner reflect the status
		// after any timeout change.
		pictureEvent(pictureHolder, message);

		if (message.getSatus() == 2) {
			pictureHolder.status.setVisibility(View.VISIBLE);
		} else {
			long span = System.currentTimeMillis() - message.getDate();
			if (message.getSatus() == 3
					&& span > 600000L) {
				message.setStatus(2);
				DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				pictureHolder.status.setVisibility(View.VISIBLE);
			} else {
				pictureHolder.status.setVisibility(View.GONE);
			}
		}

		if (message.getSatus() == 3) {
			pictureHolder.progressBar[0].setVisibility(View.VISIBLE);
		} else {
			pictureHolder.progressBar[0].setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * pictureHolder event
	 */
	public void pictureEvent(final ViewHolder pictureHolder, final StudyMessage message) {
		// A null message returns before any binding. Every exception in the rest of the binding is
		// swallowed, leaving the row partly bound.
		if (message == null)
			return;

		try {
			pictureHolder.headPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					stopPlayer();
				}
			});

			Bitmap b = null;
			// Received pictures first try the embedded thumbnail: smallBitmap is split on ',' and
			// the second part decoded, e.g. "0,DATA" gives DATA, only when it is non-empty and has
			// at least two parts; own pictures decode imgContent with 2.0 through emergencyplan
			// Utils.
			if (message.getRole() == 1) {
				if (message.getSmallBitmap().length() > 0
						&& message.getSmallBitmap().split(",").length >= 2)
					b = Tools.stringtoBitmap(message.getSmallBitmap().split(
							",")[1]);
			} else {
				b = com.kt360.safe.emergencyplan.Utils.getSmallBitmap(
						message.getImgContent(), 2.0);
			}

			// With no decoded bitmap the loader fetches imgContent with the adapter's options; for
			// received pictures the listener swaps the image for the spinner while loading and
			// back once loading ends in any way.
			if (b == null) {
				ImageLoader.getInstance().displayImage(
						message.getImgContent(), pictureHolder.messageImage[0],
						options, new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String arg0, View view) {
								if (message.getRole() == 1) {
									pictureHolder.progressBar[0].setVisibility(View.VISIBLE);
									pictureHolder.messageImage[0].setVisibility(View.GONE);
								}
							}

							@Override
							public void onLoadingFailed(String arg0,View view, FailReason arg2) {
								// A failure shows get_image_fail rounded to 8 in place of the
								// loaded picture.
								Bitmap bRound = BitmapFactory.decodeResource(
										mContext.getResources(),
										R.drawable.get_image_fail);
								bRound = ImageTools.toRoundCorner(bRound, 8, 1);
								((ImageView) view).setImageBitmap(bRound);
								if (message.getRole() == 1) {
									pictureHolder.progressBar[0].setVisibility(View.GONE);
									pictureHolder.messageImage[0].setVisibility(View.VISIBLE);
								}
							}

							@Override
							public void onLoadingComplete(String arg0,View view, Bitmap arg2) {
								// A completed load with no bitmap also falls back to the rounded
								// get_image_fail drawable.
								if (arg2 != null) {
									Bitmap bRound = ImageTools.toRoundCorner(arg2, 8, 1);
									((ImageView) view).setImageBitmap(bRound);
								} else {
									Bitmap bRound = BitmapFactory .decodeResource(mContext.getResources(),R.drawable.get_image_fail);
									bRound = ImageTools.toRoundCorner(bRound, 8, 1);
									((ImageView) view).setImageBitmap(bRound);
								}

								if (message.getRole() == 1) {
									pictureHolder.progressBar[0].setVisibility(View.GONE);
									pictureHolder.messageImage[0].setVisibility(View.VISIBLE);
								}
							}

							@Override
							public void onLoadingCancelled(String arg0,View arg1) {
								if (message.getRole() == 1) {
									pictureHolder.progressBar[0].setVisibility(View.GONE);
									pictureHolder.messageImage[0].setVisibility(View.VISIBLE);
								}
							}
						});
			} else {
				Bitmap bRound = ImageTools.toRoundCorner(b, 8, 1);
				pictureHolder.messageImage[0].setImageBitmap(bRound);
			}
			// Tapping opens HomeWorkImageShow with the full image path, not the thumbnail.
			pictureHolder.messageImage[0]
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							stopPlayer();//停止播放语音
							Intent intent = new Intent();
							intent.setClass(mContext, HomeWorkImageShow.class);
							intent.putExtra("path", message.getImgContent());
							mContext.startActivity(intent);
						}
					});

			setTimeAndPhoto(pictureHolder, message);
		} catch (Exception e) {
		}
	}

	/**
	 * textHolder left
	 */
	@SuppressLint("InflateParams")
	public View addLeftTextMessage(final StudyMessage message, View view) {
		// Received text row: right_text is hidden once on inflate, and left_text and the time are
		// forced visible on every bind before textEvent, so setTime only has to hide the time.
		ViewHolder textHolder;
		if (view == null) {
			textHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_text_model, null);

			textHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.right_text);
			layout.setVisibility(View.GONE);

			textHolder.headPhoto = (ImageView) view
					.findViewById(R.id.text_left_head);

			textHolder.message = (TextView) view.findViewById(R.id.left_content);
			view.setTag(textHolder);
		} else {
			textHolder = (ViewHolder) view.getTag();
		}

		view.findViewById(R.id.left_text).setVisibility(View.VISIBLE);
		textHolder.time.setVisibility(View.VISIBLE);

		textEvent(textHolder, message);

		return view;
	}

	/**
	 * textHolder right
	 */
	public View addRightTextMessage(final StudyMessage message, View view) {
		// Own text row with the resend icon and send spinner; textEvent runs before the status
		// block, which then settles the icon.
		ViewHolder textHolder;
		if (view == null) {
			textHolder = new ViewHolder();
			View layout = null;

			view = mInflater.inflate(R.layout.chat_text_model, null);

			textHolder.time = (TextView) view.findViewById(R.id.time);

			layout = view.findViewById(R.id.left_text);
			layout.setVisibility(View.GONE);

			textHolder.headPhoto = (ImageView) view
					.findViewById(R.id.text_right_head);
			textHolder.status = (ImageView) view.findViewById(R.id.status);

			textHolder.message = (TextView) view
					.findViewById(R.id.right_content);

			textHolder.view = view.findViewById(R.id.right_text);

			textHolder.progressBar[0] = (ProgressBar) view
					.findViewById(R.id.progress);
			view.setTag(textHolder);
		} else {
			textHolder = (ViewHolder) view.getTag();
		}

		// The tag is set before binding so the resend listener below reads the message bound now.
		textHolder.status.setTag(message);
		textEvent(textHolder, message);

		if (message.getSatus() == 2) {
			textHolder.status.setVisibility(View.VISIBLE);
		} else {
			long span = System.currentTimeMillis() - message.getDate();
			if (message.getSatus() == 3
					&& span > 600000L) {
				message.setStatus(2);
				DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				textHolder.status.setVisibility(View.VISIBLE);
			} else {
				textHolder.status.setVisibility(View.GONE);
			}
		}

		textHolder.status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlayer();
				mCurSelMessage = (StudyMessage) v.getTag();
				if (studyRouster != null) {
					mCurSelMessage.setFromImageURL(studyRouster.getHeadUrl());
					mCurSelMessage.setFromName(studyRouster.getNickName());
					mCurSelMessage.setStatus(3);
					EncodeSendMessageThread thread = new EncodeSendMessageThread(
							mContext, mCurSelMessage, 2);
					thread.excueThread();
				} else {
					Toast.makeText(mContext, R.string.failed_to_load_my_info,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		if (message.getSatus() == 3) {
			textHolder.progressBar[0].setVisibility(View.VISIBLE);
		} else {
			textHolder.progressBar[0].setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * textHolder event
	 */
	public void textEvent(ViewHolder textHolder, final StudyMessage message) {
		// Hides the status icon unless the status is 2; left rows have no status view, hence the
		// null check.
		if (textHolder.status != null) {
			if (message.getSatus() != 2) {
				textHolder.status.setVisibility(View.GONE);
			}
		}

		textHolder.headPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayer();
			}
		});

		// The content goes through ExpressionUtil into a SpannableString before it is set.
		SpannableString expressionString = ExpressionUtil.getExpressionString(
				mContext, message.getTextContent(), 0);
		textHolder.message.setText(expressionString);

		setTimeAndPhoto(textHolder, message);
	}

	/**
	 * Sets the date header, then the avatar: a non-empty fromImageURL loads through ImageLoader
	 * with head_boy_circle as placeholder and a 90-pixel rounded displayer, and an empty one
	 * decodes head_boy_circle and rounds it with ImageTools. New option objects are built on each
	 * call.
	 */
	public void setTimeAndPhoto(ViewHolder textHolder, StudyMessage message) {
		setTime(textHolder, message);

		if (message.getFromImageURL().length() > 0) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.head_boy_circle)
					.showImageForEmptyUri(R.drawable.head_boy_circle)
					.showImageOnFail(R.drawable.head_boy_circle)
					.cacheInMemory(true).cacheOnDisc(true)
					.displayer(new RoundedBitmapDisplayer(90)).build();
			ImageLoader.getInstance().displayImage(message.getFromImageURL(),
					textHolder.headPhoto, options);
		} else {
			Bitmap bt = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.head_boy_circle);
			bt = ImageTools.toRoundCorner(bt, 90, 0);
			textHolder.headPhoto.setImageBitmap(bt);
		}
	}

	/**
	 * Hides the date header only when the previous list entry is on the same calendar day and less
	 * than ten whole minutes away: the gap in ms is divided by 60000 with integer division, so 9
	 * min 59 s gives 9 and hides, while 10 min gives 10 and does not. A different day or the first
	 * row shows it.
	 */
	private void setTime(ViewHolder textHolder, StudyMessage message) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df3 = new SimpleDateFormat(" HH:mm");
		Date date = new Date(message.getDate());
		Date now = new Date();

		// indexOf finds the first entry equal to this message, and the neighbour is the entry just
		// before that one.
		if (mDataList.indexOf(message) - 1 >= 0) {
			Date prevDate = new Date(mDataList
					.get(mDataList.indexOf(message) - 1).getDate());
			if (df2.format(date).equals(df2.format(prevDate))) {
				if (Math.abs(message.getDate()
						- mDataList.get(mDataList.indexOf(message) - 1)
								.getDate())
						/ (1000 * 60) < 10) {
					textHolder.time.setVisibility(View.GONE);
				}
			} else {
				textHolder.time.setVisibility(View.VISIBLE);
			}
		} else {
			textHolder.time.setVisibility(View.VISIBLE);
		}
		// Today gives " HH:mm", outside the current week "yyyy-MM-dd HH:mm", and within the week
		// the weekday from getWeek followed by the time.
		if (df2.format(now).equals(df2.format(date))) {
			textHolder.time.setText(df3.format(date));
		} else if (!com.kt360.safe.emergencyplan.Utils.isSameWeek(now, date)) {
			textHolder.time.setText(df.format(date));
		} else if (com.kt360.safe.emergencyplan.Utils.isSameWeek(now, date)) {
			textHolder.time.setText(com.kt360.safe.emergencyplan.Utils.getWeek(
					mContext, date) + " " + df3.format(date));

		}
	}

	/**
	 * One holder type for all chat row builders; each fills only the fields its layout has, so
	 * status, progressBar and iv_noread_icon stay null on rows that lack them. messageImage and
	 * progressBar have four slots for the media grid; other rows use slot 0 only.
	 */
	public final class ViewHolder {
		public TextView time;
		public ImageView headPhoto;
		public ImageView[] messageImage = new ImageView[4];
		public ProgressBar[] progressBar = new ProgressBar[4];

		public TextView title;
		public TextView message;
		public ImageView voiceImageView;

		public View item;
		public View view;
		public View layoutContent;

		public ImageView status;
		public TextView fromTextView;
		public ImageView iv_noread_icon;
	}

	/**
	 * Linear scan returning the last index whose id equals the given one, or -1 when none does,
	 * e.g. ids a, b, a with "a" give 2. Every message must have a non-null id, since equals is
	 * called on it.
	 */
	public int findMessageById(String id) {
		int position = -1;
		for (int i = 0; i < mDataList.size(); i++) {
			if (mDataList.get(i).getId().equals(id))
				position = i;
		}
		return position;
	}

	public void setMyTaskMsgClickListener(MyTaskMsgClickListener listener) {
		mMyTaskMsgClickListener = listener;
	}

	/**
	 * Called first by most click handlers; a null helper makes it do nothing.
	 */
	public void stopPlayer() {
		if (null != mChatAcitivityHelp)
			mChatAcitivityHelp.stopPlayer();
	}
}
