/*
 * Fetches a group's member list from the server with an asynchronous POST and passes the parsed
 * members to a caller-supplied callback. asyExcue builds form parameters from stored preferences
 * and the group id. Its request callbacks show a progress dialog when the request starts and
 * dismiss it on failure or success. On success the JSON "lists" array is turned into StudyRouster
 * objects through setRousterJsonData and handed to ClusterMemberEvent.onReslut. The callback is
 * not called when there is no network, the request fails, the body is empty, "ret" is not "true",
 * or parsing throws.
 */
package com.kt360.safe.asynctask;

import android.app.ProgressDialog;
import android.content.Context;

import com.kt360.safe.R;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群组成员
 */
public class GetClusterMemberList {

    /**
     * One client per instance; each asyExcue call sets its timeout to 5000 ms before sending.
     */
    private final HttpUtils http = new HttpUtils();
    private String mUrl;
    private ProgressDialog mProgressDialog;
    private StudyCluster mCluster;
    private Context mContext;

    public GetClusterMemberList(Context ctx) {
        mContext = ctx;
        // The endpoint is fixed when the object is built, from whatever HTTP_HOST_BS holds at that
        // moment.
        mUrl = UrlConstant.HTTP_HOST_BS + "/get_group_users.action";
    }

    public void asyExcue(StudyCluster cluster, final ClusterMemberEvent event) {
        // When offline the method returns at once, with no dialog, no request and no callback.
        if (!UrlConstant.mIsNetConnect) {
            return;
        }

        String mJid = PreferencesUtils.getSharePreStr(mContext, "account_username") ;// 用户名
        mJid = mJid.trim();
        final String token = PreferencesUtils.getSharePreStr(mContext, "EncodeStr");// 登录鉴权的密码
        RequestParams params = new RequestParams();
        params.addBodyParameter("usercode", PreferencesUtils.getSharePreStr(mContext, "account_username"));
        params.addBodyParameter("code", cluster.getId());
        params.addBodyParameter("ver", "");
        params.addBodyParameter("token", token);
        params.addBodyParameter("basetoken", Tools.getBasetoken());
        http.configTimeout(5000);
        // Failure and success both dismiss the dialog that onStart showed, so it does not stay on
        // screen whichever way the request ends.
        http.send(HttpRequest.HttpMethod.POST, mUrl, params, new CustomRequestCallBack(mContext){
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onFailure(HttpException error, String msg, String mess) {
                cancleProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo, String s) {
                cancleProgressDialog();

                String retSrc = responseInfo.result;// 获取服务器返回的报文
                if (retSrc == null || retSrc.length() == 0) {
                    return;
                }

                // Any exception inside drops the whole list, and the event is never called.
                try {
                    JSONObject retJson = new JSONObject(retSrc);
                    // Only the exact string "true" counts as success; a missing key or any other
                    // value ends silently.
                    String ret = PreferencesUtils.isNull(retJson, "ret");
                    if (ret != null && ret.equals("true")) {
                        // getJSONArray throws if "lists" is missing or is not an array, which the
                        // catch below absorbs.
                        JSONArray linkmans = retJson.getJSONArray("lists");

                        List<StudyRouster> mRousterList = new ArrayList<>();
                        for (int i = 0; i < linkmans.length(); i++) {
                            JSONObject nodeJson = linkmans.getJSONObject(i);
                            StudyRouster student = new StudyRouster();
                            setRousterJsonData(student, nodeJson);
                            mRousterList.add(student);
                        }

                        // Called once with the whole list, in server order; an empty "lists" array
                        // gives an empty list.
                        event.onReslut(mRousterList);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /*
 * 显示对话框提示
 */
    private void showProgressDialog() {
        // The dialog is built lazily and reused until cancleProgressDialog clears the field.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(mContext.getString(R.string.pull_to_refresh_footer_refreshing_label));
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    /*
     * 取消对话框提示
     */
    private void cancleProgressDialog() {
        // Does nothing when no dialog exists. Nulling the field makes the next show build a fresh
        // dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Copies member fields as strings. "level" is set only when non-empty and numeric.
     */
    private void setRousterJsonData(StudyRouster student, JSONObject json) {
        student.setJid(PreferencesUtils.isNull(json, "jid"));
        student.setNickName(PreferencesUtils.isNull(json, "nickname"));
        student.setHeadUrl(PreferencesUtils.isNull(json, "himg"));
        String mSex = PreferencesUtils.isNull(json, "sex");
        student.setSex(mSex);
        student.setBDAY(PreferencesUtils.isNull(json, "bday"));
        student.setLocal(PreferencesUtils.isNull(json, "local"));
        student.setSignature(PreferencesUtils.isNull(json, "signature"));
        student.setNote(PreferencesUtils.isNull(json, "note"));
        student.setPhone(PreferencesUtils.isNull(json, "phone"));

        // Role and org name are stored as the raw strings from the response.
        student.setROLE(PreferencesUtils.isNull(json, "role"));
        student.setORGNAME(PreferencesUtils.isNull(json, "orgname"));
        String categoryname = PreferencesUtils.isNull(json, "level");
        // isNull gives "" for a missing key.
        if (categoryname.length() > 0) {
            try {
                student.setLevel(Integer.valueOf(categoryname));
            } catch (NumberFormatException e) {
                // level stays unset for a non-numeric value
            }
        }
    }

    /**
     * Receives the members only after a successful request and parse.
     */
    public static interface ClusterMemberEvent {
        public void onReslut(List<StudyRouster> mRousterList);
    }
}
