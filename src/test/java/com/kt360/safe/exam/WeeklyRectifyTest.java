/*
 * Drives the weekly-check rectification screens under Robolectric against a local ApiServer stub.
 * Each test registers canned replies for endpoint paths, builds an activity with an id extra, and
 * waits with Jobs.until for the background work to land. It then checks views, toasts, started
 * intents and the JSON the screen posted. setUp starts a fresh server and logs in u1 before every
 * test, and tearDown shuts it down, so replies from one test don't carry into the next. The notice
 * tests chain two signature dialogs, each filled by signAndCommit, before the report goes out.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyChangeListActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyHandleActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyHandleInfoActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyNoticeActivity;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The notice, rectification list, handling and handled-detail screens behind a weekly check. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyRectifyTest {
    /**
     * Two exception rows shared by the notice and change-list tests: e1 has isDealwith 1 and e2
     * has 0, so row 0 is the handled one and row 1 the unhandled one.
     */
    private static final String EXCEPTIONS = "[{\"id\":\"e1\",\"checkcontent\":\"Knives stored\",\"description\":\"Knife on the table\",\"isDealwith\":\"1\"},"
            + "{\"id\":\"e2\",\"checkcontent\":\"Floor dry\",\"description\":\"Floor wet near sink\",\"isDealwith\":\"0\"}]";
    /**
     * Replaced in every setUp, so each test talks to its own server instance.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // The third argument adds a field marking u1 as not a school manager; WeeklyScreensTest
        // logs in without it.
        Jobs.loggedIn("u1", "2", "\"isSchoolManager\":\"false\"");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Looks the list up again on every call instead of caching a row, so each assertion reads the
     * currently bound views.
     */
    private static RecyclerView list(Activity a) {
        return Lists.laidOut(a.getWindow().getDecorView(), R.id.recycler_view);
    }

    @Test
    public void noticeListsTheExceptionsAndNeedsOpinionAndAssigneeBeforeSigning() {
        api.ok("/phone/queryResultExceptionLists", EXCEPTIONS);
        WeeklyNoticeActivity notice = Robolectric.buildActivity(WeeklyNoticeActivity.class, new Intent().putExtra("id", "w2")).setup().get();
        // Waiting on the row count rather than on the request means the reply has been bound to
        // the adapter before any row is read.
        Jobs.until(() -> Lists.rows(notice.getWindow().getDecorView()) == 2);
        // The substring match is exact, so the posted JSON must hold page 1 directly before the
        // check id w2.
        assertTrue(api.lastData("/phone/queryResultExceptionLists").contains("\"page\":\"1\",\"id\":\"w2\""));
        assertEquals("Floor dry", Lists.text(Lists.row(list(notice), 1), R.id.tv_check_content));
        assertEquals("Floor wet near sink", Lists.text(Lists.row(list(notice), 1), R.id.tv_content));
        // Row 1 is e2; on the notice screen its state area stays hidden even though it is
        // unhandled.
        assertFalse(Lists.shown(Lists.row(list(notice), 1), R.id.rl_change_state));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_select_person).getVisibility());

        // Validation runs in order: with no opinion the opinion toast wins, after typing one the
        // assignee toast appears, and no signing dialog opens until both pass.
        Lists.click(notice.findViewById(R.id.tv_right));
        assertEquals("请输入整改意见", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.content)).setText("Fix both today");
        Lists.click(notice.findViewById(R.id.tv_right));
        assertEquals("请选择整改人", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        Lists.click(notice.findViewById(R.id.ll_select_person));
        Intent pick = shadowOf(notice).getNextStartedActivity();
        assertEquals(DailyPersonActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("选择整改人", pick.getStringExtra("bundle_title"));
        // The result extras bundle_extra (display name) and bundle_id (user code u3) become the
        // label shown here and, later, the reorganizer field.
        shadowOf(notice).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bundle_extra", "Cook Li").putExtra("bundle_id", "u3"));
        assertEquals("Cook Li", ((TextView) notice.findViewById(R.id.tv_select_person)).getText().toString());

        Lists.click(notice.findViewById(R.id.tv_right));
        // With opinion and assignee both set, submit opens the first signature dialog, the
        // inspector's.
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign.isShowing());
        assertEquals("检查人签名", ((TextView) sign.findViewById(R.id.tv_cancel)).getText().toString());

        // Each signature is uploaded before the next dialog opens, and the reply's fileUrl, not
        // its fileId, is what later appears as the sign value.
        api.ok("/component/phoneUpload", "{\"fileId\":\"f1\",\"fileUrl\":\"/f/s1.png\"}");
        signAndCommit(sign);
        // Waits until a different dialog instance is the latest, which happens once the first
        // upload returns and the school-leader dialog replaces it.
        Jobs.until(() -> ShadowDialog.getLatestDialog() != sign);
        Dialog school = ShadowDialog.getLatestDialog();
        assertFalse(sign.isShowing());
        assertEquals("学校负责人签名", ((TextView) school.findViewById(R.id.tv_cancel)).getText().toString());
        api.ok("/component/phoneUpload", "{\"fileId\":\"f2\",\"fileUrl\":\"/f/s2.png\"}");
        // The report endpoint answers with an empty JSON string; success alone is what lets the
        // screen finish.
        api.ok("/phone/hairWeeklyReport", "\"\"");
        signAndCommit(school);
        Jobs.until(notice::isFinishing);
        String sent = api.lastData("/phone/hairWeeklyReport");
        // The body must hold opinion, check id, assignee code and both uploaded URLs in exactly
        // this order: /f/s1.png from the first dialog as sign1 and /f/s2.png as sign2.
        assertTrue(sent, sent.contains("\"inspection\":\"Fix both today\",\"id\":\"w2\",\"reorganizer\":\"u3\","
                + "\"sign1\":\"/f/s1.png\",\"sign2\":\"/f/s2.png\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }

    /** Draws a stroke on the dialog's signature pad and taps its commit button. */
    private static void signAndCommit(Dialog dialog) {
        // Gives the pad an explicit 720 by 400 size so every stroke point, from 50,50 to 500,300,
        // lies inside its bounds.
        View pad = dialog.findViewById(R.id.signature_pad);
        pad.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 720, 400);
        // All four events share down time t, with event times 30 ms apart, forming one gesture
        // from DOWN through two MOVEs to UP.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 200, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 400, 250, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 500, 300, 0));
        View commit = dialog.findViewById(R.id.btn_commit);
        // Fails here if the stroke did not register, since commit must be enabled once something
        // is drawn.
        assertTrue(commit.isEnabled());
        Lists.click(commit);
    }

    @Test
    public void noticeWithoutExceptionsHidesTheAssigneeAndSignsOnTheOpinionAlone() {
        // resultFlag 1 is a failure reply: its resultInfo is shown as a toast and the assignee row
        // stays GONE.
        api.reply("/phone/queryResultExceptionLists", "{\"resultFlag\":1,\"resultInfo\":\"检查未找到\"}");
        WeeklyNoticeActivity failed = Robolectric.buildActivity(WeeklyNoticeActivity.class, new Intent().putExtra("id", "w9")).setup().get();
        Jobs.until(() -> "检查未找到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.findViewById(R.id.ll_select_person).getVisibility());

        api.ok("/phone/queryResultExceptionLists", "[]");
        WeeklyNoticeActivity notice = Robolectric.buildActivity(WeeklyNoticeActivity.class, new Intent().putExtra("id", "w2")).setup().get();
        // An empty list produces no rows to wait on, so the test waits for the call itself; with
        // nothing to rectify the assignee row is hidden.
        Jobs.until(() -> api.called("/phone/queryResultExceptionLists"));
        assertEquals(View.GONE, notice.findViewById(R.id.ll_select_person).getVisibility());
        ((EditText) notice.findViewById(R.id.content)).setText("All fine");
        // An opinion alone is enough here to open the signature dialog, since no assignee is asked
        // for.
        Lists.click(notice.findViewById(R.id.tv_right));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeListShowsStateAndOpensHandlingOnlyForTheRectifier() {
        api.ok("/phone/queryResultExceptionLists", EXCEPTIONS);
        // rectifyUserCode u1 matches the logged-in user, which is what lets the unhandled row open
        // the handling form.
        Intent open = new Intent().putExtra("id", "w1").putExtra("rectifyUserCode", "u1");
        WeeklyChangeListActivity changes = Robolectric.buildActivity(WeeklyChangeListActivity.class, open).setup().get();
        Jobs.until(() -> Lists.rows(changes.getWindow().getDecorView()) == 2);
        assertTrue(api.lastData("/phone/queryResultExceptionLists").contains("\"id\":\"w1\""));
        // isDealwith 1 shows the handled label and 0 the unhandled one.
        assertEquals("已整改", Lists.text(Lists.row(list(changes), 0), R.id.tv_change_state));
        assertEquals("未整改", Lists.text(Lists.row(list(changes), 1), R.id.tv_change_state));

        // The handled row opens the read-only detail with exception id e1.
        Lists.tap(Lists.row(list(changes), 0), R.id.rl_change_state);
        Intent info = shadowOf(changes).getNextStartedActivity();
        assertEquals(WeeklyHandleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("e1", info.getStringExtra("id"));
        // The unhandled row opens the handling form with e2.
        Lists.tap(Lists.row(list(changes), 1), R.id.rl_change_state);
        Intent handle = shadowOf(changes).getNextStartedActivity();
        assertEquals(WeeklyHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("e2", handle.getStringExtra("id"));

        // Same list but with rectifier u3, who is not the logged-in u1: tapping the unhandled row
        // starts nothing.
        WeeklyChangeListActivity other = Robolectric.buildActivity(WeeklyChangeListActivity.class,
                new Intent().putExtra("id", "w1").putExtra("rectifyUserCode", "u3")).setup().get();
        Jobs.until(() -> Lists.rows(other.getWindow().getDecorView()) == 2);
        Lists.tap(Lists.row(list(other), 1), R.id.rl_change_state);
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void handlingNeedsADescriptionAndSubmitsIt() {
        WeeklyHandleActivity handle = Robolectric.buildActivity(WeeklyHandleActivity.class, new Intent().putExtra("id", "e2")).setup().get();
        Lists.click(handle.findViewById(R.id.tv_right));
        assertEquals("请输入整改处理描述", ShadowToast.getTextOfLatestToast());
        // With an empty description, submit only shows a toast and no request reaches the server.
        assertFalse(api.called("/phone/dealwithResultException"));

        ((EditText) handle.findViewById(R.id.et_change)).setText(" Mopped and added a mat ");
        // The text was typed with leading and trailing spaces, and the assertion below expects
        // them trimmed from the posted rectify value.
        api.ok("/phone/dealwithResultException", "\"\"");
        Lists.click(handle.findViewById(R.id.tv_right));
        Jobs.until(handle::isFinishing);
        String sent = api.lastData("/phone/dealwithResultException");
        // The body carries the trimmed description as rectify and the exception id e2 as id.
        assertTrue(sent, sent.contains("\"rectify\":\"Mopped and added a mat\"") && sent.contains("\"id\":\"e2\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(handle).getResultCode());
    }

    @Test
    public void handledDetailShowsTheDescriptionAndPhotos() {
        // images is one comma-separated string, so two paths give two photo cells.
        api.ok("/phone/queryExceptionHandlingDetails", "{\"id\":\"e1\",\"rectify\":\"Knives locked away\",\"images\":\"/f/a.jpg,/f/b.jpg\"}");
        WeeklyHandleInfoActivity info = Robolectric.buildActivity(WeeklyHandleInfoActivity.class, new Intent().putExtra("id", "e1")).setup().get();
        // Waits for the description text rather than the request, so the reply has been bound
        // before the photos are counted.
        Jobs.until(() -> ((TextView) info.findViewById(R.id.tv_content)).getText().length() > 0);
        assertTrue(api.lastData("/phone/queryExceptionHandlingDetails").contains("e1"));
        assertEquals("Knives locked away", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView photos = (RecyclerView) info.findViewById(R.id.recycler_view);
        // Exactly two items, one per listed photo, with no extra cell in this read-only view.
        assertEquals(2, photos.getAdapter().getItemCount());
        View cell = Lists.row(Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view), 0);
        assertTrue(Lists.shown(cell, R.id.iv_pic));
        assertFalse(Lists.shown(cell, R.id.ll_add_pic) || Lists.shown(cell, R.id.voice_view) || Lists.shown(cell, R.id.ll_add_video));
        // the screen's own voice row (the photo cells hold voice views of their own)
        ViewGroup screen = (ViewGroup) photos.getParent();
        View voice = null;
        // Scans only the direct children of the list's parent, so play_voice views nested inside
        // the photo cells are never picked.
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.play_voice) voice = screen.getChildAt(i);
        }
        // The reply has no audioUrl, and the screen's voice row stays GONE.
        assertEquals(View.GONE, voice.getVisibility());
    }

    @Test
    public void theVoiceStopsWhenTheDetailCloses() {
        api.ok("/phone/queryExceptionHandlingDetails", "{\"id\":\"e1\",\"rectify\":\"Knives locked away\",\"audioUrl\":\"/f/v.mp3\",\"audioLength\":\"30\"}");
        // The shadow player needs media info registered for the exact URL it will load, the
        // business base URL plus audioUrl; 30000 ms is the duration and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constants.BUSINESS_URL + "/f/v.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The controller is kept so the lifecycle can later be driven through to destroy.
        ActivityController<WeeklyHandleInfoActivity> screen = Robolectric.buildActivity(WeeklyHandleInfoActivity.class, new Intent().putExtra("id", "e1")).setup();
        WeeklyHandleInfoActivity info = screen.get();
        Jobs.until(() -> ((TextView) info.findViewById(R.id.tv_content)).getText().length() > 0);
        Lists.click(info.findViewById(R.id.play_voice));
        // HomeworkAudioPlayer is read through getInstance, so its state is shared beyond this
        // screen.
        Jobs.until(() -> HomeworkAudioPlayer.getInstance().getPlayState() == HomeworkAudioPlayer.PLAYER_STATE.PLAYING);
        // Pausing, stopping and destroying the screen must return the shared player to IDLE, or
        // the audio would outlive the detail page.
        screen.pause().stop().destroy();
        assertEquals(HomeworkAudioPlayer.PLAYER_STATE.IDLE, HomeworkAudioPlayer.getInstance().getPlayState());
    }
}
