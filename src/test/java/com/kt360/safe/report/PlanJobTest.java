/*
 * Drives the emergency-plan screens under Robolectric: plan types, the plans of one type, the
 * running plan and the alert screen fed by chat messages. setUp starts a local ApiServer and signs
 * in user u1; tests register replies, build activities from the intents earlier screens started
 * and check views, toasts and recorded requests. status() and tasks() build the JSON for a plan's
 * state and its task list, and the order of statuses given to tasks() decides which task is
 * current and which is next. Alert tests pass StudyMessage lists as the msgsInfo extra and post
 * further messages through EventBus.
 */
package com.kt360.safe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.emergency.PlanHistoryListActivity;
import com.kt360.safe.anew.ui.emergency.PlanInfoActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafeListActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafetyInfoTypesActivity;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.emergencyplan.SafeAlertActivity;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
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

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/** Emergency plan: plan types (home menu link 3), the plans of a type, the running plan, the alert. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // u1 is the sender whose own alerts the last test expects to be left out; the third
        // argument adds isBroadcastSpeak false to the login data.
        Jobs.loggedIn("u1", "2", "\"isBroadcastSpeak\":\"false\"");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * startTime is now minus 60000 ms, written as a string, so the plan counts as started one
     * minute ago. userType and status go into planSafetyInfo with group g1, the group the alerts
     * address; in these tests userType 1 shows the stop control and 2 hides it.
     */
    private static String status(String userType, String status) {
        return "{\"infoId\":\"p1\",\"startTime\":\"" + (System.currentTimeMillis() - 60000) + "\",\"phaseType\":\"execute\","
                + "\"executeId\":\"e1\",\"hasPreparePhase\":\"false\",\"planSafetyInfo\":{\"userType\":\"" + userType
                + "\",\"status\":\"" + status + "\",\"groupId\":\"g1\",\"infoName\":\"Fire drill\",\"infoId\":\"p1\"}}";
    }

    /**
     * One task per argument, in order: ids t0, t1, t2 and names Task A, Task B, Task C from 'A' +
     * i, each with taskIsMine 1 and receipt type 0. For executed, executing, wait this yields Task
     * B as current and Task C as next.
     */
    private static String tasks(String... statuses) {
        StringBuilder sb = new StringBuilder("{\"infoId\":\"p1\",\"executeTaskList\":[");
        for (int i = 0; i < statuses.length; i++) {
            // A comma goes before every element but the first, so the array stays valid JSON.
            sb.append(i == 0 ? "" : ",").append("{\"executeTaskId\":\"t").append(i).append("\",\"taskName\":\"Task ")
                    .append((char) ('A' + i)).append("\",\"taskStatus\":\"").append(statuses[i])
                    .append("\",\"taskIsMine\":\"1\",\"taskReceiptType\":\"0\",\"taskContent\":\"Do ").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    /**
     * Returns once the task endpoint has been called, which can be before the views show the
     * tasks, so callers wait for the text themselves.
     */
    private PlanInfoActivity openRunningPlan(Intent intent) {
        PlanInfoActivity plan = Robolectric.buildActivity(PlanInfoActivity.class, intent).setup().get();
        Jobs.until(() -> api.called("/phone/getPlanSafetyInfoTask"));
        return plan;
    }

    /**
     * The type id t7 travels from the type row through the intent and shows up as typeId in the
     * plan list request.
     */
    @Test
    public void homeMenuOpensPlanTypesThenPlansThenTheRunningPlan() {
        api.ok("/phone/getPlanSafetyInfoTypes", "{\"types\":[{\"id\":\"t7\",\"name\":\"消防演练\"}]}");
        api.ok("/phone/getPlanSafetyInfoList", "{\"planSafetyInfoList\":[{\"infoId\":\"p1\",\"infoName\":\"Fire drill\","
                + "\"hasPreparePhase\":\"false\",\"status\":\"executing\",\"phaseType\":\"execute\",\"planSafetyInfo\":{\"userType\":\"1\"}}]}");
        api.ok("/phone/getPlanSafetyInfoStatus", status("1", "executing"));
        api.ok("/phone/getPlanSafetyInfoTask", tasks("executed", "executing", "wait"));

        PlanSafetyInfoTypesActivity types = Robolectric.buildActivity(PlanSafetyInfoTypesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanSafetyInfoTypesActivity.class)).setup().get();
        RecyclerView typeRows = (RecyclerView) types.findViewById(R.id.recycler_view);
        Jobs.until(() -> Views.items(typeRows) == 1);
        assertTrue(Views.shows(Views.row(typeRows, 0), "消防演练"));
        Views.tap(Views.row(typeRows, 0));
        Intent toList = shadowOf(types).getNextStartedActivity();
        assertEquals(PlanSafeListActivity.class.getName(), toList.getComponent().getClassName());

        PlanSafeListActivity plans = Robolectric.buildActivity(PlanSafeListActivity.class, toList).setup().get();
        RecyclerView planRows = (RecyclerView) plans.findViewById(R.id.recycler_view);
        Jobs.until(() -> Views.items(planRows) == 1);
        assertTrue(api.lastData("/phone/getPlanSafetyInfoList").contains("\"typeId\":\"t7\""));
        assertTrue(Views.shows(Views.row(planRows, 0), "Fire drill"));
        Views.tap(Views.row(planRows, 0).findViewById(R.id.ll_item));
        // The plan tap first asks for the plan's status (checked below), so the started intent is
        // waited for instead of read at once.
        Jobs.until(() -> shadowOf(plans).peekNextStartedActivity() != null);
        Intent toPlan = shadowOf(plans).getNextStartedActivity();
        assertEquals(PlanInfoActivity.class.getName(), toPlan.getComponent().getClassName());
        assertTrue(api.lastData("/phone/getPlanSafetyInfoStatus").contains("p1"));

        PlanInfoActivity plan = openRunningPlan(toPlan);
        TextView current = (TextView) plan.findViewById(R.id.tv_current_task);
        // The executing task, B, is current and the one after it, C, is next.
        Jobs.until(() -> "Task B".equals(current.getText().toString()));
        assertEquals("Task C", ((TextView) plan.findViewById(R.id.tv_next_task)).getText().toString());
        // Visible because status() was given userType 1 for this plan.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.iv_stop).getVisibility());
    }

    /**
     * When the last task is the one executing, the next-task field wraps to the first one, Task A,
     * and a userType 1 user stops the plan.
     */
    @Test
    public void runningPlanWrapsToTheFirstTaskAndTheCommanderStopsIt() {
        api.ok("/phone/getPlanSafetyInfoTask", tasks("executed", "executed", "executing"));
        api.ok("/phone/stopPlan", "\"ok\"");
        // Gson builds the PlanStatusBean and it goes into the planStatusBean extra, so the plan
        // screen opens without the list screens before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanInfoActivity.class)
                .putExtra("planStatusBean", new com.google.gson.Gson().fromJson(status("1", "executing"),
                        com.kt360.safe.anew.model.bean.PlanStatusBean.class));
        PlanInfoActivity plan = openRunningPlan(intent);
        Jobs.until(() -> "Task C".equals(((TextView) plan.findViewById(R.id.tv_current_task)).getText().toString()));
        assertEquals("Task A", ((TextView) plan.findViewById(R.id.tv_next_task)).getText().toString());

        // Stopping sends p1 to stopPlan, toasts success and finishes the screen.
        Views.tap(plan.findViewById(R.id.iv_stop));
        Jobs.until(plan::isFinishing);
        assertEquals("预案停止成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api.lastData("/phone/stopPlan").contains("p1"));
    }

    /**
     * An error reply for the types keeps that screen open and toasts its resultInfo; a plan with
     * status wait opens a web page in CommWebViewActivity instead of PlanInfoActivity.
     */
    @Test
    public void planNotRunningOpensItsPageAndErrorsAreShown() {
        api.reply("/phone/getPlanSafetyInfoTypes", "{\"resultFlag\":1,\"resultInfo\":\"无权限\"}");
        PlanSafetyInfoTypesActivity types = Robolectric.buildActivity(PlanSafetyInfoTypesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanSafetyInfoTypesActivity.class)).setup().get();
        Jobs.until(() -> "无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!types.isFinishing());

        api.ok("/phone/getPlanSafetyInfoList", "{\"planSafetyInfoList\":[{\"infoId\":\"p1\",\"infoName\":\"Fire drill\","
                + "\"hasPreparePhase\":\"true\",\"status\":\"wait\",\"phaseType\":\"execute\",\"planSafetyInfo\":{\"userType\":\"1\"}}]}");
        api.ok("/phone/getPlanSafetyInfoStatus", status("1", "wait"));
        // Built directly with the type id t7 as the id extra, the way the types screen would open
        // it.
        PlanSafeListActivity plans = Robolectric.buildActivity(PlanSafeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanSafeListActivity.class).putExtra("id", "t7")).setup().get();
        RecyclerView planRows = (RecyclerView) plans.findViewById(R.id.recycler_view);
        Jobs.until(() -> Views.items(planRows) == 1);
        Views.tap(Views.row(planRows, 0).findViewById(R.id.ll_item));
        Jobs.until(() -> shadowOf(plans).peekNextStartedActivity() != null);
        Intent page = shadowOf(plans).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("command", page.getStringExtra("bundle_from"));
        // The page address carries the plan as the data query parameter of
        // toPlanSafetyInfoViewPage.
        assertTrue(page.getStringExtra("bundle_extra").contains("/phone/toPlanSafetyInfoViewPage?data="));

        // The list screen's tv_right opens the plan history.
        Views.tap(plans.findViewById(R.id.tv_right));
        assertEquals(PlanHistoryListActivity.class.getName(),
                shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A message of type 400 from commander to group g1; the note holds the plan as JSON, and
     * yaExeTime is the send time in ms that separates fresh alerts from stale ones.
     */
    private static StudyMessage alert(long sentAt) {
        StudyMessage msg = new StudyMessage();
        msg.setMessageType(400);
        msg.setFromJID("commander");
        msg.setToJid("g1");
        msg.setNote("{\"infoId\":\"p1\",\"yaCode\":\"p1\",\"yaTitle\":\"Fire drill\",\"yaExeTime\":\"" + sentAt + "\"}");
        return msg;
    }

    @Test
    public void planAlertOpensTheRunningPlanAndDropsStaleAlerts() {
        api.ok("/phone/getPlanSafetyInfoStatus", status("2", "executing"));
        ArrayList<StudyMessage> fresh = new ArrayList<>();
        fresh.add(alert(System.currentTimeMillis()));
        SafeAlertActivity screen = Robolectric.buildActivity(SafeAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafeAlertActivity.class).putExtra("msgsInfo", fresh)).setup().get();
        ListView rows = (ListView) screen.findViewById(R.id.lv_data);
        assertEquals(1, rows.getAdapter().getCount());
        // performItemClick is given a row view built by the adapter for position 0, as a real tap
        // would supply.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Jobs.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PlanInfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ArrayList<StudyMessage> stale = new ArrayList<>();
        // 25 × 3600 × 1000 = 90,000,000 ms, so this alert is more than a day old.
        stale.add(alert(System.currentTimeMillis() - 25L * 3600 * 1000));
        SafeAlertActivity old = Robolectric.buildActivity(SafeAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafeAlertActivity.class).putExtra("msgsInfo", stale)).setup().get();
        assertTrue(old.isFinishing());
    }

    /**
     * Once the screen is open, on_receive events add alerts: one sent by the signed-in u1 leaves
     * the count at 1, one from another sender raises it to 2, though both go to group g2.
     */
    @Test
    public void openAlertScreenListsOthersAlertsButNotTheUsersOwn() {
        ArrayList<StudyMessage> fresh = new ArrayList<>();
        fresh.add(alert(System.currentTimeMillis()));
        SafeAlertActivity screen = Robolectric.buildActivity(SafeAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafeAlertActivity.class).putExtra("msgsInfo", fresh)).setup().get();
        ListView rows = (ListView) screen.findViewById(R.id.lv_data);
        StudyMessage mine = alert(System.currentTimeMillis());
        mine.setFromJID("u1");
        mine.setToJid("g2");
        EventBus.getDefault().post(new IChatEvent(mine, IChatEvent.eMsgType.on_receive));
        assertEquals(1, rows.getAdapter().getCount());
        StudyMessage other = alert(System.currentTimeMillis());
        other.setToJid("g2");
        EventBus.getDefault().post(new IChatEvent(other, IChatEvent.eMsgType.on_receive));
        assertEquals(2, rows.getAdapter().getCount());
    }
}
