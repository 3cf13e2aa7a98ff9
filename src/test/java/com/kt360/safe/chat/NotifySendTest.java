/*
 * Exercises the two notice composers under Robolectric. NotifySendActivity is tested first with a
 * cluster passed in, then with a receiver chosen in a real SelectNotifyMemberActivity.
 * MoreFormatActivity is tested with receivers fed back as a fake picker result. Each step clicks a
 * view, idles the main looper, and checks the latest toast, the started intent or the messages
 * stored in the notify table. The static UrlConstant.mIsNetConnect flag is shared by all tests:
 * some switch it off to reach the offline toast, and setUp and tearDown switch it back on.
 */
package com.kt360.safe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.MoreFormatActivity;
import com.kt360.safe.notify.adjust.NotifySendActivity;
import com.kt360.safe.notify.adjust.SelectNotifyMemberActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.UrlConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Composing notices: NotifySendActivity as the notice conversation opens it (for its
 * cluster) and with the receiver picker, and MoreFormatActivity (a multimedia message).
 */
@RunWith(RobolectricTestRunner.class)
public class NotifySendTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1");
        // Reset for each test because the flag is static and a previous test may have left it
        // false.
        UrlConstant.mIsNetConnect = true;
    }

    @After
    public void tearDown() throws Exception {
        // Restored here as well, so a test that fails mid-way with the flag off doesn't affect the
        // next one.
        UrlConstant.mIsNetConnect = true;
        KernerHouse.instance().clear();
        DBManager.Instance(ctx).closeDatabase();
        api.shutdown();
    }

    /**
     * Idling the main looper after the click lets posted work, such as toasts and activity starts,
     * run before the caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StudyRouster person(String jid, String name) {
        StudyRouster r = new StudyRouster();
        r.setJid(jid);
        r.setNickName(name);
        // Every person gets group g1, the group the second test stores them under.
        r.setGroupId("g1");
        return r;
    }

    @Test
    public void clusterNoticeChecksItsContentAndReportsTheSendResult() {
        StudyCluster cluster = new StudyCluster();
        cluster.setId("c1");
        cluster.setName("Class One");
        // The class note says the notice conversation opens the composer this way, for a cluster:
        // toType 3 with "from" 1. The cluster's name then fills the receiver field.
        cluster.setToType(3);
        Intent intent = new Intent(ctx, NotifySendActivity.class).putExtra("cluster", cluster).putExtra("from", 1);
        NotifySendActivity a = Robolectric.buildActivity(NotifySendActivity.class, intent).setup().get();
        assertEquals("Class One", ((TextView) a.findViewById(R.id.tv_limit_select)).getText().toString());

        // No text has been typed, so this toast is the empty-content check, which comes before the
        // network check.
        click(a, R.id.send_btn);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.textcontent)).setText("exam on monday");
        // With text present, the offline flag is what stops this send.
        UrlConstant.mIsNetConnect = false;
        click(a, R.id.send_btn);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

        // the notice upload of the first commit returns nothing: the send is reported failed
        UrlConstant.mIsNetConnect = true;
        click(a, R.id.send_btn);
        Jobs.until(() -> "通知发送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed send leaves the composer open for another try.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void receiversArePickedBeforeANoticeIsSent() {
        // the address book as the app stores it: a coworker group (toType 2) with its members
        StudyGroup teachers = new StudyGroup();
        teachers.setGroupId("g1");
        teachers.setName("Teachers");
        teachers.addRouster(person("p1", "Li"));
        teachers.addRouster(person("p2", "Wang"));
        DBManager.Instance(ctx).getRousterDb().updateAddressBookRouster(Arrays.asList(teachers), ctx);

        // Opened with no extras, so there is no cluster and no receiver yet. The send is refused
        // for the missing receiver even though text is present.
        NotifySendActivity a = Robolectric.buildActivity(NotifySendActivity.class, new Intent(ctx, NotifySendActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.textcontent)).setText("exam on monday");
        click(a, R.id.send_btn);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_limit_select);
        // Tapping the receiver field starts the picker for a result, with "from" 1.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SelectNotifyMemberActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("from", 0));

        // the picker, opened so, lists the coworkers (its first category); Li is picked and confirmed
        SelectNotifyMemberActivity picker = Robolectric.buildActivity(SelectNotifyMemberActivity.class, pick).setup().get();
        // The picker's title shows the same text as the missing-receiver toast.
        assertEquals("请选择接收人", ((TextView) picker.findViewById(R.id.content_info)).getText().toString());
        ViewGroup categories = (ViewGroup) picker.findViewById(R.id.category_layout_attendance);
        assertEquals("同事", ((TextView) categories.getChildAt(0)).getText().toString());
        assertTrue(categories.getChildAt(0).isSelected());
        ExpandableListView list = (ExpandableListView) picker.findViewById(R.id.expand_listview);
        // Expanding group 0 and laying the list out at 320 by 2000 pixels makes the header and
        // both member rows exist, as children 0, 1 and 2.
        list.expandGroup(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        // The header shows the group name, padding spaces and a member count of 2, matching the
        // two members stored.
        assertEquals("Teachers    (2人)", ((TextView) list.getChildAt(0).findViewById(R.id.list_group_name)).getText().toString());
        assertEquals("Li", ((TextView) list.getChildAt(1).findViewById(R.id.nick)).getText().toString());
        assertEquals("Wang", ((TextView) list.getChildAt(2).findViewById(R.id.nick)).getText().toString());
        // Checking the first member puts that name in the selection bar.
        list.getChildAt(1).findViewById(R.id.check_image).performClick();
        assertEquals("Li", ((TextView) picker.findViewById(R.id.tv_selectname)).getText().toString());
        click(picker, R.id.tv_save_modify);
        // Confirming ends the picker with result code 99, the code fed back to the composer below.
        assertEquals(99, shadowOf(picker).getResultCode());

        // its own result names Li as the receiver, so the send goes ahead (the empty reply is a failed send)
        shadowOf(a).receiveResult(pick, 99, shadowOf(picker).getResultIntent());
        // The returned result replaces the receiver field's text with the picked name.
        assertEquals("Li", ((TextView) a.findViewById(R.id.tv_limit_select)).getText().toString());
        click(a, R.id.send_btn);
        Jobs.until(() -> "通知发送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void multimediaMessageNeedsReceiversAndIsSent() {
        StudyMessage draft = new StudyMessage();
        draft.setToJid("office");
        draft.setFromJID("u1");
        // The draft is addressed to "office" from u1 and goes in with type 2 and level 4; the
        // title shown confirms the multimedia mode.
        Intent intent = new Intent(ctx, MoreFormatActivity.class).putExtra("ID", "office").putExtra("type", 2)
                .putExtra("level", 4).putExtra("notifymessage", draft);
        MoreFormatActivity a = Robolectric.buildActivity(MoreFormatActivity.class, intent).setup().get();
        assertEquals("发送多媒体", ((TextView) a.findViewById(R.id.content_info)).getText().toString());
        click(a, R.id.tv_save_modify);
        // Saving with no receivers is refused.
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        click(a, R.id.ll_select_person);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The person picker is started for a result, tagged "more" in bundle_from.
        assertEquals("more", pick.getStringExtra("bundle_from"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("bundle_extra", "Li、Wang").putExtra("bundle_id", "p1,p2"));
        assertEquals("Li、Wang", ((TextView) a.findViewById(R.id.tv_select_person)).getText().toString());

        // The logged-in user u1 is added to the roster just before the send.
        DBManager.Instance(ctx).getRousterDb().insertFriend(person("u1", "Tester"));
        ((EditText) a.findViewById(R.id.textcontent)).setText("drill photos");
        click(a, R.id.tv_save_modify);
        Jobs.until(() -> {
            List<StudyMessage> sent = new ArrayList<>();
            // The sent message is looked up by the first receiver id, p1. It must be a single
            // stored message with type 4, not the intent's type 2, carrying the typed text.
            DBManager.Instance(ctx).getNotifyMessageDb().queryChatMessageListByOtherJid(sent, "p1", 0);
            return sent.size() == 1 && sent.get(0).getMessageType() == 4 && "drill photos".equals(sent.get(0).getTextContent());
        });
    }

    @Test
    public void multimediaMessageIsSentAfterAnOfflineTry() {
        StudyMessage draft = new StudyMessage();
        draft.setToJid("office");
        draft.setFromJID("u1");
        Intent intent = new Intent(ctx, MoreFormatActivity.class).putExtra("ID", "office").putExtra("type", 2)
                .putExtra("level", 4).putExtra("notifymessage", draft);
        MoreFormatActivity a = Robolectric.buildActivity(MoreFormatActivity.class, intent).setup().get();
        click(a, R.id.ll_select_person);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bundle_extra", "Li").putExtra("bundle_id", "p1"));
        DBManager.Instance(ctx).getRousterDb().insertFriend(person("u1", "Tester"));
        ((EditText) a.findViewById(R.id.textcontent)).setText("drill photos");

        UrlConstant.mIsNetConnect = false;
        // While offline, save shows the network toast.
        click(a, R.id.tv_save_modify);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        UrlConstant.mIsNetConnect = true;
        click(a, R.id.tv_save_modify);
        Jobs.until(() -> {
            List<StudyMessage> sent = new ArrayList<>();
            DBManager.Instance(ctx).getNotifyMessageDb().queryChatMessageListByOtherJid(sent, "p1", 0);
            // One message for p1 is required after both clicks, so the offline try and the online
            // send together store it only once.
            return sent.size() == 1 && "drill photos".equals(sent.get(0).getTextContent());
        });
    }
}
