package com.kt360.safe.notify;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新消息提醒
 */
public class ChatShowHelp {
	private Context context;
	private ArrayList<StudyMessage> appointMessages = new ArrayList<StudyMessage>();
	private List<StudyMessage> existingMessages;
	private String mJid;
	private String login;
	private PopupWindow remindWindow;
	/**   0:指定人消息;否则为未读消息条数*/
	private int type = 0;
	private StudyMessage remindMessage;
	private View containView;
	private UIRefresh uiRefresh;
	/**
	 * Not read in this class.
	 */
	public static final int minRemindCount=20;

	public ChatShowHelp (Context context,View containView,String mJid,List<StudyMessage> existingMessages){
		this.context=context;
		this.mJid=mJid;
		this.existingMessages=existingMessages;
		this.containView=containView;
		login = PreferencesUtils.getSharePreStr(context, "account_username");
	}
	
	/**新消息提醒类型,0:指定人消息;否则为未读消息条数*/
	public void setRemindMessageAndType(StudyMessage remindMessage,int type){
		this.remindMessage=remindMessage;
		this.type=type;
	}
	
	/**显示新消息提醒*/
	public void remindShow() {
		if (remindMessage==null) {
			return;
		}
		View view = View.inflate(context, R.layout.remind_popupwindow, null);
		// The window is made once and keeps its first content view, so later inflated views are
		// never shown in it; the text set below goes to a detached view.
		if (remindWindow==null){
			remindWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		remindWindow.setOutsideTouchable(false);
		TextView tv_remind_des=(TextView) view.findViewById(R.id.tv_remind_des);
		ImageView iv_remind_type=(ImageView) view.findViewById(R.id.iv_remind_type);
		if (type == 0){
			//如果是指定消息
			tv_remind_des.setText(remindMessage.getFromName()+"@我");
			tv_remind_des.setTextColor(Color.parseColor("#fffdaf3f"));
			iv_remind_type.setImageResource(R.drawable.msg_remind_arrow_appoint);
		}else {
			tv_remind_des.setText(type+"条未读消息");
			tv_remind_des.setTextColor(Color.parseColor("#ff0eaae1"));
			iv_remind_type.setImageResource(R.drawable.msg_remind_arrow_notread);
		}
		tv_remind_des.measure(0,0);
		// The 20 px margin is taken off the measured width; the text is shrunk so length times
		// size fits, e.g. 200 px wide and 10 characters gives 20 px.
		int width=tv_remind_des.getMeasuredWidth()-20;
		String string=tv_remind_des.getText().toString();
		if ((tv_remind_des.getTextSize()*string.length())>width){
			tv_remind_des.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) width/string.length());
		}else {
			// Re-applies the size as scaled units, since getTextSize returns pixels but the
			// one-argument setter takes sp.
			tv_remind_des.setTextSize(tv_remind_des.getTextSize());
		}
		remindWindow.showAtLocation(containView, Gravity.RIGHT|Gravity.TOP, 0, PreferencesUtils.dip2px(context,65)+Utils.getStatusBarHeight(context));

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setUIRefresh must have been called first, or this click throws.
				uiRefresh.refresh();
				hideRemindWindow();
			}
		});
	}

	/**显示指定人消息提醒*/
	public void appointShow() {
		// Unread messages that mention the user in this chat; flag 0 is passed through unchanged.
		appointMessages = DBManager.Instance(context).getNotifyMessageDb().queryNotReadAppointjidsMessages(mJid,login,0);
		
		
		if (appointMessages==null||appointMessages.size()==0) {
			hideRemindWindow();
			return;
		}
		// 已在列表中的指定人消息标记为已通知并移出
		ArrayList<StudyMessage> remove = new ArrayList<StudyMessage>();
		// Messages already on screen count as seen, so they are marked status 1 in the database
		// and not reminded again.
		for (StudyMessage msg : appointMessages) {
			if (Tools.isMessageInList(existingMessages, msg)) {
				remove.add(msg);
				DBManager.Instance(context).getNotifyMessageDb().updateNotifyStatusById(1, msg.getId());
			}
		}
		appointMessages.removeAll(remove);
		if (appointMessages.size()==0) {
			hideRemindWindow();
		} else {
			View view = View.inflate(context, R.layout.remind_popupwindow, null);
			if (remindWindow==null){
				remindWindow = new PopupWindow(view);
			}
			remindWindow.showAtLocation(containView, Gravity.RIGHT|Gravity.TOP, PreferencesUtils.dip2px(context,10), PreferencesUtils.dip2px(context,15));
			
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<StudyMessage> mTempList = new ArrayList<StudyMessage>();
					// Requires existingMessages and appointMessages to be non-empty, which the
					// size check above keeps for the latter.
					DBManager.Instance(context).getNotifyMessageDb().queryChatMessageList2CertainTimeMessage(mTempList,mJid,existingMessages.get(0).getDate(),appointMessages.get(0).getDate());
					if (mTempList.size()>0) {
						for (int i = 0; i < mTempList.size(); i++) {
							StudyMessage msg = mTempList.get(i);
							// Only messages already in the list are prepended, so items can appear
							// twice.
							if (Tools.isMessageInList(existingMessages, msg)){
								existingMessages.add(0,msg);
							}
						}
						uiRefresh.refresh();
					}
					// Re-runs the check so the window hides once every mention is on screen.
					appointShow();
				}
			});
		}
		
	}
	
	public void hideRemindWindow(){
		if (remindWindow!=null&&remindWindow.isShowing()){
			remindWindow.dismiss();
		}
	}
	
	public void setUIRefresh(UIRefresh uiRefresh){
		this.uiRefresh=uiRefresh;
	}
	
	public interface UIRefresh {
		void refresh();
	}
	
}
