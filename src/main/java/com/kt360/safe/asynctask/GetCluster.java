/*
 * Fetches the user's group list with a POST and replaces the locally stored groups with it.
 * asyExcue builds the request from stored credentials and can show a progress dialog while it
 * runs. A response whose "ret" is "true" clears the cluster table, inserts each group, then posts
 * an IClusterEvent carrying the status given to the constructor. A network failure also posts that
 * event, while an empty response, another "ret" value or bad JSON posts nothing.
 */
package com.kt360.safe.asynctask;

import android.app.ProgressDialog;
import android.content.Context;

import com.kt360.safe.R;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 异步获取群列表
 *
 */
public class GetCluster {
	private String mUrl;
	private Context mContext;
	private ProgressDialog mProgressDialog;
	private StudyCluster mCluster;
	/**
	 * Passed back unchanged in every IClusterEvent this object posts, so listeners can tell which
	 * request answered.
	 */
	private IClusterEvent.eClusterStatus eStatus;
	private final HttpUtils http = new HttpUtils();

	public GetCluster(Context con, IClusterEvent.eClusterStatus type) {
		mContext = con;
		mUrl = UrlConstant.HTTP_HOST_BS + "/get_group.action";
		eStatus=type;

	}

	public void asyExcue(final boolean bProgress) {
		// With no network the method returns at once: no dialog, no request and no event.
		if (!UrlConstant.mIsNetConnect) {
			return;
		}
		// The jid is trimmed, but the same preference is sent untrimmed as "usercode".
		String jid = PreferencesUtils.getSharePreStr(mContext, "account_username").trim();
		String encodeKey = PreferencesUtils.getSharePreStr(mContext, "EncodeStr");
		RequestParams params = new RequestParams();
		params.addBodyParameter("jid", jid);
		params.addBodyParameter("ver", "");
		params.addBodyParameter("token", encodeKey);
		params.addBodyParameter("basetoken", Tools.getBasetoken());
		params.addBodyParameter("usercode", PreferencesUtils.getSharePreStr(mContext, "account_username"));

		// Five seconds, in milliseconds, set on this object's own HttpUtils before each send.
		http.configTimeout(5000);
		http.send(HttpRequest.HttpMethod.POST, mUrl, params, new CustomRequestCallBack(mContext) {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onStart() {
				if (bProgress) {
					showProgressDialog();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo, String encodeStr) {
				// The dialog is closed first on success, as it is on failure.
				cancleProgressDialog();
				String result = responseInfo.result;
				if (result == null || result.length() == 0) {
					return;
				}
				try {

					JSONObject jsonObject = new JSONObject(result);
					String ret = PreferencesUtils.isNull(jsonObject, "ret");
					if (ret != null && ret.equals("true")) {
						JSONArray groups = jsonObject.getJSONArray("groups");
						// The old groups are deleted before the entries are read; if an entry
						// throws, the catch ends the loop with only the earlier entries stored and
						// no event posted.
						DBManager.Instance(mContext).getClusterDb().deleteAllCluster();
						// One StudyCluster object is reused and overwritten for every entry before
						// each insert.
						StudyCluster cluster = new StudyCluster();
						for (int i = 0; i < groups.length(); i++) {
							String id = PreferencesUtils.isNull(groups.getJSONObject(i), "code");
							String name = PreferencesUtils.isNull(groups.getJSONObject(i), "name");
							String remark = PreferencesUtils.isNull(groups.getJSONObject(i), "remark");
							String manager = PreferencesUtils.isNull(groups.getJSONObject(i), "manager");
							String headPhoto = PreferencesUtils.isNull(groups.getJSONObject(i), "headphoto");
							String groupMemeberCount = PreferencesUtils.isNull(groups.getJSONObject(i), "memberTotal");
							String grpCode = PreferencesUtils.isNull(groups.getJSONObject(i), "groupCode");
							cluster.setId(id);
							cluster.setName(name);
							cluster.setRemark(remark);
							cluster.setManager(manager);
							cluster.setHeadPhoto(headPhoto);
							cluster.setGroupMemberCount(groupMemeberCount);
							cluster.setGroupCode(grpCode);
							// Every stored group gets toType 6, the same value
							// EncodeSendMessageThread sets as account type for its type 2.
							cluster.setToType(6);
							DBManager.Instance(mContext).getClusterDb().insertCluster(cluster);
						}
						EventBus.getDefault().post(new IClusterEvent(eStatus));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(HttpException error, String msg, String encodeKey) {
				cancleProgressDialog();
				EventBus.getDefault().post(new IClusterEvent(eStatus));
			}

		});
	}

	/**
	 * 显示进度提示框
	 */
	private void showProgressDialog() {
		// The dialog is built once and reused until cancleProgressDialog clears the reference.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage(mContext.getString(R.string.pull_to_refresh_footer_refreshing_label));
		}
		mProgressDialog.setCanceledOnTouchOutside(false);
		if (mProgressDialog != null)
			mProgressDialog.show();
	}

	/**
	 * Dismisses the dialog and drops the reference, so the next show builds a new dialog.
	 */
	private void cancleProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
}
