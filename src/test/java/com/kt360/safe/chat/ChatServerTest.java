/*
 * Drives the app's chat end to end against a live XMPP server. setUp primes the fake HTTP API with
 * the address list and stores the login state. It logs a second account, t1, in over its own
 * connection, then starts MainActivity and builds by hand the services it asks for, until the
 * app's own login reports success over EventBus. Each test sends stanzas from t1, waits with
 * Jobs.until on the screen, the database or the toTeacher queue, and checks what is shown and
 * stored. tearDown undoes setUp in reverse order, so the XMPP session and shared URLs do not carry
 * into the next test.
 */
package com.kt360.safe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.SafeAlertActivity;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.service.StudyService;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.utils.base64.Base64;
import com.welvelix.connection.MyService;
import com.welvelix.mode.LoginEvent;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

import de.greenrobot.event.EventBus;

/**
 * Chat against a real XMPP server: Debian's prosody, run from src/test/resources/prosody.cfg.lua
 * on 127.0.0.1:5222 (VirtualHost "localhost") with the users u1 and t1 (password "secret"), as
 * .ci/run and the README start it. MainActivity starts as after a login; MyService logs u1 in,
 * StudyService fetches the address book. A second connection, t1, stands for the platform's
 * server: it delivers a chat message and an alert (type 400) and takes in the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServerTest {
    /**
     * The application context, shared by the preferences, DBManager and the service intents.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Fake HTTP API, started first in setUp because StudyService fetches the address list from it
     * as soon as it runs.
     */
    private ApiServer api;
    /**
     * Connection logged in as t1; it sends what u1 receives and takes in u1's replies.
     */
    private XMPPTCPConnection teacher;
    /**
     * Filled on Smack's listener thread and read on the test thread; a blocking queue lets take()
     * wait and hands messages across threads without an extra lock.
     */
    private final LinkedBlockingQueue<Message> toTeacher = new LinkedBlockingQueue<>();
    /**
     * Written by onEvent on whatever thread posts the LoginEvent, so every read and write
     * synchronizes on the list itself.
     */
    private final List<LoginEvent.eConnect> logins = new ArrayList<>();
    private ActivityController<MainActivity> main;
    /**
     * Kept in start order so tearDown can destroy them last-started first.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Set only by the test that opens the chat; left null otherwise, which tearDown checks.
     */
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // One group holding both u1 and t1; the reply later needs u1's own row from this list in
        // the address-book table.
        api.ok("/phone/getAddressList", "[{\"gid\":\"g1\",\"name\":\"School One\",\"children\":["
                + "{\"userCode\":\"u1\",\"userName\":\"Tester\"},{\"userCode\":\"t1\",\"userName\":\"Teacher Li\"}]}]");
        Jobs.loggedIn("u1", "1");
        // the rest of what a login stores: the password and the servers it hands out
        String url = Constants.BUSINESS_URL;
        PreferencesUtils.putSharePre(ctx, "account_password", "secret");
        // The host part the test's JIDs use, as in u1@localhost.
        PreferencesUtils.putSharePre(ctx, "messageUrl", "localhost");
        PreferencesUtils.putSharePre(ctx, "userUrl", url);
        PreferencesUtils.putSharePre(ctx, "rmsUrl", url);
        UrlConstant.mIsChangingAccount = false; // as MainLoginActivity leaves it (an account switch before may have set it)

        // TLS is switched off for this plain local connection on the standard client port 5222.
        teacher = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName("localhost")
                .setHost("127.0.0.1").setPort(5222).setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        try {
            teacher.connect().login("t1", "secret", "platform");
        } catch (Exception e) {
            // A failed connect or login becomes an assertion error that tells how to start the
            // server, not a bare network exception.
            throw new AssertionError("no XMPP server with user t1 at 127.0.0.1:5222; start prosody as the README says", e);
        }
        // The filter lets only chat-type Message stanzas through, which the cast relies on.
        teacher.addAsyncStanzaListener(packet -> toTeacher.add((Message) packet), MessageTypeFilter.CHAT);

        // Registered before MainActivity starts, so the first LoginEvent from MyService cannot be
        // missed.
        EventBus.getDefault().register(this);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent started;
        // Robolectric only records startService calls, so each queued intent is taken off and the
        // two expected services are built and started with that same intent; any other service is
        // skipped.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (MyService.class.getName().equals(started.getComponent().getClassName())) {
                services.add(Robolectric.buildService(MyService.class, started).create().startCommand(0, 1));
            } else if (StudyService.class.getName().equals(started.getComponent().getClassName())) {
                services.add(Robolectric.buildService(StudyService.class, started).create().startCommand(0, 1));
            }
        }
        // Exactly two built means MyService and StudyService each arrived (assuming neither was
        // started twice).
        assertEquals(2, services.size());
        Jobs.until(() -> {
            synchronized (logins) {
                return !logins.isEmpty();
            }
        });
        synchronized (logins) {
            // Only the first status counts: a failure reported first fails setUp even if a success
            // follows.
            assertEquals(LoginEvent.eConnect.loginSuccessful, logins.get(0));
        }
        // Drains activities started during startup, so a test's later getNextStartedActivity sees
        // only what that test caused.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
        }
    }

    @After
    public void tearDown() throws Exception {
        // The chat screen goes before MainActivity, the reverse of the order they were opened.
        if (chat != null) chat.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        // Reverse start order; as the comment notes, this is where the app's XMPP session ends,
        // before the teacher connection closes.
        for (int i = services.size() - 1; i >= 0; i--) services.get(i).destroy(); // StudyService logs out of XMPP
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (teacher != null) teacher.disconnect();
        // Clears the shared URL constants so a later test does not start with this test's servers.
        Constants.resetUrl("", "", "");
        api.shutdown();
    }

    /**
     * EventBus finds this method by its name onEvent and its parameter type; it records each login
     * status in arrival order.
     */
    public void onEvent(LoginEvent event) {
        synchronized (logins) {
            logins.add(event.getStatus());
        }
    }

    /** The teacher's message as the platform's server delivers it: Base64 of the app's JSON, with the stamp. */
    private void deliver(StudyMessage m, int type) throws Exception {
        // Uses the app's own encoder, so the JSON has exactly the fields and encoding the
        // receiving side parses.
        String json = new EncodeSendMessageThread(main.get(), m, type).getJsionContent(m, "", "", "0");
        Message message = new Message("u1@localhost", Message.Type.chat);
        message.setBody(Utils.encryptBASE64(json));
        // Formats the stamp in UTC with a literal Z; for example, 08:30 in Beijing is written as
        // 00:30:00Z.
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        stamp.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String study = "<study><stamp>" + stamp.format(new Date()) + "</stamp></study>";
        // Adds a study element holding the stamp. toXML returns the whole element, so the stanza
        // carries <study><stamp>…</stamp></study>.
        message.addExtension(new ExtensionElement() {
            public String getElementName() {
                return "study";
            }

            public String getNamespace() {
                return "jabber:client";
            }

            public CharSequence toXML() {
                return study;
            }
        });
        teacher.sendStanza(message);
    }

    /**
     * A plain text chat (type 1, account type 2) from t1 ("Teacher Li") to u1 ("Tester"); tests
     * change fields for other kinds.
     */
    private static StudyMessage fromTeacher(String text) {
        StudyMessage m = new StudyMessage();
        m.setMessageType(1);
        m.setAccountType(2);
        m.setToJid("u1");
        m.setToName("Tester");
        m.setFromJID("t1");
        m.setFromName("Teacher Li");
        m.setTextContent(text);
        return m;
    }

    @Test
    public void receivedChatShowsInMessageTabAndChatAndReplyReachesTheSender() throws Exception {
        BottomNavigationBar bar = (BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation_bar);
        // Index 2 is the Message tab, which MessageTabTest.messageTab then finds by its fragment.
        bar.selectTab(2);
        RecyclerView list = (RecyclerView) MessageTabTest.messageTab(main.get()).findViewById(R.id.recycler_view);

        deliver(fromTeacher("hello from Li"), 0);
        // The tv_name check tells a conversation row from the list's empty-state view, which also
        // counts as one child.
        Jobs.until(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_name) != null); // not the empty view
        List<StudyMessage> stored = new ArrayList<>();
        // Looks the message up by the other side's JID, t1, the key under which received chats are
        // stored.
        DBManager.Instance(ctx).getNotifyMessageDb().queryChatMessageListByOtherJid(stored, "t1", 0);
        assertEquals(1, stored.size());
        assertEquals("hello from Li", stored.get(0).getTextContent());
        View row = list.getChildAt(0);
        assertEquals("Teacher Li", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("hello from Li", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // One new unread message gives an unread count of 1 on the row and a badge of 1 on the
        // tab.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals("1", MessageTabTest.badge(bar));

        row.performClick();
        // Robolectric records the started activity instead of running it, so the chat screen is
        // built from that recorded intent.
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        LinearLayout messages = (LinearLayout) chat.get().findViewById(R.id.list);
        assertEquals("Teacher Li", ((TextView) chat.get().findViewById(R.id.title)).getText().toString());
        assertEquals(1, messages.getChildCount());
        assertTrue(ChatTest.texts(messages.getChildAt(0)).contains("hello from Li"));

        // the reply needs the user's own row of the address book that StudyService fetched
        Jobs.until(() -> DBManager.Instance(ctx).getRousterDb().queryByJid("", "u1") != null);
        ((EditText) chat.get().findViewById(R.id.content)).setText("hi Li");
        // Sends the typed text to t1 over u1's XMPP session; the screen's other send checks are
        // covered in ChatTest.
        chat.get().findViewById(R.id.send).performClick();
        // Waits for the listener thread, which takes the stanza off t1's connection
        // asynchronously.
        Jobs.until(() -> !toTeacher.isEmpty());
        Message reply = toTeacher.take();
        // The body is Base64 of the app's JSON, and textContent inside it is URL-encoded as well,
        // so both layers are undone before comparing.
        JSONObject body = new JSONObject(com.kt360.safe.dataInterface.Utils.decryptBASE64(reply.getBody()));
        assertEquals("hi Li", URLDecoder.decode(body.getString("textContent"), "UTF-8"));
        assertEquals("u1", body.getString("fromJID"));
        assertEquals("t1", body.getString("toJID"));
        // The sent text is also added to the open conversation as its second row.
        assertEquals(2, messages.getChildCount());
        assertTrue(ChatTest.texts(messages.getChildAt(1)).contains("hi Li"));
        // Polls because the stored row may reach its final status only after the stanza has gone
        // out.
        Jobs.until(() -> {
            List<StudyMessage> all = new ArrayList<>();
            DBManager.Instance(ctx).getNotifyMessageDb().queryChatMessageListByOtherJid(all, "t1", 0);
            for (StudyMessage m : all) if ("hi Li".equals(m.getTextContent())) return m.getSatus() == 1; // stored as sent
            return false;
        });
    }

    @Test
    public void alertOpensSafeAlert() throws Exception {
        // An emergency alert: its text is Base64 of a JSON plan record, addressed to the plan id
        // and sent from commander rather than u1.
        StudyMessage alert = fromTeacher(Base64.encode("{\"infoId\":\"info-9\",\"infoName\":\"Fire drill\",\"executeId\":\"e1\",\"content\":\"Fire drill now\"}"));
        alert.setMessageType(400);
        alert.setAccountType(11);
        alert.setToJid("plan-1");
        alert.setFromJID("commander");
        // Encoded with type 3, not the 0 used for plain chats.
        deliver(alert, 3);
        // The alert is expected to start SafeAlertActivity by itself; the test waits for that
        // start instead of tapping anything.
        Jobs.until(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SafeAlertActivity.class.getName(), open.getComponent().getClassName());
        SafeAlertActivity shown = Robolectric.buildActivity(SafeAlertActivity.class, open).setup().get();
        ListView alerts = (ListView) shown.findViewById(R.id.lv_data);
        // Checks that the screen shows the one received alert, still addressed to the plan id.
        assertEquals(1, alerts.getAdapter().getCount());
        assertEquals("Fire drill now", ((StudyMessage) alerts.getAdapter().getItem(0)).getTextContent());
        assertEquals("plan-1", ((StudyMessage) alerts.getAdapter().getItem(0)).getToJid());
    }

    @Test
    public void messagesAreKeptWithoutAStampAndEastOfUtc() throws Exception {
        // a chat that carries no stamp (as from another client)
        StudyMessage plain = fromTeacher("no stamp");
        // Sent without the study extension, so this message has no stamp for the app to read.
        Message message = new Message("u1@localhost", Message.Type.chat);
        message.setBody(Utils.encryptBASE64(new EncodeSendMessageThread(main.get(), plain, 0).getJsionContent(plain, "", "", "0")));
        teacher.sendStanza(message);
        // an alarm stamped in UTC, received on a device at UTC+8
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is JVM-wide, so it is put back in finally even when the wait
        // fails; otherwise later tests would run at UTC+8.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            StudyMessage alarm = fromTeacher("fire alarm");
            alarm.setMessageType(300);
            deliver(alarm, 0);
            // Both must be stored: the chat under t1 and the type-300 alarm under its type. That
            // shows neither the missing stamp nor the eight-hour offset made the app drop a
            // message.
            Jobs.until(() -> {
                List<StudyMessage> chats = new ArrayList<>(), alarms = new ArrayList<>();
                DBManager.Instance(ctx).getNotifyMessageDb().queryChatMessageListByOtherJid(chats, "t1", 0);
                DBManager.Instance(ctx).getNotifyMessageDb().queryChatMessageListByMessageType(alarms, 300);
                return chats.size() == 1 && alarms.size() == 1;
            });
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
