/*
 * Robolectric tests for the notice list page hosted as a fragment, the older notice form with its
 * person picker, a group's member list grouped by organisation, and the chat video player. Each
 * test registers replies on a fresh ApiServer, builds the screen from a plain intent plus extras,
 * and checks the shown text, toasts, recorded request bodies or the player's view state. Rows are
 * located with BroadScreensTest.beside.
 */
package com.kt360.safe.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.notice.NoticeFragment;
import com.kt360.safe.anew.ui.notice.NoticeGroupInfoActivity;
import com.kt360.safe.anew.ui.notice.NoticeNewActivity;
import com.kt360.safe.anew.ui.notice.NoticeSaveActivity;
import com.kt360.safe.player.VideoPlayerActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The notice list page, the older notice form, a group's members; the chat video player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NoticeScreensTest {
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Same as the helper in BroadScreensTest: an explicit intent with no extras.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void noticePageListsTheInboxAndConfirmsANotice() {
        // getNoticeList answers the host activity's own queries with nothing, so only the
        // fragment's queryNoticeList row appears on screen.
        api.ok("/phone/getNoticeList", "[]")
                .ok("/phone/queryNoticeList", "[{\"messageId\":\"m1\",\"messageTitle\":\"Fire drill\",\"content\":\"At ten\",\"notifyType\":\"ntf\""
                        + ",\"isRead\":\"false\",\"readCount\":\"3\",\"totalCount\":\"10\",\"sendTime\":\"2026-12-13 09:00\",\"images\":\"\"}]")
                .ok("/phone/updateMessageReceipt", "\"ok\"");
        // no screen of this version shows the page: it is hosted here the way a tab would hold it
        NoticeNewActivity host = Robolectric.buildActivity(NoticeNewActivity.class, intent(NoticeNewActivity.class)).setup().get();
        // commitNow adds the fragment at once, so its view exists before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NoticeFragment.newInstance("inbox")).commitNow();
        View root = host.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "Fire drill"));
        View content = BroadScreensTest.beside(root, "Fire drill", R.id.tv_content);
        assertTrue(content.isShown() && "At ten".equals(((android.widget.TextView) content).getText().toString()));
        // The row's type label is filled from notifyType ntf.
        assertEquals("通知", ((android.widget.TextView) BroadScreensTest.beside(root, "Fire drill", R.id.tv_type)).getText().toString());
        String asked = api.lastData("/phone/queryNoticeList");
        // The first load asks for page 1 of the inbox named in newInstance.
        assertTrue(asked, asked.contains("\"searchType\":\"inbox\"") && asked.contains("\"currentPage\":\"1\""));

        // This page confirms through updateMessageReceipt, not the updateNoticeInbox path of the
        // newer screen.
        Views.tap(BroadScreensTest.beside(root, "Fire drill", R.id.tv_confirm));
        Jobs.until(() -> "确认收到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/updateMessageReceipt").contains("m1"));
    }

    @Test
    public void noticeFormChecksItsFieldsAndSavesTheNotice() {
        api.ok("/phone/saveNotice", "\"n1\"");
        NoticeSaveActivity form = Robolectric.buildActivity(NoticeSaveActivity.class, intent(NoticeSaveActivity.class)).setup().get();
        View send = form.findViewById(R.id.tv_right);
        Views.tap(send);
        // Title and content are then filled together, so the next refusal can only be about
        // receivers.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("Fire drill");
        ((EditText) form.findViewById(R.id.et_exception)).setText("At ten");
        Views.tap(send);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        // Receivers on this form come from DailyPersonActivity, which hands back ids and names.
        Views.tap(form.findViewById(R.id.ll_select_person));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(DailyPersonActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bundle_id", "p1,p2").putExtra("bundle_extra", "Li,Wang"));
        assertTrue(Views.shows(form.getWindow().getDecorView(), "Li,Wang"));
        Views.tap(send);
        Jobs.until(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String sent = api.lastData("/phone/saveNotice");
        // orgCode is never entered on the form, so org-1 must come from the login state set up
        // before the test.
        assertTrue(sent, sent.contains("\"messageTitle\":\"Fire drill\"") && sent.contains("\"content\":\"At ten\"")
                && sent.contains("\"toUserCodes\":\"p1,p2\"") && sent.contains("\"orgCode\":\"org-1\""));
    }

    @Test
    public void groupInfoListsItsMembersByOrganisation() {
        // One organisation with two members: Li has two comma-joined posts and Wang has an empty
        // one.
        api.ok("/phone/getNoticeGroupMemberList", "[{\"orgName\":\"Grade one\",\"member\":[{\"userName\":\"Li\",\"postName\":\"Teacher,Head\",\"orgName\":\"Grade one\"},"
                + "{\"userName\":\"Wang\",\"postName\":\"\",\"orgName\":\"Grade one\"}]}]");
        NoticeGroupInfoActivity info = Robolectric.buildActivity(NoticeGroupInfoActivity.class, intent(NoticeGroupInfoActivity.class)
                .putExtra("bundle_id", "g1").putExtra("bundle_title", "Teachers")).setup().get();
        View root = info.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "Wang"));
        // Wang's empty post must show the unknown placeholder, while Li shows Teacher.
        assertTrue(Views.shows(root, "Teachers") && Views.shows(root, "Li") && Views.shows(root, "Teacher") && Views.shows(root, "未知"));
        assertTrue(api.lastData("/phone/getNoticeGroupMemberList").contains("g1"));
    }

    @Test
    public void videoPlayerPlaysTheChatsVideo() {
        // as the chat screens open it
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent(VideoPlayerActivity.class)
                .putExtra("videoPath", "/sdcard/kt360/v1.mp4")).setup().get();
        VideoView video = (VideoView) player.findViewById(R.id.vv_video_player);
        ShadowVideoView shadow = shadowOf(video);
        // The player hands the videoPath extra to the VideoView as a URI.
        assertEquals(Uri.parse("/sdcard/kt360/v1.mp4").toString(), shadow.getVideoURIString());
        // Equal layout width and height mean the video view is laid out square.
        assertEquals(video.getLayoutParams().width, video.getLayoutParams().height);
        // The back button finishes the player immediately, with no request involved.
        Views.tap(player.findViewById(R.id.tv_back));
        assertTrue(player.isFinishing());
    }
}
