/*
 * Tests the special-examination list under Robolectric against ApiServer. open() logs in with a
 * given user type, queues the TASKS reply and waits for both tasks to be rows. Tests tap rows,
 * tabs and the filter, then check started intents, request data and toasts. count() and
 * api.requests let a test wait for reloads, since tab switches, starts and filter results each
 * trigger a fresh task load.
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

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialExaminationAdapter;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialExaminationMainActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialFilterActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialSchoolActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Special examination, opened from home menu moduleLink 12 (a plain Intent, no extras). */
@RunWith(RobolectricTestRunner.class)
public class SpecialExaminationTest {
    /**
     * c1 is in progress with a date span, created at org type 2 by org-city, with checkFlg 1. c2
     * is not started, has no dates, was created at org type 1, and has checkFlg 0.
     */
    private static final String TASKS = "{\"checkList\":["
            + "{\"checkId\":\"c1\",\"checkNm\":\"Fire check\",\"typeLabelName\":\"督查\",\"createOrgName\":\"City\","
            + "\"startTime\":\"2024-03-01\",\"endTime\":\"2024-03-31\",\"status\":\"002\",\"createOrgType\":\"2\","
            + "\"createOrgCode\":\"org-city\",\"checkFlg\":\"1\",\"isOperated\":\"0\",\"checkedAreaId\":\"a1\"},"
            + "{\"checkId\":\"c2\",\"checkNm\":\"Food check\",\"typeLabelName\":\"自查\",\"createOrgName\":\"School\","
            + "\"status\":\"001\",\"createOrgType\":\"1\",\"createOrgCode\":\"org-prov\",\"checkFlg\":\"0\"}]}";

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Counts recorded requests whose path equals the given one exactly, over the whole test.
     */
    private int count(String path) {
        int n = 0;
        for (okhttp3.mockwebserver.RecordedRequest r : api.requests) {
            if (r.getPath().equals(path)) n++;
        }
        return n;
    }

    /**
     * usertype is the login role. Tests use 2 and 3, and 3 changes where a task tap leads.
     */
    private SpecialExaminationMainActivity open(String usertype) {
        Jobs.loggedIn("u1", usertype);
        api.ok("/phone/getCheckTemplateLst", TASKS);
        SpecialExaminationMainActivity main = Robolectric.buildActivity(SpecialExaminationMainActivity.class,
                new Intent()).setup().get();
        Jobs.until(() -> Lists.rows(main.getWindow().getDecorView()) == 2);
        return main;
    }

    @Test
    public void taskListShowsTasksAndOpensTheOneInProgress() {
        SpecialExaminationMainActivity main = open("2");
        assertTrue(api.lastData("/phone/getCheckTemplateLst").contains("\"orgCode\":\"org-1\",\"page\":\"1\""));

        RecyclerView list = Lists.laidOut(main.getWindow().getDecorView(), R.id.recycler_view);
        View running = Lists.row(list, 0);
        View notStarted = Lists.row(list, 1);
        assertEquals("Fire check", Lists.text(running, R.id.tv_name));
        // The two dates are joined as start ~ end after the prefix. c2 has neither date, so its
        // row shows the fallback text.
        assertEquals("计划时间：2024-03-01 ~ 2024-03-31", Lists.text(running, R.id.tv_date));
        assertEquals("计划时间：暂无", Lists.text(notStarted, R.id.tv_date));
        assertTrue(Lists.shown(running, R.id.btn_doing));
        assertFalse(Lists.shown(running, R.id.btn_start));
        assertTrue(Lists.shown(notStarted, R.id.btn_start));

        Lists.tap(notStarted, R.id.rl_item);
        // Tapping a task that hasn't started opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        Lists.tap(running, R.id.rl_item);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialNewInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("id"));
        assertEquals("org-1", next.getStringExtra("orgCode"));
        assertEquals("check", next.getStringExtra("bundle_from"));
        // checkFlg is passed through as a string, here "1" from c1.
        assertEquals("1", next.getStringExtra("checkFlg"));
    }

    @Test
    public void startButtonStartsTheCheckAndReloads() {
        SpecialExaminationMainActivity main = open("2");
        // The requests made so far, so the start and the reload after it can be awaited as two
        // more.
        int loads = api.requests.size();
        api.ok("/phone/startSpecialCheck", "\"\"");
        Lists.tap(Lists.row(Lists.laidOut(main.getWindow().getDecorView(), R.id.recycler_view), 1), R.id.btn_start);
        Jobs.until(() -> api.requests.size() >= loads + 2);
        assertTrue(api.lastData("/phone/startSpecialCheck").contains("c2"));
        // Checked after the reload has reached the server, by which time the success toast has
        // been shown.
        assertEquals("启动成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaManagerOpensSchoolScreenForSchoolTasksAndCreatorsOrgOtherwise() {
        // With usertype 3, a task created at org type 2 opens its info screen with the creator's
        // orgCode rather than the user's.
        SpecialExaminationMainActivity main = open("3");
        RecyclerView list = Lists.laidOut(main.getWindow().getDecorView(), R.id.recycler_view);
        Lists.tap(Lists.row(list, 0), R.id.rl_item);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialNewInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("org-city", info.getStringExtra("orgCode"));

        // The next task load will report c1 as created at org type 1.
        api.ok("/phone/getCheckTemplateLst", TASKS.replace("\"createOrgType\":\"2\"", "\"createOrgType\":\"1\""));
        // Switching to the record tab and back triggers the second task load; the record request
        // is awaited first so the tab change has completed.
        Lists.click(main.findViewById(R.id.btn_history));
        Jobs.until(() -> api.called("/phone/getcheckRecordList"));
        Lists.click(main.findViewById(R.id.btn_today));
        Jobs.until(() -> count("/phone/getCheckTemplateLst") == 2);
        final RecyclerView reloaded = Lists.laidOut(main.getWindow().getDecorView(), R.id.recycler_view);
        // the request is counted when it reaches the server; wait for its reply to reach the list
        Jobs.until(() -> "1".equals(((SpecialExaminationAdapter) reloaded.getAdapter()).getItem(0).getCreateOrgType()));
        // Laid out again so row 0 is rebuilt from the reloaded data.
        list = Lists.laidOut(main.getWindow().getDecorView(), R.id.recycler_view);
        Lists.tap(Lists.row(list, 0), R.id.rl_item);
        Intent school = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialSchoolActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("org-1", school.getStringExtra("orgCode"));
        // Now that c1 is created at org type 1, the tap opens the school screen with the user's
        // own orgCode and the task's checkedAreaId.
        assertEquals("a1", school.getStringExtra("checkedAreaId"));
    }

    @Test
    public void recordTabLoadsRecordsAndOpensTheRecord() {
        SpecialExaminationMainActivity main = open("2");
        api.ok("/phone/getcheckRecordList", "{\"checkRecordLst\":[{\"checkTemplateId\":\"t9\",\"name\":\"Fire record\","
                + "\"startTime\":\"2024-03-02\",\"endTime\":\"2024-03-05\",\"createOrgType\":\"2\"}]}");
        Lists.click(main.findViewById(R.id.btn_history));
        Jobs.until(() -> api.called("/phone/getcheckRecordList"));
        View records = main.getSupportFragmentManager().getFragments().get(1).getView();
        Jobs.until(() -> Lists.rows(records) == 1);
        View row = Lists.row(Lists.laidOut(records, R.id.recycler_view), 0);
        assertEquals("Fire record", Lists.text(row, R.id.tv_check_name));
        // The record row shows its prefix followed by the start ~ end span.
        assertEquals("起止时间：2024-03-02 ~ 2024-03-05", Lists.text(row, R.id.tv_date));
        Lists.tap(row, R.id.ll_item);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialCheckInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t9", next.getStringExtra("id"));
    }

    @Test
    public void filterSendsCheckedKeysJoinedAndRefusesAnEndBeforeTheStart() {
        SpecialExaminationMainActivity main = open("2");
        Lists.click(main.findViewById(R.id.iv_right));
        Intent toFilter = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialFilterActivity.class.getName(), toFilter.getComponent().getClassName());

        SpecialFilterActivity filter = Robolectric.buildActivity(SpecialFilterActivity.class, toFilter).setup().get();
        View screen = filter.getWindow().getDecorView();
        // Status rows 0 and 1 and level row 2 are checked; the list is laid out again before each
        // tap so the row exists.
        Lists.click(Lists.row(Lists.laidOut(screen, R.id.recycler_view_status), 0));
        Lists.click(Lists.row(Lists.laidOut(screen, R.id.recycler_view_status), 1));
        Lists.click(Lists.row(Lists.laidOut(screen, R.id.recycler_view_level), 2));
        Lists.click(filter.findViewById(R.id.tv_sure));
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        shadowOf(main).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Jobs.until(() -> api.lastData("/phone/getCheckTemplateLst").contains("001,002"));
        String sent = api.lastData("/phone/getCheckTemplateLst");
        // Checked keys of one list are joined with commas: statuses 001 and 002 give "001,002",
        // and the single level gives "030". Lists left untouched send empty strings.
        assertTrue(sent, sent.contains("\"status\":\"001,002\",\"checkType\":\"\",\"checkLevel\":\"030\",\"checkClass\":\"\""));

        // Copies the filter intent with an end date nine days before the start date.
        Intent badDates = new Intent(toFilter).putExtra("curStartDate", "2024-03-10").putExtra("curEndDate", "2024-03-01");
        SpecialFilterActivity refused = Robolectric.buildActivity(SpecialFilterActivity.class, badDates).setup().get();
        Lists.click(refused.findViewById(R.id.tv_sure));
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the filter screen open.
        assertFalse(refused.isFinishing());
    }

    @Test
    public void serverErrorShowsItsMessageAndTheEmptyList() {
        Jobs.loggedIn("u1", "2");
        api.reply("/phone/getCheckTemplateLst", "{\"resultFlag\":1,\"resultInfo\":\"检查服务暂停\"}");
        SpecialExaminationMainActivity main = Robolectric.buildActivity(SpecialExaminationMainActivity.class,
                new Intent()).setup().get();
        Jobs.until(() -> "检查服务暂停".equals(ShadowToast.getTextOfLatestToast()));
        View root = main.getWindow().getDecorView();
        RecyclerView list = Lists.laidOut(root, R.id.recycler_view);
        // Only the empty view is in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Lists.showsText(list, "暂无数据"));
        // The refresh indicator must stop after the failed load.
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) root.findViewById(R.id.swipeLayout)).isRefreshing());
    }
}
