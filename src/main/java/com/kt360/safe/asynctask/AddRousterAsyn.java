/*
 * Stores the accepted friend in the given group off the main thread, then removes that friend's
 * pending request by jid. Back on the main thread it posts an addFriend roster event only when the
 * insert succeeded. It always passes the result to the callback as "true" or "false".
 */
package com.kt360.safe.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IRosterEvent;

import de.greenrobot.event.EventBus;

/**
 * 对方同意好友请求后：把好友存进分组 groupId，删除"新朋友"中的请求记录，通知界面刷新。
 */
public class AddRousterAsyn extends AsyncTask<String, Void, Boolean> {
	private StudyRouster mRouster;
	private String mGroupId;
	private Context mContext;
	private ProInterface mProInterface;

	public AddRousterAsyn(StudyRouster rouster, String groupId, Context context, ProInterface proInterface) {
		this.mRouster = rouster;
		this.mGroupId = groupId;
		this.mContext = context;
		this.mProInterface = proInterface;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Without a friend or jid nothing is stored or deleted, and the result is false.
		if (mRouster == null || mRouster.getJid() == null)
			return false;
		mRouster.setGroupId(mGroupId);
		boolean inserted = DBManager.Instance(mContext).getRousterDb().insertFriend(mRouster);
		// The request record is deleted even when the insert failed.
		DBManager.Instance(mContext).getAddRousterDb().deleteRouster(mRouster.getJid());
		return inserted;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			EventBus.getDefault().post(new IRosterEvent(IRosterEvent.RousterOperate.addFriend, mRouster, mGroupId));
		}
		if (mProInterface != null)
			mProInterface.onPost(String.valueOf(result));
	}
}
