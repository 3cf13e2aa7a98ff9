/*
 * Robolectric tests for the notice flows: the inbox and outbox with a read receipt, the new-notice
 * form with its field checks and group receivers, a voice attachment whose upload is retried on
 * the next send, and the group picker. Each test registers replies on a fresh ApiServer and logs
 * in through Jobs.loggedIn without a device. Receiver pickers are played by handing a result
 * intent back to the form with receiveResult, and the checks read toasts, result codes and the
 * bodies the stub recorded.
 */
package com.kt360.safe.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.notice.NoticeGroupActivity;
import com.kt360.safe.anew.ui.notice.NoticeNewActivity;
import com.kt360.safe.anew.ui.notice.NoticeNewSaveActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Notices: home menu moduleLink 6 (NoticeNewActivity, no extras) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {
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

    @Test
    public void inboxShowsNoticesAndSendsAReceipt() {
        // both tabs ask the same path; inbox rows show the reader's state, outbox rows the counts
        api.ok("/phone/getNoticeList", "[{\"messageId\":\"m1\",\"outMessageId\":\"o1\",\"messageTitle\":\"Fire drill\","
                + "\"content\":\"At ten\",\"isRead\":\"false\",\"readCount\":\"3\",\"totalCount\":\"10\"}]")
                .ok("/phone/updateNoticeInbox", "\"ok\"");
        NoticeNewActivity notices = Robolectric.buildActivity(NoticeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeNewActivity.class)).setup().get();
        View root = notices.getWindow().getDecorView();
        // Both tabs get the same row: the inbox shows its confirm button while the outbox shows
        // readCount and totalCount as 3 / 10.
        Jobs.until(() -> Views.shows(root, "确认收到") && Views.shows(root, "3 / 10已确认"));

        Views.click(root, "确认收到", R.id.tv_confirm);
        Jobs.until(() -> "确认收到成功".equals(ShadowToast.getTextOfLatestToast()));
        String receipt = api.lastData("/phone/updateNoticeInbox");
        // The receipt names the message m1 and the notify type ntf.
        assertTrue(receipt, receipt.contains("m1") && receipt.contains("ntf"));
    }

    @Test
    public void newNoticeNeedsTitleContentAndReceivers() {
        api.ok("/phone/sendNotice", "\"n1\"");
        NoticeNewSaveActivity save = Robolectric.buildActivity(NoticeNewSaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeNewSaveActivity.class)).setup().get();
        View send = save.findViewById(R.id.tv_right);
        Views.tap(send);
        // The send checks title, then content, then receivers, one toast at a time.
        assertEquals("请输入通知标题", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.et_title)).setText("Fire drill");
        Views.tap(send);
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.et_exception)).setText("At ten");
        Views.tap(send);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        // None of the refused sends reached the server.
        assertTrue(!api.called("/phone/sendNotice"));

        // type "群组" (the picker's second option) picks receivers on the group screen,
        // which hands back ids and names
        save.onOptionsSelect(1, 0, 0, null);
        // With the group type chosen, the receiver row opens NoticeGroupActivity instead of a
        // person picker.
        Views.tap(save.findViewById(R.id.ll_select_person));
        Intent pick = shadowOf(save).getNextStartedActivity();
        assertEquals(NoticeGroupActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(save).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("bundle_id", "g1,g2").putExtra("bundle_extra", "Teachers,Guards"));
        Views.tap(send);
        Jobs.until(save::isFinishing);
        String sent = api.lastData("/phone/sendNotice");
        // The ids from the group result become toUserCodes, and a group send carries toType 40.
        assertTrue(sent, sent.contains("\"toUserCodes\":\"g1,g2\"") && sent.contains("\"messageTitle\":\"Fire drill\"")
                && sent.contains("\"toType\":\"40\""));
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
    }

    @Test
    public void aVoiceWhoseUploadFailedIsUploadedAgainOnTheNextSend() throws Exception {
        NoticeNewSaveActivity save = Robolectric.buildActivity(NoticeNewSaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeNewSaveActivity.class)).setup().get();
        ((EditText) save.findViewById(R.id.et_title)).setText("Fire drill");
        ((EditText) save.findViewById(R.id.et_exception)).setText("At ten");
        save.onOptionsSelect(1, 0, 0, null);
        Views.tap(save.findViewById(R.id.ll_select_person));
        shadowOf(save).receiveResult(shadowOf(save).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("bundle_id", "g1").putExtra("bundle_extra", "Teachers"));
        // Attaches an empty temporary file as the voice, so a send first has to upload it.
        save.onVideoPath(File.createTempFile("voice", ".amr").getPath());
        // the first upload is refused; the user sends again
        Views.tap(save.findViewById(R.id.tv_right));
        // Waits until the first upload has actually been attempted before the replies below are
        // registered.
        Jobs.until(() -> api.called("/component/phoneUpload"));
        // Both replies are registered only now, so this second send is the one that can succeed.
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/f/voice.amr\"}").ok("/phone/sendNotice", "\"n1\"");
        Views.tap(save.findViewById(R.id.tv_right));
        Jobs.until(save::isFinishing);
        String sent = api.lastData("/phone/sendNotice");
        // The body carries the URL returned by the second upload, which shows the voice was
        // uploaded again on this send.
        assertTrue(sent, sent.contains("/f/voice.amr"));
    }

    @Test
    public void groupScreenReturnsTheCheckedGroups() {
        // Two groups; the intent's bundle_id g2 starts Guards out as already checked.
        api.ok("/phone/getNoticeGroupList", "[{\"groupId\":\"g1\",\"groupName\":\"Teachers\"},{\"groupId\":\"g2\",\"groupName\":\"Guards\"}]");
        NoticeGroupActivity groups = Robolectric.buildActivity(NoticeGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeGroupActivity.class).putExtra("bundle_id", "g2")).setup().get();
        View root = groups.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "Guards"));
        // Teachers is checked by its select icon inside its own rl_child row.
        Views.tap(Views.around(root, "Teachers", R.id.rl_child).findViewById(R.id.iv_select));
        Views.tap(groups.findViewById(R.id.tv_right));
        Intent result = shadowOf(groups).getResultIntent();
        // The result lists ids and names in list order, g1 before g2, although g2 was checked
        // first.
        assertEquals("g1,g2", result.getStringExtra("bundle_id"));
        assertEquals("Teachers,Guards", result.getStringExtra("bundle_extra"));
    }
}
