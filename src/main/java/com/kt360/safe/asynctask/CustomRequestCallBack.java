/*
 * Adapts xUtils string callbacks. Each success or failure is forwarded to the subclass's overload
 * together with the "EncodeStr" value, which is read from preferences when the callback fires
 * rather than when the request was sent.
 */
package com.kt360.safe.asynctask;

import android.content.Context;

import com.kt360.safe.utils.PreferencesUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 网络请求回调：结果连同当前登录鉴权串（"EncodeStr"）一起交给子类。
 */
public abstract class CustomRequestCallBack extends RequestCallBack<String> {
	protected Context mContext;

	public CustomRequestCallBack(Context context) {
		this.mContext = context;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		onSuccess(responseInfo, PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		onFailure(error, msg, PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
	}

	public abstract void onSuccess(ResponseInfo<String> responseInfo, String encodeStr);

	public abstract void onFailure(HttpException error, String msg, String encodeKey);
}
