/*
 * Tests the random-inspection list under Robolectric against ApiServer. open() logs in as a type
 * "2" user, with optional extra login JSON, then queues the CHECKS reply and waits until both
 * checks are rows. Tests then read and tap rows through Lists and check the started intent, the
 * data sent and the toasts. Assertions on the size of api.requests depend on each load finishing
 * before the next step.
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

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.randominspection.RandAreaActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Random inspection, opened from home menu moduleLink 15 (a plain Intent, no extras). */
@RunWith(RobolectricTestRunner.class)
public class RandomInspectionTest {
    /**
     * Two checks that differ in the fields driving each row's buttons: r1 has status 002 and
     * another creator, while r2 has status 001 and creator u1.
     */
    private static final String CHECKS = "{\"checkList\":["
            + "{\"checkId\":\"r1\",\"checkedOrgName\":\"No.1 School\",\"checkNo\":\"SC-001\",\"checkType\":\"消防\","
            + "\"status\":\"002\",\"createUserCode\":\"other\"},"
            + "{\"checkId\":\"r2\",\"checkedOrgName\":\"No.2 School\",\"checkNo\":\"SC-002\",\"checkType\":\"食品\","
            + "\"status\":\"001\",\"createUserCode\":\"u1\"}]}";

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private RandomMainActivity open(String moreJson) {
        // The orgCode org-1 seen in later requests and extras comes from this login.
        Jobs.loggedIn("u1", "2", moreJson);
        api.ok("/phone/getRandomCheckList", CHECKS);
        RandomMainActivity main = Robolectric.buildActivity(RandomMainActivity.class, new Intent()).setup().get();
        // Waiting on data rows rather than the adapter count skips the empty view shown before the
        // reply lands.
        Jobs.until(() -> Lists.rows(main.getWindow().getDecorView()) == 2);
        return main;
    }

    private RecyclerView list(Activity activity) {
        return Lists.laidOut(activity.getWindow().getDecorView(), R.id.recycler_view);
    }

    @Test
    public void checkListShowsChecksAndOpensTheOneInProgress() {
        RandomMainActivity main = open("");
        // The first load asks for page 1 of the user's org.
        assertTrue(api.lastData("/phone/getRandomCheckList").contains("\"orgCode\":\"org-1\",\"page\":\"1\""));

        View running = Lists.row(list(main), 0);
        View mine = Lists.row(list(main), 1);
        assertEquals("No.1 School", Lists.text(running, R.id.tv_name));
        assertEquals("SC-001", Lists.text(running, R.id.tv_date));
        // Status 002 from another creator shows the in-progress button and hides the stop button.
        assertTrue(Lists.shown(running, R.id.btn_doing));
        assertFalse(Lists.shown(running, R.id.btn_stop));
        // Status 001 created by u1 shows the start button instead.
        assertTrue(Lists.shown(mine, R.id.btn_start));
        assertFalse(Lists.shown(mine, R.id.btn_doing));

        Lists.tap(running, R.id.rl_item);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RandInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("id"));
        assertEquals("org-1", next.getStringExtra("orgCode"));
        // Tapping an in-progress row opens its detail with the check id, the user's org and
        // bundle_from "check".
        assertEquals("check", next.getStringExtra("bundle_from"));
    }

    @Test
    public void startSendsTheCheckAndReloadsAndAFailedStartShowsTheServerMessage() {
        RandomMainActivity main = open("");
        // An empty-string body is the success reply for starting a check.
        api.ok("/phone/startRandomCheck", "\"\"");
        Lists.tap(Lists.row(list(main), 1), R.id.btn_start);
        Jobs.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/startRandomCheck").contains("r2"));
        // Three requests are expected: the first list load, the start, and the list reload that
        // follows a successful start.
        Jobs.until(() -> api.requests.size() == 3);
        assertTrue(api.requests.get(2).getPath().startsWith("/phone/getRandomCheckList"));

        // A resultFlag of 1 is a failure; its resultInfo becomes the toast, and both rows remain.
        api.reply("/phone/startRandomCheck", "{\"resultFlag\":1,\"resultInfo\":\"学校已在抽查中\"}");
        Lists.tap(Lists.row(list(main), 1), R.id.btn_start);
        Jobs.until(() -> "学校已在抽查中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, Lists.rows(main.getWindow().getDecorView()));
    }

    @Test
    public void addButtonPicksAreaFirstForAreaTypeZeroAndHidesOnTheRecordTab() {
        // areaType 0 in the login data sends the add button to the area picker first.
        RandomMainActivity main = open("\"areaType\":\"0\"");
        Lists.click(main.findViewById(R.id.iv_right));
        Intent area = shadowOf(main).getNextStartedActivity();
        assertEquals(RandAreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("org-1", area.getStringExtra("orgCode"));

        // Logging in again with areaType 1 while the same screen is open changes where the button
        // leads, so the value is read on each click.
        Jobs.loggedIn("u1", "2", "\"areaType\":\"1\"");
        Lists.click(main.findViewById(R.id.iv_right));
        Intent school = shadowOf(main).getNextStartedActivity();
        assertEquals(RandSchoolActivity.class.getName(), school.getComponent().getClassName());

        shadowOf(main).receiveResult(school, Activity.RESULT_OK, new Intent());
        // Returning OK from the school picker reloads the list, making it the second request.
        Jobs.until(() -> api.requests.size() == 2);

        api.ok("/phone/getRandomCheckRecordList", "{\"checkRecordLst\":[{\"checkTemplateId\":\"t7\",\"name\":\"Spot check\","
                + "\"startTime\":\"2024-04-01\",\"startUserName\":\"Wang\",\"status\":\"已完成\"}]}");
        Lists.click(main.findViewById(R.id.btn_history));
        // The add button is hidden on the record tab.
        assertEquals(View.GONE, main.findViewById(R.id.iv_right).getVisibility());
        // The record list lives in the second fragment of the main screen.
        View records = main.getSupportFragmentManager().getFragments().get(1).getView();
        Jobs.until(() -> Lists.rows(records) == 1);
        View row = Lists.row(Lists.laidOut(records, R.id.recycler_view), 0);
        assertEquals("Spot check", Lists.text(row, R.id.tv_check_name));
        assertEquals("状态：已完成", Lists.text(row, R.id.tv_status));
        Lists.tap(row, R.id.ll_item);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(RandRecordInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("t7", info.getStringExtra("id"));
    }

    @Test
    public void serverErrorShowsItsMessageAndTheEmptyList() {
        Jobs.loggedIn("u1", "2");
        api.reply("/phone/getRandomCheckList", "{\"resultFlag\":1,\"resultInfo\":\"抽查服务暂停\"}");
        RandomMainActivity main = Robolectric.buildActivity(RandomMainActivity.class, new Intent()).setup().get();
        Jobs.until(() -> "抽查服务暂停".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = list(main);
        // On failure the adapter holds only its empty view, so the count is 1 with no data rows.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Lists.showsText(list, "暂无数据"));
    }
}
