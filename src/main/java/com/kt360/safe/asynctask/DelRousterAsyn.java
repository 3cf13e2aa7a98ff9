/*
 * Deletes the friend from its own group by group id and jid in the background. On the main thread
 * it posts a delFriend roster event for that group only when the delete reports success.
 */
package com.kt360.safe.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IRosterEvent;

import de.greenrobot.event.EventBus;

/**
 * 删除好友：从本地通讯录删除并通知界面刷新。
 */
public class DelRousterAsyn extends AsyncTask<String, Void, Boolean> {
	private StudyRouster mRouster;
	private Context mContext;

	public DelRousterAsyn(StudyRouster rouster, Context context) {
		this.mRouster = rouster;
		this.mContext = context;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// With no friend the result is false and no event is posted.
		if (mRouster == null)
			return false;
		return DBManager.Instance(mContext).getRousterDb().deleteRouster(mRouster.getGroupId(), mRouster.getJid());
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			EventBus.getDefault().post(new IRosterEvent(IRosterEvent.RousterOperate.delFriend, mRouster, mRouster.getGroupId()));
		}
	}
}
