/*
 * Shows one row per recent conversation, read synchronously from the local message database by
 * loadMessages. That reload runs on setup, on pull-to-refresh, on each return to visibility and
 * for every event passed to onUiChange. Unread badges are queried per row while binding, so each
 * redraw reflects the database at that moment. Plan messages go through the presenter: onItemClick
 * sets isItemClicking and sends the plan id, and either getPlanSafetyInfoStatusSuccess or
 * showError clears the flag.
 */
package com.kt360.safe.anew.ui.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MessagePresenter;
import com.kt360.safe.anew.presenter.contract.MessageContract;
import com.kt360.safe.anew.ui.emergency.PlanInfoActivity;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.mine.AddressGroupActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.control.MessageActivityControl;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.notify.NotificationChatActivity;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's message tab: the latest message of every chat and notification group, read from
 * the local message table, with its unread count. A tap opens the chat (or the notification
 * chat); an emergency-plan message (type 400) opens the plan. XMPP events reach it through
 * MessageActivityControl and reload the list.
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * True while the tab is shown; MessageActivityControl drops chat events otherwise.
     */
    public static boolean IS_VISIABLE = false;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_alarm)
    LinearLayout llAlarm;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * This is only the adapter's first backing list; setNewData in loadMessages swaps in a new
     * list, so this field keeps the initial empty contents.
     */
    private List<StudyMessage> messages = new ArrayList<>();
    private BaseQuickAdapter<StudyMessage, BaseViewHolder> adapter;
    private MessageActivityControl messageActivityControl;
    /**
     * Blocks repeat taps on plan messages while a status request is in flight; both presenter
     * callbacks clear it.
     */
    private boolean isItemClicking = false;

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_message;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (titleTv != null) {
            titleTv.setText("消息");
        }
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.pubsub_address_book);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<StudyMessage, BaseViewHolder>(R.layout.a_item_message, messages) {
            @Override
            protected void convert(BaseViewHolder helper, StudyMessage item) {
                // The recipient name wins over the sender name, and a message title over its text.
                // For example, an empty toName with fromName "Group A" shows "Group A"; a null
                // result becomes an empty string.
                String name = !TextUtils.isEmpty(item.getToName()) ? item.getToName() : item.getFromName();
                String content = !TextUtils.isEmpty(item.getMessageTitle()) ? item.getMessageTitle() : item.getTextContent();
                helper.setText(R.id.tv_name, name == null ? "" : name)
                        .setText(R.id.tv_content, content == null ? "" : content)
                        .setText(R.id.tv_time, TimeUtil.getSpaceTime(item.getDate()));
                // Queried from the database on every bind, keyed by the row's toJid, with null
                // replaced by an empty string.
                int unread = DBManager.Instance(mContext).getNotifyMessageDb()
                        .queryNotifyMessageNotReadCount(item.getToJid() == null ? "" : item.getToJid(), -1);
                // Counts above 99 read "99+", so 150 shows "99+"; setGone hides the badge when the
                // count is 0.
                helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread))
                        .setGone(R.id.tv_unread, unread > 0);
            }
        };
        adapter.setOnItemClickListener(this);
        // The empty layout is inflated against swipeLayout and shown in place of rows when the
        // data is empty.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // Hooks this fragment to chat events; removeEvent in onDestroy is its counterpart.
        messageActivityControl = new MessageActivityControl(this, true);
        loadMessages();
    }

    private void loadMessages() {
        List<StudyMessage> list = new ArrayList<>();
        // The query fills the passed list in place; a fresh list each time means rows from the
        // previous load never linger.
        DBManager.Instance(mContext).getNotifyMessageDb().queryMessageRecentlyMessageList(list, 0);
        adapter.setNewData(list);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    /**
     * Any chat, message, roster or cluster event: the list is read again.
     */
    public void onUiChange(Object event) {
        // Events can arrive before initEventAndData has built the adapter; those are ignored.
        if (adapter != null) {
            loadMessages();
        }
    }

    /**
     * An early warning arrived while the tab is shown: shows the warning bar.
     */
    public void showAlarmMsg() {
        if (llAlarm != null) {
            llAlarm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        IS_VISIABLE = true;
        if (adapter != null) {
            loadMessages();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        IS_VISIABLE = false;
    }

    @OnClick({R.id.iv_right, R.id.ll_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                startActivity(new Intent(getActivity(), AddressGroupActivity.class));
                break;
            case R.id.ll_alarm:
                // Only this tap hides the warning bar; showAlarmMsg shows it again.
                llAlarm.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem yields null for a position outside the data, for example after a reload shrank
        // the list.
        StudyMessage message = adapter.getItem(position);
        if (message == null) {
            return;
        }
        if (message.getMessageType() == 400) {
            // A second tap while the first plan request is pending is dropped.
            if (isItemClicking) {
                return;
            }
            String planId = "";
            try {
                // The plan id is the "infoId" key of the JSON in the message note; a missing or
                // malformed note leaves it empty.
                planId = PreferencesUtils.isNull(new JSONObject(message.getNote()), "infoId");
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // Without an id no request is sent and isItemClicking stays false, so the user can tap
            // again.
            if (TextUtils.isEmpty(planId)) {
                ToastUtil.shortShow("获取预案状态失败，请重试");
                return;
            }
            // Set just before the request, so the guard above holds until a callback clears it.
            isItemClicking = true;
            mPresenter.getPlanSafetyInfoStatus(planId);
            return;
        }
        Intent intent;
        // Account type 2 opens ChatActivity; every other type opens NotificationChatActivity.
        if (message.getAccountType() == 2) {
            intent = new Intent(getActivity(), ChatActivity.class);
        } else {
            intent = new Intent(getActivity(), NotificationChatActivity.class);
            // Level-4 messages also carry their group record, looked up in the cluster table by
            // toJid.
            if (message.getLevel() == 4) {
                StudyCluster cluster = new StudyCluster();
                cluster.setId(message.getToJid());
                DBManager.Instance(mContext).getClusterDb().queryOneCluster(cluster, message.getToJid());
                intent.putExtra("cluster", cluster);
            }
        }
        intent.putExtra("ID", message.getToJid());
        intent.putExtra("NAME", message.getToName());
        startActivity(intent);
    }

    @Override
    public void getPlanSafetyInfoStatusSuccess(PlanStatusBean bean) {
        isItemClicking = false;
        // Executing plans open PlanInfoActivity for every user type except "0". For example, user
        // type "1" while executing opens it, while user type "0", or any type with another status,
        // gets the web page.
        if (!bean.getPlanSafetyInfo().getUserType().equals("0")
                && "executing".equals(bean.getPlanSafetyInfo().getStatus())) {
            Intent intent = new Intent(getActivity(), PlanInfoActivity.class);
            intent.putExtra("planStatusBean", bean);
            startActivity(intent);
            return;
        }
        // Only user type "1" adds the command extras: the plan id, the source "command" and the
        // prepare-phase flag.
        boolean isCommand = bean.getPlanSafetyInfo().getUserType().equals("1");
        Intent intent = new Intent(getActivity(), CommWebViewActivity.class);
        intent.putExtra("bundle_title", "应急演练");
        if (isCommand) {
            intent.putExtra("bundle_id", bean.getInfoId());
            intent.putExtra("bundle_from", "command");
            intent.putExtra("bundle_flag", bean.getHasPreparePhase());
        }
        try {
            // The page URL carries, URL-encoded in its data parameter, a JSON object holding the
            // stored user code, the token and a nested data object with infoId.
            JSONObject data = new JSONObject();
            data.put("infoId", bean.getInfoId());
            JSONObject params = new JSONObject();
            params.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
            params.put("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
            params.put("data", data);
            intent.putExtra("bundle_extra", Constants.BUSINESS_URL + "/phone/toPlanSafetyInfoViewPage?data="
                    + URLEncoder.encode(params.toString(), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    @Override
    public void showError(ApiException e) {
        // Clearing the guard lets the user retry the plan after a failed lookup.
        isItemClicking = false;
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onDestroy() {
        if (messageActivityControl != null) {
            messageActivityControl.removeEvent();
        }
        // Reset so a destroyed tab is never reported as visible.
        IS_VISIABLE = false;
        super.onDestroy();
    }
}
