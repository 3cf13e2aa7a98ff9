package com.kt360.safe.emergencyplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SafeAlertPresenter;
import com.kt360.safe.anew.presenter.contract.SafeAlertContract;
import com.kt360.safe.anew.ui.emergency.PlanInfoActivity;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.control.NotificationControl;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.adapter.ImportantNotifyAdapter;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows unread safety alerts passed in as "msgsInfo"; finishes at once when none remain after
 * out-of-date type-400 messages are dropped. Handles live alerts through EventBus main-thread
 * events.
 */
public class SafeAlertActivity extends BaseActivity<SafeAlertPresenter> implements SafeAlertContract.View {
    private ArrayList<StudyMessage> mDataList = new ArrayList<>();
    private ListView listView;
    private TextView tvCancelAll;
    private ImportantNotifyAdapter mAdapter;
    /**
     * Accumulates across initEventAndData and every onNewIntent and is never cleared, so a message
     * once judged out of date is removed from every later reload too.
     */
    private ArrayList<StudyMessage> outofdateList = new ArrayList<StudyMessage>();

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.important_notify_layout;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    private View.OnClickListener clickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setAllRead();
            finish();
        }
    };

    /**
     * Marks every listed message read (status 1) in the database, not only the one tapped.
     */
    private void setAllRead(){
        for(int i=0;i<mDataList.size();i++){
            StudyMessage msg = mDataList.get(i);
            msg.setStatus(1);
            DBManager.Instance(this).getNotifyMessageDb().updateOneNotifyMessage(msg);
        }
    }

    /**
     * Blocks further taps while a plan-status request is in flight; cleared by showError or
     * getPlanSafetyInfoStatusSuccess, so a request that never calls back leaves the list
     * unresponsive.
     */
    private boolean isItemClicking = false;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!isItemClicking) {
                StudyMessage message = mDataList.get(position);

                //400消息：查询预案状态后跳转
                if (message.getMessageType() == 400){
                    isItemClicking = true;

                    String note = message.getNote();
                    // An empty note has no infoId to query, so the guard is released here instead
                    // of waiting for a callback.
                    if(note == null || note.length() == 0){
                        Toast.makeText(getApplicationContext(), "获取预案状态失败，请重试", Toast.LENGTH_SHORT).show();
                        isItemClicking = false;
                        return;
                    }

                    String planId="";
                    try {
                        JSONObject object = new JSONObject(note);
                        planId = PreferencesUtils.isNull(object,"infoId");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs even when JSON parsing failed, with planId still "".
                    mPresenter.getPlanSafetyInfoStatus(planId);

                }else{
                    // Any non-400 tap treats the whole list as seen and closes the screen.
                    isItemClicking = false;
                    setAllRead();
                    finish();
                }
            }
        }
    };

    public void onEventMainThread(IChatEvent event) {
        StudyMessage msg = event.getMessage();
        if (msg != null) {
            // && binds tighter than ||: a 301 arrives as an early warning, or a 400 arrives as a
            // normal message not sent by the logged-in account; the sender check applies to the
            // 400 branch only.
            if (event.getType() == IChatEvent.eMsgType.on_receive_earlywarning && msg.getMessageType() == 301
                    || event.getType() == IChatEvent.eMsgType.on_receive && msg.getMessageType() == 400
                    && !PreferencesUtils.getSharePreStr(this, "account_username").equals(msg.getFromJID())) {
                synchronized (SafeAlertActivity.class) {
                    if (null != mDataList) {
                        if(DBManager.Instance(this).getNotifyMessageDb().queryYaEndMsg(msg.getToJid())) {
                            msg.setSignature("[预案已结束]");
                        }else {
                            msg.setSignature("");
                        }

                        // 同一会话的旧消息移除后，新消息置顶
                        int existPos = -1;
                        // One row per getToJid(): the first matching row is replaced by the newer
                        // message, which goes to the top.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).getToJid().equals(msg.getToJid())) {
                                existPos = i;
                                break;
                            }
                        }
                        try {
                            // existPos stays -1 when no row matched; remove(-1) throws and is
                            // swallowed, so nothing is removed.
                            mDataList.remove(existPos);
                        }catch (Exception e){}
                        mDataList.add(0, msg);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A 403 marks the first matching 400 row as ended and returns, leaving any other row
            // with the same getToJid() untouched.
            if(event.getType() == IChatEvent.eMsgType.on_receive && msg.getMessageType() == 403){
                for(int i= 0; i<mDataList.size();i++){
                    StudyMessage message = mDataList.get(i);
                    if(message.getMessageType() == 400 && message.getToJid().equals(msg.getToJid())){
                        message.setSignature("[预案已结束]");
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }


        }
    }

    @Override
    protected void onResume() {
        // Clears the notifications with ids 2 and 3 because their messages are now on screen.
        NotificationControl.getInstance(SafeAlertActivity.this).clear(2);
        NotificationControl.getInstance(SafeAlertActivity.this).clear(3);
        AppUtils.hideInputMethod(listView);
        super.onResume();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mDataList.clear();
        DBManager.Instance(this).getNotifyMessageDb().queryNotReadSafeMessages(mDataList, PreferencesUtils.getSharePreStr(this, "account_username"));
        for (int i = 0; i < mDataList.size(); i++) {
            StudyMessage msg = mDataList.get(i);

            if (DBManager.Instance(this).getNotifyMessageDb().queryYaEndMsg(msg.getToJid())) {
                msg.setSignature("[预案已结束]");
            } else {
                msg.setSignature("");
            }
            if (com.kt360.safe.utils.Utils.selectIs400OutofDate(msg) )
                outofdateList.add(msg);
        }

        mDataList.removeAll(outofdateList);

        // An empty reload closes the screen; otherwise the adapter, if already built, redraws.
        if(mDataList.size()==0){
            finish();
        }else{
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 检测消息的状态，判断是否已结束
     */
    private void updateMsgState() {
        // Database lookups run off the UI thread while mDataList is read without locking; only the
        // adapter refresh is posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mDataList.size(); i++) {
                    final StudyMessage msg = mDataList.get(i);
                    if (msg.getMessageType() == 400) {
                        if (DBManager.Instance(SafeAlertActivity.this).getNotifyMessageDb().queryYaEndMsg(msg.getToJid())) {
                            msg.setSignature("[预案已结束]");
                        } else {
                            msg.setSignature("");
                        }

                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Registration happens only after the early-finish checks in initEventAndData pass, so
        // this path can unregister a subscriber that was never registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ArrayList<StudyMessage> msgsInfo = (ArrayList<StudyMessage>) getIntent().getSerializableExtra("msgsInfo");
        if (null == msgsInfo || msgsInfo.size() == 0) {
            finish();
            return;
        }


        for (int i = 0; i < msgsInfo.size(); i++) {
            StudyMessage msg = msgsInfo.get(i);

            if (com.kt360.safe.utils.Utils.selectIs400OutofDate(msg) )
                outofdateList.add(msg);
        }


        msgsInfo.removeAll(outofdateList);

        if(msgsInfo.size()==0){
            finish();
            return;
        }

        // Registered only once at least one message survives, so an activity that finishes early
        // receives no events.
        EventBus.getDefault().register(this);
        mDataList.addAll(msgsInfo);


        tvCancelAll = (TextView) findViewById(R.id.tv_cancel_all);
        tvCancelAll.setFocusable(true);
        tvCancelAll.setClickable(true);
        tvCancelAll.setOnClickListener(clickListener);


        listView = (ListView) findViewById(R.id.lv_data);
        mAdapter = new ImportantNotifyAdapter(this, mDataList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(itemClickListener);

        updateMsgState();
    }

    @Override
    public void showError(ApiException e) {
        isItemClicking=false;
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPlanSafetyInfoStatusSuccess(PlanStatusBean bean) {
        isItemClicking=false;
        Intent intent = new Intent();
        // userType "0" (creator) always opens the web view as non-command; others go to
        // PlanInfoActivity only while status is "executing"; otherwise userType "1" opens the
        // command web view.
        if (!bean.getPlanSafetyInfo().getUserType().equals("0")) {
            //是否执行中
            if(!TextUtils.isEmpty(bean.getPlanSafetyInfo().getStatus())&&bean.getPlanSafetyInfo().getStatus().equals("executing")){
                intent.setClass(this, PlanInfoActivity.class);
                intent.putExtra("planStatusBean", bean);
                startActivity(intent);
            }else {
                if (bean.getPlanSafetyInfo().getUserType().equals("1")) {//通知人
                    gotoWebView(bean, true);
                } else {//成员
                    gotoWebView(bean, false);
                }
            }
        } else {//创建者
            gotoWebView(bean, false);
        }
        // Closes the alert list whichever screen was started.
        finish();
    }

    /**
     * isCommand adds bundle_id, bundle_from "command" and bundle_flag; every call sends the same
     * page URL.
     */
    private void gotoWebView(PlanStatusBean bean, boolean isCommand) {
        Intent toAlert = new Intent();
        toAlert.setClass(this, CommWebViewActivity.class);
        toAlert.putExtra("bundle_title", "应急演练");
        if(isCommand){
            toAlert.putExtra("bundle_id", bean.getInfoId());
            toAlert.putExtra("bundle_from","command");
            toAlert.putExtra("bundle_flag",bean.getHasPreparePhase());
        }
        try {
            JSONObject data = new JSONObject();
            data.put("infoId", bean.getInfoId());
            JSONObject params = new JSONObject();
            params.put("userCode",PreferencesUtils.getSharePreStr(this, "USER_NAME"));
            params.put("token", PreferencesUtils.getSharePreStr(this, "EncodeStr"));
            params.put("data", data);
            // The JSON {userCode, token, data:{infoId}} is URL-encoded as UTF-8 into the data
            // query parameter; if building it fails, the web view starts without bundle_extra.
            toAlert.putExtra("bundle_extra", Constants.BUSINESS_URL + "/phone/toPlanSafetyInfoViewPage?data="
                    + URLEncoder.encode(params.toString(), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        startActivity(toAlert);


    }
}
