/*
 * Tests the chat screen opened directly, with the extras the Message tab passes, without any XMPP
 * server. setUp stores two unread messages from t1, one 2 s old and one 1 s old, so the screen
 * lists them in that order. Each test then opens the screen with open, feeds it further messages
 * through MessageTabTest.receive or inserts rows first, and checks rows, started intents or
 * toasts. tearDown closes the screen, clears KernerHouse and closes the database, so each test
 * opens its own.
 */
package com.kt360.safe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.asynctask.EncodeSendMessageThread;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.db.NotifyMessageDb;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The chat screen as the Message tab opens it (extras ID and NAME): it shows the stored
 * conversation and marks it read, takes in messages received for it, and refuses to send empty
 * text or without the user's own address-book entry (sending over XMPP: ChatServerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ApiServer api;
    /**
     * Null until open runs; tearDown checks this.
     */
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Stores u1 as the logged-in account, so the rows below count as its conversation with t1.
        Jobs.loggedIn("u1", "1");
        NotifyMessageDb db = DBManager.Instance(ctx).getNotifyMessageDb();
        long now = System.currentTimeMillis();
        // Dates 2 s and 1 s in the past keep "first" before "second" and before any message
        // received later with the current time.
        db.insertOneNotifyMessage(MessageTabTest.received("m1", "t1", "Teacher Li", "first", now - 2000));
        db.insertOneNotifyMessage(MessageTabTest.received("m2", "t1", "Teacher Li", "second", now - 1000));
    }

    @After
    public void tearDown() throws Exception {
        if (chat != null) chat.pause().stop().destroy();
        KernerHouse.instance().clear();
        DBManager.Instance(ctx).closeDatabase();
        api.shutdown();
    }

    private ChatActivity open() {
        // Extras ID and NAME name the other side, the same keys the Message tab sets when a row is
        // tapped.
        Intent intent = new Intent(ctx, ChatActivity.class).putExtra("ID", "t1").putExtra("NAME", "Teacher Li");
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        Jobs.until(() -> true);
        return chat.get();
    }

    /**
     * Collects the text of every visible TextView under v, depth first, each followed by '|'. For
     * example, a row showing "Li" and "hi" gives "Li|hi|". Only each view's own visibility is
     * checked, not its parents'.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void chatShowsConversationMarksItReadAndTakesInReceivedMessages() {
        ChatActivity a = open();
        LinearLayout list = (LinearLayout) a.findViewById(R.id.list);
        assertEquals("Teacher Li", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).contains("first"));
        assertTrue(texts(list.getChildAt(1)).contains("second"));
        // Opening the conversation leaves no unread messages from t1.
        assertEquals(0, DBManager.Instance(ctx).getNotifyMessageDb().queryNotifyMessageNotReadCount("t1", -1));

        MessageTabTest.receive(MessageTabTest.received("m3", "t1", "Teacher Li", "third", System.currentTimeMillis()));
        // A message from t9 belongs to another conversation; the open chat must not show it.
        MessageTabTest.receive(MessageTabTest.received("m4", "t9", "Other", "elsewhere", System.currentTimeMillis()));
        Jobs.until(() -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(2)).contains("third"));
        assertFalse(texts(list).contains("elsewhere"));
    }

    /**
     * Builds a received message from t1 with empty text, so only the type and role decide how its
     * row is drawn.
     */
    private static StudyMessage typed(String id, int type, int role) {
        StudyMessage m = MessageTabTest.received(id, "t1", "Teacher Li", "", System.currentTimeMillis());
        m.setMessageType(type);
        m.setRole(role);
        return m;
    }

    @Test
    public void receivedPictureVoiceAndVideoAndOwnNoticeShow() {
        // Role 0 with status 1 makes this a read message of the user's own. As the newest stored
        // row, it becomes the third row after setUp's two.
        StudyMessage notice = typed("n1", 22, 0);
        notice.setStatus(1);
        notice.setMessageTitle("sports day");
        notice.setNotifyUrl("http://localhost/notice?id=7");
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(notice);
        ChatActivity a = open();
        LinearLayout list = (LinearLayout) a.findViewById(R.id.list);
        assertEquals(3, list.getChildCount());
        View own = list.getChildAt(2);
        assertTrue(texts(own).contains("sports day"));
        // Tapping the notice opens its notifyUrl in WebviewActivity under the extra "url".
        own.performClick();
        Intent web = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(com.kt360.safe.activity.WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/notice?id=7", web.getStringExtra("url"));

        StudyMessage voice = typed("m5", 3, 1);
        voice.setAudioLong(5);
        StudyMessage video = typed("m6", 6, 1);
        video.setAudioContent("http://localhost/v.mp4");
        // Picture, voice and video arrive in that order and become rows 3, 4 and 5.
        MessageTabTest.receive(typed("m4", 2, 1));
        MessageTabTest.receive(voice);
        MessageTabTest.receive(video);
        Jobs.until(() -> list.getChildCount() == 6);
        assertTrue(((android.widget.ImageView) list.getChildAt(3).findViewById(R.id.image)).getDrawable() != null);
        // A voice length of 5 is shown as 5 followed by the unit for seconds. The unread dot stays
        // visible on the received voice message.
        assertEquals("5秒", ((TextView) list.getChildAt(4).findViewById(R.id.sound_time)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.chat_iv_noread_icon).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(5).findViewById(R.id.iv_playvideo).getVisibility());
    }

    @Test
    public void resourceNoticeWithTheCodeLastOpensWithThatCode() {
        StudyMessage notice = typed("n2", 22, 0);
        notice.setStatus(1);
        notice.setMessageTitle("lesson plan");
        // The rmsCode parameter is the last one in the URL; the test expects its value, AB12, to
        // be passed on as the "resid" extra.
        notice.setNotifyUrl("http://localhost/res?from=rms&rmsCode=AB12");
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(notice);
        ChatActivity a = open();
        ((LinearLayout) a.findViewById(R.id.list)).getChildAt(2).performClick();
        Intent web = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("AB12", web.getStringExtra("resid"));
    }

    @Test
    public void sendingRefusesEmptyTextAndNeedsOwnAddressBookEntry() {
        ChatActivity a = open();
        EditText content = (EditText) a.findViewById(R.id.content);
        LinearLayout list = (LinearLayout) a.findViewById(R.id.list);

        // empty text is refused
        a.findViewById(R.id.send).performClick();
        // With empty input the send is refused with a toast and nothing else happens.
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());

        // without the user's own address-book entry nothing is sent
        content.setText("hello");
        a.findViewById(R.id.send).performClick();
        // The own-entry check is waited for, not read at once, because the refusal toast may
        // appear only after asynchronous work.
        Jobs.until(() -> "加载个人信息失败".equals(ShadowToast.getTextOfLatestToast()));
        // Still the two stored rows: the refused text was not added to the list.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void aPictureThatFailsToUploadIsMarkedFailed() throws Exception {
        ChatActivity a = open();
        // u1's own address-book row, so the send gets past the check that failed in the test
        // above.
        StudyRouster me = new StudyRouster();
        me.setJid("u1");
        me.setNickName("Tester");
        me.setGroupId("g1");
        DBManager.Instance(ctx).getRousterDb().insertFriend(me);
        // as the send_pic button builds it; the upload server does not accept the file
        StudyMessage picture = new StudyMessage();
        // An empty temporary file gives the message a real image path to upload.
        picture.setImgContent(File.createTempFile("photo", ".jpg").getPath());
        picture.setToJid("t1");
        picture.setMessageType(2);
        // Points the third URL at the business server only for this send; finally clears it again,
        // even if the wait fails.
        Constants.resetUrl("", "", Constants.BUSINESS_URL);
        try {
            new EncodeSendMessageThread(a, picture, 0).excueThread();
            // Status 2 is the value the test waits for as "failed", set on this same object by the
            // send thread.
            Jobs.until(() -> picture.getSatus() == 2);
        } finally {
            Constants.resetUrl("", "", "");
        }
    }
}
