/*
 * Lets the user pick individual contacts, grouped by address-book group, inside the personal tab
 * of FastSelectTab, and then acts on that choice. loadData fills the expandable adapter from the
 * database and drops groups with no members. When from == 1 it also pre-marks the contacts passed
 * in as addRousters. onFresh receives a contact whose selection flag has just been set or cleared,
 * keeps mAddRousters in step and relabels the button. close then returns the selection to the
 * parent tab, opens a one-to-one chat, or starts CreateCluster, whose result arrives in
 * onEventMainThread.
 */
package com.kt360.safe.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.adapter.FastSelExpandable;
import com.kt360.safe.asynctask.CreateCluster;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.utils.PreferencesUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FastSelectListExActivity extends BaseActivity {

    @ViewInject(R.id.expand_listview)
    ExpandableListView mExpandableListView;
    @ViewInject(R.id.listview)
    ListView mListView;
    @ViewInject(R.id.tv_cancle)
    TextView mOk;
    private FastSelExpandable mAdapter;
    /**
     * Button labels chosen by state: index 0 when nothing is picked, 1 for exactly one contact, 3
     * for more than one, and 2 whenever from == 1, as onCreate and onFresh apply them.
     */
    private String[]
            ok =
            {
                    "取消",
                    "发送消息",
                    "确定",
                    "创建临时群组"
            };
    private StudyCluster mCluster;
    /**
     * Current selection, which onFresh and setSelct keep free of duplicate jids; close acts on
     * this list.
     */
    private List<StudyRouster> mAddRousters = new ArrayList<StudyRouster>();
    /**
     * Caller's prior selection from the addRousters extra, read only to pre-mark contacts. It is
     * null when the extra is absent, a case bIsExist(StudyRouster) handles by returning false.
     */
    private List<StudyRouster> oldRousters = new ArrayList<StudyRouster>();
    /**
     * Collects groups whose member query returned nothing, so loadData can strip them from the
     * list that is shown.
     */
    private List<StudyGroup> emptyGroups = new ArrayList<StudyGroup>();
    /**
     * 1 means the screen hands a selection back to its caller instead of starting a chat or a
     * group.
     */
    private int from = 0;
    private String login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fast_list);
        ViewUtils.inject(this);
        // Registration lets onEventMainThread receive the CreateCluster result; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            mOk.setText(ok[2]);
        }
        oldRousters = (List<StudyRouster>) getIntent().getSerializableExtra("addRousters");
        mListView.setVisibility(View.GONE);
        mExpandableListView.setVisibility(View.VISIBLE);
        // This account name becomes the manager of any cluster that close creates.
        login = PreferencesUtils.getSharePreStr(this, "account_username").trim();
        mAdapter = new FastSelExpandable(this);
        mExpandableListView.setAdapter(mAdapter);
        mExpandableListView.setGroupIndicator(null);
        // Runs after the adapter is attached, because loadData passes its groups straight to
        // mAdapter.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void loadData() {
        List<StudyGroup> groups = new ArrayList<StudyGroup>();
        // Fills groups in place; the loop below then fills each group's own member list in place.
        DBManager.Instance(this).getRousterDb().queryAddressBookGroup(groups, "post", 0);
        for (int i = 0; i < groups.size(); i++) {
            DBManager.Instance(this).getRousterDb().queryRousterByGroupId(groups.get(i).getGroupId(), groups.get(i)
                    .getRousterList(), 0);
            if (groups.get(i).getRousterList() == null || groups.get(i).getRousterList().size() == 0) {
                emptyGroups.add(groups.get(i));
            }
        }
        // Empty groups are removed after the loop so the index-based walk over groups is not
        // disturbed.
        groups.removeAll(emptyGroups);
        // Pre-marking happens before setGroups, so the selection flags are already set when the
        // groups reach the adapter.
        if (from == 1) {
            setSelec(groups);
        }
        mAdapter.setGroups(groups);
    }

    private void setSelec(List<StudyGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            setSelct(list.get(i));
        }
    }

    /**
     * Marks each member of the group whose jid appears in oldRousters as selected. It adds that
     * member to mAddRousters unless the same jid is already there, so a contact listed under two
     * groups is counted once.
     */
    public void setSelct(StudyGroup group) {
        List<StudyRouster> rousters = group.getRousterList();
        for (int i = 0; i < rousters.size(); i++) {
            StudyRouster rouster = rousters.get(i);
            if (bIsExist(rouster)) {
                rouster.setSel(true);
                if (!bIsExist(mAddRousters, rouster)) {
                    mAddRousters.add(rouster);
                }
            }
        }
    }

    // 查找元素是否存在
    private boolean bIsExist(List<StudyRouster> rousters, StudyRouster rouster) {
        // Matches by jid, not by object identity; a null or empty list gives false.
        boolean isExist = false;
        if (rousters == null || rousters.size() == 0) {
            return false;
        }
        for (int i = 0; i < rousters.size(); i++) {
            if (rousters.get(i).getJid().equals(rouster.getJid())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Same jid lookup as the overload above, but it searches oldRousters, the caller's prior
     * selection.
     */
    private boolean bIsExist(StudyRouster rouster) {
        boolean isExist = false;
        if (oldRousters == null || oldRousters.size() == 0) {
            return false;
        }
        for (int i = 0; i < oldRousters.size(); i++) {
            if (oldRousters.get(i).getJid().equals(rouster.getJid())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Deduplicates mAddRousters by jid and keeps the first entry for each jid. The result follows
     * HashSet iteration order, not selection order: entries A, B, A become one A and one B, in
     * whatever order the set yields them.
     */
    public void sort() {
        if (mAddRousters.size() == 0)
            return;
        List<StudyRouster> temp = new ArrayList<StudyRouster>();
        temp.addAll(mAddRousters);
        Set<String> jids = new HashSet<String>();
        for (int i = 0; i < temp.size(); i++) {
            jids.add(temp.get(i).getJid());
        }
        mAddRousters.clear();
        for (String jid : jids) {
            boolean done = false;
            for (int i = 0; i < temp.size() && !done; i++) {
                if (jid.equals(temp.get(i).getJid())) {
                    mAddRousters.add(temp.get(i));
                    done = true;
                }
            }
        }
    }

    /**
     * The caller has already set the flag. A selected contact is appended unless its jid is
     * present; a cleared one has its matching entry removed, and if several entries share the jid
     * only the last one found is removed.
     */
    public void onFresh(StudyRouster rouster) {
        if (rouster.getSel() == true) {
            if (!bIsExist(mAddRousters, rouster)) {
                mAddRousters.add(rouster);
            }
        } else {
            if (!rouster.getSel()) {
                int position = -1;
                for (int i = 0; i < mAddRousters.size(); i++) {
                    if (mAddRousters.get(i).getJid().equals(rouster.getJid())) {
                        position = i;
                    }
                }
                if (position >= 0)
                    mAddRousters.remove(position);
            }
        }
        // The label then follows the count: 0 contacts gives ok[0], 1 gives ok[1], and 2 or more
        // give ok[3]. With from == 1 it stays ok[2].
        mAdapter.notifyDataSetChanged();
        if (from == 1) {
            mOk.setText(ok[2]);
        } else {
            if (mAddRousters.size() == 1) {
                mOk.setText(ok[1]);
            } else {
                if (mAddRousters.size() == 0) {
                    mOk.setText(ok[0]);
                } else {
                    if (mAddRousters.size() > 1) {
                        mOk.setText(ok[3]);
                    }
                }
            }
        }

    }

    public boolean bIsSel(StudyRouster item) {
        boolean bSel = false;
        for (int index = 0; index < mAddRousters.size(); index++) {
            StudyRouster pubItem = mAddRousters.get(index);
            if (item.getJid().equals(pubItem.getJid())) {
                bSel = true;
                break;
            }
        }
        return bSel;
    }

    /**
     * Deduplicates first so the count checks and the returned list see each jid once. The cast
     * requires this activity to be running inside FastSelectTab.
     */
    @OnClick(R.id.tv_cancle)
    public void close(View v) {
        sort();
        FastSelectTab parentTab = (FastSelectTab) this.getParent();
        if (from == 1) {
            // 返回已选
            for (int i = 0; i < mAddRousters.size(); i++) {
                // Head images are cleared before the list is put into the Intent as a
                // Serializable, so that field is null in the returned entries.
                mAddRousters.get(i).setHeadImage(null);
            }
            Intent intent = new Intent();
            intent.putExtra("addRousters", (Serializable) mAddRousters);
            intent.putExtra("mType", 2);
            // The result (code 99, mType 2) is set on the parent tab activity, and the parent is
            // finished, so the caller receives the selection from FastSelectTab.
            parentTab.setResult(99, intent);
            this.getParent().finish();
        } else {
            if (mAddRousters.size() > 1) {
                mCluster = new StudyCluster();
                mCluster.setManager(login);
                // Nicknames are prepended, so A, B, C build "C,B,A,". A name string over 10
                // characters is cut to its first 10 followed by "...".
                String names = "";
                for (int i = 0; i < mAddRousters.size(); i++) {
                    names = mAddRousters.get(i).getNickName() + "," + names;
                }

                if (names.length() > 10) {
                    names = names.substring(0, 10) + "...";
                }
                mCluster.setName(names);

                // Creation runs asynchronously; onEventMainThread opens the group chat or shows a
                // failure toast when the create event returns.
                new CreateCluster(FastSelectListExActivity.this, IClusterEvent.eClusterStatus.create, mCluster, mAddRousters)
                        .execute("2");
            } else if (mAddRousters.size() == 1) {
                // 跳转个人单聊
                Intent intent = new Intent();
                intent.putExtra("ID", mAddRousters.get(0).getJid());
                intent.putExtra("NICK", mAddRousters.get(0).getNickName());
                intent.putExtra("rouster", mAddRousters.get(0));
                intent.setClass(this, ChatActivity.class);
                startActivity(intent);
                this.getParent().finish();
            } else {
                // With nothing selected, the button only closes the whole tab screen.
                this.getParent().finish();
            }
        }
    }

    /**
     * Reacts only to create events. On success it opens NotificationChatActivity with the id, name
     * and object of mCluster, the cluster built in close, and finishes the parent tab screen.
     */
    public void onEventMainThread(IClusterEvent event) {
        if (event.getType() == IClusterEvent.eClusterStatus.create) {
            if (event.getResult()) {
                Intent intent = new Intent();
                intent.putExtra("ID", mCluster.getId());
                intent.putExtra("NAME", mCluster.getName());
                intent.putExtra("cluster", mCluster);
                intent.setClass(this, NotificationChatActivity.class);
                startActivity(intent);
                this.getParent().finish();
            } else {
                if (!event.getResult()) {
                    Toast.makeText(this, "创建群组失败,请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
