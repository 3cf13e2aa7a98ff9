/*
 * Tests the Message tab inside MainActivity, with the database filled directly instead of over
 * XMPP. received builds rows in the shape the app stores them, and receive stores one and posts
 * the same EventBus event a real receipt does. Tests start MainActivity, select tab 2 and read its
 * RecyclerView; badge reads the tab's count; taps are checked through the intents Robolectric
 * records. Plan-status replies come from the fake API, re-primed within a single test to cover
 * failure, a running plan and a finished plan.
 */
package com.kt360.safe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.emergency.PlanInfoActivity;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.message.MessageFragment;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.SafeAlertActivity;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Chat from MainActivity: the Message tab lists the stored conversations with their unread
 * counts, a message received over XMPP (stored and posted the way ConnectManager does) updates the
 * list and the tab badge, a tap opens the chat, and an emergency message (type 400) opens
 * SafeAlertActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private ApiServer api;
    /**
     * Set by startMain; tearDown closes the activity only if a test started it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        DBManager.Instance(RuntimeEnvironment.getApplication()).closeDatabase();
        api.shutdown();
    }

    /** A message as ConnectManager stores it on receipt: from another user, unread, type 1. */
    static StudyMessage received(String id, String fromJid, String fromName, String text, long date) {
        // The other side goes into toJid and u1 into fromJID, though the message came from the
        // other side; this is the layout the app's lookups by other JID use.
        StudyMessage m = new StudyMessage();
        m.setId(id);
        m.setToJid(fromJid);
        m.setToName(fromName);
        m.setFromJID("u1");
        m.setTextContent(text);
        m.setMessageType(1);
        m.setRole(1);
        // Status 0 is unread: it counts toward the row's unread number and the tab badge.
        m.setStatus(0);
        m.setAccountType(2);
        m.setDate(date);
        return m;
    }

    /** As ConnectManager's chat listener: store, then post on_receive. */
    static void receive(StudyMessage m) {
        // Stored before the event is posted, so a subscriber that reloads from the database
        // already finds the message.
        DBManager.Instance(RuntimeEnvironment.getApplication()).getNotifyMessageDb().insertOneNotifyMessage(m);
        EventBus.getDefault().post(new IChatEvent(m, IChatEvent.eMsgType.on_receive));
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.until(() -> true);
        return controller.get();
    }

    /**
     * Returns the view of the MessageFragment added to MainActivity, and fails the test if that
     * fragment is not there yet.
     */
    static View messageTab(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        throw new AssertionError("no message tab");
    }

    /**
     * Matches by simple class name, since BadgeTextView is not imported here. Returns the first
     * visible one found depth first, or null if none is shown.
     */
    static String badge(View v) {
        if (v.getClass().getSimpleName().equals("BadgeTextView") && v.getVisibility() == View.VISIBLE) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = badge(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void messageTabListsConversationsAndReceivedMessages() {
        long now = System.currentTimeMillis();
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // Two unread rows from t1 and one read row from t2, which is the newest, so Wang is listed
        // before Li.
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(received("m1", "t1", "Teacher Li", "first", now - 3000));
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(received("m2", "t1", "Teacher Li", "second", now - 2000));
        StudyMessage read = received("m3", "t2", "Teacher Wang", "seen", now - 1000);
        read.setStatus(1);
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(read);

        MainActivity main = startMain();
        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);

        bar.selectTab(2);
        RecyclerView list = (RecyclerView) messageTab(main).findViewById(R.id.recycler_view);
        Jobs.until(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Teacher Wang", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // A conversation with nothing unread hides its count rather than showing 0.
        assertEquals(View.GONE, first.findViewById(R.id.tv_unread).getVisibility());
        View second = list.getChildAt(1);
        assertEquals("Teacher Li", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) second.findViewById(R.id.tv_unread)).getText().toString());

        // A new conversation from t3 goes to the top. The badge becomes 3: two unread from Li plus
        // the new one.
        receive(received("m4", "t3", "Teacher Zhao", "new one", now));
        Jobs.until(() -> list.getChildCount() == 3);
        assertEquals("new one", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("3", badge(bar));

        // After the insert, Li's row has moved to index 2; tapping it opens ChatActivity with Li's
        // JID and name.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("ID"));
        assertEquals("Teacher Li", next.getStringExtra("NAME"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void emergencyMessageOpensSafeAlertUnlessItIsMine() {
        MainActivity main = startMain();
        // Drains startup starts, so the null check below sees only what the received alerts cause.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // A type-400 alert sent by u1 itself must not open the alert screen.
        StudyMessage mine = received("a1", "plan-1", "Drill", "fire drill", System.currentTimeMillis());
        mine.setMessageType(400);
        mine.setFromJID("u1");
        mine.setAccountType(11);
        receive(mine);
        Jobs.until(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());

        StudyMessage alert = received("a2", "plan-1", "Drill", "fire drill", System.currentTimeMillis());
        alert.setMessageType(400);
        alert.setFromJID("commander");
        alert.setAccountType(11);
        receive(alert);
        Jobs.until(() -> true);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SafeAlertActivity.class.getName(), next.getComponent().getClassName());
        // The alert screen gets the received messages as a serializable list under "msgsInfo",
        // with this alert first.
        List<StudyMessage> msgs = (List<StudyMessage>) next.getSerializableExtra("msgsInfo");
        assertEquals("a2", msgs.get(0).getId());
    }

    @Test
    public void planMessageTapChecksThePlanStatusFirst() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // The older row, shown second, with no note, so it has no plan id to send.
        StudyMessage broken = received("p0", "plan-0", "Drill 0", "no plan id", System.currentTimeMillis() - 1000);
        broken.setMessageType(400);
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(broken);
        StudyMessage plan = received("p1", "plan-1", "Drill 1", "fire drill", System.currentTimeMillis());
        plan.setMessageType(400);
        // The note holds the plan's infoId, which the status request must carry.
        plan.setNote("{\"infoId\":\"info-9\"}");
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(plan);
        MainActivity main = startMain();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        RecyclerView list = (RecyclerView) messageTab(main).findViewById(R.id.recycler_view);
        Jobs.until(() -> list.getChildCount() == 2);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }

        // a plan message without its plan id
        list.getChildAt(1).performClick();
        // Without a plan id the tap fails with a toast before any request, which the next line
        // confirms.
        assertEquals("获取预案状态失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/getPlanSafetyInfoStatus"));

        // the server refuses: its message is shown and nothing opens
        api.reply("/phone/getPlanSafetyInfoStatus", "{\"resultFlag\":1,\"resultInfo\":\"plan closed\"}");
        list.getChildAt(0).performClick();
        Jobs.until(() -> "plan closed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/getPlanSafetyInfoStatus").contains("info-9"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // a running plan for a task member opens the plan; a finished one its web page
        api.ok("/phone/getPlanSafetyInfoStatus", "{\"infoId\":\"info-9\",\"planSafetyInfo\":{\"userType\":\"2\",\"status\":\"executing\"}}");
        list.getChildAt(0).performClick();
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PlanInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        api.ok("/phone/getPlanSafetyInfoStatus", "{\"infoId\":\"info-9\",\"planSafetyInfo\":{\"userType\":\"2\",\"status\":\"end\"}}");
        list.getChildAt(0).performClick();
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("bundle_extra").contains("/phone/toPlanSafetyInfoViewPage?data="));
    }
}
