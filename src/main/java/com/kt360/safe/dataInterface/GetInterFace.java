/*
 * Builds JSON request bodies from values kept in shared preferences and posts each one through
 * getResListForData. Most request methods nest a data object inside an envelope that carries the
 * token (preference EncodeStr) and userCode (USER_NAME), then pass the serialized string and a URL
 * from Constants or UrlConstant on. getResListForData queues a Volley POST on one static queue
 * shared by every instance and returns at once. The reply, or "" on error, later reaches the
 * LogicPresent given. If building a body throws, the catch ends the call, so nothing is sent and
 * no callback comes.
 */
package com.kt360.safe.dataInterface;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.kt360.safe.entity.AddTaskDataStuct;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetInterFace {
  /**
   * Every preference read below comes from this context, and it is also passed to
   * getResListForData.
   */
  private Context mContext;
  /**
   * Static, so all instances share one queue; it is only created inside the synchronized
   * getRequestQueue.
   */
  private static RequestQueue sQueue;

  public GetInterFace(Context context) {
this.mContext=context;
  }

  /**
   * Puts the scanned text under data.qrcode and posts to the BUSINESS_URL host, not the
   * HTTP_HOST_BS host that the address book calls use.
   */
  public void ScanQRLogin(String ss,LogicPresent logicPresent) {
    try {
      JSONObject object2 = new JSONObject();
      object2.put("qrcode", ss);

      JSONObject object = new JSONObject();
      object.put("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
      object.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
      object.put("data", object2);

      getResListForData(mContext,
              Constants.BUSINESS_URL + "/phone/scanQrcodeForLogin",
              object.toString(),
              logicPresent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取通讯录分组
   */
  public void getAddressBookGroup(LogicPresent logicPresent){
    // Sends no data object, only token and userCode; the empty catch means a failure here leaves
    // no log and no callback.
    try {
      JSONObject object=new JSONObject();
      object.put("userCode",PreferencesUtils.getSharePreStr(mContext,"USER_NAME"));
      object.put("token",PreferencesUtils.getSharePreStr(mContext,"EncodeStr"));
      getResListForData(mContext, UrlConstant.HTTP_HOST_BS+"/phone/getAddressGroupList",object.toString(),logicPresent);
    }catch (Exception e){}
  }

  public void getAddressBookInfo(LogicPresent logicPresent){
    try {
      JSONObject object1=new JSONObject();
      // The data object carries only type "post"; token and userCode sit beside it at the top
      // level.
      object1.put("type","post");

      JSONObject object=new JSONObject();
      object.put("data",object1);
      object.put("token",PreferencesUtils.getSharePreStr(mContext,"EncodeStr"));
      object.put("userCode",PreferencesUtils.getSharePreStr(mContext,"USER_NAME"));
      getResListForData(mContext,
              UrlConstant.HTTP_HOST_BS+"/phone/getAddressList",
              object.toString(),logicPresent);
    }catch (Exception e){}
  }


  /**
   * 上传任务（FORCE）
   *
   * */

  public void addTextTaskByForceTask(int addType,String Id ,AddTaskDataStuct stuct,int type,LogicPresent logicPresent){

    // This read sits outside the try, so stuct must not be null; its mTUuidString is sent as
    // data.taskid.
    String sUUid = stuct.mTUuidString;

    JSONObject params = new JSONObject();
    try {
      params.put("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
      params.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
      params.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
      // timeStamp comes from Utils.GetTimeStamp: ten digits with no year.
      params.put("timeStamp", Utils.GetTimeStamp());
      params.put("commDesc", "FORCE");

      JSONObject object2 = new JSONObject();
      object2.put("outputid", stuct.mTAreaString);
      object2.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
      object2.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
      object2.put("resid", Id);
      object2.put("tasktype", stuct.mUpTaskTypeString);
      // exectype "9" is set only when type is 0; for any other type the key is left out.
      if (type == 0) {
        object2.put("exectype", "9");
      }


      // addType picks content and duration: 0 sends the text with timelong "0", 2 sends the text
      // with mTlen, and any other value, e.g. 1 or 3, sends an empty taskcontent with mTlen. The
      // later resid puts write the same Id again, so resid does not change.
      if (addType == 0) {
        object2.put("taskcontent", stuct.mTContentString);
        object2.put("timelong","0");

      } else if (addType == 2) {
        object2.put("taskcontent", stuct.mTContentString);
        object2.put("timelong", String.valueOf(stuct.mTlen));
        object2.put("resid",Id);
      } else {
        object2.put("taskcontent", "");
        object2.put("timelong", String.valueOf(stuct.mTlen));
        if (addType == 1) object2.put("resid", Id);
      }

      object2.put("resname", stuct.mTNameString);
      object2.put("taskid", sUUid);
      object2.put("creater", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
      object2.put("pstarttime", stuct.mTStartTimeString);


      // m4PlanId and m4PlanGroupCode must be non-null because length() is called on them; an empty
      // plan id still sends planid as "".
      if (stuct.m4PlanId.length() > 0) {
        object2.put("planid", stuct.m4PlanId);
      } else {
        object2.put("planid", "");
      }
      // Unlike planid, plangroupid is left out entirely when the group code is empty.
      if (stuct.m4PlanGroupCode.length() > 0) {
        object2.put("plangroupid", stuct.m4PlanGroupCode);
      }
      object2.put("taskname", stuct.mTNameString);
      object2.put("sortnum", "0");
      // exectimes is sent in whatever type mExcueCount has, while restype is turned into a string
      // first.
      object2.put("exectimes", stuct.mExcueCount);
      object2.put("restype", String.valueOf(stuct.mTTypeInt));

      params.put("data", object2);

      String uUrl = UrlConstant.HTTP_HOST_BS + "/phone/phoneTaskUpload";

      getResListForData(mContext, uUrl, params.toString(), logicPresent);
    }catch (Exception e){
      e.printStackTrace();
    }

  }


  /**
   * Gives "" only when the preference read throws; otherwise it returns what PreferencesUtils
   * returns for USER_NAME.
   */
  public String getUserName(){
    String result="";
    try{
      result=PreferencesUtils.getSharePreStr(mContext,"USER_NAME");
    }catch (Exception e){
      e.printStackTrace();
    }

    return result;
  }

  public String getMenulist(){
    String result="";
    try{
      result=PreferencesUtils.getSharePreStr(mContext,"MENULIST");
    }catch (Exception e){
      e.printStackTrace();
    }

    return result;
  }


  /**
   * Sends the school and device ids to deviceHeart on BUSINESS_URL; its sid comes from the
   * DEVICECODE preference.
   */
  public void getSoonTask(LogicPresent logicPresent){

    JSONObject params = new JSONObject();

    try {
      JSONObject data=new JSONObject();
      data.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
      data.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
      params.put("data", data);
      params.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
      params.put("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
      params.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));

      getResListForData(mContext,Constants.BUSINESS_URL + "/deviceHeart", params.toString(),logicPresent);

    }catch (Exception e){}

  }

  /**
   * Creates and starts one shared queue on first use, and queues a clear of the "volley" cache folder
   * under the app cache directory before the caller's request.
   */
  private synchronized RequestQueue getRequestQueue(Context mContext) {

    if (sQueue == null) {
      // Takes the application context so that the static queue does not hold on to the caller's
      // context, which may be short-lived.
      sQueue = Volley.newRequestQueue(mContext.getApplicationContext());
      sQueue.start();
    }
    RequestQueue queue = sQueue;

    File sdCache = new File(mContext.getCacheDir(), "volley");

    DiskBasedCache cache = new DiskBasedCache(sdCache);

    queue.add(new ClearCacheRequest(cache, null));

    return queue;

  }

  /**
   * Posts params as the single form field "data"; a failed request reaches the presenter as an
   * empty reply, and onPreExecute is never called here.
   */
  public void getResListForData(Context mContext, String url, final String params,final LogicPresent logicPresent) {

    try {
      Log.e("post url:", "--" + url);

      // Passes the mContext parameter, which shadows the field, so the queue and cache folder
      // follow whatever context the caller supplies.
      getRequestQueue(mContext).add(new StringRequest(Request.Method.POST, url,

          new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {// 打印返回结果

              Log.e("response2222", "---:" + response.toString());

              // The presenter gets the raw body unparsed; a successful empty body also arrives as
              // "", the same value the error path sends.
              logicPresent.onPostExecute(response);
            }

          }, new Response.ErrorListener() {

          // Network and HTTP errors hand the presenter an empty reply, which its parse rejects,
          // so it takes its failure path.
          @Override

          public void onErrorResponse(VolleyError error) {
            logicPresent.onPostExecute("");
          }

      })

      {

        @Override

        protected Map<String, String> getParams() {

          // Volley form-encodes this map as the body, so the server receives one field, data,
          // whose value is the whole JSON envelope, URL-encoded in UTF-8.
          Map<String, String> msg = new HashMap<String, String>();
          msg.put("data", params);


          return msg;

        }

      });

    }catch (Exception e){
      e.printStackTrace();
    }


  }

  /**
   * Sends messageId with type "msg" to updateNoticeInbox; userCode is placed both inside data and
   * in the envelope.
   */
  public void confirmMsg(String msgid,LogicPresent logicPresent){
    try {
      JSONObject object=new JSONObject();
      object.put("messageId", msgid);
      object.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
      object.put("type", "msg");

      JSONObject params=new JSONObject();
      params.put("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
      params.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
      params.put("data", object);

      getResListForData(mContext, Constants.BUSINESS_URL + "/phone/updateNoticeInbox", params.toString(), logicPresent);

    }catch (Exception e){
      e.printStackTrace();
    }

  }
}
