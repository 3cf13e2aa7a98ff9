/*
 * Hands every AsyncTask stage to one ProInterface, which must be set before execute. Without it
 * each stage does nothing and the result is null.
 */
package com.kt360.safe.asynctask;

import android.os.AsyncTask;

/**
 * 通用后台任务：onProc 在开始前（主线程），onProcing 在后台执行，onPost 在结束后（主线程）。
 */
public class AsyPro extends AsyncTask<String, Void, String> {
	private ProInterface mProcInterface;

	public void setProcInterface(ProInterface procInterface) {
		this.mProcInterface = procInterface;
	}

	@Override
	protected void onPreExecute() {
		if (mProcInterface != null)
			mProcInterface.onProc();
	}

	@Override
	protected String doInBackground(String... params) {
		if (mProcInterface == null)
			return null;
		// Only the first execute argument reaches onProcing; with no arguments it gets null.
		return mProcInterface.onProcing(params.length > 0 ? params[0] : null);
	}

	@Override
	protected void onPostExecute(String result) {
		if (mProcInterface != null)
			mProcInterface.onPost(result);
	}
}
