/*
 * Drives NotificationChatActivity under Robolectric against a local ApiServer, with user u1 logged
 * in. Notices from sender "office" are seeded straight into the notify-message table, and later
 * ones are delivered through MessageTabTest.receive. Each test builds the activity with the
 * matching ID and NAME extras, lets queued main-looper work run, and reads rows back through the
 * ListView's adapter. texts() flattens a row's visible strings for those checks. The shared
 * DBManager singleton and KernerHouse state outlive each test, so tearDown destroys the screen
 * before clearing that state.
 */
package com.kt360.safe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.notify.NotificationChatActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A notification conversation as the Message tab opens it (a message whose account type
 * is not 2): the stored notices of that sender, oldest first, and a notice received for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationChatTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ApiServer api;
    /**
     * Kept as a field so tearDown can tear down whichever screen the test built; it stays null
     * when a test fails before building one.
     */
    private ActivityController<NotificationChatActivity> screen;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1");
    }

    @After
    public void tearDown() throws Exception {
        // The activity is torn down first, while the kernel state and database it may still touch
        // are in place; only then are those cleared and closed.
        if (screen != null) screen.pause().stop().destroy();
        KernerHouse.instance().clear();
        DBManager.Instance(ctx).closeDatabase();
        api.shutdown();
    }

    private static StudyMessage notice(String id, String text, long date) {
        // Every notice comes from sender "office" named "School Office", the same ID and NAME the
        // tests put in the intent, so all of them land in the one conversation under test.
        StudyMessage m = MessageTabTest.received(id, "office", "School Office", text, date);
        // Per the class note, any account type but 2 routes a message to this notification screen;
        // 7 is one such value.
        m.setAccountType(7);
        m.setLevel(3);
        return m;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Depth-first walk that appends each TextView's text followed by '|'. A row holding a
        // title "a" and a body "b" yields "a|b|". Callers only use contains, so the order never
        // matters.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void noticeConversationListsStoredAndReceivedNotices() {
        long now = System.currentTimeMillis();
        // Stamped two and one seconds in the past, n1 is the older notice, so with oldest-first
        // ordering it must be row 0 and n2 row 1.
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(notice("n1", "exam on monday", now - 2000));
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(notice("n2", "bring ids", now - 1000));

        Intent intent = new Intent(ctx, NotificationChatActivity.class).putExtra("ID", "office").putExtra("NAME", "School Office");
        screen = Robolectric.buildActivity(NotificationChatActivity.class, intent).setup();
        // The condition is already true, so this only gives queued main-looper work a pass before
        // the rows are read.
        Jobs.until(() -> true);
        NotificationChatActivity a = screen.get();
        ListView list = (ListView) a.findViewById(R.id.list);
        assertEquals("School Office", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("exam on monday"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("bring ids"));
        // Opening the conversation must leave zero unread notices from "office" in the table.
        assertEquals(0, DBManager.Instance(ctx).getNotifyMessageDb().queryNotifyMessageNotReadCount("office", -1));

        // n3 is stamped now, newer than both stored notices, so it must be appended as row 2 once
        // the adapter count reaches 3.
        MessageTabTest.receive(notice("n3", "school closes early", now));
        Jobs.until(() -> list.getAdapter().getCount() == 3);
        assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("school closes early"));
    }

    @Test
    public void noticeConversationShowsPictureVoiceVideoAndOwnNotice() {
        long now = System.currentTimeMillis();
        // Five seconds back, this is the earliest notice, so it stays row 0 after the later three
        // arrive. Type 22 with a title and notify URL is the kind whose tap opens that URL.
        StudyMessage mine = notice("n0", "", now - 5000);
        mine.setRole(0);
        mine.setStatus(1);
        mine.setMessageType(22);
        mine.setMessageTitle("sports day");
        mine.setNotifyUrl("http://localhost/notice?id=7");
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(mine);
        Intent intent = new Intent(ctx, NotificationChatActivity.class).putExtra("ID", "office").putExtra("NAME", "School Office");
        screen = Robolectric.buildActivity(NotificationChatActivity.class, intent).setup();
        Jobs.until(() -> true);
        ListView list = (ListView) screen.get().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View own = list.getAdapter().getView(0, null, list);
        assertTrue(texts(own).contains("sports day"));
        // Tapping the content area must start an activity carrying the notice URL unchanged as its
        // "url" extra.
        own.findViewById(R.id.layout_content).performClick();
        Intent web = org.robolectric.Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("http://localhost/notice?id=7", web.getStringExtra("url"));

        // Stamps three, two and one seconds back keep row order equal to time order: the picture
        // is row 1, the voice row 2 and the video row 3.
        StudyMessage picture = notice("n1", "", now - 3000);
        picture.setMessageType(2);
        StudyMessage voice = notice("n2", "", now - 2000);
        voice.setMessageType(3);
        voice.setAudioLong(5);
        StudyMessage video = notice("n3", "", now - 1000);
        video.setMessageType(6);
        video.setAudioContent("http://localhost/v.mp4");
        MessageTabTest.receive(picture);
        MessageTabTest.receive(voice);
        MessageTabTest.receive(video);
        Jobs.until(() -> list.getAdapter().getCount() == 4);
        assertTrue(list.getAdapter().getView(1, null, list).findViewById(R.id.left_image) != null);
        // The voice length of 5 set through setAudioLong must appear among the row's texts.
        assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("5"));
        assertTrue(list.getAdapter().getView(3, null, list).findViewById(R.id.iv_playvideo_left) != null);
    }

    /**
     * Runs at the xxxhdpi density bucket with Robolectric's native graphics, so the emoji panel is
     * built and drawn with the densest resources rather than stubbed graphics.
     */
    @Test
    @Config(qualifiers = "xxxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emojiPanelOpensOnADenseScreen() {
        Intent intent = new Intent(ctx, NotificationChatActivity.class).putExtra("ID", "office").putExtra("NAME", "School Office");
        screen = Robolectric.buildActivity(NotificationChatActivity.class, intent).setup();
        Jobs.until(() -> true);
        NotificationChatActivity a = screen.get();
        a.findViewById(R.id.smiley).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.viewpager_layout).getVisibility());
    }

    @Test
    public void resourceNoticeOpensWhenItsCodeEndsTheAddress() {
        StudyMessage resource = notice("n0", "", System.currentTimeMillis());
        resource.setMessageType(22);
        resource.setMessageTitle("fire safety video");
        // rmsCode is the last query parameter, after messagefrom=rms. The tap must pass its value,
        // AB12, as the "resid" extra.
        resource.setNotifyUrl("http://localhost/res?id=7&messagefrom=rms&rmsCode=AB12");
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(resource);
        Intent intent = new Intent(ctx, NotificationChatActivity.class).putExtra("ID", "office").putExtra("NAME", "School Office");
        screen = Robolectric.buildActivity(NotificationChatActivity.class, intent).setup();
        Jobs.until(() -> true);
        ListView list = (ListView) screen.get().findViewById(R.id.list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_content).performClick();
        Intent web = org.robolectric.Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("AB12", web.getStringExtra("resid"));
    }
}
