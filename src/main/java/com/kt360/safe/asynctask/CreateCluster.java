/*
 * Posts a create-group request carrying the current account, the group name and the comma-joined
 * member jids, and waits up to 5 seconds for the reply. On a true ret it stores the group locally,
 * using the returned code as its id. Any failure, including no network, an empty reply or an
 * exception, yields false. The event goes out on the main thread in every case and carries the
 * status given to the constructor.
 */
package com.kt360.safe.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * 创建讨论组：成功后群编号写回 mCluster 并存库，然后发 IClusterEvent(status, 结果)。
 * execute 的参数是群类型。
 */
public class CreateCluster extends AsyncTask<String, Void, Boolean> {
	private Context mContext;
	private IClusterEvent.eClusterStatus eStatus;
	private StudyCluster mCluster;
	private List<StudyRouster> mRousters;
	private final HttpUtils http = new HttpUtils();

	public CreateCluster(Context context, IClusterEvent.eClusterStatus status, StudyCluster cluster,
			List<StudyRouster> rousters) {
		this.mContext = context;
		this.eStatus = status;
		this.mCluster = cluster;
		this.mRousters = rousters;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// With the network flag off no request is made, and the event still goes out with false.
		if (!UrlConstant.mIsNetConnect) {
			return false;
		}
		try {
			// The jids are joined with commas and no spaces, so jids a, b and c give "a,b,c". An
			// empty list sends an empty string.
			String members = "";
			for (int i = 0; i < mRousters.size(); i++) {
				if (members.length() > 0)
					members += ",";
				members += mRousters.get(i).getJid();
			}
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("usercode", PreferencesUtils.getSharePreStr(mContext, "account_username"));
			requestParams.addBodyParameter("name", mCluster.getName());
			requestParams.addBodyParameter("members", members);
			// The group type is the first execute argument; with none an empty type is sent.
			requestParams.addBodyParameter("type", params.length > 0 ? params[0] : "");
			requestParams.addBodyParameter("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			requestParams.addBodyParameter("basetoken", Tools.getBasetoken());
			http.configTimeout(5000);
			String result = http.sendSync(HttpRequest.HttpMethod.POST,
					UrlConstant.HTTP_HOST_BS + "/create_group.action", requestParams).readString();
			if (result == null || result.length() == 0) {
				return false;
			}
			JSONObject jsonObject = new JSONObject(result);
			String ret = PreferencesUtils.isNull(jsonObject, "ret");
			String code = PreferencesUtils.isNull(jsonObject, "code");
			// A missing or non-"true" ret, or an empty code, counts as failure and nothing is
			// stored.
			if (ret == null || !ret.equals("true") || code == null || code.length() == 0) {
				return false;
			}
			mCluster.setId(code);
			// Counts the listed members plus one, so three rousters give "4".
			mCluster.setGroupMemberCount(String.valueOf(mRousters.size() + 1));
			mCluster.setToType(6);
			DBManager.Instance(mContext).getClusterDb().insertCluster(mCluster);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		EventBus.getDefault().post(new IClusterEvent(eStatus, result));
	}
}
