/*
 * Tests the weekly check detail, its per-item result form, and editing a saved abnormal result,
 * each against ApiServer replies. The detail tests feed DETAILS, a two-group check in which k1 has
 * result 1, k2 has none and k3 has result 0. They assert row positions in the grouped list, the
 * extras handed to WeeklyChangeActivity and WeeklyNoticeActivity, and the submit payloads. Each
 * test starts its own server and logs in u1, and the server is shut down afterward.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.weeklydining.WeeklyChangeActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyInfoActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyNoticeActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens behind the weekly check list, opened as WeeklyMainActivity opens them. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyScreensTest {
    /** This reply is flat: the check's fields sit beside resultFlag, not under "data". */
    private static final String DETAILS = "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"baseInfoId\":\"b1\",\"templateId\":\"tp1\",\"times\":\"2\",\"inspector\":\"u1\","
            + "\"reorganizer\":\"u3\",\"issuedReport\":\"0\",\"groupList\":["
            + "{\"groupName\":\"Kitchen\",\"checkList\":[{\"checkContentId\":\"k1\",\"checkContent\":\"Knives stored\","
            + "\"checkResult\":\"1\",\"checkResultId\":\"cr1\"},{\"checkContentId\":\"k2\",\"checkContent\":\"Floor dry\"}]},"
            + "{\"groupName\":\"Store\",\"checkList\":[{\"checkContentId\":\"k3\",\"checkContent\":\"Labels\","
            + "\"checkResult\":\"0\",\"checkResultId\":\"cr3\"}]}]}";

    /**
     * Replaced in each setUp, so no reply outlives its test.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in without the school-manager field that WeeklyRectifyTest passes.
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void checkContentMarksItemsAndSubmitsTheNoticeOnlyWhenAllAreChecked() {
        // reply sends DETAILS exactly as written, matching its flat shape.
        api.reply("/phone/queryWeeklyCheckDetails", DETAILS);
        WeeklyInfoActivity info = Robolectric.buildActivity(WeeklyInfoActivity.class, new Intent().putExtra("id", "w2")).setup().get();
        // Waits until the group name Kitchen is drawn, which means the reply has been bound.
        Jobs.until(() -> Lists.showsText(Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view), "Kitchen"));
        assertTrue(api.lastData("/phone/queryWeeklyCheckDetails").contains("w2"));
        // tv_change stays GONE while issuedReport is 0.
        assertEquals(View.GONE, info.findViewById(R.id.tv_change).getVisibility());
        RecyclerView list = Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view);
        View unchecked = Lists.row(list, 3); // header, its ghost, then the items
        // Row 3 is k2, the item that has no checkResult.
        assertEquals("Floor dry", Lists.text(unchecked, R.id.tv_content));

        // While k2 is unchecked, commit only shows a toast and starts no activity.
        Lists.click(info.findViewById(R.id.tv_commit));
        assertEquals("您还有项目未检查完！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        unchecked = Lists.row(Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view), 3); // rows redrawn

        // Marking the item abnormal passes its id and text, plus the check's templateId, times and
        // baseInfoId from DETAILS.
        Lists.tap(unchecked, R.id.iv_unnormal);
        Intent change = shadowOf(info).getNextStartedActivity();
        assertEquals(WeeklyChangeActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("k2", change.getStringExtra("checkContentId"));
        assertEquals("Floor dry", change.getStringExtra("checkContent"));
        assertEquals("tp1", change.getStringExtra("templateId"));
        assertEquals("2", change.getStringExtra("times"));
        assertEquals("b1", change.getStringExtra("baseInfoId"));

        api.ok("/phone/resultExceptionSubmit", "\"\"");
        // Counts the requests so far; marking normal must add exactly two, the submit and the
        // reload.
        int loads = api.requests.size();
        // Primes the next details reload so k2 carries result 1 with checkResultId cr2; after it
        // every item has a result.
        api.reply("/phone/queryWeeklyCheckDetails", DETAILS.replace("\"checkContent\":\"Floor dry\"",
                "\"checkContent\":\"Floor dry\",\"checkResult\":\"1\",\"checkResultId\":\"cr2\""));
        Lists.tap(unchecked, R.id.iv_normal);
        Jobs.until(() -> api.requests.size() == loads + 2);
        String sent = api.lastData("/phone/resultExceptionSubmit");
        // situation 1 marks the item normal, whereas the abnormal form below sends 0, and the
        // check fields follow in this exact order.
        assertTrue(sent, sent.contains("\"orgCode\":\"org-1\"") && sent.contains("\"situation\":\"1\"")
                && sent.contains("\"templateId\":\"tp1\",\"times\":\"2\",\"checkContentId\":\"k2\",\"baseInfoId\":\"b1\""));
        Jobs.until(() -> { // once the reload has arrived, submitting opens the notice
            Lists.click(info.findViewById(R.id.tv_commit));
            // peek rather than get, so the intent stays queued for the assertions that follow.
            return shadowOf(info).peekNextStartedActivity() != null;
        });
        Intent notice = shadowOf(info).getNextStartedActivity();
        assertEquals(WeeklyNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The notice receives the same check id w2 the detail was opened with.
        assertEquals("w2", notice.getStringExtra("id"));
    }

    @Test
    public void anIssuedReportIsReadOnlyAndShowsEachResult() {
        // issuedReport 1 switches the screen to read-only: the change link appears and commit is
        // hidden.
        api.reply("/phone/queryWeeklyCheckDetails", DETAILS.replace("\"issuedReport\":\"0\"", "\"issuedReport\":\"1\""));
        WeeklyInfoActivity info = Robolectric.buildActivity(WeeklyInfoActivity.class, new Intent().putExtra("id", "w1")).setup().get();
        Jobs.until(() -> Lists.showsText(Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view), "Kitchen"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_change).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_commit).getVisibility());
        RecyclerView list = Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view);
        // Row 2 is k1 with result 1, shown as normal; row 3 is k2 with no result, shown as
        // unfinished.
        assertEquals("检查结果：正常", Lists.text(Lists.row(list, 2), R.id.tv_true_score));
        assertEquals("检查结果：未完成", Lists.text(Lists.row(list, 3), R.id.tv_true_score));
    }

    @Test
    public void abnormalResultNeedsADescriptionAndIsSubmittedAsAbnormal() {
        // Opened with the item's fields but no id, unlike the edit test below, which passes id x1.
        Intent open = new Intent().putExtra("templateId", "tp1").putExtra("times", "2").putExtra("baseInfoId", "b1")
                .putExtra("checkContentId", "k2").putExtra("checkContent", "Floor dry");
        WeeklyChangeActivity change = Robolectric.buildActivity(WeeklyChangeActivity.class, open).setup().get();
        assertEquals("Floor dry", ((TextView) change.findViewById(R.id.tv_content)).getText().toString());
        // With an empty description, submit shows a toast and sends nothing.
        Lists.click(change.findViewById(R.id.tv_right));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/resultExceptionSubmit"));

        ((EditText) change.findViewById(R.id.et_change)).setText(" Floor wet near sink ");
        api.ok("/phone/resultExceptionSubmit", "\"\"");
        Lists.click(change.findViewById(R.id.tv_right));
        Jobs.until(change::isFinishing);
        String sent = api.lastData("/phone/resultExceptionSubmit");
        // situation 0 marks the result abnormal, and the description arrives trimmed.
        assertTrue(sent, sent.contains("\"situation\":\"0\"") && sent.contains("\"description\":\"Floor wet near sink\"")
                && sent.contains("\"checkContentId\":\"k2\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void editingAnAbnormalResultKeepsASavedPhotoWhoseDownloadFailed() {
        // The first listed image fails to download, while /f/a.jpg succeeds.
        api.missing("/f/gone.jpg");
        api.ok("/phone/queryResultExceptionDetails", "{\"situation\":\"0\",\"description\":\"Floor wet\",\"images\":\"/f/gone.jpg,/f/a.jpg\"}");
        Intent open = new Intent().putExtra("id", "x1").putExtra("checkContentId", "k2");
        WeeklyChangeActivity change = Robolectric.buildActivity(WeeklyChangeActivity.class, open).setup().get();
        RecyclerView photos = (RecyclerView) change.findViewById(R.id.recycler_view);
        Jobs.until(() -> photos.getAdapter().getItemCount() == 3);
        // The downloaded photo is uploaded again and answered with /up/a.png, while the failed one
        // must be kept as its saved path.
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/up/a.png\"}");
        api.ok("/phone/resultExceptionSubmit", "\"\"");
        Lists.click(change.findViewById(R.id.tv_right));
        Jobs.until(change::isFinishing);
        String sent = api.lastData("/phone/resultExceptionSubmit");
        // The new URL comes first, then the kept /f/gone.jpg path, joined by a comma.
        assertTrue(sent, sent.contains("/up/a.png,/f/gone.jpg"));
    }
}
