/*
 * Drives the random-inspection screens under Robolectric against a local stub API server, with
 * each test building one activity from the extras its caller would pass. A test first stubs the
 * paths the screen will request. It then builds and sets up the activity and waits with Jobs.until
 * for the asynchronous reply to reach the views. Finally it checks the request body, the rendered
 * rows and visibility, and the Intent, toast or result that the next tap produces. The server is
 * started fresh before each test and shut down after it, so stubs and recorded requests never
 * carry over between tests.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.randominspection.RandChangeActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeEditActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeListActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeNoticeActivity;
import com.kt360.safe.anew.ui.randominspection.RandInfoActivity;
import com.kt360.safe.anew.ui.randominspection.RandRecordInfoActivity;
import com.kt360.safe.anew.ui.randominspection.RandSchoolActivity;
import com.kt360.safe.anew.ui.randominspection.RandomMainActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens behind the random inspection lists, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class RandScreensTest {
    /**
     * Stub server for the current test only; it is replaced in setUp, so requests, called and
     * lastData see only this test's traffic.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Sets the logged-in user before any activity is built, because setUp runs ahead of each
        // test body.
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Casts the view to TextView and reads its text; a ClassCastException follows if the id names
     * another view type, and a NullPointerException if the layout lacks the id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void checkContentListsGroupsOpensAProblemReportAndTheNotice() {
        // Stubbed before setup() so the reply is in place when the screen loads. Only group g1
        // carries a scoreId, and the warn-icon assertions below tell the two rows apart by it.
        api.ok("/phone/getRandomCheckTypeInfo", "{\"rectifyUserCode\":\"u3\",\"checkFlg\":\"true\",\"isNoticed\":\"false\","
                + "\"groupList\":[{\"groupId\":\"g1\",\"groupName\":\"Fire safety\",\"scoreId\":\"s1\"},"
                + "{\"groupId\":\"g2\",\"groupName\":\"Food\"}]}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("bundle_title", "检查内容").putExtra("id", "r1")
                .putExtra("bundle_from", "check");
        RandInfoActivity info = Robolectric.buildActivity(RandInfoActivity.class, open).setup().get();
        // Two rows means both groups from the stub reached the list.
        Jobs.until(() -> Lists.rows(info.getWindow().getDecorView()) == 2);
        // The load request must carry the orgCode extra as checkedOrgCode and the id extra as
        // checkTemplateId, adjacent and in that order in the body.
        assertTrue(api.lastData("/phone/getRandomCheckTypeInfo").contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"r1\""));
        // With checkFlg true and isNoticed false in the reply, the commit action shows and the
        // change action stays hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_commit).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_change).getVisibility());

        RecyclerView list = Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals("Fire safety", Lists.text(Lists.row(list, 0), R.id.tv_content));
        assertTrue(Lists.shown(Lists.row(list, 0), R.id.iv_warn));
        assertFalse(Lists.shown(Lists.row(list, 1), R.id.iv_warn));
        // Tapping the second group opens a problem report. It carries that group's name as
        // standard and its groupId as checkContentId, plus the org and template ids taken from the
        // opening Intent.
        Lists.tap(Lists.row(list, 1), R.id.ll_rand);
        Intent change = shadowOf(info).getNextStartedActivity();
        assertEquals(RandChangeActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("Food", change.getStringExtra("standard"));
        assertEquals("g2", change.getStringExtra("checkContentId"));
        assertEquals("org-1", change.getStringExtra("checkedOrgCode"));
        assertEquals("r1", change.getStringExtra("checkTemplateId"));

        // Commit opens the notice screen for the same template id r1.
        Lists.click(info.findViewById(R.id.tv_commit));
        Intent notice = shadowOf(info).getNextStartedActivity();
        assertEquals(RandChangeNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("r1", notice.getStringExtra("id"));
    }

    @Test
    public void schoolPickRefusesNoSchoolAndCreatesTheCheckForThePickedOne() {
        api.ok("/phone/getRandomCheckedAbleOrgList", "{\"checkedOrgList\":[{\"orgCode\":\"s1\",\"orgName\":\"No.1 School\"},"
                + "{\"orgCode\":\"s2\",\"orgName\":\"No.2 School\"}]}");
        // The area extras are empty strings; only orgCode has a value, and it reappears as orgCode
        // in the create request.
        Intent open = new Intent().putExtra("areaCode", "").putExtra("areaId", "").putExtra("orgCode", "org-1")
                .putExtra("checkedAreaId", "");
        RandSchoolActivity school = Robolectric.buildActivity(RandSchoolActivity.class, open).setup().get();
        Jobs.until(() -> Lists.rows(school.getWindow().getDecorView()) == 2);
        // The right-hand title action stays hidden on this screen.
        assertEquals(View.GONE, school.findViewById(R.id.tv_right).getVisibility());
        RecyclerView list = Lists.laidOut(school.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals("No.2 School", Lists.text(Lists.row(list, 1), R.id.tv_num));

        // Submitting before any school is picked only shows a toast, and no create request is
        // sent.
        Lists.click(school.findViewById(R.id.tv_submit));
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/createRandomCheck"));

        // Selecting the second row puts its name in the selected-name field, and its orgCode s2
        // becomes checkedOrgCode in the create body.
        Lists.tap(Lists.row(list, 1), R.id.iv_select);
        assertEquals("No.2 School", text(school, R.id.tv_select_name));
        api.ok("/phone/createRandomCheck", "{}");
        Lists.click(school.findViewById(R.id.tv_submit));
        // After the create reply the screen finishes, with a success toast and RESULT_OK for its
        // caller.
        Jobs.until(school::isFinishing);
        assertTrue(api.lastData("/phone/createRandomCheck").contains("\"checkedOrgCode\":\"s2\",\"orgCode\":\"org-1\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(school).getResultCode());
    }

    @Test
    public void stopAndDeleteSendTheCheckAndDeleteWaitsForTheConfirm() {
        // Row r1 has status 002 and row r2 has status 001; the assertions below expect the stop
        // button on the first row and not the doing button.
        api.ok("/phone/getRandomCheckList", "{\"checkList\":["
                + "{\"checkId\":\"r1\",\"checkedOrgName\":\"No.1 School\",\"checkNo\":\"SC-001\",\"status\":\"002\",\"createUserCode\":\"u1\"},"
                + "{\"checkId\":\"r2\",\"checkedOrgName\":\"No.2 School\",\"checkNo\":\"SC-002\",\"status\":\"001\",\"createUserCode\":\"u1\"}]}");
        RandomMainActivity main = Robolectric.buildActivity(RandomMainActivity.class, new Intent()).setup().get();
        View root = main.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 2);
        View running = Lists.row(Lists.laidOut(root, R.id.recycler_view), 0);
        assertTrue(Lists.shown(running, R.id.btn_stop));
        assertFalse(Lists.shown(running, R.id.btn_doing));

        // The stop and delete replies are a bare JSON string rather than an object.
        api.ok("/phone/stopRandomCheck", "\"\"");
        Lists.tap(running, R.id.btn_stop);
        Jobs.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/stopRandomCheck").contains("r1"));
        // Three requests are the initial list load, the stop, and one more after it. Waiting for
        // the third keeps the count stable before the delete step.
        Jobs.until(() -> api.requests.size() == 3);

        api.ok("/phone/deleteRandomCheck", "\"\"");
        Lists.tap(Lists.row(Lists.laidOut(root, R.id.recycler_view), 1), R.id.ll_delete);
        // Tapping delete alone sends nothing, so the count stays at three until the dialog's
        // confirm button is pressed.
        assertEquals(3, api.requests.size());
        Lists.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // Two more requests follow the confirm: the delete for r2 at index 3 and, at index 4, a
        // fresh list load.
        Jobs.until(() -> api.called("/phone/deleteRandomCheck") && api.requests.size() == 5);
        assertTrue(api.lastData("/phone/deleteRandomCheck").contains("r2"));
        assertTrue(api.requests.get(4).getPath().startsWith("/phone/getRandomCheckList"));
    }

    @Test
    public void editingAProblemKeepsASavedPhotoWhoseDownloadFailed() {
        // The first saved photo answers as missing, so only /f/a.jpg downloads.
        api.missing("/f/gone.jpg");
        api.ok("/phone/getRandomCheckScoreInfo", "{\"isRectify\":\"true\",\"problemContent\":\"Exit blocked\","
                + "\"rectifyLimitTime\":\"2024-03-20\",\"images\":\"/f/gone.jpg,/f/a.jpg\"}");
        Intent open = new Intent().putExtra("standardScore", "10").putExtra("scoreId", "p1").putExtra("isScored", "false");
        RandChangeEditActivity edit = Robolectric.buildActivity(RandChangeEditActivity.class, open).setup().get();
        RecyclerView photos = (RecyclerView) edit.findViewById(R.id.recycler_view);
        // The wait ends once the adapter reports three items for the two stored image paths.
        Jobs.until(() -> photos.getAdapter().getItemCount() == 3);
        // Every upload answers with the same URL, which identifies the re-uploaded photo in the
        // save body.
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/up/a.png\"}");
        api.ok("/phone/saveOrUpdateRandomCheckRecord", "{}");
        Lists.click(edit.findViewById(R.id.tv_right));
        Jobs.until(edit::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateRandomCheckRecord");
        // The save keeps the failed photo by its original path, placed after the URL returned for
        // the uploaded one, giving /up/a.png,/f/gone.jpg.
        assertTrue(sent, sent.contains("/up/a.png,/f/gone.jpg"));
    }

    @Test
    public void recordDetailShowsTheRecordAndOpensItsChangesAndContent() {
        api.ok("/phone/getRandomCheckRecordInfo", "{\"checkedOrgName\":\"No.1 School\",\"startTime\":\"2024-04-01\","
                + "\"startUserName\":\"Wang\",\"endTime\":\"2024-04-02\",\"score\":\"90\",\"orgName\":\"City\","
                + "\"rectifyCont\":\"1\",\"rectifyUserCode\":\"u3\"}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "t7");
        RandRecordInfoActivity info = Robolectric.buildActivity(RandRecordInfoActivity.class, open).setup().get();
        // This screen shows a single record, so the test waits on the org name instead of a row
        // count.
        Jobs.until(() -> "No.1 School".equals(text(info, R.id.tv_checked_name)));
        String sent = api.lastData("/phone/getRandomCheckRecordInfo");
        // The record request sends the orgCode extra as checkedOrgCode and the id extra t7 as
        // checkTemplateId.
        assertTrue(sent, sent.contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"t7\""));
        assertEquals("Wang", text(info, R.id.tv_start_name));
        // The score 90 is shown with the 分 suffix appended.
        assertEquals("90分", text(info, R.id.tv_score));
        assertEquals("1", text(info, R.id.tv_change_num));

        // The change-count row opens the change list marked as coming from a record, with the
        // rectifier code u3 taken from the reply.
        Lists.click(info.findViewById(R.id.rl_change_num));
        Intent changes = shadowOf(info).getNextStartedActivity();
        assertEquals(RandChangeListActivity.class.getName(), changes.getComponent().getClassName());
        assertEquals("record", changes.getStringExtra("bundle_from"));
        assertEquals("u3", changes.getStringExtra("rectifyUserCode"));
        // The content row reopens RandInfoActivity for template t7, also marked as coming from a
        // record.
        Lists.click(info.findViewById(R.id.rl_check_content));
        Intent content = shadowOf(info).getNextStartedActivity();
        assertEquals(RandInfoActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("t7", content.getStringExtra("id"));
        assertEquals("record", content.getStringExtra("bundle_from"));
    }
}
